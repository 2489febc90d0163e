/*
 * Shows the details of one warning message. init reads the MessageBean passed as the
 * "CHECK_DATA_BEAN" intent extra and sets up an empty list and adapter. It then asks MessageLogic
 * for the detail, tagging the request with R.id.get_warn_detail. The reply arrives in
 * onSuccessResponse, which replaces the list contents with the single returned MsgDeatiBean and
 * refreshes the adapter. A failed request only shows the server's message as a toast.
 */
package com.alvivik.szwh.ui.home.message;

import android.os.Message;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.adapter.MessageDetailAdapter;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.home.message.bean.MsgDeatiBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.card_view_title_detail)
    CardView cardView;
    @BindView(R.id.recycler_view_detail)
    SuperRecyclerView superRecyclerView;

    private List<MsgDeatiBean> msgDeatiBeans = new ArrayList<>();
    private MessageBean messageBean;
    //详情adapter
    private MessageDetailAdapter adapter;
    private MessageLogic messageLogic;

    @Override
    public int getLayoutID() {
        return R.layout.layout_yjmsg_item;
    }

    @Override
    public void init() {
        messageLogic = registLogic(new MessageLogic(mContext,mContext));
        cardView.setVisibility(View.VISIBLE);
        // initData has to run before the intent is read, because it creates the adapter that the
        // next lines configure. In the other order, adapter would still be null.
        initData();
        if (getIntent()!= null){
            showProgress();
            messageBean = (MessageBean) getIntent().getSerializableExtra("CHECK_DATA_BEAN");

            // The type given to the adapter is the same type sent with the request below, so the
            // adapter and the server work with one message type.
            adapter.setType(messageBean.getType());

            messageLogic.warningDetail(messageBean.getType(),String.valueOf(messageBean.getId()),R.id.get_warn_detail);
        }
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both turned off, since the screen shows one fixed
        // record.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        // The adapter is built on msgDeatiBeans itself. The reply handler therefore changes this
        // list in place and notifies; assigning a new list to the field would leave the adapter on
        // the old one.
        adapter = new MessageDetailAdapter(mContext,msgDeatiBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        hideProgress();
        BaseResult baseResult = (BaseResult) message.obj;
        // success is compared as the string "true". Any other value, null included, leaves the
        // list unchanged, although the progress indicator has already been hidden above.
        if ("true".equals(baseResult.getSuccess())){
            switch (message.what){
                case R.id.get_warn_detail:
                    MsgDeatiBean bean = (MsgDeatiBean) baseResult.getData();
                    // Clearing before adding keeps exactly one entry, even if the same reply is
                    // handled more than once.
                    msgDeatiBeans.clear();
                    msgDeatiBeans.add(bean);
                    adapter.notifyDataSetChangedRefresh();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        AppUtil.toast(mContext,baseResult.getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> mHttpActionIDs) {

    }

    @Override
    protected void initToolbar() {
        // Builds a toolbar with a back button, a fixed title and the right-hand action shown.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("消息")
                .setShowRightAction(true).build();
    }


}
