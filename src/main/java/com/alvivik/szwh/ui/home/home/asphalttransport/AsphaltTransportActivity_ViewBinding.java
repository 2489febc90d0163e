/*
 * Connects AsphaltTransportActivity's annotated fields to the views in its layout and routes
 * clicks on the two tab layouts to onTabClick. The constructor looks up each required view by id,
 * casts it to the field type and keeps the clickable views so that unbind can detach their
 * listeners. unbind clears every field and may run only once.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.DispatchViewPager;

public class AsphaltTransportActivity_ViewBinding implements Unbinder {
  private AsphaltTransportActivity target;

  private View layoutHomepageView;

  private View layoutWarningView;

  public AsphaltTransportActivity_ViewBinding(AsphaltTransportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AsphaltTransportActivity_ViewBinding(final AsphaltTransportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_homepage, "field 'layoutHomepage' and method 'onTabClick'");
    target.layoutHomepage = Utils.castView(view, R.id.layout_homepage, "field 'layoutHomepage'", RelativeLayout.class);
    layoutHomepageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning' and method 'onTabClick'");
    target.layoutWarning = Utils.castView(view, R.id.layout_warning, "field 'layoutWarning'", RelativeLayout.class);
    layoutWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    AsphaltTransportActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispatchViewPager = null;
    target.layoutHomepage = null;
    target.layoutWarning = null;
    target.imgHomepage = null;
    target.imgWarning = null;
    target.tvHomepage = null;
    target.tvWarning = null;

    // Listeners are removed from the stored views so that they no longer hold the activity.
    layoutHomepageView.setOnClickListener(null);
    layoutHomepageView = null;
    layoutWarningView.setOnClickListener(null);
    layoutWarningView = null;
  }
}
