/*
 * Looks up six views of OptionBluetoothActivity by their layout ids and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * searches from the window's decor view. unbind can run only once: it clears the stored target, so
 * a second call throws IllegalStateException.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.OptionLayout;

public class OptionBluetoothActivity_ViewBinding implements Unbinder {
  private OptionBluetoothActivity target;

  public OptionBluetoothActivity_ViewBinding(OptionBluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OptionBluetoothActivity_ViewBinding(OptionBluetoothActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", TextView.class);
    target.rvBluetooth = Utils.findRequiredViewAsType(source, R.id.list_bluetooth, "field 'rvBluetooth'", RecyclerView.class);
    target.tvBluetoothName = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_name, "field 'tvBluetoothName'", TextView.class);
    target.optionGjname = Utils.findRequiredViewAsType(source, R.id.option_gj_name, "field 'optionGjname'", OptionLayout.class);
    target.optionRecordNo = Utils.findRequiredViewAsType(source, R.id.option_record_no, "field 'optionRecordNo'", OptionLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OptionBluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtn = null;
    target.rvBluetooth = null;
    target.tvBluetoothName = null;
    target.optionGjname = null;
    target.optionRecordNo = null;
    target.llTitle = null;
  }
}
