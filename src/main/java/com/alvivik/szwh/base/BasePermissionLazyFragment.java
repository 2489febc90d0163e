/*
 * Runs an action only once the fragment's host activity holds a set of permissions. When every
 * permission in the listener's list is already granted, grantPermission runs at once. Otherwise
 * PermissionsUtil asks the user, and the answer goes to grantPermission or denyPermission. The
 * method takes BasePermissionActivity's listener type, not the GrantPermissionListener declared
 * here.
 */
package com.alvivik.szwh.base;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.alvivik.baselib.base.permission.BasePermissionActivity;

/**
 * @Description: 权限封装类
 */
public abstract class BasePermissionLazyFragment extends BaseLazyFragment {

    /**
     * @param grantPermissionListener 所需的权限
     */
    public void requestPermission(final BasePermissionActivity.GrantPermissionListener grantPermissionListener) {
        // With a null listener nothing happens and no callback runs.
        if (grantPermissionListener == null) {
            return;
        }
        // initPermissionList is called here and again for the request, so it should return the
        // same permissions both times.
        if (PermissionsUtil.hasPermission(getActivity(), grantPermissionListener.initPermissionList())) {
            grantPermissionListener.grantPermission();
            return;
        }
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                // Runs after the user grants the permissions, not right away.
                grantPermissionListener.grantPermission();
            }

            @Override
            public void permissionDenied(String[] permission) {
                grantPermissionListener.denyPermission();
            }
        }, grantPermissionListener.initPermissionList(), false, null);

    }


    /**
     * 授权回调
     */
    public interface GrantPermissionListener {
        //所需授权的权限
        String[] initPermissionList();

        //同意
        void grantPermission();

        //拒绝
        void denyPermission();
    }


}
