/*
 * Shows a two-column grid of beam-yard construction menu entries and opens the tensioning detail
 * screen when a matching entry is tapped. init seeds menunBeans with one local entry built from
 * the parallel arrays imgRes and items, hands that list to a SafetyAdapter, and asks ExperLogic
 * for the module menu tagged with R.id.get_menu_bean. When that request succeeds,
 * onSuccessResponse replaces the list contents with the server's first module list. It then
 * re-attaches local icons to entries whose names match, so from then on the grid shows the server
 * entries.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.safetyhelmet.adapter.SafetyAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BeamConsActivity extends BaseWisdomSiteActivity{
    @BindView(R.id.recycler_equipment)
    SuperRecyclerView superRecyclerView;
    private SafetyAdapter safetyAdapter;
    /**
     * Shared by the adapter setup, the click handler and onSuccessResponse; it is refilled in
     * place and never reassigned.
     */
    private List<OtherAppBean> menunBeans = new ArrayList<>();
    /**
     * imgRes and items are parallel: the icon at index i belongs to the name at index i, so both
     * arrays must keep the same length and order.
     */
    private int[] imgRes = new int[]{R.mipmap.icon_zlyj_data};
    private String[] items = new String[]{"智能张拉"};
    private String menuId;
    private ExperLogic experLogic;

    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this,mContext));
        // May be null when the starting Intent carries no MENU_ID; it is passed on unchanged.
        menuId = getIntent().getStringExtra(ExperimentActivity.MENU_ID);
        showProgress();
        // The request id R.id.get_menu_bean comes back as msg.what in onSuccessResponse, which is
        // how the reply is matched to this call.
        experLogic.getHomeModule(menuId, R.id.get_menu_bean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(gridLayoutManager);
        // Paging and pull-to-refresh are off, so the request above is the only data load.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        // Local seed entries are shown until the server reply arrives; with the current arrays
        // this adds one entry.
        for (int i = 0; i < items.length; i++) {
            OtherAppBean otherAppBean = new OtherAppBean();
            otherAppBean.setDrawable(mContext.getResources().getDrawable(imgRes[i]));
            otherAppBean.setName(items[i]);
            menunBeans.add(otherAppBean);
        }
        safetyAdapter = new SafetyAdapter(mContext, menunBeans);
        superRecyclerView.setAdapter(safetyAdapter);

        safetyAdapter.notifyDataSetChanged();
        safetyAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is shifted down by one before indexing menunBeans, so
                // position 1 selects the first entry and position 0 would index -1 and throw.
                String name = menunBeans.get(position - 1).getName();
                // Matching is on the exact stored name: both tensioning names open the detail
                // screen, and any other name, including the mixing-station one, only shows a
                // no-permission toast.
                switch (name) {
                    case "张拉压浆":
                    case "智能张拉":
                        startActivity(new Intent(mContext, DragAndPressDetailActivity.class));
                        break;
                    case "水泥砼拌和":
                        AppUtil.toast(mContext, "您暂无权限查看");
                        break;
                    default:
                        AppUtil.toast(mContext, "您暂无权限查看");
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_equiement;
    }

    @Override
    protected void afterReLoginAction(List<Integer> failumsgWhat) {

    }

    @Override
    protected void initToolbar() {

        new TitleBuilder(mContext)
                .setTitle("梁场施工")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only a success field equal to the string "true" updates the grid; any other reply leaves
        // the current entries in place.
        if ("true".equals(baseResult.getSuccess())) {
            switch (msg.what) {
                case R.id.get_menu_bean:
                    // The list is cleared before the null check, so a reply with no data empties
                    // the grid instead of keeping the local seed.
                    menunBeans.clear();
                    List<ReturnModuleDataBean> data = (List<ReturnModuleDataBean>) baseResult.getData();
                    if (data != null && data.size() > 0) {
                        // Only the first module's list is used; later modules in the reply are
                        // ignored.
                        menunBeans.addAll(data.get(0).getList());
                        if (menunBeans.size() > 0) {
                            for (int i = 0; i < menunBeans.size(); i++) {
                                // Spaces are stripped only for this comparison, so a server name
                                // of "智能 张拉" matches "智能张拉" while the stored name keeps its
                                // spaces.
                                String menunBeanName = menunBeans.get(i).getName().replaceAll(" ","");
                                for (int j = 0; j < items.length; j++) {

                                    // The first matching item wins; an entry with no match keeps
                                    // whatever drawable its server bean already has.
                                    if (menunBeanName.equals(items[j])) {
                                        menunBeans.get(i).setDrawable(getResources().getDrawable(imgRes[j]));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // This runs whether or not data was present, so the adapter is told about both
                    // the cleared and the refilled case.
                    safetyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
