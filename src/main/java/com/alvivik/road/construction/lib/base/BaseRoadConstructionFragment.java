/*
 * Fragment base that responds to an invalid token by starting the host login page for a result.
 */
package com.alvivik.road.construction.lib.base;

import android.content.Intent;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 路面施工模块 Fragment 的基类：token 失效时打开宿主的登录页（is_relogin）。
 */
public abstract class BaseRoadConstructionFragment extends BaseFragment {

    @Override
    protected void onInvaildToken() {
        // getActivity is null once the fragment is detached, and then nothing is started.
        Intent intent = getActivity() == null ? null : RoadModuleInit.reloginIntent(getActivity());
        if (intent != null) {
            startActivityForResult(intent, 99);
        }
    }
}
