/*
 * Binds an AddDailyManageActivity's form views by id into its fields: the image list, the video
 * and image add layouts, the option rows and two text inputs. Clicks on the bottom layout go
 * through a debounced listener to the activity's onClick. The one-argument constructor searches
 * the window's decor view, so it needs the activity's content to be set first, or the required
 * lookups throw. unbind clears all ten bound fields and the listener; a second call throws.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.AddVideoLayout;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.OptionLayout;

/**
 * @PackageName: com.alvivik.szwh.ui.home.dailycontrol
 */
public class AddDailyManageActivity_ViewBinding implements Unbinder {
    private AddDailyManageActivity target;

    /**
     * Held only so that unbind can detach the click listener; the activity keeps no field for the
     * bottom layout.
     */
    private View layoutBottomView;

    public AddDailyManageActivity_ViewBinding(AddDailyManageActivity target) {
        // The decor view is the root of the whole window, so it contains every view that the
        // content layout added.
        this(target, target.getWindow().getDecorView());
    }

    public AddDailyManageActivity_ViewBinding(AddDailyManageActivity target, View source) {
        this.target = target;
        View view;

        // Any missing id or mismatched class makes this lookup throw, and then the activity is
        // left partly bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_img_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.addVideoLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_video, "field 'addVideoLayout'", AddVideoLayout.class);
        target.addImgLayout = Utils.findRequiredViewAsType(source, R.id.add_deal_img, "field 'addImgLayout'", FormActionAddLayout.class);

        target.optionEditNo = Utils.findRequiredViewAsType(source, R.id.option_edit_record, "field 'optionEditNo'", OptionLayout.class);
        target.optionType = Utils.findRequiredViewAsType(source, R.id.option_rcgk_type, "field 'optionType'", OptionLayout.class);
        target.optionCheck = Utils.findRequiredViewAsType(source, R.id.option_rcgk_check, "field 'optionCheck'", OptionLayout.class);
        target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_rcgk_tender, "field 'optionTender'", OptionLayout.class);
        target.editDescrip = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescrip'", EditText.class);
        target.optionEndDate = Utils.findRequiredViewAsType(source, R.id.option_end_date, "field 'optionEndDate'", OptionLayout.class);
        target.editZgrequire = Utils.findRequiredViewAsType(source, R.id.edit_rectification_requirement, "field 'editZgrequire'", EditText.class);

        // The bottom layout is looked up only to attach the click handler; its description names
        // the onClick method rather than a field.
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        layoutBottomView = view;
        // Rapid repeat taps are ignored until the listener re-enables itself, so one tap gives one
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddDailyManageActivity target = this.target;
        // Because target was cleared on the first call, a repeat call stops here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.addVideoLayout = null;
        target.addImgLayout = null;
        target.optionEditNo = null;
        target.optionType = null;
        target.optionCheck = null;
        target.optionTender = null;
        target.editDescrip = null;
        target.optionEndDate = null;
        target.editZgrequire = null;

        // The anonymous listener holds the activity, so removing it drops the view's link back to
        // the activity.
        layoutBottomView.setOnClickListener(null);
        layoutBottomView = null;
    }
}
