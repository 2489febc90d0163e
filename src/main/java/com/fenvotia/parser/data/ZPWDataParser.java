/*
 * Turns a parsed sonic-wave test (ZpwJson) into a header message, a section message holding one
 * object per section, and an end message. The constructor looks up the pile id by matching the
 * file's pile name against bjdJson's pileList; mPileid and mPileNo stay null when nothing matches,
 * and every message then carries null ids. Result_Sections_Data and Test_Sections_Data are read in
 * parallel by section index, and within a section UltraData and data are read in parallel by point
 * index. getSonicWaveFace calls getSonicWaveFaceData once per section to fill the curve of each
 * section object.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.utils.ZPWPubUtil;
import com.fenvotia.protocol.util.LogUtil;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZPWDataParser extends BaseDataParser {

    private ZpwJson zpwJson;
    private JSONObject bjdJson;
    private String mPileNo;
    private String mPileid;
    private String fileName;

    /**
     * Scans pileList in order and keeps the first entry whose pileNo equals Pile with all spaces
     * removed; for example, Pile "A 12" matches pileNo "A12". The stored mPileNo is the space-free
     * form.
     */
    public ZPWDataParser(ZpwJson zpwJsonClass, JSONObject json, String fileName) throws JSONException {
        zpwJson = zpwJsonClass;
        bjdJson = json;
        this.fileName = fileName;
        JSONObject pJson = null;
        JSONArray pileArray = bjdJson.optJSONArray("pileList");
        for (int i = 0; i < pileArray.length(); i++) {
            pJson = (JSONObject) pileArray.get(i);
            if (pJson.optString("pileNo").equals(zpwJsonClass.Pile.replace(" ", ""))) {
                mPileNo = zpwJsonClass.Pile.replace(" ", "");
                mPileid = pJson.optString("pileId");
                break;
            }
        }
    }

    public ZBLMsg getSonicWave() throws JSONException {
        JSONObject jParams = new JSONObject();
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_SONICWAVE;
        msg.contentType = ZBLMsg.ContentType.CONTENT_SONICWAVE;
        LogUtil.e("ZBL", "BaseInfoId：" + mPileid);

        // Id of the matched pile, or null if the constructor found no match.
        jParams.put("BaseInfoId", mPileid);
        jParams.put("VendorID", "ZBL");
        jParams.put("MachineId", bjdJson.optString("machineId"));
        jParams.put("SerialNo", zpwJson.SerialNo);
        jParams.put("PileNo", zpwJson.Pile);
        jParams.put("Standard", zpwJson.TechnicalCode);
        jParams.put("StartTime", getStringToDateStr(zpwJson.DetectingDate, DATA_FORMAT_YEAR_SECOND));
        jParams.put("FileName", fileName);
        jParams.put("PileDiameter", zpwJson.Diameter);
        jParams.put("PileLength", zpwJson.PileLength);
        // Step comes from the first result section, so at least one result section is required;
        // the sampling fields below are only added when test sections exist.
        jParams.put("Step", zpwJson.Result_Sections_Data.get(0).Interval);
        jParams.put("TotalPipe", zpwJson.TotalPipe);
        if (zpwJson.Test_Sections_Data.size() > 0) {
            jParams.put("SampleInterval", zpwJson.Test_Sections_Data.get(0).SamplingInterval);
            jParams.put("SamplePoints", zpwJson.Test_Sections_Data.get(0).SamplingLength);
            jParams.put("TransmitVoltage", zpwJson.Test_Sections_Data.get(0).TrigVoltage);
        }

        // These acquisition values are constants written for every file; nothing in zpwJson feeds
        // them.
        jParams.put("ADBytes", 12);
        jParams.put("HighFilter", 0);
        jParams.put("LowFilter", 0);
        jParams.put("AmpRatio", 1);
        jParams.put("SectionCount", zpwJson.Sections);
        msg.jsonMsg = jParams.toString();
        return msg;
    }

    public ZBLMsg getSonicWaveFace() throws JSONException {
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_SONICWAVE;
        msg.contentType = ZBLMsg.ContentType.CONTENT_SONICWAVE_DATA;
        JSONArray pileFaceArray = new JSONArray();
        // One object per result section. Index i also reads Test_Sections_Data, so there must be
        // at least as many test sections as result sections.
        for (int i = 0; i < zpwJson.Result_Sections_Data.size(); i++) {
            ZpwSectionJson resultSection = zpwJson.Result_Sections_Data.get(i);
            JSONObject jParams = new JSONObject();
            jParams.put("BaseInfoId", mPileid);
            // The id "<pileId>_<index>" is repeated on each curve point in getSonicWaveFaceData,
            // and that shared id links the points to this section.
            jParams.put("SectionId", mPileid + "_" + i);
            jParams.put("TestMode", resultSection.TestMethod);
            jParams.put("SectionNo", resultSection.SectionName);
            jParams.put("TubeDistance", resultSection.PipeDist);
            jParams.put("SensorDE", resultSection.DeltaH);
            jParams.put("ZeroTime", zpwJson.Test_Sections_Data.get(i).InitialTime);
            jParams.put("InitialDepth", resultSection.InitialDepth);
            jParams.put("NodesCount", resultSection.TotalPoints);
            jParams.put("AvgV", resultSection.Vm);
            jParams.put("AvgA", resultSection.Am);
            jParams.put("AvgF", resultSection.Fm);
            // MinV, MinA and Depth are computed by ZPWPubUtil over section i, and the integer
            // argument picks the quantity.
            jParams.put("MinV", ZPWPubUtil.GetMinData(zpwJson, i, 3));
            jParams.put("MinA", ZPWPubUtil.GetMinData(zpwJson, i, 1));
            jParams.put("VC", resultSection.Vc1);
            jParams.put("AC", resultSection.Ac1);
            jParams.put("FC", resultSection.Fc1);
            jParams.put("SV", resultSection.Sv);
            jParams.put("SA", resultSection.Sa);
            jParams.put("SF", resultSection.Sf);
            jParams.put("CveV", resultSection.CveSpeed);
            jParams.put("CveAmp", resultSection.CveAmp);
            jParams.put("CveFreq", resultSection.CveFreq);
            // Homogeneity is always sent as 1 and is not taken from the file.
            jParams.put("Homogeneity", 1);//均匀度
            jParams.put("Depth", ZPWPubUtil.GetMaxData(zpwJson, i, 5));
            jParams.put("curve", getSonicWaveFaceData(i));
            pileFaceArray.put(jParams);
        }
        msg.jsonMsg = pileFaceArray.toString();
        return msg;
    }

    /**
     * 组织每段数据
     */
    public JSONArray getSonicWaveFaceData(int SegmentNum) throws JSONException {
        // Emits one point per UltraData entry of the section. Raw wave values come from the test
        // section, while PSD and V come from the result section's data at the same index, so data
        // must be at least as long as UltraData.
        JSONArray jArray = new JSONArray();
        //当前剖面
        ZpwTestDataSectionDataJson rtResultSection = zpwJson.Test_Sections_Data.get(SegmentNum);//测试数据部分
        ZpwSectionJson resultSection = zpwJson.Result_Sections_Data.get(SegmentNum);
        for (int i = 0; i < rtResultSection.UltraData.size(); i++) {
            JSONObject json = new JSONObject();
            json.put("SectionId", mPileid + "_" + SegmentNum);
            // Millisecond timestamp; points built within the same millisecond share a uuid.
            json.put("uuid", System.currentTimeMillis());
            // Depth depends on the point index i and the whole test data, not on SegmentNum.
            float curDepth = ZPWPubUtil.GetDist(zpwJson, i, zpwJson.Test_Sections_Data);
            BigDecimal bd = new BigDecimal(curDepth);
            // new BigDecimal(float) keeps the exact binary value, and ROUND_DOWN then truncates it
            // to 3 decimals; for example, 1.2f is 1.2000000476..., which becomes 1.200, and
            // 2.34567f becomes 2.345.
            json.put("Depth", bd.setScale(3, BigDecimal.ROUND_DOWN).floatValue());
            json.put("RecvHeight", resultSection.TestedLength);
            json.put("SampleTime", getStringToDateStr(zpwJson.DetectingDate, DATA_FORMAT_YEAR_SECOND));
            json.put("Gain", rtResultSection.UltraData.get(i).Amplification);
            json.put("Delay", rtResultSection.UltraData.get(i).Delay);
            json.put("SWMaxI", rtResultSection.UltraData.get(i).FirstPeak);
            json.put("T1", rtResultSection.UltraData.get(i).Start);
            json.put("T", rtResultSection.UltraData.get(i).T);
            json.put("A", rtResultSection.UltraData.get(i).A);
            json.put("P", rtResultSection.UltraData.get(i).F);
            json.put("PSD", resultSection.data.get(i).P);
            json.put("V", resultSection.data.get(i).V);
            jArray.put(json);
        }
        return jArray;
    }

    /**
     * End message. Here serialNo is read from bjdJson, while getSonicWave sent zpwJson.SerialNo.
     */
    public ZBLMsg getSonicWaveEnd() throws JSONException {
        ZBLMsg msg = new ZBLMsg();
        msg.machineType = ZBLMsg.MachineType.MACHINE_SONICWAVE;
        msg.contentType = ZBLMsg.ContentType.CONTENT_SONICWAVE_END;
        JSONObject jParams = new JSONObject();
        jParams.put("MachineId", bjdJson.optString("machineId"));
        jParams.put("PileNo", mPileNo);
        jParams.put("baseInfoId", mPileid);
        jParams.put("pileId", mPileid);
        jParams.put("serialNo", bjdJson.optString("SerialNo"));
        msg.jsonMsg = jParams.toString();
        LogUtil.e("ZBL", "ZPW-END-JSON" + msg.jsonMsg);
        return msg;
    }
}
