/*
 * Connects PublishNewsActivity's layout views to its fields and routes clicks on four views to the
 * activity's onClick. unbind undoes both steps. The constructor looks up each id under source, and
 * ButterKnife's required lookups throw if a view is missing or of the wrong class. The four
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after clearing the activity's fields. target doubles as the bound flag, so unbind works once
 * only.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.szwh.ui.view.widget.ExpandTextView;
import com.alvivik.szwh.ui.view.widget.SwitchView;

public class PublishNewsActivity_ViewBinding implements Unbinder {
    private PublishNewsActivity target;

    /**
     * Only lin_tip_sb_see is also stored on the activity. The other three clickable views are
     * reachable only through these fields, which unbind needs to remove their listeners.
     */
    private View viewLinTipSbSee;
    private View viewLinAddPlace;
    private View viewRelPubBody;
    private View viewRelSomeBody;

    public PublishNewsActivity_ViewBinding(PublishNewsActivity target) {
        // This binds against the window's decor view, so it must run after the activity's content
        // view is set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public PublishNewsActivity_ViewBinding(final PublishNewsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the exception thrown when the lookup fails.
        target.editTextPub = Utils.findRequiredViewAsType(source, R.id.edit_input_publish, "field 'editTextPub'", NoInterceptEventEditText.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.tv_left_edit, "field 'textLeft'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_type, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'mRecyclerView'", RecyclerView.class);
        target.imagePubCheck = Utils.findRequiredViewAsType(source, R.id.iv_pub_check, "field 'imagePubCheck'", ImageView.class);
        target.imageSomebCheck = Utils.findRequiredViewAsType(source, R.id.iv_someb_check, "field 'imageSomebCheck'", ImageView.class);
        target.textTender = Utils.findRequiredViewAsType(source, R.id.text_pub_tender, "field 'textTender'", TextView.class);
        target.imageTender = Utils.findRequiredViewAsType(source, R.id.image_pub_tender, "field 'imageTender'", ImageView.class);
        target.textDealman = Utils.findRequiredViewAsType(source, R.id.text_deal_man, "field 'textDealman'", TextView.class);
        target.imageDeal = Utils.findRequiredViewAsType(source, R.id.image_deal_man, "field 'imageDeal'", ImageView.class);
        // This view is both a field and a click target. It is found once, cast to LinearLayout for
        // the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.lin_tip_sb_see, "field 'layoutSbsee' and method 'onClick'");
        target.layoutSbsee = Utils.castView(view, R.id.lin_tip_sb_see, "field 'layoutSbsee'", LinearLayout.class);
        viewLinTipSbSee = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same onClick, which receives the clicked view and so
                // can tell them apart by id.
                target.onClick(clicked);
            }
        });
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_deal_with, "field 'switchView'", SwitchView.class);
        target.textSb = Utils.findRequiredViewAsType(source, R.id.text_part_sb, "field 'textSb'", TextView.class);
        // This view and the next two are click targets only; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.lin_add_place, "method 'onClick'");
        viewLinAddPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pub_body, "method 'onClick'");
        viewRelPubBody = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_some_body, "method 'onClick'");
        viewRelSomeBody = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PublishNewsActivity target = this.target;
        // A second unbind fails here instead of dereferencing the already-nulled click views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even a partly run unbind counts as done.
        this.target = null;

        target.editTextPub = null;
        target.textLeft = null;
        target.tagFlowLayout = null;
        target.expandTextView = null;
        target.mRecyclerView = null;
        target.imagePubCheck = null;
        target.imageSomebCheck = null;
        target.textTender = null;
        target.imageTender = null;
        target.textDealman = null;
        target.imageDeal = null;
        target.layoutSbsee = null;
        target.switchView = null;
        target.textSb = null;

        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the activity reachable after unbind.
        viewLinTipSbSee.setOnClickListener(null);
        viewLinTipSbSee = null;
        viewLinAddPlace.setOnClickListener(null);
        viewLinAddPlace = null;
        viewRelPubBody.setOnClickListener(null);
        viewRelPubBody = null;
        viewRelSomeBody.setOnClickListener(null);
        viewRelSomeBody = null;
    }
}
