/*
 * Binds a HomeFragment to views found under a given root. Eight views are looked up by id and
 * stored in the fragment's fields. The bids frame gets a click listener that calls onViewClick.
 * Only that frame is held here, so that unbind can detach its listener. unbind nulls the fields
 * and the listener, and throws if it runs twice.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View framelayoutBidsView;

  /**
   * There is no one-argument form, so the caller must pass the root view to search.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_show_temp, "field 'textTemperature'", TextView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.textBids = Utils.findRequiredViewAsType(source, R.id.tv_bids, "field 'textBids'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_product_time, "field 'textTime'", VerTextScrollTextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_product_type, "field 'textType'", VerTextScrollTextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
    View view;
    // The bids frame has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.framelayout_bids, "method 'onViewClick'");
    framelayoutBidsView = view;
    // Debouncing ignores a second tap that arrives before the main thread resets the listener, so
    // onViewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Once target is null, a repeated unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.textTemperature = null;
    target.superRecyclerView = null;
    target.appBarLayout = null;
    target.textBids = null;
    target.textTime = null;
    target.textType = null;
    target.ivWeatherIcon = null;

    // Detaching the listener releases the reference to the fragment that the anonymous class
    // captured.
    framelayoutBidsView.setOnClickListener(null);
    framelayoutBidsView = null;
  }
}
