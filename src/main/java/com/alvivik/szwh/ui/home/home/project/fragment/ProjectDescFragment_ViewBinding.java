/*
 * Finds the banner, description text and tip layout by id in the fragment's root view and assigns
 * them to its fields. unbind sets them back to null.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.youth.banner.Banner;

public class ProjectDescFragment_ViewBinding implements Unbinder {
    private ProjectDescFragment target;

    public ProjectDescFragment_ViewBinding(ProjectDescFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'banner'", Banner.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.linBannerTip = Utils.findRequiredViewAsType(source, R.id.lin_banner_tip, "field 'linBannerTip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProjectDescFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvDesc = null;
        target.linBannerTip = null;
    }
}
