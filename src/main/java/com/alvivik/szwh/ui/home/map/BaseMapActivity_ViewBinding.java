/*
 * ButterKnife binder that finds bd_map_view in the activity's decor view and assigns it to
 * mMapView. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alvivik.szwh.R;

public class BaseMapActivity_ViewBinding implements Unbinder {
    private BaseMapActivity target;

    public BaseMapActivity_ViewBinding(BaseMapActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BaseMapActivity_ViewBinding(BaseMapActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bd_map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        BaseMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
