/*
 * Shows a two-column grid of menu entries. It starts from local entries and replaces them with the
 * module list returned for `menuId`. `init` requests the module data and sets up the grid, adapter
 * and click handling. `onResponse` handles the result tagged `R.id.get_menu_bean`: it refills the
 * shared `menunBeans` list, attaches icons to entries whose names match `items`, and notifies the
 * adapter. A click on either of two names opens `DragAndPressDetailActivity`; any other name shows
 * a no-permission toast.
 */
package com.alvivik.szwh.ui.home.beamcons.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.beamcons.DragAndPressDetailActivity;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.safetyhelmet.adapter.SafetyAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 梁场首页
 */
public class BeamDataFragment extends BaseWisdomSiteFragment {

    @BindView(R.id.recycler_equipment)
    SuperRecyclerView superRecyclerView;
    private ExperLogic experLogic;
    private List<OtherAppBean> menunBeans = new ArrayList<>();
    /**
     * `imgRes` and `items` are parallel arrays: `items[a]` gets icon `imgRes[a]`, so both must
     * keep the same length.
     */
    private int[] imgRes = {R.mipmap.icon_zlyj_data};
    private String[] items = {"智能张拉"};
    private SafetyAdapter safetyAdapter;
    private String menuId;

    @Override
    public int getContentView() {
        return R.layout.activity_equiement;
    }

    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this, getActivity()));
        // The fragment arguments must carry the menu id under `ExperimentActivity.MENU_ID`; it is
        // sent with the request tagged `R.id.get_menu_bean`.
        menuId = getArguments().getString(ExperimentActivity.MENU_ID);
        showProgress();
        experLogic.getHomeModule(menuId, R.id.get_menu_bean);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        // The grid first lists the entries built from `items` and `imgRes`; a successful response
        // replaces them.
        for (int i = 0; i < items.length; i++) {
            OtherAppBean otherAppBean = new OtherAppBean();
            otherAppBean.setDrawable(getActivity().getResources().getDrawable(imgRes[i]));
            otherAppBean.setName(items[i]);
            menunBeans.add(otherAppBean);
        }
        safetyAdapter = new SafetyAdapter(getActivity(), menunBeans);
        superRecyclerView.setAdapter(safetyAdapter);
        safetyAdapter.notifyDataSetChanged();
        safetyAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position is one past the list index, so position 1 selects
                // `menunBeans.get(0)`.
                switch (menunBeans.get(i - 1).getName()) {
                    // Both names open the same detail screen; every other name, including server
                    // entries, only shows the toast.
                    case "张拉压浆":
                    case "智能张拉":
                        startActivity(new Intent(getActivity(), DragAndPressDetailActivity.class));
                        break;
                    default:
                        AppUtil.toast(getActivity(), "您暂无权限查看");
                        break;
                }
            }
        });
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Success is compared as the string "true"; any other value leaves the list and the grid
        // unchanged.
        if ("true".equals(result.getSuccess())) {
            if (msg.what == R.id.get_menu_bean) {
                // The list is cleared before the data is checked, so a null or empty module list
                // leaves the grid empty after the notify below.
                menunBeans.clear();
                List<ReturnModuleDataBean> moudulesList = (List<ReturnModuleDataBean>) result.getData();
                if (moudulesList != null && moudulesList.size() > 0) {
                    // Only the first module group's entries are shown; any later groups are
                    // ignored.
                    menunBeans.addAll(moudulesList.get(0).getList());
                    if (menunBeans.size() > 0) {
                        for (int j = 0; j < menunBeans.size(); ++j) {
                            String name = menunBeans.get(j).getName();
                            // Spaces are removed only for matching, so "智能 张拉" still gets the icon
                            // for "智能张拉"; the stored name keeps its spaces, and entries with no
                            // match keep their own drawable.
                            name = name.replaceAll(" ", "");
                            for (int a = 0; a < items.length; ++a) {
                                if (name.equals(items[a])) {
                                    menunBeans.get(j).setDrawable(getResources().getDrawable(imgRes[a]));
                                    break;
                                }
                            }
                        }
                    }
                }
                safetyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> hideLayouts) {

    }

    @Override
    public void setUserVisibleStatus(boolean b) {

    }
}
