/*
 * Activity base for the module that sends an invalid token to the host login page, and supplies
 * empty photo callbacks so pages that never take photos need not implement them.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Intent;

import com.alvivik.baselib.base.BaseTakePhotoActivity;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.jph.takephoto.model.TResult;

/**
 * 路面施工模块页面的基类：可申请权限、拍照选图（用到的页面重写 takeSuccess 等）；token 失效时打开宿主的登录页
 * （is_relogin），登录页已在任务里时把它移到前面，不再叠一个。
 */
public abstract class BaseRoadConstructionActivity extends BaseTakePhotoActivity {

    @Override
    protected void onInvalidToken() {
        openRelogin();
    }

    /**
     * 打开登录页重新登录，返回后由基类交回因 token 失效没完成的请求
     */
    protected void openRelogin() {
        Intent intent = RoadModuleInit.reloginIntent(mContext);
        if (intent != null) {
            // With no login class nothing is started; otherwise request code 99 brings the login
            // result back to this activity.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
