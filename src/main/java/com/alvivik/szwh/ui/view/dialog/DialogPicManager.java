/*
 * Shows a full-screen preview of a list of images in a swipeable pager that opens on a given page.
 * The pager, its adapter and the window are set up once in the constructor. showDialog then only
 * displays the dialog, and does nothing while it is already showing.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alvivik.baselib.picture.HackyViewPager;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.adapter.ProjectAdapter;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;

import java.util.List;

public class DialogPicManager {
    private Dialog dialog;
    private Context context;
    private OnDialogItemClickListener onDialogItemClickListener;
    private ProjectAdapter adapter;
    private String path;
    private List<ProjectBean> projectBeanList;
    private List<String> imgs;
    private int positon;

    /**
     * index is the page the pager opens on; for example, 2 opens on the third entry of pics.
     */
    public DialogPicManager(Context ctx, int index, List<String> pics) {
        this.context = ctx;
        this.positon = index;
        this.imgs = pics;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context,
                    R.style.MyDialogStyle);
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_picture_preview, null);
        HackyViewPager viewpager = view.findViewById(R.id.viewpager);
        viewpager.setAdapter(new ScalePagerAdapter(imgs, context));
        // The page is set after the adapter, so the pager already has pages to move to.
        viewpager.setCurrentItem(positon);
        Window window = dialog.getWindow();
        // The window fills the screen, is centred and uses the slide animation style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setGravity(Gravity.CENTER);
        }
        dialog.setContentView(view);

    }


    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.onDialogItemClickListener = listener;

    }


    public interface OnDialogItemClickListener {
        public void onItemClick(int position);
    }
}
