/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the root view and assigns
 * them to its fields. It clears them again on unbind.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class ProjectBuildFragment_ViewBinding implements Unbinder {
    private ProjectBuildFragment target;

    public ProjectBuildFragment_ViewBinding(ProjectBuildFragment target, View source) {
        this.target = target;

        target.rcParticipate = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcParticipate'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectBuildFragment target = this.target;
        // unbind may run only once: a second call finds target already null and throws. Clearing
        // the fields drops the fragment's view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcParticipate = null;
        target.refreshLayout = null;
    }
}
