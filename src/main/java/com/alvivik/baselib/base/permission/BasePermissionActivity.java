/*
 * Wraps PermissionsUtil so that a caller gives its permission list and both outcomes in one
 * GrantPermissionListener. requestPermission answers at once when every permission is already held
 * and later otherwise.
 */
package com.alvivik.baselib.base.permission;

import com.alvivik.baselib.base.BaseActivity;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

/**
 * 带运行时权限申请的页面基类
 */
public abstract class BasePermissionActivity extends BaseActivity {

    /**
     * 已有全部权限时直接 grantPermission，否则向用户申请，结果交给 grantPermission / denyPermission
     */
    public void requestPermission(final GrantPermissionListener grantPermissionListener) {
        // With a null listener nothing is requested and no callback runs.
        if (grantPermissionListener == null) {
            return;
        }
        String[] permissions = grantPermissionListener.initPermissionList();
        if (PermissionsUtil.hasPermission(this, permissions)) {
            // The return keeps the request below from running and granting a second time.
            grantPermissionListener.grantPermission();
            return;
        }
        // The anonymous listener only forwards the outcome; the permission array it receives is
        // not used.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                grantPermissionListener.grantPermission();
            }

            @Override
            public void permissionDenied(String[] permission) {
                grantPermissionListener.denyPermission();
            }
        }, permissions, false, null);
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
