/*
 * Gives the lazy-loading fragment base the same invalid-token handling as
 * BaseRoadConstructionFragment.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Intent;

import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 路面施工模块的懒加载 Fragment：token 失效时打开宿主的登录页（is_relogin）
 */
public abstract class BaseRoadLazyLoadFragment extends BaseLazyLoadFragment {

    @Override
    protected void onInvaildToken() {
        Intent intent = getActivity() == null ? null : RoadModuleInit.reloginIntent(getActivity());
        if (intent != null) {
            // Started from the fragment with request code 99, so the result comes back to this
            // fragment.
            startActivityForResult(intent, 99);
        }
    }
}
