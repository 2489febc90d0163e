/*
 * Shows the records of one construction item passed in the launching intent. A header view is
 * labelled and the toolbar titled for either the "智能张拉" type or any other type, and the list below
 * it is filled with five generated sample rows. init drives the work and calls initRecycler, which
 * builds the rows, attaches the header to the adapter and installs it. setToorText needs the
 * toolbar builder that initToolbar creates, so initToolbar must have run before init.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.beamcons.adapter.IntelligentRecordAdapter;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.alvivik.szwh.ui.home.beamcons.bean.IntenlligentBean;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IntelligentRecordActivity extends BaseWisdomSiteActivity {

  @BindView(R.id.super_recycler_record)
  SuperRecyclerView superRecyclerView;
  private CardTitleLayout titleLayout;
  private TextView textTime;
  private TextView textName;
  private TextView textBriage;
  private TextView titleTwo;
  private TextView titleThree;

  private TextView reportText;
  private ConsProBean intentBean;

  private View headView;
  private IntelligentRecordAdapter recordAdapter;

  private List<IntenlligentBean> dataList = new ArrayList<>();
  private BaseActivity.TitleBuilder builder;

  @Override
  public void init() {
    // The intent must carry a ConsProBean under "DATA" with a non-null type name; it is used
    // without a null check here and in initRecycler.
    intentBean = (ConsProBean) getIntent().getSerializableExtra("DATA");
    // Inflated without a parent because it is later handed to the adapter as its header.
    headView = View.inflate(mContext, R.layout.layout_inteligent_top, null);
    titleLayout = headView.findViewById(R.id.card_text_intelligent);
    textTime = headView.findViewById(R.id.intelligent_check_time);
    textName = headView.findViewById(R.id.text_intelligent_name);
    textBriage = headView.findViewById(R.id.text_intelligent_briage);
    titleTwo = headView.findViewById(R.id.text_name_two);
    titleThree = headView.findViewById(R.id.text_name_three);
    reportText = headView.findViewById(R.id.text_report_check);
    // Only an exact match selects the first set of labels; every other type name gets the second
    // set.
    if (intentBean.getTypeName().equals("智能张拉")){
      reportText.setText("张拉报表查看");
    titleLayout.setTitleName("张拉编号123456");
    titleTwo.setText("伸长率误差\n（%）");
    titleThree.setText("状态");
      setToorText("张拉记录");
    }else{
      reportText.setText("压浆报表查看");
    titleLayout.setTitleName("压浆编号123456");
    titleTwo.setText("进浆压力\n(MPa)");
    titleThree.setText("稳压压力\n(MPa)");
      setToorText("压浆记录");
    }
    initRecycler();
  }

  @Override
  protected void initToolbar() {
    builder = new BaseActivity.TitleBuilder(mContext);
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_intelligent_record;
  }

  private void setToorText(String title) {
    builder.setTitle(title)
        .setShowToolbar(true)
        .setShowBackEnable(true)
        .setShowRightAction(false).build();
  }

  private void initRecycler() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    superRecyclerView.setLayoutManager(linearLayoutManager);
    superRecyclerView.setLoadMoreEnabled(false);
    superRecyclerView.setRefreshEnabled(false);
    superRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Each pass builds a row from the index: for i = 3 the key is "K1023" and the first value
    // "83". For "智能张拉" rows the state is "合格" only at i = 1 and "异常" otherwise, while other types
    // get a second value such as "93" and no state, which the adapter uses to decide what the
    // third column shows.
    for (int i = 0; i < 5; i++) {
      IntenlligentBean bean = new IntenlligentBean();
      bean.setKong("K102" + i);
      bean.setPress1("8" + i);
      bean.setTypeName(intentBean.getTypeName());
      if (intentBean.getTypeName().equals("智能张拉")) {
        bean.setState((i == 1) ? "合格" : "异常");
      } else {
        bean.setPress2("9" + i);
      }
      dataList.add(bean);
    }
    recordAdapter = new IntelligentRecordAdapter(mContext, dataList);
    // The header goes into the adapter before the adapter is set on the list, so the list shows it
    // above the rows.
    recordAdapter.addHeaderView(headView);
    superRecyclerView.setAdapter(recordAdapter);
    recordAdapter.notifyDataSetChanged();
    recordAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
      @Override
      public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.text_name_four:
            break;
        }
      }
    });
  }

  @Override
  protected void afterReLoginAction(List<Integer> types) {
  }
}
