/*
 * Turns a parsed low-strain test (ZitJson) into a header message, one data message per blow and an
 * end message. The constructor resolves the pile id by an exact match between PileNo and bjdJson's
 * pileList; the ids stay null when nothing matches. getLowStrainData(stroke) maps the filter,
 * integration and sensor settings to numeric codes and attaches the waveform of that blow through
 * getData. The output depends only on the constructor arguments, so the messages can be built in
 * any order.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.protocol.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZitDataParser extends BaseDataParser {

    private ZitJson zitJson;
    private JSONObject bjdJson;
    private String mPileNo;
    private String mPileid;
    private String fileName;

    /**
     * Takes the first pileList entry whose pileNo equals PileNo exactly; unlike the sonic-wave
     * parser, spaces are not stripped.
     */
    public ZitDataParser(ZitJson zitJson, JSONObject bjdJson, String fileName) throws JSONException {
        this.zitJson = zitJson;
        this.bjdJson = bjdJson;
        this.fileName = fileName;
        JSONArray pileArray = bjdJson.optJSONArray("pileList");
        for (int i = 0; i < pileArray.length(); i++) {
            JSONObject pJson = (JSONObject) pileArray.get(i);
            if (pJson.optString("pileNo").equals(zitJson.PileNo)) {
                mPileNo = zitJson.PileNo;
                mPileid = pJson.optString("pileId");
                break;

            }
        }
    }

    public ZBLMsg getLowStrain() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.contentType = ZBLMsg.ContentType.CONTENT_LOWSTRAIN;
        msg.machineType = ZBLMsg.MachineType.MACHINE_LOWSTRAIN;
        jParams.put("BaseInfoId", mPileid);
        jParams.put("VendorID", "ZBL");
        jParams.put("MachineID", bjdJson.optString("machineId"));
        jParams.put("SerialNo", bjdJson.optString("SerialNo"));
        jParams.put("PileNo", zitJson.PileNo);
        jParams.put("FileName", fileName);
        jParams.put("StartTime", getStringToDateStr(zitJson.TestDate, DATA_FORMAT_YEAR_SECOND));
        jParams.put("PileDiameter", zitJson.PileDia);
        jParams.put("PileLength", zitJson.EstimatedPileLength);
        jParams.put("Velocity", zitJson.EstimatedWaveVelocity);
        // SampleNumber carries the blow count from the file.
        jParams.put("SampleNumber", zitJson.BlowTimes);
        jParams.put("CustomParam", "");
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    /**
     * stroke is a zero-based index into BlowData and is also sent as CurNumber; an index past the
     * end yields an empty WaveData string.
     */
    public ZBLMsg getLowStrainData(int stroke) throws JSONException {
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_LOWSTRAIN;
        msg.contentType = ZBLMsg.ContentType.CONTENT_LOWSTRAIN_DATA;
        JSONObject jParams = new JSONObject();
        jParams.put("baseInfoId", mPileid);
        jParams.put("uuid", "" + System.currentTimeMillis());
        jParams.put("CurNumber", stroke);
        jParams.put("SampleTime", getStringToDateStr(zitJson.TestDate, DATA_FORMAT_YEAR_SECOND));
        jParams.put("nChnGain", zitJson.Gain);
        // Low Pass sends HighPass 0 with LowPassF, High Pass sends HighPassF with LowPass 0, and
        // Band Pass sends both cut-offs. Any other non-null type writes neither key, while a null
        // type writes both as 0.
        if (zitJson.FilterType != null) {
            switch (zitJson.FilterType) {
                case "Low Pass":
                    jParams.put("HighPass", 0);
                    jParams.put("LowPass", zitJson.LowPassF);
                    break;
                case "High Pass":
                    jParams.put("HighPass", zitJson.HighPassF);
                    jParams.put("LowPass", 0);
                    break;
                case "Band Pass":
                    jParams.put("HighPass", zitJson.HighPassF);
                    jParams.put("LowPass", zitJson.LowPassF);
                    break;
            }
        } else {
            jParams.put("HighPass", 0);
            jParams.put("LowPass", 0);
        }
        // "是" (compared ignoring case) and a null flag both give 0, and any other value gives 1.
        if (zitJson.IntegralFlag != null) {
            if (zitJson.IntegralFlag.equalsIgnoreCase("是")) {
                jParams.put("IntegralFlag", 0);
            } else {
                jParams.put("IntegralFlag", 1);
            }
        } else {
            jParams.put("IntegralFlag", 0);
        }
        // ICP and Acceleration both map to 0 and Speed maps to 1; a null or unrecognised sensor
        // type leaves SensorType out of the JSON.
        if ("ICP".equals(zitJson.SensorType)) {
            jParams.put("SensorType", 0);
        } else if ("Speed".equals(zitJson.SensorType)) {
            jParams.put("SensorType", 1);
        } else if ("Acceleration".equals(zitJson.SensorType)) {
            jParams.put("SensorType", 0);
        }
        jParams.put("SamplingInterval", zitJson.SamplingInterval);
        jParams.put("Sensitivity", zitJson.AccCal1);
        jParams.put("PileTop", zitJson.PileTop);
        jParams.put("PileBot", zitJson.BottomType);
        jParams.put("DelayPoints", zitJson.DelayPoints);
        jParams.put("SamplePoints", zitJson.SmoothingPoints);
        jParams.put("WaveData", getData(0, stroke));
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    /**
     * End message keyed by pile number and by the resolved pile id, which is sent both as
     * baseInfoId and as pileId.
     */
    public ZBLMsg getLowEnd() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_LOWSTRAIN;
        msg.contentType = ZBLMsg.ContentType.CONTENT_LOWSTRAIN_END;
        jParams.put("pileNO", zitJson.PileNo);
        jParams.put("baseInfoId", mPileid);
        jParams.put("pileId", mPileid);
        jParams.put("serialNo", bjdJson.optString("SerialNo"));
        msg.jsonMsg = jParams.toString();
        LogUtil.e("ZBL", "ZPW-END-JSON" + msg.jsonMsg);
        return msg;
    }

    /**
     * type 0 取 BlowData，其他取 srcBlowData；stroke 第几锤
     */
    private String getData(int type, int stroke) {
        // Returns the serialised postdata of the selected blow, or "" when the chosen list is null
        // or stroke is at least its size; for example, with 3 blows, stroke 3 returns "".
        if (type == 0) {
            if (null != zitJson.BlowData) {
                if (zitJson.BlowData.size() > stroke) {
                    return zitJson.BlowData.get(stroke).postdata.data2Str();
                }
            }
        } else {
            if (null != zitJson.srcBlowData) {
                if (zitJson.srcBlowData.size() > stroke) {
                    return zitJson.srcBlowData.get(stroke).postdata.data2Str();
                }
            }
        }
        return "";
    }
}
