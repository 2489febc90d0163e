/*
 * Connects DailyDetailActivity's layout to its fields. The constructor looks up each view by id,
 * assigns it to the activity, and attaches debounced click listeners to five views that all
 * forward to target.onClick. It keeps the activity and those five views so that unbind can later
 * null every field, detach the listeners and drop the activity reference. Construction must happen
 * after the layout is set, and unbind may run only once per binding.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.AddVideoLayout;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.OptionLayout;

/**
 * ButterKnife binding of DailyDetailActivity, in the form the annotation processor generates.
 */
public class DailyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the binding as already
   * released.
   */
  private DailyDetailActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners. The activity fields
   * hold the same views but are nulled first.
   */
  private View view_layout_bottom;
  private View view_text_sh_excellent;
  private View view_text_sh_good;
  private View view_text_sh_unqualify;
  private View view_text_sh_common;

  public DailyDetailActivity_ViewBinding(DailyDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, and that captured reference
   * lives as long as the listener stays attached.
   */
  public DailyDetailActivity_ViewBinding(final DailyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view is of another type. A layout change that drops one of these ids therefore breaks the
    // screen when it opens rather than later.
    target.editDescrip = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescrip'", EditText.class);
    target.editZgrequire = Utils.findRequiredViewAsType(source, R.id.edit_rectification_requirement, "field 'editZgrequire'", EditText.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.edit_hq_remark, "field 'textRemark'", EditText.class);
    target.optionEditNo = Utils.findRequiredViewAsType(source, R.id.option_edit_record, "field 'optionEditNo'", OptionLayout.class);
    target.optionType = Utils.findRequiredViewAsType(source, R.id.option_rcgk_type, "field 'optionType'", OptionLayout.class);
    target.optionCheck = Utils.findRequiredViewAsType(source, R.id.option_rcgk_check, "field 'optionCheck'", OptionLayout.class);
    target.optionTender = Utils.findRequiredViewAsType(source, R.id.option_rcgk_tender, "field 'optionTender'", OptionLayout.class);
    target.addImgLayout = Utils.findRequiredViewAsType(source, R.id.add_deal_img, "field 'addImgLayout'", FormActionAddLayout.class);
    target.addVideoLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_video, "field 'addVideoLayout'", AddVideoLayout.class);
    target.tvZgDay = Utils.findRequiredViewAsType(source, R.id.tv_zg_day, "field 'tvZgDay'", TextView.class);
    target.tvOverDay = Utils.findRequiredViewAsType(source, R.id.tv_over_day, "field 'tvOverDay'", TextView.class);
    target.layoutRequire = Utils.findRequiredViewAsType(source, R.id.lin_zg_require, "field 'layoutRequire'", LinearLayout.class);
    target.textZgcs = Utils.findRequiredViewAsType(source, R.id.edit_zg_cs, "field 'textZgcs'", TextView.class);
    target.textHqcs = Utils.findRequiredViewAsType(source, R.id.edit_hq_cs, "field 'textHqcs'", TextView.class);
    target.textZgcsUser = Utils.findRequiredViewAsType(source, R.id.text_zg_cs_user, "field 'textZgcsUser'", TextView.class);
    target.addZgimgLayout = Utils.findRequiredViewAsType(source, R.id.add_img_zg, "field 'addZgimgLayout'", FormActionAddLayout.class);
    target.addZgVedioLayout = Utils.findRequiredViewAsType(source, R.id.add_video_zg, "field 'addZgVedioLayout'", AddVideoLayout.class);
    target.addShImgLayout = Utils.findRequiredViewAsType(source, R.id.add_sh_img, "field 'addShImgLayout'", FormActionAddLayout.class);
    target.addShVedioLayout = Utils.findRequiredViewAsType(source, R.id.layout_sh_video, "field 'addShVedioLayout'", AddVideoLayout.class);
    target.editZgcs = Utils.findRequiredViewAsType(source, R.id.edit_cs_zg, "field 'editZgcs'", EditText.class);
    target.editZgreply = Utils.findRequiredViewAsType(source, R.id.edit_reply_zg, "field 'editZgreply'", EditText.class);
    // Looked up as a plain View first so that the same object can be cast into submitLayout and
    // also stored in view_layout_bottom for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'submitLayout' and method 'onClick'");
    target.submitLayout = Utils.castView(view, R.id.layout_bottom, "field 'submitLayout'", LinearLayout.class);
    view_layout_bottom = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap on the bottom row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.replayLayout = Utils.findRequiredViewAsType(source, R.id.lin_replay_layout, "field 'replayLayout'", LinearLayout.class);
    target.layoutzgHis = Utils.findRequiredViewAsType(source, R.id.lin_zg_histroy, "field 'layoutzgHis'", LinearLayout.class);
    target.textHandname = Utils.findRequiredViewAsType(source, R.id.tv_handl_name, "field 'textHandname'", TextView.class);
    target.layoutfind = Utils.findRequiredViewAsType(source, R.id.lin_find_question, "field 'layoutfind'", LinearLayout.class);
    target.oldRequire = Utils.findRequiredViewAsType(source, R.id.lin_old_require, "field 'oldRequire'", LinearLayout.class);
    target.layoutSh = Utils.findRequiredViewAsType(source, R.id.lin_sh_layout, "field 'layoutSh'", LinearLayout.class);
    target.layoutShFiles = Utils.findRequiredViewAsType(source, R.id.lin_sh_file_show, "field 'layoutShFiles'", LinearLayout.class);
    // The four views below share target.onClick with the bottom row, so onClick must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.text_sh_unqualify, "field 'textUnqualify' and method 'onClick'");
    target.textUnqualify = Utils.castView(view, R.id.text_sh_unqualify, "field 'textUnqualify'", TextView.class);
    view_text_sh_unqualify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sh_common, "field 'textCommon' and method 'onClick'");
    target.textCommon = Utils.castView(view, R.id.text_sh_common, "field 'textCommon'", TextView.class);
    view_text_sh_common = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sh_good, "field 'textGood' and method 'onClick'");
    target.textGood = Utils.castView(view, R.id.text_sh_good, "field 'textGood'", TextView.class);
    view_text_sh_good = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sh_excellent, "field 'textExcellent' and method 'onClick'");
    target.textExcellent = Utils.castView(view, R.id.text_sh_excellent, "field 'textExcellent'", TextView.class);
    view_text_sh_excellent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and has no listener, so unbind only needs to null it.
    target.resuShLayout = Utils.findRequiredViewAsType(source, R.id.lin_resu_sh, "field 'resuShLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailyDetailActivity target = this.target;
    // A second unbind throws here instead of nulling fields twice. The local copy lets the fields
    // be cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object itself is
    // still referenced.
    target.editDescrip = null;
    target.editZgrequire = null;
    target.textRemark = null;
    target.optionEditNo = null;
    target.optionType = null;
    target.optionCheck = null;
    target.optionTender = null;
    target.addImgLayout = null;
    target.addVideoLayout = null;
    target.tvZgDay = null;
    target.tvOverDay = null;
    target.layoutRequire = null;
    target.textZgcs = null;
    target.textHqcs = null;
    target.textZgcsUser = null;
    target.addZgimgLayout = null;
    target.addZgVedioLayout = null;
    target.addShImgLayout = null;
    target.addShVedioLayout = null;
    target.editZgcs = null;
    target.editZgreply = null;
    target.submitLayout = null;
    target.replayLayout = null;
    target.layoutzgHis = null;
    target.textHandname = null;
    target.layoutfind = null;
    target.oldRequire = null;
    target.layoutSh = null;
    target.layoutShFiles = null;
    target.textUnqualify = null;
    target.textCommon = null;
    target.textGood = null;
    target.textExcellent = null;
    target.resuShLayout = null;

    // The listeners must be removed because each anonymous listener still holds the activity;
    // afterwards the stored views are dropped too. These calls expect the constructor to have
    // completed, since the view fields are not null-checked.
    view_layout_bottom.setOnClickListener(null);
    view_layout_bottom = null;
    view_text_sh_excellent.setOnClickListener(null);
    view_text_sh_excellent = null;
    view_text_sh_good.setOnClickListener(null);
    view_text_sh_good = null;
    view_text_sh_unqualify.setOnClickListener(null);
    view_text_sh_unqualify = null;
    view_text_sh_common.setOnClickListener(null);
    view_text_sh_common = null;
  }
}
