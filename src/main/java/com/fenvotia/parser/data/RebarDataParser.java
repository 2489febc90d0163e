/*
 * Builds the three rebar-scan messages (parameters, data and end) from one SteelEle scan and the
 * bjdJson context. Each public method fills a fresh JSONObject, wraps its string form in a ZBLMsg
 * tagged MACHINE_REBAR, and sets a content type that tells the messages apart. Every value is read
 * from the first component and the first ZrUnitInfo of mSteelEle, so both lists must be non-empty.
 * getData builds the per-point series through the private getData(RebarData) and the
 * design-thickness list through getDataList. No field changes after construction, so the methods
 * can be called in any order and more than once.
 */
package com.fenvotia.parser.data;

import com.XXX.data.model.steel.SteelEleComponent;
import com.XXX.data.model.steel.SteelEleComponentStatis;
import com.XXX.data.model.steel.SteelEleDetectionLine;
import com.XXX.data.model.steel.SteelEleDetectionPoint;
import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.rebar.CZrUnitInfo;
import com.fenvotia.parser.rebar.parse.SteelEle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RebarDataParser extends BaseDataParser {

    /**
     * Scan source for every message; only element 0 of its component and unit-info lists is ever
     * read.
     */
    private SteelEle mSteelEle;
    /**
     * Context object that supplies baseInfoId and machineId as strings; optString yields an empty
     * string when a key is absent.
     */
    private JSONObject bjdJson;

    /**
     * Chooses which attribute of each detection point getData(RebarData) extracts.
     */
    private enum RebarData {
        THICKDATA, //厚度数据
        SINALADTA, //信号数据
        DIAMETERDATA //直径数据
    }

    public RebarDataParser(SteelEle mSteelEle, JSONObject bjdJson) {
        this.mSteelEle = mSteelEle;
        this.bjdJson = bjdJson;
    }

    /**
     * Parameter message: identifies the component and carries its scan mode and its X/Y design
     * diameter and depth.
     */
    public ZBLMsg getParam() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_REBAR;
        msg.contentType = ZBLMsg.ContentType.CONTENT_REBAR_STRAIN;
        jParams.put("baseInfoId", bjdJson.optString("baseInfoId"));
        jParams.put("vendorId", "ZBL");
        jParams.put("machineId", bjdJson.optString("machineId"));
        jParams.put("componentId", mSteelEle.getId());
        jParams.put("componentCode", "");
        // Maps the scan mode to a numeric testType: NORMAL 5, CAREFUL 3, GRID 2, JGJ 0, IMAGE 4,
        // SECTION 1; a mode outside these cases leaves testType out of the JSON.
        switch (mSteelEle.getComponents().get(0).getScanMode()) {
            case NORMAL:
                jParams.put("testType", 5);
                break;
            case CAREFUL:
                jParams.put("testType", 3);
                break;
            case GRID:
                jParams.put("testType", 2);
                break;
            case JGJ:
                jParams.put("testType", 0);
                break;
            case IMAGE:
                jParams.put("testType", 4);
                break;
            case SECTION:
                jParams.put("testType", 1);
                break;
        }
        // The X and Y design values come from the two statistics blocks of the first unit info,
        // one per scan direction.
        jParams.put("diameterX", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDiameter);
        jParams.put("thicknessX", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDepth);
        jParams.put("diameterY", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsY.nDesignDiameter);
        jParams.put("thicknessY", mSteelEle.getZrUnitInfos().get(0).cUnitStatisticsY.nDesignDepth);
        jParams.put("unitType", mSteelEle.getComponents().get(0).getCompType().getName());
        jParams.put("fixedPoint", mSteelEle.getComponents().get(0).getTestTimes());
        jParams.put("gap", mSteelEle.getZrUnitInfos().get(0).cStirrupSpacing);
        jParams.put("curveSeq", mSteelEle.getZrUnitInfos().get(0).cThickCurve);
        jParams.put("rebarTpye", "");
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    /**
     * Data message for one scan; uuid is the current millisecond time, while seq and modelSeq are
     * constants here.
     */
    public ZBLMsg getData() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_REBAR;
        msg.contentType = ZBLMsg.ContentType.CONTENT_REBAR_DATA;
        jParams.put("uuid", System.currentTimeMillis());
        jParams.put("baseInfoId", bjdJson.optString("baseInfoId"));
        jParams.put("seq", 1);
        jParams.put("modelSeq", 0.0);
        // Direction comes from the first statistics entry of the first component: X gives 0 and Y
        // gives 1; any other value omits the key.
        switch (mSteelEle.getComponents().get(0).getStatises().get(0).getScanDirection()) {
            case X:
                jParams.put("direction", 0);
                break;
            case Y:
                jParams.put("direction", 1);
                break;
        }
        jParams.put("subSeq", 0);
        // Unlike getParam, testType here is the unit info's eDigraphFlag as stored, not the mapped
        // scan mode.
        jParams.put("testType", mSteelEle.getZrUnitInfos().get(0).eDigraphFlag);
        jParams.put("data", getDataList());
        // The three series are built by the same walk over the points, so they have equal length
        // and matching order.
        jParams.put("thickData", getData(RebarData.THICKDATA));
        jParams.put("signalData", getData(RebarData.SINALADTA));
        jParams.put("diameterData", getData(RebarData.DIAMETERDATA));
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    public ZBLMsg getEnd() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_REBAR;
        msg.contentType = ZBLMsg.ContentType.CONTENT_REBAR_END;
        jParams.put("baseInfoId", bjdJson.optString("baseInfoId"));
        jParams.put("componentId", mSteelEle.getId());
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    /**
     * Walks every detection line of the first component and every point on it, and emits one
     * single-entry map per point. The key is the point's position string, or its 1-based index
     * within its own line when the position is null. The value is the selected attribute truncated
     * by intValue, or 0 when that attribute is null. For example, a first point with no position
     * and thick 12.7 yields {"1": 12}. Because the index restarts on each line, keys can repeat
     * across lines, and separate maps keep both entries. A null line list or point list adds
     * nothing.
     */
    private List<Map<String, Object>> getData(RebarData type) {
        List<Map<String, Object>> data2List = new ArrayList<>();
        List<SteelEleDetectionLine> mLines = mSteelEle.getComponents().get(0).getDetectionLines();
        if (null != mLines) {
            for (SteelEleDetectionLine line : mLines) {
                List<SteelEleDetectionPoint> mPoints = line.getDetectionPnts();
                if (null != mPoints) {
                    for (int i = 0; i < mPoints.size(); i++) {
                        SteelEleDetectionPoint steelEleDetectionPoint = mPoints.get(i);
                        Map<String, Object> map = new HashMap<String, Object>();
                        String p = null != steelEleDetectionPoint.getPosition() ? steelEleDetectionPoint.getPosition().toString() : "" + (i + 1);
                        Integer t = 0;
                        switch (type) {
                            case THICKDATA: //厚度
                                t = null != steelEleDetectionPoint.getThick() ? steelEleDetectionPoint.getThick().intValue() : 0;
                                break;
                            case SINALADTA: //信号
                                t = null != steelEleDetectionPoint.getSignalNum() ? steelEleDetectionPoint.getSignalNum().intValue() : 0;
                                break;
                            case DIAMETERDATA: //直径
                                t = null != steelEleDetectionPoint.getDiameter() ? steelEleDetectionPoint.getDiameter().intValue() : 0;
                                break;
                        }
                        map.put(p, t);
                        data2List.add(map);
                    }
                }
            }
        }

        return data2List;
    }

    /**
     * Collects the design thickness of each statistics entry of the first component as a string; a
     * null statistics list gives an empty list.
     */
    private List<String> getDataList() {
        List<String> list = new ArrayList<String>();
        List<SteelEleComponentStatis> mStatisList = mSteelEle.getComponents().get(0).getStatises();
        if (null != mStatisList) {
            for (SteelEleComponentStatis statis : mStatisList) {
                list.add(statis.getDesignThick().toString());
            }
        }
        return list;
    }
}
