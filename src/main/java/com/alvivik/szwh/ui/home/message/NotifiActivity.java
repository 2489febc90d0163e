/*
 * Shows a single notice passed in through the intent. The title, start time and content come
 * directly from the serialized NotifiBean extra. A detail request then fetches the attachment
 * list, which is shown in a horizontal RecyclerView. The request is sent in init() and answered
 * later in onSuccessResponse. That callback replaces the attachments in place and, when a POS
 * extra was supplied, posts an UpdateStatusEvent carrying that position on the default EventBus.
 */
package com.alvivik.szwh.ui.home.message;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.adapter.AttachmentAdapter;
import com.alvivik.szwh.ui.home.message.bean.NotifiBean;
import com.alvivik.szwh.ui.home.message.event.UpdateStatusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知
 */
public class NotifiActivity extends BaseWisdomSiteActivity {
    private MessageLogic messageLogic;
    @BindView(R.id.text_show_notifi_tpname)
    TextView textTpname;
    @BindView(R.id.text_show_notifi_time)
    TextView textTime;
    @BindView(R.id.text_show_notifi_content)
    TextView textContent;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    private AttachmentAdapter attachmentAdapter;
    /**
     * The adapter shares this list instance, so the list is changed in place and never reassigned.
     */
    private List<NotifiBean.FileBean> fileBeanList = new ArrayList<NotifiBean.FileBean>();
    private NotifiBean returnNotifiBean = null;//存储获取的Bean
    /**
     * -1 means no position was supplied, and it suppresses the UpdateStatusEvent.
     */
    private int pos=-1;


    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.text_notifi_title)
                .setShowRightAction(true).build();
    }

    @Override
    public void init() {
        messageLogic = registLogic(new MessageLogic(mContext, mContext));

        if (getIntent() != null) {
            // Assumes the NOTIFIBEAN extra is present; notifiBean is dereferenced immediately
            // below.
            NotifiBean notifiBean = (NotifiBean) getIntent().getSerializableExtra("NOTIFIBEAN");
            pos = getIntent().getIntExtra("POS", -1);
            textTpname.setText(notifiBean.getTitle());
            textTime.setText(notifiBean.getStartTime());
            textContent.setText(notifiBean.getContent());
            // The reply comes back through onSuccessResponse with R.id.get_notice_detail as
            // msg.what.
            messageLogic.getNoticeDetail(notifiBean.getId(), R.id.get_notice_detail);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        attachmentAdapter = new AttachmentAdapter(mContext, fileBeanList);
        recyclerView.setAdapter(attachmentAdapter);
    }

    @Override
    protected void afterReloginAction(List<Integer> taskQueue) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_notifi;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only the notice-detail reply is handled here; other ids fall through to the superclass
        // handling only.
        if (msg.what == R.id.get_notice_detail) {
            returnNotifiBean = (NotifiBean) baseResult.getData();
            // If the detail has no files, the current attachment list and adapter are left
            // untouched.
            if (returnNotifiBean != null && returnNotifiBean.getFileList() != null && !returnNotifiBean.getFileList().isEmpty()) {
                fileBeanList.clear();
                fileBeanList.addAll(returnNotifiBean.getFileList());
                attachmentAdapter.notifyDataSetChanged();
            }
            // The event is posted whenever a position was supplied, even when there are no
            // attachments; for example, POS 3 posts UpdateStatusEvent(3).
            if(pos!=-1){
                EventBus.getDefault().post(new UpdateStatusEvent(pos));
            }
        }
    }
}
