/*
 * Lets the user pick several people from a paged, searchable server list and posts the picks back
 * over EventBus. The intent supplies a department id, a select type and the list already picked.
 * With type "charge" the query is limited to that department; otherwise deptId is sent as null.
 * Refresh, load-more, the search box and the clear button all call SuperviseLogic.getUserList with
 * the current pageNum, and onSuccessResponse or onErrorResponse settle the page state when the
 * reply arrives. userNameList keeps the picks across pages and searches. userList holds only the
 * loaded rows, and their isChecked flags are restored from userNameList after each page.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.processsupervisie.adapter.SuperviseUserAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseUserBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuperviseSelectActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_input_dealman)
    NoInterceptEventEditText editText;
    @BindView(R.id.recycler_deal_man)
    SuperRecyclerView recyclerView;
    @BindView(R.id.image_close_man)
    ImageView imageClose;
    @BindView(R.id.layout_bottom)
    LinearLayout singleLayout;
    @BindView(R.id.lin_option_mutilpart)
    LinearLayout multiPartLayout;
    @BindView(R.id.text_mutilpart_item)
    TextView multiPartText;


    private SuperviseLogic superviseLogic;

    /**
     * Current search text. Every request sends it, so load-more continues the filtered result
     * rather than the full list.
     */
    private String userName = "";
    private SuperviseUserAdapter userAdapter;

    /**
     * Page number sent to the server, starting at 1. Refresh, search and clear reset it to 1,
     * load-more raises it, and a failed page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    /**
     * Rows shown by userAdapter. The adapter is built on this same list object, so the list must
     * be cleared and refilled in place and never replaced.
     */
    private List<SuperviseUserBean> userList = new ArrayList<>();
    /**
     * Selected people in the order they were picked. It starts as the list passed in under "data",
     * and the confirm button posts it.
     */
    private List<SuperviseUserBean> userNameList = new ArrayList<>();
    private String selectType;
    private int deptId;


    @Override
    public void init() {
        superviseLogic = registLogic(new SuperviseLogic(this, mContext));
        editText.setInterceptEvent(true);
        multiPartLayout.setVisibility(View.VISIBLE);
        // dept_id is used only when select_type is "charge".
        deptId = getIntent().getExtras().getInt("dept_id");
        selectType = getIntent().getExtras().getString("select_type");
        userNameList = (List<SuperviseUserBean>) getIntent().getExtras().getSerializable("data");


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                if (selectType.equals("charge")) {
                    superviseLogic.getUserList(deptId, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                } else {
                    superviseLogic.getUserList(null, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                }
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the reply is handled as a later page and appended.
                pageNum++;

                if (selectType.equals("charge")) {
                    superviseLogic.getUserList(deptId, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                } else {
                    superviseLogic.getUserList(null, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                }
            }
        });
        userAdapter = new SuperviseUserAdapter(mContext, userList);
        recyclerView.setAdapter(userAdapter);

        userAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a click that arrives while no rows are loaded.
                if (userList.size() > 0){
                    // The adapter's position is one ahead of the userList index: position 1 is
                    // userList[0], hence position - 1 throughout.
                    if (userList.get(position - 1).isChecked){
                        userList.get(position - 1).isChecked = false;
                        // Removes the first pick with the same userId. Matching by id instead of
                        // by object also lets picks passed in through the intent be removed,
                        // because those are different objects from the loaded rows.
                        for (int i = 0; i < userNameList.size(); i++) {
                            if (userNameList.get(i).userId == userList.get(position - 1).userId){
                                userNameList.remove(i);
                                break;
                            }
                        }
                    }else {
                        userList.get(position - 1).isChecked = true;
                        userNameList.add(userList.get(position - 1));
                    }
                    // Rebuilds the label from the whole pick list each time, so picking A and then
                    // B gives "A、B". An empty pick list blanks the label.
                    if (userNameList.size() > 0){
                        StringBuilder builder = new StringBuilder("");
                        for (int j = 0; j < userNameList.size(); j++) {
                            if (TextUtils.isEmpty(builder.toString())){
                                builder.append(userNameList.get(j).userName);
                            }else {
                                builder.append("、" + userNameList.get(j).userName);
                            }
                        }
                        multiPartText.setText(builder.toString());
                    }else {
                        multiPartText.setText("");
                    }
                    userAdapter.notifyDataSetChangedRefresh();
                }
            }
        });

        // Comes after the loading listener and the adapter are set, so the refresh it starts has
        // both in place.
        recyclerView.setRefreshing(true);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon is shown only while there is search text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    imageClose.setVisibility(View.VISIBLE);
                } else {
                    imageClose.setVisibility(View.GONE);
                }

                // Each edit starts a fresh page-1 search with the new text, so the list shows only
                // matches for what is typed now.
                pageNum = 1;
                userName = editable.toString();

                if (selectType.equals("charge")) {
                    superviseLogic.getUserList(deptId, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                } else {
                    superviseLogic.getUserList(null, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                }

            }


        });

        // 消费输入法的回车/动作事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return true;
            }
        });
    }


    /**
     * Left empty, so requests that were pending when the login is renewed are not re-sent from
     * this screen.
     */
    @Override
    protected void afterReLoginAction(List<Integer> pendingRequest) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_option_deal_man;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("选择人员").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both indicators are stopped whatever kind of request finished, because the reply does
        // not say whether it came from a refresh or a load-more.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();

        if (msg.what == R.id.supervise_get_user_list) {
            BaseDailyPageBean userPageBean = (BaseDailyPageBean) msg.obj;
            List userPageList = userPageBean.getRows();
            // Page 1 replaces the list and later pages append. With pageSize 10, pages that return
            // 10 and then 3 rows leave 13. An empty page ends load-more, and an empty page 1 also
            // empties the list.
            if (userPageList.size() > 0) {
                if (pageNum == 1) {
                    userList.clear();
                }
                userList.addAll(userPageList);
            } else {
                if (pageNum == 1) {
                    userList.clear();
                }
                recyclerView.setNoMore(true);
            }

            if (userList.size() > 0) {
                if (userNameList.size() > 0){
                    // Sets isChecked on each loaded row whose userId matches a pick, so selections
                    // show again after new searches and pages. Flags are only set here, never
                    // cleared.
                    for (int i = 0; i < userList.size(); i++) {
                        for (int j = 0; j < userNameList.size(); j++) {
                            if (userNameList.get(j).userId == userList.get(i).userId){
                                userList.get(i).isChecked = true;
                            }
                        }
                    }
                    // Rebuilds the label from all picks, joined with commas in this place.
                    String men = "";
                    for (int i = 0; i < userNameList.size(); i++) {
                        if (TextUtils.isEmpty(men)){
                            men = userNameList.get(i).userName;
                        }else {
                            men = men +","+ userNameList.get(i).userName;
                        }
                    }
                    multiPartText.setText(men);
                }


            }
            userAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Only the user list is requested here. A failed page stops both indicators and steps a
        // load-more page back.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @OnClick({R.id.text_mutilpart_sure, R.id.image_close_man})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close_man:
                // Clearing resets the search to page 1 with an empty name and hides the icon
                // before the list is reloaded.
                editText.setText("");
                pageNum = 1;
                userName = "";
                imageClose.setVisibility(View.GONE);
                if (selectType.equals("charge")) {
                    superviseLogic.getUserList(deptId, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                } else {
                    superviseLogic.getUserList(null, userName, pageNum, pageSize, R.id.supervise_get_user_list);
                }

                break;
            case R.id.text_mutilpart_sure:


                // Posts the whole pick list, tagged with supervise_add_user and the select type so
                // a receiver can tell which selection it answers. The screen then closes.
                MsgBean<SuperviseUserBean> msgBean = new MsgBean();
                msgBean.setMsgId(R.id.supervise_add_user);

                msgBean.setChild_type(selectType);
                msgBean.setDataList(userNameList);
                EventBus.getDefault().post(msgBean);
                finish();

                break;

        }

    }
}
