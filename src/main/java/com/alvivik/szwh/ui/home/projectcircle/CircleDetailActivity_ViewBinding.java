/*
 * Binds CircleDetailActivity's annotated fields to views found under a source view and sends
 * clicks on five views to its OnClick method through DebouncingOnClickListener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind undoes this by nulling
 * each bound field and removing each listener, and a second call throws.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.widget.CircleImageView;

public class CircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that have been cleared.
     */
    private CircleDetailActivity target;

    /**
     * Each view with a click binding is kept here so unbind can remove its listener; the
     * text_cancel_circle view has no field on the activity and is held only in view7f090bc0.
     */
    private View view7f09075d;
    private View view7f090d91;
    private View view7f090bdb;
    private View view7f090d0d;
    private View view7f090bc0;

    public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing from the layout or has another
        // type, so layout and field types must agree.
        target.relTopLayout = Utils.findRequiredViewAsType(source, R.id.rel_circle_layout, "field 'relTopLayout'", RelativeLayout.class);
        target.imageUserHeader = Utils.findRequiredViewAsType(source, R.id.circle_pro_user, "field 'imageUserHeader'", CircleImageView.class);
        target.addImgLayout = Utils.findRequiredViewAsType(source, R.id.show_pub_pic, "field 'addImgLayout'", FormActionAddLayout.class);
        // Views that carry both a field and a click binding are found once, cast into the field,
        // stored for unbind, and then given the listener.
        view = Utils.findRequiredView(source, R.id.lin_show_video, "field 'showVideoLayout' and method 'OnClick'");
        target.showVideoLayout = Utils.castView(view, R.id.lin_show_video, "field 'showVideoLayout'", RelativeLayout.class);
        view7f09075d = view;
        // ButterKnife's debouncing listener ignores further clicks until the main looper
        // re-enables it, which keeps a double tap from running OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.imageVideo = Utils.findRequiredViewAsType(source, R.id.image_video_pic, "field 'imageVideo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_circle_del, "field 'textDel' and method 'OnClick'");
        target.textDel = Utils.castView(view, R.id.text_circle_del, "field 'textDel'", TextView.class);
        view7f090bdb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.imageViewDeal = Utils.findRequiredViewAsType(source, R.id.iv_pro_circle_deal, "field 'imageViewDeal'", ImageView.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.lin_comment_content, "field 'layoutComment'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerView'", RecyclerView.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_circle_type, "field 'textType'", TextView.class);
        target.textPubName = Utils.findRequiredViewAsType(source, R.id.text_circle_pub_name, "field 'textPubName'", TextView.class);
        target.textProname = Utils.findRequiredViewAsType(source, R.id.text_circle_proname, "field 'textProname'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_circle_content, "field 'textContent'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_circle_time, "field 'textTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_thump_like, "field 'textThumlike' and method 'OnClick'");
        target.textThumlike = Utils.castView(view, R.id.text_thump_like, "field 'textThumlike'", TextView.class);
        view7f090d91 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_pro_comment, "field 'textComment' and method 'OnClick'");
        target.textComment = Utils.castView(view, R.id.text_pro_comment, "field 'textComment'", TextView.class);
        view7f090d0d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.textTender = Utils.findRequiredViewAsType(source, R.id.text_circle_tender, "field 'textTender'", TextView.class);
        target.finishCircle = Utils.findRequiredViewAsType(source, R.id.rel_finish_circle, "field 'finishCircle'", RelativeLayout.class);
        // This view has only a method binding, so nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.text_cancel_circle, "method 'OnClick'");
        view7f090bc0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleDetailActivity target = this.target;
        // A second unbind throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relTopLayout = null;
        target.imageUserHeader = null;
        target.addImgLayout = null;
        target.showVideoLayout = null;
        target.imageVideo = null;
        target.textDel = null;
        target.imageViewDeal = null;
        target.layoutComment = null;
        target.recyclerView = null;
        target.textType = null;
        target.textPubName = null;
        target.textProname = null;
        target.textContent = null;
        target.textTime = null;
        target.textThumlike = null;
        target.textComment = null;
        target.textTender = null;
        target.finishCircle = null;

        // Removing each listener releases the reference it holds to the activity through target.
        view7f09075d.setOnClickListener(null);
        view7f09075d = null;
        view7f090bdb.setOnClickListener(null);
        view7f090bdb = null;
        view7f090d91.setOnClickListener(null);
        view7f090d91 = null;
        view7f090d0d.setOnClickListener(null);
        view7f090d0d = null;
        view7f090bc0.setOnClickListener(null);
        view7f090bc0 = null;
    }
}
