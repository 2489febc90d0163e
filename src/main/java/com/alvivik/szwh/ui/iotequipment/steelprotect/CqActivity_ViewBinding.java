/*
 * Binds CqActivity's home layout, list and the top Bluetooth bar after the superclass binds its
 * own views. Taps on the bar reach the activity's onClick through a debouncing listener. Unbind
 * clears these fields and the listener, then unbinds the superclass.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class CqActivity_ViewBinding extends BaseSteelActivity_ViewBinding {
    private CqActivity target;
    private View linBlueTopView;

    public CqActivity_ViewBinding(CqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CqActivity_ViewBinding(final CqActivity target, View source) {
        super(target, source);

        this.target = target;

        target.homeView = Utils.findRequiredViewAsType(source, R.id.lin_steel_home, "field 'homeView'", LinearLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_steel_recycler, "field 'superRecyclerView'", RecyclerView.class);
        // Kept in a field so unbind can detach the click listener it installs.
        linBlueTopView = Utils.findRequiredView(source, R.id.lin_blue_top, "method 'onClick'");
        linBlueTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeView = null;
        target.superRecyclerView = null;

        // Detaching the listener drops the listener's reference to the activity.
        linBlueTopView.setOnClickListener(null);
        linBlueTopView = null;

        // Runs last, after this class's own fields and listener are cleared.
        super.unbind();
    }
}
