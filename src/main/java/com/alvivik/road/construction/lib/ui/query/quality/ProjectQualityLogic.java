/*
 * Builds the parameter maps for the quality report screens and passes each to the matching
 * roadConstApi call through sendRequest, tagged with the caller's reqId so the reply can be routed
 * back by that id. Every method reads the stored token first and sends nothing when it is null, so
 * the caller then gets no reply for that reqId at all. The four methods that take a biaoduanId
 * fall back to the bid saved under "option_bid" in shared preferences when the caller passes an
 * empty one.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Context;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class ProjectQualityLogic extends BaseLogic {

    public ProjectQualityLogic(Object inView, Context context) {
        super(inView, context);
    }

    /**
     * 获得日报列表返回
     *
     * @param biaoduanId  标段id
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param moduleType   类型
     * @param reqId
     */
    public void getDayReportList(String biaoduanId, String startDate,
                                 String endDate, String moduleType, int reqId) {
        Map<String, String> map = new HashMap<>();
        final TokenBean tokenBean = this.getSPToken();

        // An empty biaoduanId, as AppUtil.isEmpty judges it, is replaced by the bid last saved
        // under option_bid, or by an empty string when none was saved; the same fallback is
        // repeated in the other biaoduanId methods.
        map.put("biaoduanId", AppUtil.isEmpty(biaoduanId) ? SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "") : biaoduanId);
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        map.put("moduleType", moduleType);
        // The request goes out only when a token exists; without one nothing is sent and no
        // response arrives for reqId.
        if (tokenBean != null) sendRequest(roadConstApi.getDayReportList(map, tokenBean.getToken()), reqId);
    }

    /**
     * 获得最新的工作日返回
     */
    public void getLatestWorkMonth(String biaoduanId, String moduleType, int reqId) {

        Map<String, String> map = new HashMap<>();
        final TokenBean tokenBean = this.getSPToken();

        map.put("biaoduanId", AppUtil.isEmpty(biaoduanId) ? SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "") : biaoduanId);
        map.put("moduleType", moduleType);
        if (tokenBean != null) sendRequest(roadConstApi.getLatestWorkMonth(map, tokenBean.getToken()), reqId);
    }

    /**
     * 获得给定月份日报存在数据的所有日期返回
     */
    public void getDateListWithData(String biaoduanId, String month,
                                    String moduleType, int reqId) {

        Map<String, String> map = new HashMap<>();
        final TokenBean tokenBean = this.getSPToken();

        map.put("biaoduanId", AppUtil.isEmpty(biaoduanId) ? SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "") : biaoduanId);
        // The month argument is sent under the key "date", not under a month key.
        map.put("date", month);
        map.put("moduleType", moduleType);
        if (tokenBean != null) sendRequest(roadConstApi.getDateListWithData(map, tokenBean.getToken()), reqId);
    }

    /**
     * 获得周报列表返回
     *
     * @param biaoduanId  标段id
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param pageNum   页数
     * @param module    类型
     * @param reqId
     */
    public void getWeekReportList(String biaoduanId, String startDate,
                                  String endDate, int pageNum, String module, int reqId) {

        final TokenBean tokenBean = this.getSPToken();
        Map<String, String> map = new HashMap<String, String>();

        map.put("biaoduanId",  AppUtil.isEmpty(biaoduanId) ? SharedPrefsUtil.getValue(RoadModuleInit.getAppContext(), "option_bid", "") : biaoduanId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // pageNum is sent as "current" and the page size is fixed at 10; the week report screen
        // counts its pages from 1.
        map.put("current", String.valueOf(pageNum));
        map.put("size", String.valueOf(10));
        map.put("module", module);
        if (tokenBean != null) sendRequest(roadConstApi.getWeekReportList(map, tokenBean.getToken()), reqId);

    }

    /**
     * 获得标段列表
     *
     * @param reqId
     */
    public void getTenderListByProjectId(int reqId) {

        final TokenBean tokenBean = this.getSPToken();
        Map<String, String> map = new HashMap<>();

        // Tenders are looked up by the stored project's id under the lower-case key "projectid";
        // no option_bid fallback applies here.
        map.put("projectid", this.getSProject().getId());
        if (tokenBean != null) sendRequest(roadConstApi.getBidByProjectId(map, tokenBean.getToken()), reqId);
    }

    /**
     * 周报-获得日期范围
     */
    public void getDateRange(String date, int reqId) {
        final TokenBean tokenBean = this.getSPToken();

        // Unlike the other methods, this one builds no parameter map and passes the date string to
        // the API call as it is.
        if (tokenBean != null) sendRequest(roadConstApi.getDateRange(date, tokenBean.getToken()), reqId);
    }

}
