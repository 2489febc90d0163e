/*
 * Binds the six OptionLayout rows and the content TextView of TipMsgDetailActivity by id. Each
 * view is required, so a missing or mistyped view fails at bind time rather than later in init.
 * unbind clears the same seven fields and may run only once.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class TipMsgDetailActivity_ViewBinding implements Unbinder {
    private TipMsgDetailActivity target;

    public TipMsgDetailActivity_ViewBinding(TipMsgDetailActivity target) {
        // The decor view serves as root, so the ids are looked up across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public TipMsgDetailActivity_ViewBinding(TipMsgDetailActivity target, View source) {
        this.target = target;

        target.opRemark1 = Utils.findRequiredViewAsType(source, R.id.op_remark1, "field 'opRemark1'", OptionLayout.class);
        target.opRemark2 = Utils.findRequiredViewAsType(source, R.id.op_remark2, "field 'opRemark2'", OptionLayout.class);
        target.opRemark3 = Utils.findRequiredViewAsType(source, R.id.op_remark3, "field 'opRemark3'", OptionLayout.class);
        target.opRemark4 = Utils.findRequiredViewAsType(source, R.id.op_remark4, "field 'opRemark4'", OptionLayout.class);
        target.opRemark5 = Utils.findRequiredViewAsType(source, R.id.op_remark5, "field 'opRemark5'", OptionLayout.class);
        target.opRemark6 = Utils.findRequiredViewAsType(source, R.id.op_remark6, "field 'opRemark6'", OptionLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TipMsgDetailActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.opRemark1 = null;
        target.opRemark2 = null;
        target.opRemark3 = null;
        target.opRemark4 = null;
        target.opRemark5 = null;
        target.opRemark6 = null;
        target.tvContent = null;
    }
}
