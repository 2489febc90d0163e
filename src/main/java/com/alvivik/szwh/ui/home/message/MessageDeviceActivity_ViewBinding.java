/*
 * Connects the tab strip, the two device lists and the two summary counters of a
 * MessageDeviceActivity to its fields by view id, and sets those five fields back to null in
 * unbind. Each lookup is required, so a layout missing one of these ids fails at bind time instead
 * of leaving a null field. The one-argument constructor uses the window's decor view as the root.
 * unbind may run only once, because target is cleared first and a second call throws.
 */
package com.alvivik.szwh.ui.home.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class MessageDeviceActivity_ViewBinding implements Unbinder {
  private MessageDeviceActivity target;

  public MessageDeviceActivity_ViewBinding(MessageDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDeviceActivity_ViewBinding(MessageDeviceActivity target, View source) {
    this.target = target;

    target.rcTitle = Utils.findRequiredViewAsType(source, R.id.rc_tab_title, "field 'rcTitle'", RecyclerView.class);
    target.rcElectronic = Utils.findRequiredViewAsType(source, R.id.rc_tab_content, "field 'rcElectronic'", RecyclerView.class);
    target.rcOffLine = Utils.findRequiredViewAsType(source, R.id.rc_tab_content2, "field 'rcOffLine'", RecyclerView.class);
    target.tvZcsbNum = Utils.findRequiredViewAsType(source, R.id.tv_zcsb_num, "field 'tvZcsbNum'", TextView.class);
    target.tvDrsgNum = Utils.findRequiredViewAsType(source, R.id.tv_drsg_num, "field 'tvDrsgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTitle = null;
    target.rcElectronic = null;
    target.rcOffLine = null;
    target.tvZcsbNum = null;
    target.tvDrsgNum = null;
  }
}
