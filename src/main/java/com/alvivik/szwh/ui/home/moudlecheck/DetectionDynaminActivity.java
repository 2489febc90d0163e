/*
 * Displays a fixed list of six detection-update entries in a vertical list, together with a count
 * line and a summary panel the user can dismiss. init hands off to initRecycler. That method fills
 * dynamicBeans once, builds the adapter over that same list, and only then writes the count text,
 * so the number shown always matches the rows. Tapping the delete image hides the summary panel
 * for the rest of the screen's life.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.DynamicAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.DynamicBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DetectionDynaminActivity extends BaseWisdomSiteActivity {
    /**
     * These view fields stay null until the matching _ViewBinding constructor assigns them, and
     * they become null again after unbind.
     */
    @BindView(R.id.recycler_detection_dynamic)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.lin_dynamic_total)
    LinearLayout linDynamic;
    @BindView(R.id.text_show_numer)
    TextView textShowDyNumber;



    private DynamicAdapter dynamicAdapter;
    /**
     * This is the same list instance the adapter receives, so it is the one source of the rows.
     */
    private List<DynamicBean> dynamicBeans = new ArrayList<>();
    @Override
    public void init() {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are switched off because nothing here fetches more data.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        // Builds six entries whose messages count from 1 to 6: i = 0 yields "…上传了1条数据!" and i = 5
        // yields "…上传了6条数据!". Every entry shares the same prefix and timestamp text.
        for (int i = 0; i <6 ; i++) {
            DynamicBean dynamicBean = new DynamicBean();
            dynamicBean.setContent("路面一标:"+"2019/08/14 10:51上传了"+(i+1)+"条数据!");
            dynamicBeans.add(dynamicBean);
        }
        dynamicAdapter = new DynamicAdapter(mContext,dynamicBeans);
        superRecyclerView.setAdapter(dynamicAdapter);
        // Turning off nested scrolling lets an enclosing scrolling parent handle the scroll
        // instead of this list.
        superRecyclerView.setNestedScrollingEnabled(false);
        // The listener body is empty, so tapping a row has no effect.
        dynamicAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });
        // This runs after the loop, so the size is always 6 here.
        textShowDyNumber.setText("今日共有"+dynamicBeans.size()+"条检测动态");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_detection_dynamic;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("检测动态").setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> afterEntryTaskList) {

    }
    @OnClick({R.id.image_delete_dynamic})
    public void onClick(View view){
        int id = view.getId();
        // GONE removes the panel from layout as well as from view, and no code in this class shows
        // it again.
        if(id==R.id.image_delete_dynamic){
            linDynamic.setVisibility(View.GONE);
        }
    }
}
