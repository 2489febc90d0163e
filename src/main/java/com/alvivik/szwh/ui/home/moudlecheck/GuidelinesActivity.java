/*
 * Shows a guidance screen: a horizontal list of categories and, below it, the documents for the
 * selected category; tapping a document opens it in ShowPdfActivity. init requests the categories
 * through ExperLogic. Each response comes back in onSuccessResponse, tagged with the request id it
 * was made with. When categories arrive, the first one is selected and its documents are
 * requested. Tapping another category changes the selection and requests that category's
 * documents. Both adapters are built on this activity's own lists, which are cleared and refilled
 * in place and then redrawn with notify calls.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.doc.ShowPdfActivity;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GuidenceInfoAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GuidenceTypeAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceInfoBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuidelinesActivity extends BaseWisdomSiteActivity {

  @BindView(R.id.recycler_guidence_type)
  RecyclerView recyclerType;
  @BindView(R.id.recycler_guidence)
  SuperRecyclerView recyclerGuidence;

  private List<GuidenceTypeBean> guidenceTypeBeans = new ArrayList<>();
  private List<GuidenceInfoBean> guidenceInfoBeans = new ArrayList<>();

  private GuidenceTypeAdapter guidenceTypeAdapter;
  private GuidenceInfoAdapter guidenceInfoAdapter;


  private ExperLogic experLogic;

  @Override
  public void init() {
    // The logic object is created and registered before any request is sent through it.
    experLogic = registLogic(new ExperLogic(mContext, this));

    // The result is delivered to onSuccessResponse with what set to R.id.get_guidence_type.
    experLogic.getGuidenceType(R.id.get_guidence_type);

    LinearLayoutManager managerType = new LinearLayoutManager(mContext);
    managerType.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerType.setLayoutManager(managerType);
    // The adapter holds this list instance, so later code refills it in place and never replaces
    // it.
    guidenceTypeAdapter = new GuidenceTypeAdapter(mContext, guidenceTypeBeans);
    recyclerType.setAdapter(guidenceTypeAdapter);
    recyclerType.setNestedScrollingEnabled(false);
    guidenceTypeAdapter.notifyDataSetChanged();

    guidenceTypeAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, final int position) {
        // Guards against taps while no categories have loaded.
        if (guidenceTypeBeans.size() > 0) {
          // Keeps exactly one category checked. Example: tapping position 2 of 4 sets index 2 to
          // true and indexes 0, 1 and 3 to false.
          for (int i = 0; i < guidenceTypeBeans.size(); i++) {
            if (i == position) {
              guidenceTypeBeans.get(i).setChecked(true);
            } else {
              guidenceTypeBeans.get(i).setChecked(false);
            }
          }
          guidenceTypeAdapter.notifyDataSetChanged();

          showProgress();
          // The category's dicKey selects which documents to load.
          getGuidenceInfo(guidenceTypeBeans.get(position).getDicKey());
        }

      }
    });

    LinearLayoutManager managerInfo = new LinearLayoutManager(mContext);
    recyclerGuidence.setLayoutManager(managerInfo);
    recyclerGuidence.setRefreshEnabled(false);
    recyclerGuidence.setLoadMoreEnabled(false);
    guidenceInfoAdapter = new GuidenceInfoAdapter(mContext, guidenceInfoBeans);
    recyclerGuidence.setAdapter(guidenceInfoAdapter);
    guidenceInfoAdapter.notifyDataSetChangedRefresh();

    guidenceInfoAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(View view, int position) {
        // The listener's position is one ahead of the list index, so position 1 maps to element 0;
        // instanceof is false for a null element, so null entries are skipped.
        if (guidenceInfoBeans.get(position - 1) instanceof GuidenceInfoBean) {
          // Documents without a URL have nothing to open, so taps on them are ignored.
          if (guidenceInfoBeans.get(position - 1).getUrl() == null) {
            return;
          }
          Intent intent = new Intent(mContext, ShowPdfActivity.class);
          intent.putExtra(StartActivityHelper.DOC_TITLE, guidenceInfoBeans.get(position - 1).getFilename());
          intent.putExtra(StartActivityHelper.DOC_URL, guidenceInfoBeans.get(position - 1).getUrl());
          startActivity(intent);
        }
      }
    });
  }

  @Override
  protected void initToolbar() {
    new BaseActivity.TitleBuilder(mContext)
        .setTitle("操作指南")
        .setShowToolbar(true)
        .setShowBackEnable(true)
        .build();
  }

  /**
   * Tags the request with R.id.get_guidence_info so its response refills the document list.
   */
  private void getGuidenceInfo(String dicKey) {
    experLogic.getAsphaltManualList(dicKey, R.id.get_guidence_info);
  }

  @Override
  public void onSuccessResponse(Message msg) {
    super.onSuccessResponse(msg);
    BaseResult result;
    result = (BaseResult) msg.obj;
    // success is compared as the string "true"; any other value leaves both lists unchanged.
    if ("true".equals(result.getSuccess())) {
      switch (msg.what) {
        case R.id.get_guidence_type: {
          // Cleared before the null check, so a response with null data empties the category row.
          guidenceTypeBeans.clear();
          if (result.getData() != null) {
            // Unchecked cast that relies on the request returning a list of GuidenceTypeBean.
            guidenceTypeBeans.addAll((List<GuidenceTypeBean>) result.getData());

            if (!guidenceTypeBeans.isEmpty()) {
              // The first category is auto-selected, and its documents are loaded right away.
              guidenceTypeBeans.get(0).setChecked(true);
              showProgress();
              getGuidenceInfo(guidenceTypeBeans.get(0).getDicKey());
            }
          }
          guidenceTypeAdapter.notifyDataSetChanged();
        }
        break;
        case R.id.get_guidence_info: {
          // Same clear-then-fill pattern: null data leaves the document list empty.
          guidenceInfoBeans.clear();

          if (result.getData() != null) {
            guidenceInfoBeans.addAll((List<GuidenceInfoBean>) result.getData());
          }
          guidenceInfoAdapter.notifyDataSetChangedRefresh();
        }
        break;
        default:
          break;
      }
    }
  }


  @Override
  protected void afterReLoginAction(List<Integer> _actions) {

  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_guidenlines;
  }
}
