/*
 * Finds the four base views by id under a root view, stores them in the activity's fields, and
 * sets them back to null on unbind. Subclass bindings call this constructor first and then bind
 * their own fields.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class BaseSteelActivity_ViewBinding implements Unbinder {
    private BaseSteelActivity target;

    public BaseSteelActivity_ViewBinding(BaseSteelActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseSteelActivity_ViewBinding(BaseSteelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has a different type, so a
        // layout missing any of these four ids fails during binding.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.lin_blue_top, "field 'topLayout'", LinearLayout.class);
        target.textBluestaus = Utils.findRequiredViewAsType(source, R.id.text_blue_status, "field 'textBluestaus'", TextView.class);
        target.imageBlueIcon = Utils.findRequiredViewAsType(source, R.id.image_blue_icon, "field 'imageBlueIcon'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseSteelActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.textBluestaus = null;
        target.imageBlueIcon = null;
        target.smartRefreshLayout = null;
    }
}
