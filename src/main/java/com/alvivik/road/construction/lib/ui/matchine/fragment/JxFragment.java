/*
 * Builds a flat list of machine entries grouped by site and shows it in a RecyclerView with a
 * grouping item decoration. The arrays groupString, childString and resIcons are read in parallel
 * by group index, giving one HoverItemBean per child name in group order. The list is built on the
 * first initData call only. The same beanList backs both the adapter and the decoration callbacks,
 * which look up group name and icon by adapter position. superRecyclerView must already be bound
 * by JxFragment_ViewBinding when initData runs.
 */
package com.alvivik.road.construction.lib.ui.matchine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadLazyLoadFragment;
import com.alvivik.road.construction.lib.ui.matchine.adapter.MatchineRecycleAdapter;
import com.alvivik.road.construction.lib.ui.matchine.bean.HoverItemBean;
import com.alvivik.road.construction.lib.view.HoverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JxFragment extends BaseRoadLazyLoadFragment {

    ExpandableListView expandableListView;

    public String[] groupString = {"项目部", "试验室", "拌合站", "现场"};
    /**
     * Row i lists the entries for groupString[i]. Row lengths 1, 2, 3 and 4 give ten list items in
     * total.
     */
    public String[][] childString = {{"1-4点视频点"},
            {"1-4点视频点", "沥青室仪器设备"},
            {"LB-5000沥青拌合站", "LB-5000水泥混凝土拌合站", "LB-5000改性沥青厂拌合站"},
            {"徐工2000摊铺机", "徐工204钢轮压路机", "徐工206胶轮压路机", "徐工202单钢轮压路机"}};
    RecyclerView superRecyclerView;

    /**
     * Read with the group index, so the icon for an entry is the one at that entry's group
     * position.
     */
    private int[] resIcons = {R.mipmap.icon_xmb, R.mipmap.icon_sy,
            R.mipmap.icon_xmb, R.mipmap.icon_xc,R.mipmap.icon_sy};
    private List<HoverItemBean> beanList = new ArrayList<>();

    private MatchineRecycleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.road_layout_tab_jx, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    protected void initUserVisible() {

    }
    /**
     * Set after the first build, so a repeated initData call does not rebuild the list or stack a
     * second decoration onto the RecyclerView.
     */
    private boolean isLoaded = false;
    @Override
    protected void initData() {
        if(!isLoaded){
            showSuperRecycleView();
            isLoaded = true;
            Log.e("TAG", "initData------------ ");
        }
    }

    private void showSuperRecycleView() {

        // Cleared first so a rebuild starts empty instead of appending a second copy of every
        // entry.
        beanList.clear();
        // Entries are appended group by group, so each group fills a contiguous run of positions:
        // 0 is group 0, 1-2 group 1, 3-5 group 2 and 6-9 group 3.
        for (int i = 0; i < childString.length; i++) {
            for (int j = 0; j < childString[i].length; j++) {
                HoverItemBean itemBeanCat = new HoverItemBean(childString[i][j], groupString[i], resIcons[i], "负责人");
                beanList.add(itemBeanCat);
            }
        }

        adapter = new MatchineRecycleAdapter(getActivity() , beanList);
        adapter.setShowRightAction(true);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.setAdapter(adapter);

        // The callbacks index beanList by adapter position, so the list must not change without
        // the adapter being notified.
        HoverItemDecoration decoration = new HoverItemDecoration(getActivity(), new HoverItemDecoration.BindItemTextCallback() {
            @Override
            public String getItemText(int position) {
                return beanList.get(position).getGroupName();
            }

            @Override
            public int getImageResId(int position) {
                return beanList.get(position).getResId();
            }

            @Override
            public String getItemRightText(int position) {
                return null;
            }
        });
        // Icons from getImageResId are drawn, while right-hand text is switched off, matching
        // getItemRightText returning null.
        decoration.setShowBitmap(true);
        decoration.setShowRightText(false);
        // Divider height is the result of DisplayUtil.pxTodp applied to 2.0.
        decoration.setItemDivideHeight(  DisplayUtil.pxTodp(getActivity(),2.0F));
        decoration.setItemHoverPaintColor(getResources().getColor(R.color.dark_gray_color));
        decoration.setItemLineColor(getResources().getColor(R.color.underline_color));
        decoration.setTextPaintColor(getResources().getColor(R.color.dark_text_color));
        superRecyclerView.addItemDecoration(decoration);
    }


    @Override
    protected void afterReloginAction(List<Integer> responseTypes) {

    }
}
