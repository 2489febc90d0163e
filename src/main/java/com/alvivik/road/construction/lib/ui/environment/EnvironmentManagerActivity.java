/*
 * Lists ten default EnvironmentBean items in a vertical recycler view. A tap on an item child with
 * id text_sure_environ opens EnvironmentDetailActivity, and the title back button finishes the
 * screen. The list is filled once in init and never reloaded.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class EnvironmentManagerActivity extends BaseRoadConstructionActivity {

    @BindView(R.id.recycle_weather)
    SuperRecyclerView superRecyclerView;

    private EnvironmentAdapter adapter;
    private List<EnvironmentBean> environmentBeans=new ArrayList<>();

    @Override
    protected void initToolbar() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_environment_manager;
    }

    @Override
    public void init() {
        // Adds ten default beans; no data is loaded from anywhere.
        for (int i=0;i<10;i++){
            EnvironmentBean bean=new EnvironmentBean();
            environmentBeans.add(bean);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        adapter=new EnvironmentAdapter(mContext,environmentBeans);
        superRecyclerView.setAdapter(adapter);
        // Child clicks from every item reach this one listener, which tells them apart by view id.
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
              // Clicks on any other child view are ignored, and the position is not passed to the
              // detail screen.
              if (childView.getId()==R.id.text_sure_environ){
                  Intent intent=new Intent(mContext,EnvironmentDetailActivity.class);
                  startActivity(intent);
              }
            }
        });

    }

    protected void afterReloginAction(List<Integer> helpCodes) {

    }

    protected void afterReLoginAction(List helpCodes) {
        throw new AbstractMethodError();
    }

    /**
     * Bound to the back control through the binding class, which checks that the id exists.
     */
    @OnClick({R.id.rel_title_back})
    public void onClick(View view){
        if (view.getId()==R.id.rel_title_back){
            finish();
        }
    }
}
