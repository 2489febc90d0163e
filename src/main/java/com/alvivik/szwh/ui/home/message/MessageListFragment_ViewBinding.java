/*
 * Connects MessageListFragment's fields to views found by id in the given source view. Clicks on
 * the module image and on the read-all text go to the fragment's onClick. unbind later nulls every
 * field and takes both listeners off again; it may run only once.
 */
package com.alvivik.szwh.ui.home.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  /**
   * Views that hold click listeners, kept so that unbind can remove them.
   */
  private View view_text_reading_update;
  private View view_image_go_moudle;

  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.image_go_moudle, "field 'imageGoMoulde' and method 'onClick'");
    // castView throws if the view is not an ImageView.
    target.imageGoMoulde = Utils.castView(view, R.id.image_go_moudle, "field 'imageGoMoulde'", ImageView.class);
    view_image_go_moudle = view;
    // The listener captures target; the debouncing base class ignores repeated clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tabLinYj = Utils.findRequiredViewAsType(source, R.id.lin_tab_yj, "field 'tabLinYj'", LinearLayout.class);
    target.popupOption = Utils.findRequiredViewAsType(source, R.id.text_tab_option, "field 'popupOption'", PopupViewLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_list_item, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.recylerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab_item, "field 'recylerTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_reading_update, "field 'textReaded' and method 'onClick'");
    target.textReaded = Utils.castView(view, R.id.text_reading_update, "field 'textReaded'", TextView.class);
    view_text_reading_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.msgLoading, "field 'loadingLayout'", LoadingLayout.class);
    target.layoutReadAll = Utils.findRequiredViewAsType(source, R.id.layout_read_all, "field 'layoutReadAll'", LinearLayout.class);
    target.relHomeView = Utils.findRequiredViewAsType(source, R.id.rel_home_view, "field 'relHomeView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGoMoulde = null;
    target.tabLinYj = null;
    target.popupOption = null;
    target.superRecyclerView = null;
    target.recylerTab = null;
    target.textReaded = null;
    target.loadingLayout = null;
    target.layoutReadAll = null;
    target.relHomeView = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    view_text_reading_update.setOnClickListener(null);
    view_text_reading_update = null;
    view_image_go_moudle.setOnClickListener(null);
    view_image_go_moudle = null;
  }
}
