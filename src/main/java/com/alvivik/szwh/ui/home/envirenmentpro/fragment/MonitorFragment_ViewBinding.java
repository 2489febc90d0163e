/*
 * Looks up the list view and the two weather text views in MonitorFragment's layout and stores
 * them in its annotated fields, failing when a view is missing or of another type. unbind sets
 * those fields back to null.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  public MonitorFragment_ViewBinding(MonitorFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_envirenment, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textWeatherV = Utils.findRequiredViewAsType(source, R.id.tv_weather_value, "field 'textWeatherV'", TextView.class);
    target.textCityname = Utils.findRequiredViewAsType(source, R.id.text_city_name, "field 'textCityname'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.textWeatherV = null;
    target.textCityname = null;
  }
}
