package com.alvivik.road.construction.lib.base;

import android.content.Intent;

import com.alvivik.road.construction.lib.RoadModuleInit;

/**
 * 路面施工模块的懒加载 Fragment：token 失效时打开宿主的登录页（is_relogin）
 */
public abstract class BaseRoadLazyLoadFragment extends BaseLazyLoadFragment {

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
