/*
 * Shows a two-column grid of device entries and opens the matching device screen when one is
 * tapped. In init, if the intent carries "EquieId", a progress indicator is shown and ExperLogic
 * requests that menu's modules under the request id R.id.get_menu_bean. onSuccessResponse then
 * refills experHomeBeans. The adapter holds that same list object, so notifyDataSetChanged is
 * enough to redraw. Taps are dispatched on the item's name, and any name not listed shows a toast.
 */
package com.alvivik.szwh.ui.iotequipment;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.ht.TestHammer;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.api.ServerIP;
import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.PileFoundationListActivity;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.TestNewHammer;
import com.alvivik.szwh.ui.iotequipment.steelprotect.SteelProtectActivity;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物联设备入口
 */
public class EquipmentActivity extends BaseWisdomSiteActivity {

    /**
     * Created in init and refreshed by onSuccessResponse whenever the menu data arrives.
     */
    private EquipmentAdapter equipmentAdapter;

    @BindView(R.id.recycler_equipment)
    SuperRecyclerView superRecyclerView;

    /**
     * Shared by reference with equipmentAdapter, so it must be cleared and refilled in place
     * rather than reassigned.
     */
    private List<OtherAppBean> experHomeBeans = new ArrayList<>();
    private ExperLogic experLogic;
    private String menuId;

    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this, mContext));
        // Without an "EquieId" extra no request is sent, and the grid stays empty.
        if (getIntent() != null && getIntent().getStringExtra("EquieId") != null) {
            menuId = getIntent().getStringExtra("EquieId");
            showProgress();
            // The result comes back through onSuccessResponse with msg.what equal to
            // R.id.get_menu_bean.
            experLogic.getHomeModule(menuId, R.id.get_menu_bean);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLayoutManager(gridLayoutManager);

        // With refresh and load-more disabled, the list changes only through onSuccessResponse.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);

        equipmentAdapter = new EquipmentAdapter(mContext, experHomeBeans);
        superRecyclerView.setAdapter(equipmentAdapter);
        equipmentAdapter.notifyDataSetChanged();
        equipmentAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is treated as one past the list index, so every lookup
                // subtracts one. For example, position 1 maps to experHomeBeans index 0. getName
                // must be non-null, or the string switch throws.
                switch (experHomeBeans.get(position - 1).getName()) {

                    case "回弹仪":
                        // Both rebound branches make the same ReboundDeviceInit.init call. The
                        // "hty" identifier only decides whether TestNewHammer or TestHammer opens.
                        if (experHomeBeans.get(position - 1).getMenuIdentify().equals("hty")) {
                            BaseLogic baseLogic = new BaseLogic(mContext, mContext);
                            // A missing token or project is passed as empty strings, not null.
                            ReboundDeviceInit.init(
                                    getApplicationContext(),//上下文
                                    LoginActivity.class,//别忘了在登录状态完成后需要重新跳转到登录界面的activiy
                                    ServerIP.getBaseUrl(),//域名
                                    baseLogic.getSPToken() == null ? "" : baseLogic.getSPToken().getToken(), //登录token
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getId(),//当前项目id
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getProjectName(),//当前项目名称
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getProjectCode(),//当前项目编号
                                    "online"//默认即可
                            );
                            // Forwards the item's menu id under the same "EquieId" key that init
                            // reads.
                            Intent intent = new Intent(mContext, TestNewHammer.class);
                            intent.putExtra("EquieId", String.valueOf(experHomeBeans.get(position - 1).getMenuId()));
                            startActivity(intent);
                        } else {
                            BaseLogic baseLogic = new BaseLogic(mContext, mContext);
                            ReboundDeviceInit.init(
                                    getApplicationContext(),//上下文
                                    LoginActivity.class,//别忘了在登录状态完成后需要重新跳转到登录界面的activiy
                                    ServerIP.getBaseUrl(),//域名
                                    baseLogic.getSPToken() == null ? "" : baseLogic.getSPToken().getToken(), //登录token
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getId(),//当前项目id
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getProjectName(),//当前项目名称
                                    baseLogic.getSProject() == null ? "" : baseLogic.getSProject().getProjectCode(),//当前项目编号
                                    "online"//默认即可
                            );
                            // Unlike the "hty" branch, this screen is started without a menu id
                            // extra.
                            startActivity(new Intent(mContext, TestHammer.class));
                        }
                        break;
                    case "钢筋保护层厚度检测仪":
                        Intent intent = new Intent(mContext, SteelProtectActivity.class);
                        intent.putExtra("EquieId", String.valueOf(experHomeBeans.get(position - 1).getMenuId()));
                        startActivity(intent);
                        break;
                    case "桩基检测":
                        // Opened with no extras; the pile-foundation screen gets no menu id.
                        startActivity(new Intent(mContext, PileFoundationListActivity.class));
                        break;
                    default:
                        AppUtil.toast(mContext, "功能暂未开放");
                        break;
                }
            }
        });
    }

    /**
     * Never returns null. If the stored value is absent or not a UserBean, a new empty UserBean is
     * returned.
     */
    public UserBean getLoginUser() {
        UserBean user = new UserBean();
        Object o = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO);
        if (o instanceof UserBean) {
            user = (UserBean) o;
        }
        return user;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("物联设备")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_equiement;
    }

    /**
     * Left empty, so nothing is retried after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Non-zero result codes are ignored, and the current list is kept.
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_menu_bean:
                    experHomeBeans.clear();
                    List<ReturnModuleDataBean> ermBeans = (List<ReturnModuleDataBean>) result.getData();
                    // Expects at least one module in the data and shows only the first module's
                    // list. Any further modules are dropped.
                    experHomeBeans.addAll(ermBeans.get(0).getList());

                    equipmentAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
