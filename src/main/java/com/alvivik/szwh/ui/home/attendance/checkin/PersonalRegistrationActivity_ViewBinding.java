/*
 * Connects PersonalRegistrationActivity's fields to the views of its layout and later disconnects
 * them. The constructor looks up each required view from a source view, casts it to the field's
 * type and stores it on the activity. For ten clickable views it also attaches a debouncing
 * listener that passes every click to the activity's single onClick method. Those ten views are
 * also kept in this object's own fields so that unbind can detach their listeners. Binding must
 * happen after the activity's layout is in place, and unbind may run only once, because it clears
 * the target first and a second call then throws.
 */
package com.alvivik.szwh.ui.home.attendance.checkin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class PersonalRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * released.
     */
    private PersonalRegistrationActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners. The commit button is
     * held here alone, because the activity has no field for it.
     */
    private View view7f090e7b;
    private View view7f090e9d;
    private View view7f090f42;
    private View view7f090f70;
    private View view7f090e5c;
    private View view7f090f13;
    private View view7f090e5d;
    private View view7f090f14;
    private View view7f090f71;
    private View view7f090e8c;

    /**
     * Searches the whole window's decor view, so the activity's content view must be set before
     * this runs. Otherwise the required lookups fail.
     */
    public PersonalRegistrationActivity_ViewBinding(PersonalRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order: display text views, then clickable pickers, radio groups and
     * layouts, then the date pickers, edit fields and the commit button. Each required lookup
     * throws if its id is missing from the source.
     */
    public PersonalRegistrationActivity_ViewBinding(final PersonalRegistrationActivity target, View source) {
        this.target = target;

        // Plain display fields are found and cast in one step and get no listener.
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvTenderName = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'tvTenderName'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
        View view;
        // Looked up first and cast second, so the same View object goes both into the activity
        // field and into view7f090e7b for later cleanup. The description string names the field
        // and the method, and it appears in the exception message if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_census, "field 'tvCensus' and method 'onClick'");
        target.tvCensus = Utils.castView(view, R.id.tv_census, "field 'tvCensus'", TextView.class);
        view7f090e7b = view;
        // Debouncing drops a repeat click that arrives before the previous one is handled. Every
        // clickable view here reaches the same target.onClick, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The current-city picker follows the same find, cast, store and listen pattern as the
        // census picker.
        view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity' and method 'onClick'");
        target.tvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        view7f090e9d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The picker for cities visited before is wired the same way, and its click also goes to
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_once_arrived_city, "field 'tvOnceArrivedCity' and method 'onClick'");
        target.tvOnceArrivedCity = Utils.castView(view, R.id.tv_once_arrived_city, "field 'tvOnceArrivedCity'", TextView.class);
        view7f090f42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return-to-work city picker; its stored view is released in unbind like the others.
        view = Utils.findRequiredView(source, R.id.tv_return_to_work_city, "field 'tvReturnToWorkCity' and method 'onClick'");
        target.tvReturnToWorkCity = Utils.castView(view, R.id.tv_return_to_work_city, "field 'tvReturnToWorkCity'", TextView.class);
        view7f090f70 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Radio groups and the layouts they show or hide get no listener from this class; only the
        // fields are set.
        target.radGroupRelationshipWithHuBei = Utils.findRequiredViewAsType(source, R.id.radio_group_relationship_with_hubei, "field 'radGroupRelationshipWithHuBei'", RadioGroup.class);
        target.layoutRelateWithHuBei = Utils.findRequiredViewAsType(source, R.id.layout_relate_with_hubei, "field 'layoutRelateWithHuBei'", LinearLayout.class);
        target.radGroupRelationshipWithOtherCity = Utils.findRequiredViewAsType(source, R.id.radio_group_relationship_with_other_city, "field 'radGroupRelationshipWithOtherCity'", RadioGroup.class);
        target.layoutRelateWithOtherCity = Utils.findRequiredViewAsType(source, R.id.layout_relate_with_other_city, "field 'layoutRelateWithOtherCity'", LinearLayout.class);
        target.radGroupContactWithConfirmed = Utils.findRequiredViewAsType(source, R.id.radio_group_contact_with_confirmed, "field 'radGroupContactWithConfirmed'", RadioGroup.class);
        target.radGroupIsFever = Utils.findRequiredViewAsType(source, R.id.radio_group_is_fever, "field 'radGroupIsFever'", RadioGroup.class);
        target.radGroupIsReturnToWork = Utils.findRequiredViewAsType(source, R.id.radio_group_is_return_to_work, "field 'radGroupIsReturnToWork'", RadioGroup.class);
        target.layoutReturnToWork = Utils.findRequiredViewAsType(source, R.id.layout_return_ro_work, "field 'layoutReturnToWork'", LinearLayout.class);
        target.layoutArriveToHuBeiDetail = Utils.findRequiredViewAsType(source, R.id.layout_arrive_to_hubei_detail, "field 'layoutArriveToHuBeiDetail'", LinearLayout.class);
        // Each of the five date fields from here on is clickable and routes to the shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_arrive_date_hubei, "field 'tvArriveDateHuBei' and method 'onClick'");
        target.tvArriveDateHuBei = Utils.castView(view, R.id.tv_arrive_date_hubei, "field 'tvArriveDateHuBei'", TextView.class);
        view7f090e5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leave_date_hubei, "field 'tvLeaveDateHuBei' and method 'onClick'");
        target.tvLeaveDateHuBei = Utils.castView(view, R.id.tv_leave_date_hubei, "field 'tvLeaveDateHuBei'", TextView.class);
        view7f090f13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrive_date_other_city, "field 'tvArriveDateOtherCity' and method 'onClick'");
        target.tvArriveDateOtherCity = Utils.castView(view, R.id.tv_arrive_date_other_city, "field 'tvArriveDateOtherCity'", TextView.class);
        view7f090e5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leave_date_other_city, "field 'tvLeaveDateOtherCity' and method 'onClick'");
        target.tvLeaveDateOtherCity = Utils.castView(view, R.id.tv_leave_date_other_city, "field 'tvLeaveDateOtherCity'", TextView.class);
        view7f090f14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last date picker; after it come plain edit fields with no click handling.
        view = Utils.findRequiredView(source, R.id.tv_return_to_work_date, "field 'tvReturnToWorkDate' and method 'onClick'");
        target.tvReturnToWorkDate = Utils.castView(view, R.id.tv_return_to_work_date, "field 'tvReturnToWorkDate'", TextView.class);
        view7f090f71 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field names are used exactly as the activity declares them, including
        // getEditTransportationToOtherCity.
        target.editTransportationToHuBei = Utils.findRequiredViewAsType(source, R.id.edit_transportation_to_hubei, "field 'editTransportationToHuBei'", EditText.class);
        target.getEditTransportationToOtherCity = Utils.findRequiredViewAsType(source, R.id.edit_transportation_to_other_city, "field 'getEditTransportationToOtherCity'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.layoutShow = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'layoutShow'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
        // The commit button is bound only for its click, so its description names no field and
        // castView is not called.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view7f090e8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // second unbind fails at the check on the next line instead of clearing things twice.
        PersonalRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound activity field is set to null so the activity holds no references to its
        // views after unbind.
        target.tvPrompt = null;
        target.tvUsername = null;
        target.tvTenderName = null;
        target.tvUnit = null;
        target.tvJob = null;
        target.layoutInput = null;
        target.tvCensus = null;
        target.tvCurrentCity = null;
        target.tvOnceArrivedCity = null;
        target.tvReturnToWorkCity = null;
        target.radGroupRelationshipWithHuBei = null;
        target.layoutRelateWithHuBei = null;
        target.radGroupRelationshipWithOtherCity = null;
        target.layoutRelateWithOtherCity = null;
        target.radGroupContactWithConfirmed = null;
        target.radGroupIsFever = null;
        target.radGroupIsReturnToWork = null;
        target.layoutReturnToWork = null;
        target.layoutArriveToHuBeiDetail = null;
        target.tvArriveDateHuBei = null;
        target.tvLeaveDateHuBei = null;
        target.tvArriveDateOtherCity = null;
        target.tvLeaveDateOtherCity = null;
        target.tvReturnToWorkDate = null;
        target.editTransportationToHuBei = null;
        target.getEditTransportationToOtherCity = null;
        target.editPhone = null;
        target.layoutShow = null;
        target.layoutContent = null;
        target.tvCheckInTime = null;

        // Each stored clickable view has its listener removed, and then its reference is dropped.
        // Removing the listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        view7f090e7b.setOnClickListener(null);
        view7f090e7b = null;
        view7f090e9d.setOnClickListener(null);
        view7f090e9d = null;
        view7f090f42.setOnClickListener(null);
        view7f090f42 = null;
        view7f090f70.setOnClickListener(null);
        view7f090f70 = null;
        view7f090e5c.setOnClickListener(null);
        view7f090e5c = null;
        view7f090f13.setOnClickListener(null);
        view7f090f13 = null;
        view7f090e5d.setOnClickListener(null);
        view7f090e5d = null;
        view7f090f14.setOnClickListener(null);
        view7f090f14 = null;
        view7f090f71.setOnClickListener(null);
        view7f090f71 = null;
        // The commit button is released the same way, although no activity field ever held it.
        view7f090e8c.setOnClickListener(null);
        view7f090e8c = null;
    }
}
