/*
 * Shows the labour-management menu as a vertical list and opens the matching screen for the tapped
 * entry. init first fills the list with three local entries from the parallel icons and texts
 * arrays and binds them to LaborListAdapter. If the launching intent carries a menu id, it also
 * asks ExperLogic for that module's menu. onSuccessResponse then refills the same menunBeans list
 * with the server's entries and reattaches local icons by name, and the click listener reads that
 * list at tap time.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.labormanager.adapter.LaborListAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 劳务管理
 */
public class LabormanagerActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.lin_dynamic_total)
    LinearLayout topLayout;
    @BindView(R.id.recycler_detection_dynamic)
    SuperRecyclerView recyclerView;

    private ExperLogic experLogic;
    /**
     * icons and texts are parallel arrays: index i of each describes one entry. Both the loop in
     * init and the icon lookup in onSuccessResponse rely on them having the same length and order.
     */
    private int[] icons = {R.mipmap.icon_one_account, R.mipmap.icon_wage_payment, R.mipmap.icon_worker_insurance};
    private String[] texts = {"专用账户", "工资发放", "民工保险"};
    /**
     * The adapter displays this list object. It is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing its current contents.
     */
    private List<OtherAppBean> menunBeans = new ArrayList<>();
    private LaborListAdapter laborListAdapter;


    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this, mContext));
        if (getIntent().getStringExtra(ExperimentActivity.MENU_ID) != null) {
            String moudleId = getIntent().getStringExtra(ExperimentActivity.MENU_ID);
            showProgress();
            // R.id.get_menu_bean comes back as msg.what, and onSuccessResponse acts only on
            // results carrying that id.
            experLogic.getHomeModule(moudleId, R.id.get_menu_bean);
        }
        // The reused layout's top block is hidden, so only the menu list shows.
        topLayout.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The entries are built locally or by one request, so pull-to-refresh and load-more are
        // switched off.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);

        for (int i = 0; i < icons.length; i++) {
            OtherAppBean otherAppBean = new OtherAppBean();
            otherAppBean.setDrawable(mContext.getResources().getDrawable(icons[i]));
            otherAppBean.setName(texts[i]);
            this.menunBeans.add(otherAppBean);
        }
        laborListAdapter = new LaborListAdapter(mContext, menunBeans);
        laborListAdapter.setContentType(getResources().getString(R.string.str_title_labor));
        recyclerView.setAdapter(laborListAdapter);
        laborListAdapter.notifyDataSetChanged();
        laborListAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The code treats the click position as one more than the list index, so the first
                // entry arrives as position 1 and maps to menunBeans.get(0).
                String contents = menunBeans.get(position - 1).getName();
                // Matching is by substring on the entry's name, so server names only need to
                // contain one of these texts. A name that matches none of them does nothing.
                if (contents.contains("专用账户")) {
                    Intent intent = new Intent(mContext, SpecialAccountActivity.class);
                    // Both of the first two entries open SpecialAccountActivity, and this extra
                    // tells it which of the two views to show.
                    intent.putExtra(Constants.FRAGMENT_NAME, "专用账户");
                    startActivity(intent);
                } else if (contents.contains("工资发放")) {
                    Intent intent = new Intent(mContext, SpecialAccountActivity.class);
                    intent.putExtra(Constants.FRAGMENT_NAME, "工资发放");
                    startActivity(intent);
                } else if (contents.contains("民工保险")) {
                    // The insurance entry opens its own screen and passes no extra.
                    Intent intent = new Intent(mContext, WorkerInsuranceActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void afterReLoginAction(List<Integer> sourceIds) {
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("劳务管理")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_detection_dynamic;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Both a "true" success flag and the menu request id are required; any other result is
        // left to the superclass.
        if ("true".equals(baseResult.getSuccess()) && msg.what == R.id.get_menu_bean) {
            // The list is cleared before the data is checked, so a null or empty result leaves the
            // menu empty rather than keeping the three local entries.
            menunBeans.clear();
            List<ReturnModuleDataBean> returnModuleDataBeans = (List<ReturnModuleDataBean>) baseResult.getData();
            if (returnModuleDataBeans != null && returnModuleDataBeans.size() > 0) {
                // Only the first module's entries are used; any further modules in the result are
                // ignored.
                menunBeans.addAll(returnModuleDataBeans.get(0).getList());
                if (menunBeans.size() > 0) {
                    for (int i = 0; i < menunBeans.size(); i++) {
                        // Spaces are stripped before comparing, so a server name "工资 发放" becomes
                        // "工资发放", matches texts[1] and gets icons[1].
                        String moudleMenuName = menunBeans.get(i).getName().replaceAll(" ", "");
                        for (int j = 0; j < texts.length; j++) {
                            if (moudleMenuName.equals(texts[j])) {
                                // The first matching index wins. Entries whose name matches no
                                // local text keep the drawable they arrived with.
                                menunBeans.get(i).setDrawable(getResources().getDrawable(icons[j]));
                                break;
                            }
                        }
                    }
                }

            }
            // Runs even when the list was emptied, so the view always reflects the cleared state.
            laborListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // The toast text comes from the result's error field.
        AppUtil.toast(mContext, baseResult.getError());
    }
}
