/*
 * Shows the detail of one warning message. init reads a TipContentBean from the launching intent's
 * "tip_content" extra and fills six labelled rows plus a content text. The time always goes in row
 * five and the sixth row gets a single space. The bean's firstCode decides which of rows one to
 * four show and which titles and values they carry. On the network side only errors do anything,
 * as a toast of the server message.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.alvivik.szwh.ui.view.OptionLayout;

import java.util.List;

/**
 * describe ： 警示消息详情页
 */

public class TipMsgDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.op_remark1)
    OptionLayout opRemark1;
    @BindView(R.id.op_remark2)
    OptionLayout opRemark2;
    @BindView(R.id.op_remark3)
    OptionLayout opRemark3;
    @BindView(R.id.op_remark4)
    OptionLayout opRemark4;
    @BindView(R.id.op_remark5)
    OptionLayout opRemark5;
    @BindView(R.id.op_remark6)
    OptionLayout opRemark6;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set once in init from the intent and read there without a null check.
     */
    private TipContentBean contentBean;

    @Override
    public void init() {
        // getExtras() must be non-null and hold a TipContentBean under "tip_content", otherwise
        // init throws.
        contentBean = (TipContentBean) getIntent().getExtras().getSerializable("tip_content");
        opRemark1.setSelectMode(1);
        opRemark2.setSelectMode(1);
        opRemark3.setSelectMode(1);
        opRemark4.setSelectMode(1);
        opRemark5.setSelectMode(1);
        opRemark6.setSelectMode(1);
        opRemark6.setEditText(" ");
//            工程/标段/拌合站/机械名称
        opRemark5.setTitleText("时间");
        // Each value goes through the same TextUtils.isEmpty check, so a null or empty field is
        // passed on as an empty string.
        opRemark5.setEditText(TextUtils.isEmpty(contentBean.createTime) ? "" : contentBean.createTime);
        tvContent.setText(TextUtils.isEmpty(contentBean.content) ? "" : contentBean.content);
        // A switch on a String throws NullPointerException if firstCode is null. A code not listed
        // here leaves rows one to four as the layout defines them.
        switch (contentBean.firstCode) {
//                混泥土拌合站
            case "concrete":
                opRemark1.setTitleText("工程");
                opRemark1.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                opRemark2.setTitleText("标段");
                opRemark2.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                opRemark3.setTitleText("拌合站");
                opRemark3.setEditText(TextUtils.isEmpty(contentBean.title) ? "" : contentBean.title);
                opRemark4.setVisibility(View.GONE);
                break;
            //环境监测
            case "environment":
                opRemark1.setTitleText("工程");
                opRemark1.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                opRemark2.setTitleText("标段");
                opRemark2.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                opRemark3.setTitleText("监控点名称");
                opRemark3.setEditText(TextUtils.isEmpty(contentBean.title) ? "" : contentBean.title);
                opRemark4.setVisibility(View.GONE);
                break;
            //                材料
            case "material":
                opRemark1.setTitleText("工程");
                opRemark1.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                opRemark2.setTitleText("标段");
                opRemark2.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                opRemark3.setTitleText("磅房名称");
                opRemark3.setEditText(TextUtils.isEmpty(contentBean.title) ? "" : contentBean.title);
                //                    此项不显示
                opRemark4.setVisibility(View.GONE);
                break;
//                路基
            case "subgrade":
                // For subgrade, row one is hidden and the values move down one row: project in row
                // two, tender in row three, and the title as machine name in row four.
                opRemark1.setVisibility(View.GONE);
                opRemark2.setTitleText("工程");
                opRemark2.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                opRemark3.setTitleText("标段");
                opRemark3.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                opRemark4.setTitleText("机械名称");
                opRemark4.setEditText(TextUtils.isEmpty(contentBean.title) ? "" : contentBean.title);
                break;
//                    设备管理
            case "sbgl":
                // equals is called on secondCode, so it must be non-null whenever firstCode is
                // "sbgl". Both branches show project and tender and hide row three; only row four
                // differs.
                if (contentBean.secondCode.equals("sb_usage")) {
                    opRemark1.setTitleText("工程");
                    opRemark1.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                    opRemark2.setTitleText("标段");
                    opRemark2.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                    opRemark3.setVisibility(View.GONE);
                    // With secondCode "sb_usage" there is no team to show, so row four is hidden
                    // too.
                    opRemark4.setVisibility(View.GONE);
                } else {
                    opRemark1.setTitleText("工程");
                    opRemark1.setEditText(TextUtils.isEmpty(contentBean.projectName) ? "" : contentBean.projectName);
                    opRemark2.setTitleText("标段");
                    opRemark2.setEditText(TextUtils.isEmpty(contentBean.tenderName) ? "" : contentBean.tenderName);
                    opRemark3.setVisibility(View.GONE);
                    opRemark4.setTitleText("所属班组");
                    // spareList must be non-null here; its groupName fills row four as the team.
                    opRemark4.setEditText(TextUtils.isEmpty(contentBean.spareList.groupName) ? "" : contentBean.spareList.groupName);
                }
                break;

        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult res = (BaseResult) msg.obj;
        int id = msg.what;
        // The switch has no cases, so a success response does nothing beyond the base class
        // handling.
        switch (id) {
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult res = (BaseResult) msg.obj;
        // The toast shows the result's message text.
        AppUtil.toast(mContext, res.getMsg());
    }

    @Override
    protected void initToolbar() {
        setTitle("详情");
    }

    private void setTitle(String title) {
        // Builds a visible toolbar with a back button and the given title.
        new BaseActivity.TitleBuilder(mContext).setTitle(title).setShowToolbar(true).setShowBackEnable().setTitle(title).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> msg_id) {

    }

    @Override
    public int getLayoutID() {
        // This layout must contain the six op_remark rows and tv_content, or binding fails.
        return R.layout.layout_yjmsg_tip;
    }
}
