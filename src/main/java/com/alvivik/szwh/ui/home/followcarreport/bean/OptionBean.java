/*
 * Gathers the report query filters into one object: card id, a start and end date, and the chosen
 * bid and asphalt-type lists. Each field is set on its own through a setter, so any filter that
 * was not chosen stays null and a receiver must check before use.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 随车报告查询条件，由筛选面板经 EventBus 发给查询页；msgId 说明是发送条件还是刷新列表
 */
public class OptionBean extends BaseBean {

    /**
     * Defaults to 0 when never set, so a receiver cannot tell an unset id from an explicit 0.
     */
    private int msgId;
    private String cardId;
    private String startDate;
    private String endDate;
    /**
     * The two lists are stored as given, not copied, so later changes to the caller's list show up
     * here.
     */
    private List<BidBean> bidBeans;
    private List<AsphaltTypeBean> asphaltTypeBeans;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<BidBean> getBidBeans() {
        return bidBeans;
    }

    public void setBidBeans(List<BidBean> bidBeans) {
        this.bidBeans = bidBeans;
    }

    public List<AsphaltTypeBean> getAsphaltTypeBeans() {
        return asphaltTypeBeans;
    }

    public void setAsphaltTypeBeans(List<AsphaltTypeBean> asphaltTypeBeans) {
        this.asphaltTypeBeans = asphaltTypeBeans;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
