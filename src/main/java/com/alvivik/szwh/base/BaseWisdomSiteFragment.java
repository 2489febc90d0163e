/*
 * Base fragment that sends the user back to login when the session token is rejected, and offers
 * helpers for image loading for a banner, a group popup window and the status bar color. Each
 * helper needs the fragment to be attached, because each one calls getActivity().
 */
package com.alvivik.szwh.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.youth.banner.loader.ImageLoader;

public abstract class BaseWisdomSiteFragment extends BaseFragment {

    @Override
    protected void onInvalidToken() {
        // Unlike the activity version, no stored preferences are cleared here; the method only
        // sets the relogin flag and restarts the task at the login screen.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin",true);
        SharedPrefsUtil.putValue(getActivity(),Constants.IS_RELOGIN,true);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }


    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loading through the application context ties the Glide request to the application
            // lifecycle rather than to the hosting activity.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * PopupWindow(View) starts with zero width and height, so the caller must set a size and show
     * the window.
     */
    public PopupWindow initPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.group_pop_layout, null, false);
        final PopupWindow popupWindow = new PopupWindow(view);
        // Outside-touchable together with a non-null background drawable is what lets taps outside
        // the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The empty area of the layout acts as a scrim, and tapping it closes the popup.
        view.findViewById(R.id.pop_empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    public void setWindowStatusBarColor(int color) {
        // On API levels below 21 nothing happens. Any exception, such as one from a detached
        // fragment with a null activity, is printed and swallowed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                // setStatusBarColor takes effect only while the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
