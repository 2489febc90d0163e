/*
 * Runs an action only once the fragment's host activity holds a set of permissions. When every
 * permission in the listener's list is already granted, grantPermission runs at once. Otherwise
 * PermissionsUtil asks the user and reports the result to grantPermission or denyPermission. The
 * method takes BasePermissionActivity's listener type rather than the interface declared here.
 */
package com.alvivik.szwh.base;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.alvivik.baselib.base.permission.BasePermissionActivity;

public abstract class BasePermissionPhotoFragment extends BaseWisdomSiteFragment {

    /**
     * @param grantPermissionListener 所需的权限
     */
    public void requestPermission(final BasePermissionActivity.GrantPermissionListener grantPermissionListener) {
        // A null listener returns quietly, with no request and no callback.
        if (grantPermissionListener == null) {
            return;
        }
        // initPermissionList is read twice, here and for the request, so it must be stable.
        if (PermissionsUtil.hasPermission(getActivity(), grantPermissionListener.initPermissionList())) {
            grantPermissionListener.grantPermission();
            return;
        }
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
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
