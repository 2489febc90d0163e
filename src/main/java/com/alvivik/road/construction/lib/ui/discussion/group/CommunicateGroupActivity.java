/*
 * Group chat screen that keeps its messages in msgBeanList and shows them through
 * CommunicateMsgAdapter in a vertical list. init fills the list with five empty messages. onClick
 * is wired to the send button by CommunicateGroupActivity_ViewBinding. It appends the input text
 * as a new message, redraws the whole adapter and clears the input field. That binding class also
 * fills msgRecyclerView, textSend and mEditText.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 此为群聊界面
 */
public class CommunicateGroupActivity extends BaseRoadConstructionActivity {

    SuperRecyclerView msgRecyclerView;
    TextView textSend;
    EditText mEditText;
    /**
     * The adapter holds this same list, so adding to it and then notifying the adapter is how new
     * messages appear.
     */
    private List<MsgBean> msgBeanList = new ArrayList<>();
    private CommunicateMsgAdapter communicateMsgAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_communicate;
    }

    @Override
    public void init() {
        initAdapter();
    }

    private void initAdapter() {
        // Seeds five blank messages with no content set.
        for (int i = 0; i < 5; i++) {
            MsgBean msgBean = new MsgBean();
            msgBeanList.add(msgBean);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msgRecyclerView.setLayoutManager(linearLayoutManager);
        communicateMsgAdapter = new CommunicateMsgAdapter(mContext, msgBeanList);
        msgRecyclerView.setAdapter(communicateMsgAdapter);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("日常工作交流")
                .build();
    }

    /**
     * Acts only on the tv_send id; clicks from any other view are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            // Only empty text is skipped; TextUtils.isEmpty treats two spaces as non-empty, so "
            // " is still sent.
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                MsgBean msgBean = new MsgBean();
                msgBean.setContent(mEditText.getText().toString());
                msgBeanList.add(msgBean);
                // Redraws every row rather than just inserting the new one.
                communicateMsgAdapter.notifyDataSetChanged();
                // The input is cleared only after the message has been added.
                mEditText.setText("");
            }
        }
    }

    /**
     * No work is done after a re-login.
     */
    protected void afterReloginAction(List<Integer> list) {
    }

    /**
     * Throws AbstractMethodError on any call.
     */
    protected void afterReLoginAction(List p0) {
        throw new AbstractMethodError();
    }
}
