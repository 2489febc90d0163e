/*
 * Connects a SpecialAccountActivity to the views of its layout. The constructor finds each
 * required view by resource id, casts it and stores it in the activity's package-visible fields.
 * It also wires three clickable views to the activity's single onClick method through debounced
 * listeners. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs. unbind reverses all of this: it nulls every injected
 * field, detaches the three listeners and drops its own references, and it works only once.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class SpecialAccountActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it so that a later call can tell the bindings are gone and so
     * this object stops referencing the activity.
     */
    private SpecialAccountActivity target;

    /**
     * These three fields keep the click-bound views only so unbind can remove their listeners;
     * nothing else reads them.
     */
    private View view7f0908bc;
    private View view7f090bb8;
    private View view7f090bbc;

    public SpecialAccountActivity_ViewBinding(SpecialAccountActivity target) {
        // With the decor view as the search root, a lookup made before the layout is inflated
        // finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialAccountActivity_ViewBinding(final SpecialAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, naming the field in its
        // message, when the id is absent or the view has another class. Binding stops at the first
        // failure, so any later fields stay unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_revue_record, "field 'recyclerView'", SuperRecyclerView.class);
        target.layoutSpecial = Utils.findRequiredViewAsType(source, R.id.lin_special_account, "field 'layoutSpecial'", LinearLayout.class);
        target.layoutGzff = Utils.findRequiredViewAsType(source, R.id.lin_gzff_layout, "field 'layoutGzff'", LinearLayout.class);
        target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.lin_gzff_detail_layout, "field 'layoutDetail'", LinearLayout.class);
        // This view is both a field and a click source, so it is found once and then cast
        // separately; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.option_query_data_cache, "field 'layoutOption' and method 'onClick'");
        target.layoutOption = Utils.castView(view, R.id.option_query_data_cache, "field 'layoutOption'", RelativeLayout.class);
        view7f0908bc = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one. All
        // three click sources forward the clicked view to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_tender, "field 'optionTender'", OptionLayout.class);
        target.optionMoneyflow = Utils.findRequiredViewAsType(source, R.id.option_money_flow, "field 'optionMoneyflow'", OptionLayout.class);
        target.optStartDate = Utils.findRequiredViewAsType(source, R.id.option_aspl_start_date, "field 'optStartDate'", OptionLayout.class);
        target.optEndDate = Utils.findRequiredViewAsType(source, R.id.option_aspl_end_date, "field 'optEndDate'", OptionLayout.class);
        target.textRecordlabor = Utils.findRequiredViewAsType(source, R.id.text_record_labor, "field 'textRecordlabor'", TextView.class);
        target.textZjlx = Utils.findRequiredViewAsType(source, R.id.tv_check_util_exper, "field 'textZjlx'", TextView.class);
        target.textLxdate = Utils.findRequiredViewAsType(source, R.id.text_lx_date, "field 'textLxdate'", TextView.class);
        target.textbankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textbankName'", TextView.class);
        target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_account_balance, "field 'textBalance'", TextView.class);
        target.textbankId = Utils.findRequiredViewAsType(source, R.id.text_bank_card, "field 'textbankId'", TextView.class);
        target.textTender = Utils.findRequiredViewAsType(source, R.id.text_tender_sum, "field 'textTender'", TextView.class);
        target.textTotalmoney = Utils.findRequiredViewAsType(source, R.id.text_sum_money, "field 'textTotalmoney'", TextView.class);
        target.textLeastMonth = Utils.findRequiredViewAsType(source, R.id.text_least_month, "field 'textLeastMonth'", TextView.class);
        target.textTenderPayfor = Utils.findRequiredViewAsType(source, R.id.text_pay_tender, "field 'textTenderPayfor'", TextView.class);
        target.textparTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'textparTime'", TextView.class);
        target.textparMonth = Utils.findRequiredViewAsType(source, R.id.text_pay_month, "field 'textparMonth'", TextView.class);
        target.textParfor = Utils.findRequiredViewAsType(source, R.id.text_real_payfor, "field 'textParfor'", TextView.class);
        target.textActualPayfor = Utils.findRequiredViewAsType(source, R.id.text_actual_payfor, "field 'textActualPayfor'", TextView.class);
        // These two views get no field on the activity; only their listener and the view7f090bb8
        // and view7f090bbc references hold them.
        view = Utils.findRequiredView(source, R.id.text_cache_reset, "method 'onClick'");
        view7f090bb8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_cache_sure, "method 'onClick'");
        view7f090bbc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialAccountActivity target = this.target;
        // target was nulled by the first call, so a second call throws instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The list mirrors the constructor. A field added there must also be cleared here, or the
        // activity keeps a view after unbinding.
        target.recyclerView = null;
        target.layoutSpecial = null;
        target.layoutGzff = null;
        target.layoutDetail = null;
        target.layoutOption = null;
        target.optionTender = null;
        target.optionMoneyflow = null;
        target.optStartDate = null;
        target.optEndDate = null;
        target.textRecordlabor = null;
        target.textZjlx = null;
        target.textLxdate = null;
        target.textbankName = null;
        target.textBalance = null;
        target.textbankId = null;
        target.textTender = null;
        target.textTotalmoney = null;
        target.textLeastMonth = null;
        target.textTenderPayfor = null;
        target.textparTime = null;
        target.textparMonth = null;
        target.textParfor = null;
        target.textActualPayfor = null;

        // Each anonymous listener captures the activity, so it is removed from its view before the
        // reference is dropped.
        view7f0908bc.setOnClickListener(null);
        view7f0908bc = null;
        view7f090bb8.setOnClickListener(null);
        view7f090bb8 = null;
        view7f090bbc.setOnClickListener(null);
        view7f090bbc = null;
    }
}
