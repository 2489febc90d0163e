/*
 * Shows a fixed list of six contacts, each with a head icon, a name and the same phone number, and
 * offers to call a tapped contact. init builds the beans from two parallel arrays, hands them to a
 * ContractAdapter in a vertical list, and sends item clicks to showDialogTip. That method opens a
 * centred confirm dialog that shows the number. Confirming closes the dialog and asks the
 * inherited permission helper for CALL_PHONE. A call intent is started only from the grant
 * callback.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.discussion.adapter.ContractAdapter;
import com.alvivik.road.construction.lib.ui.discussion.bean.ContractBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 联系人列表
 */
public class ContractActivity extends BaseRoadConstructionActivity {

    /**
     * init uses this list directly, so it must be assigned before init runs.
     */
    SuperRecyclerView superRecyclerView;
    LinearLayout layoutCommuion;
    private List<ContractBean> contractBeans = new ArrayList<>();
    private ContractAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_communion;
    }

    @Override
    public void init() {
        // Icons and names are parallel arrays, and the loop is bounded by icons.length, so names
        // needs at least as many entries or the loop throws ArrayIndexOutOfBoundsException.
        final int icons[] = {R.mipmap.icon_contract, R.mipmap.icon_contract_lh,
                R.mipmap.icon_contract_four, R.mipmap.icon_contract_five,
                R.mipmap.icon_contract_six, R.mipmap.icon_contract_seven};
        String[] names = {"联系人一", "联系人二", "联系人三", "联系人四", "联系人五", "联系人六"};
        for (int i = 0; i < icons.length; i++) {
            ContractBean contractBean = new ContractBean();
            contractBean.setName(names[i]);
            // Every contact gets the same number, so the dialog and the call always use this
            // value.
            contractBean.setPhone("12345678901");
            contractBean.setHead(icons[i]);
            contractBeans.add(contractBean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ContractAdapter(mContext, contractBeans);
        superRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is treated as one past the list index, so position 1 reads
                // contractBeans.get(0) and a position of 0 would throw IndexOutOfBoundsException.
                showDialogTip(contractBeans.get(position - 1).getPhone());
            }
        });
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.title_contract)
                .build();
    }

    /**
     * Builds a new dialog on each call and does not reuse one, so each tap inflates its own layout
     * and listeners.
     */
    private void showDialogTip(String phone) {
        View dialogView = android.view.View.inflate(mContext, R.layout.road_layout_save_dialog, null);
        final Dialog mDialog = new Dialog(mContext, com.bigkoo.pickerview.R.style.custom_dialog2);
        if (dialogView != null) {
            mDialog.setCancelable(true);
            mDialog.setContentView(dialogView);
            Window window = mDialog.getWindow();

            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_scale_anim);
                window.setGravity(Gravity.CENTER);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams wl = window.getAttributes();

                // 设置对话框大小
                wl.height = (int) (display.getHeight() * 0.2);
                // The dialog is sized from the display, for example a 1080 by 1920 display gives a
                // height of (int)(1920 * 0.2) = 384 and a width of (int)(1080 * 0.72) = 777.
                wl.width = (int) (display.getWidth() * 0.72);
                window.setAttributes(wl);
            }
        }
        // Declared final so the confirm listener can read the number back when the call is placed.
        final TextView number = dialogView.findViewById(R.id.text_number);
        number.setText(phone);
        dialogView.findViewById(R.id.tv_option_yes).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The dialog is closed before the permission request, so nothing is left on screen
                // whether permission is granted or refused.
                mDialog.dismiss();
                BasePermissionActivity.GrantPermissionListener grantPermissionListener = new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{
                                Manifest.permission.CALL_PHONE
                        };
                    }

                    @Override
                    public void grantPermission() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The tel: URI is built from the text view's current content, which was
                        // set from the phone argument above.
                        Uri data = Uri.parse("tel:" + number.getText().toString());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    // Refusal takes no action; the dialog is already gone.
                    @Override
                    public void  denyPermission() {

                    }
                };
                // The listener goes to the inherited requestPermission, which decides which of the
                // callbacks above runs.
                requestPermission(grantPermissionListener);
            }
        });

        dialogView.findViewById(R.id.tv_option_no).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mDialog.dismiss();
            }
        });
        // Shown only after both buttons have listeners, so a tap can never reach an unwired
        // button.
        mDialog.show();
    }

    /**
     * This screen has no work to do after a re-login, so the typed variant is left empty.
     */
    protected void afterReloginAction(List<Integer> list) {
    }

    /**
     * Throws AbstractMethodError whenever it is called, so any caller of this raw-list variant
     * fails at run time.
     */
    protected void afterReLoginAction(List p0) {
        throw new AbstractMethodError();
    }
}
