/*
 * ButterKnife binder for the fragment that looks up mapview_map and edit_js_content inside the
 * given root view and assigns both fields. There is only a (target, source) constructor, so the
 * caller supplies the inflated root. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.alvivik.szwh.ui.home.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

public class BaseMapViewFragment_ViewBinding implements Unbinder {
    private BaseMapViewFragment target;

    public BaseMapViewFragment_ViewBinding(BaseMapViewFragment target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview_map, "field 'mapView'", MapView.class);
        target.noInterEdit = Utils.findRequiredViewAsType(source, R.id.edit_js_content, "field 'noInterEdit'", NoInterceptEventEditText.class);
    }

    @Override
    public void unbind() {
        BaseMapViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.noInterEdit = null;
    }
}
