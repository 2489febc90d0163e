/*
 * Lists beam records for the menu named by the launching intent's MENU_NAME extra, with a toggled
 * filter panel (name, start and end date), a dismissable total banner and a sort icon. When the
 * extra is present, init sets the title, fills three placeholder beans carrying that name, shows
 * their count and sets up the list; initParams runs either way. setToorText builds on the
 * TitleBuilder that initToolbar creates, so initToolbar must have run first. Tapping a row opens
 * IntelligentRecordActivity with the matching bean.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.beamcons.adapter.IntelligentAdapter;
import com.alvivik.szwh.ui.home.beamcons.bean.ConsProBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntelligentActivity extends BaseWisdomSiteActivity implements SuperRecyclerView.LoadingListener {

    @BindView(R.id.recycler_detection_dynamic)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.params_inteligent_name)
    OptionLayout paramName;
    @BindView(R.id.params_start_date)
    OptionLayout startDate;
    @BindView(R.id.params_end_date)
    OptionLayout endDate;
    @BindView(R.id.text_show_numer)
    TextView textShowDyNumber;
    @BindView(R.id.rel_sort_layout)
    RelativeLayout sortLayout;
    @BindView(R.id.image_order_by_time)
    ImageView imageView;
    @BindView(R.id.lin_dynamic_total)
    LinearLayout linDynamic;
    @BindView(R.id.params_rel_layout)
    RelativeLayout relParamslayout;
    @BindView(R.id.text_type_zlyj)
    TextView timeTypeText;


    private IntelligentAdapter adapter;
    /**
     * Backing list handed to the adapter; row taps index into it.
     */
    private List<ConsProBean> dataList = new ArrayList<>();
    private TitleBuilder builder;
    /**
     * Sort direction flag, flipped on each sort tap; false picks the up icon on the next tap.
     */
    private boolean isSort = false;
    private String menuName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_detection_dynamic;
    }

    @Override
    public void init() {
        menuName = getIntent().getStringExtra("MENU_NAME");
        if (!TextUtils.isEmpty(menuName)) {
            setToorText(menuName);
            sortLayout.setVisibility(View.VISIBLE);
            // Needs menuName to be at least 4 characters long; characters 2 and 3 form the date
            // label. For a name "ABCDEF" the label is "CD日期".
            timeTypeText.setText(menuName.substring(2, 4) + "日期");
            for (int i = 0; i < 3; i++) {
                ConsProBean gpsInsBean = new ConsProBean();
                gpsInsBean.setTypeName(menuName);
                dataList.add(gpsInsBean);
            }
            // The count is the 3 placeholder beans; the text after the first two characters of the
            // menu name ends the sentence.
            textShowDyNumber.setText("累计" + dataList.size() + "片梁完成" + menuName.substring(2));

            initRecycler();
        }
        initParams();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadingListener(this);
        //刷新样式
        superRecyclerView.setRefreshProgressStyle(13);
        //加载样式
        superRecyclerView.setLoadingMoreProgressStyle(13);

        adapter = new IntelligentAdapter(mContext, dataList);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChangedRefresh();
        // A row tap opens the record screen for the tapped bean.
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (dataList.size() > 0 && dataList.get(0) instanceof ConsProBean) {
                    Intent it = new Intent(mContext, IntelligentRecordActivity.class);
                    // Subtracts one from the reported position before indexing dataList, so
                    // position 1 opens the first bean. The cast requires the bean to be
                    // Serializable at runtime.
                    it.putExtra("DATA", (Serializable) dataList.get(position - 1));
                    startActivity(it);
                }

            }
        });
    }

    private void initParams() {
        paramName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        paramName.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
            }
        });
        // Both pickers start with no lower bound and today as the upper bound.
        startDate.setDateRange(null, Calendar.getInstance());
        endDate.setDateRange(null, Calendar.getInstance());
        startDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                // Choosing a start date limits the end picker to between that date and today,
                // which keeps end no earlier than start.
                endDate.setDateRange(selectedDate, Calendar.getInstance());
                startDate.setEditText(TimeUtils.getTime(date));
            }
        });
        endDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                // Choosing an end date caps the start picker at that date.
                startDate.setDateRange(null, selectedDate);
                endDate.setEditText(TimeUtils.getTime(date));
            }
        });
    }

    @Override
    protected void initToolbar() {
        // Only creates the builder; setToorText configures and builds it once the menu name is
        // known.
        builder = new TitleBuilder(mContext);

    }

    private void setToorText(String toolBarName) {
        builder.setTitle(toolBarName).
                setShowToolbar(true).setShowBackEnable(true)
                .setShowRightAction(true).setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right toolbar action toggles the filter panel between shown and
                        // gone.
                        relParamslayout.setVisibility(relParamslayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                })
                .build();
    }


    @Override
    protected void afterReLoginAction(List<Integer> requestCodes) {

    }

    @Override
    public void onRefresh() {
        // Ends the refresh indicator at once without reloading any data.
        superRecyclerView.completeRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.image_delete_dynamic, R.id.params_rel_layout, R.id.text_cache_reset, R.id.text_cache_sure, R.id.rel_sort_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirming and tapping the panel background both close the filter panel.
            case R.id.text_cache_sure:
            case R.id.params_rel_layout:
                relParamslayout.setVisibility(View.GONE);
                break;
            case R.id.text_cache_reset:
                // Reset clears the three text fields; the date ranges set on the pickers stay as
                // they were.
                startDate.setEditText("");
                endDate.setEditText("");
                paramName.setEditText("");
                break;
            case R.id.image_delete_dynamic:
                linDynamic.setVisibility(View.GONE);
                break;
            case R.id.rel_sort_layout:
                Drawable topUp, topDown;
                topUp = mContext.getResources().getDrawable(R.mipmap.icon_sort_up);
                topDown = mContext.getResources().getDrawable(R.mipmap.icon_sort_down);
                // Shows the icon for the current direction, then starts the refresh indicator,
                // which onRefresh ends, and flips the flag for the next tap.
                Drawable top = (isSort ? topDown : topUp);
                imageView.setImageDrawable(top);
                superRecyclerView.setRefreshing(true);
                isSort = !isSort;
                break;
        }
    }
}
