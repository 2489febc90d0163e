/*
 * Every method reads token() and builds the arguments for one roadConstApi call, then hands that
 * call to sendRequest with the caller's reqId. The fragments match responses by comparing msg.what
 * to that id. Project-level calls take the id from projectId(); station-level calls use the given
 * device id, and string arguments pass through value().
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 拌和（沥青混合料、水稳）的请求：项目的拌和站与地图信息、拌和站的当前生产与供应商、历史统计、级配曲线。
 * 没有登录保存的 token 时不发请求。
 */
public class MixtureMixingLogic extends BaseLogic {

    /**
     * 历史列表每页条数
     */
    public static final int PAGE_SIZE = 10;

    public MixtureMixingLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * Wraps StringUtil.convertStringIfNull so every string argument goes through one conversion
     * point.
     */
    private static String value(String text) {
        return StringUtil.convertStringIfNull(text);
    }

    /**
     * 项目的沥青拌和站
     */
    public void getMixingStationByProjectId(int reqId) {
        // With no token the method returns without a request, so no response or error will carry
        // this reqId.
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            // The asphalt station calls send their arguments as a map, while getShuiWenMapInfo,
            // getShuiWenSupplierByDeviceId and the history calls pass them as plain arguments.
            params.put("projectId", projectId());
            sendRequest(roadConstApi.getbhzByProject(params, token), reqId);
        }
    }

    /**
     * 沥青拌和站最近的生产信息
     */
    public void getProduceInfoByDeviceId(String deviceId, int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            // The same "shebeiid" key carries the device id for both produce-info calls; only the
            // API method differs.
            params.put("shebeiid", value(deviceId));
            sendRequest(roadConstApi.getProduceInfoByDeviceId(params, token), reqId);
        }
    }

    /**
     * 沥青拌和站最近生产的各供应商（材料）信息
     */
    public void getSuppliersByDeviceId(String deviceId, int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            params.put("shebeiid", value(deviceId));
            sendRequest(roadConstApi.getSuppliersByDeviceId(params, token), reqId);
        }
    }

    /**
     * 项目的水稳拌和站（地图）
     */
    public void getShuiWenMapInfo(int reqId) {
        String token = token();
        if (token != null) {
            // The project id comes from projectId() rather than from the caller.
            sendRequest(roadConstApi.getShuiWenMapInfo(projectId(), token), reqId);
        }
    }

    /**
     * 水稳拌和站最近的生产信息
     */
    public void getShuiWenProduceInfoByDeviceId(String deviceId, int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            params.put("shebeiid", value(deviceId));
            sendRequest(roadConstApi.getShuiWenProduceInfoByDeviceId(params, token), reqId);
        }
    }

    /**
     * 水稳拌和站最近生产的材料信息
     */
    public void getShuiWenSupplierByDeviceId(String deviceId, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getShuiWenSupplierByDeviceId(value(deviceId), token), reqId);
        }
    }

    /**
     * 水稳：项目最近生产的拌和站、标段、结构层、材料类型与日期（历史查询的默认条件）
     */
    public void getShuiWenLastStationInfoByProjectId(int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getShuiWenLastStationInfoByProjectId(projectId(), token), reqId);
        }
    }

    /**
     * 沥青拌和的生产记录（分页，page 从 1 开始）
     */
    public void getMixtureMixingHistoryList(QueryParameterBean bean, String deviceId, int page, int reqId) {
        String token = token();
        if (token != null) {
            // Fixed positional order: tender, two empty strings, module, device, start, end, then
            // page and PAGE_SIZE as strings, so page 3 is sent as "3" together with "10".
            sendRequest(roadConstApi.getMixtureMixingHistoryList(value(bean.getTenderid()), "", "", value(bean.getModule()), value(deviceId),
                    value(bean.getStarttime()), value(bean.getEndtime()), String.valueOf(page), String.valueOf(PAGE_SIZE), token), reqId);
        }
    }

    /**
     * 沥青拌和的级配分析（上下限与实际筛孔通过率）
     */
    public void getHistoryKeyIndicatorData(QueryParameterBean bean, int reqId) {
        String token = token();
        if (token != null) {
            // Unlike the list call, this one sends no device id and no page; the slots after
            // module and after the end time are empty strings.
            sendRequest(roadConstApi.getHistoryAnalyseDataList(value(bean.getTenderid()), "", "", value(bean.getModule()), "",
                    value(bean.getStarttime()), value(bean.getEndtime()), "", token), reqId);
        }
    }

    /**
     * 水稳：各料仓比例（设计值与实际值）
     */
    public void getHistoryStoneList(ShuiWenQueryBean bean, int reqId) {
        String token = token();
        if (token != null) {
            // The three ShuiWen history calls differ only in the fixed module string ("stone",
            // "shuini", "list") and, for the list, the trailing count and startPos. All of them
            // take tender, cailiaoleixing, jiegouceng, shebeiid and dates from the same
            // ShuiWenQueryBean.
            sendRequest(roadConstApi.getHistoryStoneList(value(bean.getTenderid()), value(bean.getCailiaoleixing()), value(bean.getJiegouceng()), "stone",
                    value(bean.getShebeiid()), value(bean.getStarttime()), value(bean.getEndtime()), token), reqId);
        }
    }

    /**
     * 水稳：水泥用量
     */
    public void getHistoryShuiniList(ShuiWenQueryBean bean, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getHistoryShuiniList(value(bean.getTenderid()), value(bean.getCailiaoleixing()), value(bean.getJiegouceng()), "shuini",
                    value(bean.getShebeiid()), value(bean.getStarttime()), value(bean.getEndtime()), token), reqId);
        }
    }

    /**
     * 水稳：生产记录（从第 startPos 条起 count 条）
     */
    public void getHistoryStatisticsList(ShuiWenQueryBean bean, int reqId) {
        String token = token();
        if (token != null) {
            // count and startPos are passed through unchanged, without value() wrapping.
            sendRequest(roadConstApi.getHistoryStatisticsList(value(bean.getTenderid()), value(bean.getCailiaoleixing()), value(bean.getJiegouceng()), "list",
                    value(bean.getShebeiid()), value(bean.getStarttime()), value(bean.getEndtime()), bean.getCount(), bean.getStartPos(), token), reqId);
        }
    }

    /**
     * 水稳：某条生产记录的级配曲线
     */
    public void getHistoryGradationLine(ShuiWenQueryBean bean, int reqId) {
        String token = token();
        if (token != null) {
            // Only the record id and the date range identify the curve; no tender or device is
            // sent.
            sendRequest(roadConstApi.getHistoryGradationLine(value(bean.getId()), value(bean.getStarttime()), value(bean.getEndtime()), token), reqId);
        }
    }
}
