/*
 * ButterKnife binder that fills FollowCarDetailActivity's five @BindView fields from a view tree
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches the given source view.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FollowCarDetailActivity_ViewBinding implements Unbinder {
  private FollowCarDetailActivity target;

  public FollowCarDetailActivity_ViewBinding(FollowCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowCarDetailActivity_ViewBinding(FollowCarDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another type.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_check_resu, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.lin_detail_check_head, "field 'headLayout'", LinearLayout.class);
    target.cardTitleLayout = Utils.findRequiredViewAsType(source, R.id.card_title_text, "field 'cardTitleLayout'", CardTitleLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.lin_report_title, "field 'titleLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.lin_report_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowCarDetailActivity target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.headLayout = null;
    target.cardTitleLayout = null;
    target.titleLayout = null;
    target.contentLayout = null;
  }
}
