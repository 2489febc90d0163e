/*
 * Connects a MatchInfoFragment to its inflated view: the constructor finds each of the five ids in
 * the source view and assigns the cast view to the matching field, and unbind sets those fields
 * back to null.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class MatchInfoFragment_ViewBinding implements Unbinder {

    private MatchInfoFragment target;

    public MatchInfoFragment_ViewBinding(MatchInfoFragment target, View source) {
        this.target = target;


        // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
        // the layout or the view has another type.
        target.layoutMatchine = Utils.findRequiredViewAsType(source, R.id.lin_matchine_info, "field 'layoutMatchine'", LinearLayout.class);
        target.optYljname = Utils.findRequiredViewAsType(source, R.id.option_ylj_name, "field 'optYljname'", OptionLayout.class);
        target.optYljspeed = Utils.findRequiredViewAsType(source, R.id.option_ylj_speed, "field 'optYljspeed'", OptionLayout.class);
        target.optYljtime = Utils.findRequiredViewAsType(source, R.id.option_ylj_time, "field 'optYljtime'", OptionLayout.class);
        target.optYljvcv = Utils.findRequiredViewAsType(source, R.id.option_ylj_vcv, "field 'optYljvcv'", OptionLayout.class);


    }

    @Override
    public void unbind() {
        MatchInfoFragment target = this.target;
        // A second unbind call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMatchine = null;
        target.optYljname = null;
        target.optYljspeed = null;
        target.optYljtime = null;
        target.optYljvcv = null;

    }
}
