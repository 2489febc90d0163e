/*
 * Shows a two-column grid of five device tiles, each built from a name and an icon taken from two
 * parallel arrays. The data is built once in init, with refresh and paging turned off. Tapping the
 * second tile opens the TestHammer screen. Tapping any other tile shows a toast saying the feature
 * is not yet open.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gallelor.ht.TestHammer;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.EquiementAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ExperHomeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EquiementActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.recycler_equiement)
    SuperRecyclerView superRecyclerView;
    private EquiementAdapter equiementAdapter;


    @Override
    public void init() {
        // With two spans per row, the five tiles fall into rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(gridLayoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);

        List<ExperHomeBean> data = new ArrayList<>();
        // itemNames and imageRes are parallel arrays, so index i in one goes with index i in the
        // other. The loop is bounded by itemNames.length, so imageRes must be at least that long.
        String[] itemNames = new String[]{"回弹仪", "针入度仪", "软化点仪", "延度仪", "稳定度仪"};
        int[] imageRes = new int[]{R.mipmap.icon_rebound_appar,R.mipmap.icon_penetrometer,R.mipmap.icon_soft_point,R.mipmap.icon_ductility,R.mipmap.icon_stability};
        for(int i=0; i<itemNames.length; i++) {
            ExperHomeBean bean = new ExperHomeBean();
            bean.setImageRes(imageRes[i]);
            bean.setItemName(itemNames[i]);
            data.add(bean);
        }

        equiementAdapter = new EquiementAdapter(mContext,data);
        superRecyclerView.setAdapter(equiementAdapter);
        equiementAdapter.notifyDataSetChanged();
        equiementAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is zero-based, so 1 is the second entry: the penetrometer paired with
                // icon_penetrometer. Reordering the arrays changes which tile opens TestHammer.
                if(pos==1){ //针入度仪
                    startActivity(new Intent(mContext, TestHammer.class));
                }else{
                    // Every position other than 1, including the four other tiles, gets this
                    // toast.
                    AppUtil.toast(mContext,"功能暂未开放");
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_equiement;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("物联设备").setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> afterEntryTaskList) {

    }

}
