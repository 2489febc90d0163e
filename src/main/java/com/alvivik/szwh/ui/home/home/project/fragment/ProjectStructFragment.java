/*
 * Lists the users of one department in the current project, page by page, with a department picker
 * above the list. lazyLoad builds the list, its empty and footer views and the refresh listener,
 * then asks HomeLogic for the departments. onResponse routes each reply by msg.what. The
 * department reply fills the picker, selects the first entry and calls autoRefresh, which reaches
 * onRefresh and asks for user page 1. Picking another department also calls autoRefresh. The
 * listener and onResponse share pageNum and departmentId, so departmentId must be set before any
 * refresh starts.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.project.adapter.ProjectStructUserAdapter;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectStructCpBean;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectStructUserBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目结构
 */
public class ProjectStructFragment extends BaseLazyFragment {
    @BindView(R.id.option_project)
    OptionLayout opProject;
    /**
     * Departments shown in the picker; the picker's selected index is used directly as an index
     * into this list.
     */
    private List<ProjectStructCpBean> companyList = new ArrayList<>();
    /**
     * Current user page, starting at 1: onRefresh resets it and onLoadMore raises it before the
     * request, and onResponse treats 1 as a fresh list.
     */
    private int pageNum = 1;
    private HomeLogic homeLogic;

    /** 公司Id*/
    private int departmentId = 0;
    @BindView(R.id.rc_content)
    RecyclerView rcUser;
    /**
     * Accumulated users across pages; the same list is handed to the adapter on every reply.
     */
    private List<ProjectStructUserBean.ProjectStructUserBeanList> userList = new ArrayList<>();
    private ProjectStructUserAdapter userAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.option_department)
    OptionLayout opDepartment;
    /**
     * "No more" text in the list footer, shown only once the last page has arrived and at least
     * one user is listed.
     */
    private TextView tvNoMore;
    /**
     * Becomes true only when the department reply arrives, so until then each lazyLoad call runs
     * the setup and the department request again.
     */
    private boolean isInit = false;

    @Override
    protected void afterReLoginAction(List<Integer> methodNameList) {

    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void lazyLoad() {
        if (!isInit) {
            homeLogic = registLogic(new HomeLogic(this, getActivity()));
            initOption();

            userAdapter = new ProjectStructUserAdapter();
            // Inflated without a parent because the adapter, not a layout, will host it.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_null_view, null);
            userAdapter.setEmptyView(emptyView);
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_refresh_foot, null);
            tvNoMore = footView.findViewById(R.id.tv_no_more);
            userAdapter.addFooterView(footView);
            rcUser.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcUser.setAdapter(userAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Raised before the request so the reply's page number matches;
                    // onErrorResponse lowers it again if the request fails.
                    pageNum++;
                    homeLogic.projectDepartmentUser(departmentId, pageNum + "", R.id.get_project_struct_user);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Page 1 tells onResponse to clear userList instead of appending.
                    pageNum = 1;
                    homeLogic.projectDepartmentUser(departmentId, pageNum + "", R.id.get_project_struct_user);
                }
            });
            showProgress();
            homeLogic.projectDepartment(R.id.get_project_struct_company);
        }
    }

    public void initOption() {
        // Shows the current project's name from HomeLogic; only the department field below is
        // pickable.
        opProject.setEditText(homeLogic.getSProject().getProjectName());
        opDepartment.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                //获取选择器数据
                if (companyList.size() == 0) {
                    showProgress();
                    homeLogic.projectDepartment(R.id.get_project_struct_company);
                }
            }
        });
        opDepartment.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards the index into companyList, which stays empty until the department reply
                // arrives.
                if (companyList.size() > 0) {
                    //防止重复刷新
                    if (opDepartment.getEditText().equals(companyList.get(options1).departmentName)) {
                        return;
                    }
                    // departmentId is stored before autoRefresh because the refresh listener reads
                    // it when building the page-1 request.
                    opDepartment.setEditText(companyList.get(options1).departmentName);
                    departmentId = companyList.get(options1).departmentId;
                    refreshLayout.autoRefresh();

                }
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_home_organ_struct;
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Both replies carry a BaseResult whose data type depends on msg.what.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_project_struct_company:
                isInit = true;
                List<ProjectStructCpBean> cpBeans = (List<ProjectStructCpBean>) result.getData();
                // Departments are appended, and the first one becomes the default selection and
                // starts the first user load.
                companyList.addAll(cpBeans);
                if (companyList != null && companyList.size() > 0) {
                    opDepartment.setEditText(companyList.get(0).departmentName);
                    departmentId = companyList.get(0).departmentId;
                    refreshLayout.autoRefresh();
                    opDepartment.notifyDataSetChanged(companyList);
                }
                break;
            case R.id.get_project_struct_user:
                // Both animations are ended because the reply may answer either a pull-to-refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ProjectStructUserBean userBean = (ProjectStructUserBean) result.getData();
                List<ProjectStructUserBean.ProjectStructUserBeanList> listData = userBean.list;
                // For example, after a refresh pageNum is 1 and the old users are cleared; on page
                // 2 the new users are appended.
                if (pageNum == 1) {
                    userList.clear();
                }
                userList.addAll(listData);
                userAdapter.setNewData(userList);
                // A page shorter than 10 is taken as the last one. For example, 7 users on page 3
                // disable load-more and show the footer; 0 users on page 1 leave userList empty,
                // so the footer is hidden.
                if (listData.size() < 10) {
                    if (userList.size() > 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        tvNoMore.setVisibility(View.GONE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    tvNoMore.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                }
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        // Both animations are ended because either a refresh or a load more may have failed.
        // A failed load more lowers pageNum again so the next attempt asks for the same page.
        super.onErrorResponse(msg);
        if (msg.arg1 == R.id.get_project_struct_user && pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error reply's BaseResult message is shown as a toast.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }
}
