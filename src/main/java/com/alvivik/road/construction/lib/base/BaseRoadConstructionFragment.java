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
        if (getActivity() == null || RoadModuleInit.getJumpLoginClazz() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), RoadModuleInit.getJumpLoginClazz());
        intent.putExtra("is_relogin", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 99);
    }
}
