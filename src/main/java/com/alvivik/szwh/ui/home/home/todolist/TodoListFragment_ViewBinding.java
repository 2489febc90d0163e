/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout by id from the given root view, and
 * unbind sets both to null along with the stored target. A second unbind throws
 * IllegalStateException, because the target is already cleared.
 */
package com.alvivik.szwh.ui.home.home.todolist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvivik.szwh.R;

public class TodoListFragment_ViewBinding implements Unbinder {

    private TodoListFragment target;

    public TodoListFragment_ViewBinding(TodoListFragment target, View source) {
        this.target = target;
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        TodoListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so any later unbind call reaches the exception
        // above.
        this.target = null;
        target.rcList = null;
        target.refreshLayout = null;
    }

}
