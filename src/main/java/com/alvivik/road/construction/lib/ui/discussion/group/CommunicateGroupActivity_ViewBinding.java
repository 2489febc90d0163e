/*
 * Binds CommunicateGroupActivity's message list, send button and input field to views with fixed
 * ids. Clicks on the send button are passed to target.onClick through a DebouncingOnClickListener.
 * The one-argument constructor looks up views under the window's decor view. textSendView keeps
 * the button so that unbind can remove its listener. unbind sets the bound fields to null and
 * throws IllegalStateException if it is called a second time.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CommunicateGroupActivity_ViewBinding implements Unbinder {
    private CommunicateGroupActivity target;

    private View textSendView;

    public CommunicateGroupActivity_ViewBinding(CommunicateGroupActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommunicateGroupActivity_ViewBinding(final CommunicateGroupActivity target, View source) {
        this.target = target;

        target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_message, "field 'msgRecyclerView'", SuperRecyclerView.class);
        View view;
        // The description names both the field and the method, and it appears in the error thrown
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'textSend' and method 'onClick'");
        target.textSend = Utils.castView(view, R.id.tv_send, "field 'textSend'", TextView.class);
        textSendView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        CommunicateGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgRecyclerView = null;
        target.textSend = null;
        target.mEditText = null;

        // Removing the listener releases the anonymous listener's hold on the activity.
        textSendView.setOnClickListener(null);
        textSendView = null;
    }
}
