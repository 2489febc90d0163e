/*
 * Wires ten clickable views of the compactness screen to the fragment's single onClick handler, on
 * top of what the parent binding class sets up, and undoes all of it in unbind. The constructor
 * looks up each view in the given root and attaches a debouncing listener that passes the tapped
 * view along, so the fragment must tell the views apart by id. The views are kept in fields only
 * so unbind can detach their listeners. Call unbind once; afterwards the binding holds no
 * reference to the fragment or its views.
 */
package com.alvivik.szwh.ui.home.moudlecheck.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class CompactnessFragment_ViewBinding extends OnSiteLazyFragment_ViewBinding {
    private CompactnessFragment target;

    public CompactnessFragment_ViewBinding(CompactnessFragment target, View source) {
        // The parent binding runs first, so its views are bound before any of these listeners can
        // fire.
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the "method 'onClick'"
        // text only names this binding in that error message.
        textCreateYpid = Utils.findRequiredView(source, R.id.text_create_ypid, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted
        // back on the main thread, so a quick double tap reaches onClick once.
        textCreateYpid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls the constructor's target parameter, not the field, so it
                // keeps working until unbind removes the listener.
                target.onClick(p0);
            }
        });
        imageDeleteDynamic = Utils.findRequiredView(source, R.id.image_delete_dynamic, "method 'onClick'");
        imageDeleteDynamic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        linGroupType = Utils.findRequiredView(source, R.id.lin_group_type, "method 'onClick'");
        linGroupType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        imageAddGroup = Utils.findRequiredView(source, R.id.image_add_group, "method 'onClick'");
        imageAddGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        textOnsiteReset = Utils.findRequiredView(source, R.id.text_onsite_reset, "method 'onClick'");
        textOnsiteReset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        textOnsiteCache = Utils.findRequiredView(source, R.id.text_onsite_cache, "method 'onClick'");
        textOnsiteCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        textOnsiteSubmit = Utils.findRequiredView(source, R.id.text_onsite_submit, "method 'onClick'");
        textOnsiteSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        imageAddChild = Utils.findRequiredView(source, R.id.image_add_child, "method 'onClick'");
        imageAddChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        linAddPoint = Utils.findRequiredView(source, R.id.lin_add_point, "method 'onClick'");
        linAddPoint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        textShowNumer = Utils.findRequiredView(source, R.id.text_show_numer, "method 'onClick'");
        textShowNumer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is nulled before anything else, so a second unbind fails here instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class's hold on the fragment, so a view that
        // outlives the fragment does not keep it in memory.
        textCreateYpid.setOnClickListener(null);
        textCreateYpid = null;
        imageDeleteDynamic.setOnClickListener(null);
        imageDeleteDynamic = null;
        linGroupType.setOnClickListener(null);
        linGroupType = null;
        imageAddGroup.setOnClickListener(null);
        imageAddGroup = null;
        textOnsiteReset.setOnClickListener(null);
        textOnsiteReset = null;
        textOnsiteCache.setOnClickListener(null);
        textOnsiteCache = null;
        textOnsiteSubmit.setOnClickListener(null);
        textOnsiteSubmit = null;
        imageAddChild.setOnClickListener(null);
        imageAddChild = null;
        linAddPoint.setOnClickListener(null);
        linAddPoint = null;
        textShowNumer.setOnClickListener(null);
        textShowNumer = null;

        // The parent's bindings are released last, the reverse of the constructor, which bound
        // them first.
        super.unbind();
    }

    /**
     * These references are set only between the constructor and unbind, and each is null
     * afterwards.
     */
    private View textCreateYpid;
    private View imageDeleteDynamic;
    private View linGroupType;
    private View imageAddGroup;
    private View textOnsiteReset;
    private View textOnsiteCache;
    private View textOnsiteSubmit;
    private View imageAddChild;
    private View linAddPoint;
    private View textShowNumer;
}
