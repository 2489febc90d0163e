/*
 * Builds the HT messages for one HtComponent. Each getter copies values from the component and
 * from the bjdJson request object into a new JSONObject, and returns its text in a fresh ZBLMsg
 * tagged MACHINE_HT. getParam carries identifiers and the area count, getData the component
 * summary, getAreaData the per-area arrays, and getAreaEnd closing identifiers. Both inputs are
 * kept from construction, so each getter can be called again and rebuilds its message. Keys
 * missing from bjdJson come out as empty strings through optString.
 */
package com.fenvotia.parser.data;

import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTDataParser  extends  BaseDataParser{

    private HtComponent htComponent;
    private JSONObject bjdJson;

    /**
     * Neither argument is checked; both must be non-null because every getter reads them.
     */
    public HTDataParser(HtComponent htComponent,JSONObject bjdJson){
        this.htComponent = htComponent;
        this.bjdJson = bjdJson;

    }

    /**
     * Header message (CONTENT_HT); TotalArea is the detection area count, so a component with 10
     * areas sends 10, while VendorId and CurRealName are fixed text.
     */
    public ZBLMsg getParam() throws JSONException {
        JSONObject object = new JSONObject();
        ZBLMsg zblMsg = new ZBLMsg();
        zblMsg.machineType = ZBLMsg.MachineType.MACHINE_HT;
        zblMsg.contentType = ZBLMsg.ContentType.CONTENT_HT;

        object.put("BaseInfoId",this.bjdJson.optString("baseInfoId"));
        object.put("VendorId","DEMO|示例仪器");
        object.put("MachineId",bjdJson.optString("machineId"));
        object.put("ComponentId",htComponent.getId());
        object.put("ComponentCode",htComponent.getNo());
        object.put("TotalArea",htComponent.getDetail().getDetectionAreas().size());
        object.put("CurRealName","全国规程");

        zblMsg.jsonMsg = object.toString();

        return zblMsg;
    }


    /**
     * Summary message (CONTENT_HT_DATA) with seq 0; uuid is the current time in milliseconds, so
     * two calls in the same millisecond send the same uuid.
     */
    public ZBLMsg getData() throws JSONException {
        JSONObject object = new JSONObject();
        ZBLMsg zblMsg = new ZBLMsg();
        zblMsg.machineType = ZBLMsg.MachineType.MACHINE_HT;
        zblMsg.contentType = ZBLMsg.ContentType.CONTENT_HT_DATA;

        object.put("uuid", System.currentTimeMillis());
        object.put("baseInfoId", this.bjdJson.optString("baseInfoId"));
        object.put("seq", 0);
        // Formatted with the same pattern as DATA_FORMAT_YEAR_SECOND, using a new formatter on
        // each call.
        object.put("detectingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(htComponent.getDetectionDate()));
        object.put("areaNum", htComponent.getDetail().getDetectionAreas().size());
        object.put("testAngle",htComponent.getDetectionAngle()); //检测角度

        // The pouring side is matched by enum constant name: TOP sends 1, BOTTOM 2 and any other
        // constant 0.
        String testSurfaceType = htComponent.getPouringSide().name();
        if("TOP".equals(testSurfaceType)){

            object.put("testSurfaceType",1);
        }else if("BOTTOM".equals(testSurfaceType)){

            object.put("testSurfaceType",2);
        }else {
            object.put("testSurfaceType",0);
        }

        // 1 when the component is marked pumped, otherwise 0.
        object.put("concreteType",htComponent.getIsPump()?1:0);
        // Each figure is sent as a float, and a null one is sent as 0.0 so every key is present.
        object.put("aveCarbon",htComponent.getAvgCarbonizeLen() != null?htComponent.getAvgCarbonizeLen().floatValue():0.0);
        object.put("aveStrength",htComponent.getAvgStrength() != null ? htComponent.getAvgStrength().floatValue() : 0.0);
        object.put("stdStrength",htComponent.getStandardDeviation() != null ? htComponent.getStandardDeviation().floatValue() : 0.0 );
        object.put("minStrengt",htComponent.getMinStrength() != null ? htComponent.getMinStrength().floatValue() : 0.0 );
        object.put("strength",htComponent.getCalcStrength() != null ? htComponent.getCalcStrength().floatValue() : 0.0);

        zblMsg.jsonMsg = object.toString();

        return zblMsg;
    }


    /**
     * Per-area message (CONTENT_HT_AREA_DATA, seq 1). areaID and the per-area value arrays get one
     * entry per area, while data and testCarbon concatenate each area's raw readings in area
     * order. With 2 areas of 16 rebound readings each, data holds 32 numbers and areaID is [1,2].
     */
    public ZBLMsg getAreaData() throws JSONException {
        JSONObject object = new JSONObject();
        ZBLMsg zblMsg = new ZBLMsg();
        zblMsg.machineType = ZBLMsg.MachineType.MACHINE_HT;
        zblMsg.contentType = ZBLMsg.ContentType.CONTENT_HT_AREA_DATA;

        object.put("uuid", System.currentTimeMillis());
        object.put("baseInfoId", this.bjdJson.optString("baseInfoId"));
        object.put("seq", 1);
        int areaSize = htComponent.getDetail().getDetectionAreas().size();

        JSONArray areaIds = new JSONArray();
        JSONArray datas = new JSONArray();
        JSONArray carbons = new JSONArray();
        JSONArray aveReb = new JSONArray();
        JSONArray angleModReb = new JSONArray();
        JSONArray faceModReb = new JSONArray();
        JSONArray strengths = new JSONArray();
        JSONArray modStrengths = new JSONArray();
        JSONArray pumps = new JSONArray();
        JSONArray pumpStrengths = new JSONArray();
        JSONArray testCarbons = new JSONArray();

        for (int i=0 ; i<areaSize ;i++){

            HtDetectionArea htDetectionArea = (HtDetectionArea) htComponent.getDetail().getDetectionAreas().get(i);
            // Ids are 1-based: the area at index 0 gets id 1.
            areaIds.put(i+1);
            // A JSONException inside one area is printed and the loop goes on, so arrays filled
            // after the failing put end up one entry shorter than areaID.
            try{

                carbons.put(htDetectionArea.getCarbonizeLen() != null ? htDetectionArea.getCarbonizeLen().floatValue() : 0.0);
                aveReb.put(htDetectionArea.getAvgReboundVal() != null ? htDetectionArea.getAvgReboundVal().floatValue() : 0.0);
                angleModReb.put(htDetectionArea.getAngleCorrectVal() != null ? htDetectionArea.getAngleCorrectVal().floatValue() : 0.0);
                faceModReb.put(htDetectionArea.getPouringSideCorrectVal() != null ? htDetectionArea.getPouringSideCorrectVal().floatValue() : 0.0);
                strengths.put(htDetectionArea.getStrength() != null ? htDetectionArea.getStrength().floatValue() : 0.0);
                modStrengths.put(htDetectionArea.getCoreStrength() != null ? htDetectionArea.getCoreStrength().floatValue() : 0.0);
                pumps.put(htDetectionArea.getPump() != 0.0 ? htDetectionArea.getPump() : 0.0);
                pumpStrengths.put(htDetectionArea.getPumpCorrectVal() != 0.0 ? htDetectionArea.getPumpCorrectVal() : 0.0);



                // Elements must be Float, since another type throws ClassCastException, which this
                // catch does not handle; null ones are sent as 0.0.
                for(int j=0;j< htDetectionArea.getSrcCarbonizeLens().size();j++){

                    testCarbons.put(htDetectionArea.getSrcCarbonizeLens().get(j) != null ? ((Float) htDetectionArea.getSrcCarbonizeLens().get(j)).floatValue() : 0.0);
                }

                // Rebound readings must be Integer; null ones are sent as 0.
                for(int j=0;j< htDetectionArea.getReboundVals().size();j++){

                    datas.put(htDetectionArea.getReboundVals().get(j) != null ? ((Integer) htDetectionArea.getReboundVals().get(j)).intValue() : 0);
                }



            }catch (JSONException e){

                e.printStackTrace();
            }

        }
        // Each array is stored as its JSON text, so the receiver gets a string such as "[1,2]"
        // rather than a nested array.
        object.put("areaID",areaIds.toString());
        object.put("data",datas.toString());
        object.put("carbon",carbons.toString());
        object.put("aveReb",aveReb.toString());
        object.put("angleModReb",angleModReb.toString());
        object.put("faceModReb",faceModReb.toString());
        object.put("strength",strengths.toString());
        object.put("modStrength",modStrengths.toString());
        object.put("pump",pumps.toString());
        object.put("pumpStrength",pumpStrengths.toString());
        object.put("testCarbon",testCarbons.toString());

        zblMsg.jsonMsg = object.toString();

        return zblMsg;
    }

    /**
     * Closing message (CONTENT_HT_END) repeating component code and id; serialNo is read from the
     * bjdJson key SerialNo and is empty when absent.
     */
    public ZBLMsg getAreaEnd() throws JSONException {

        JSONObject object = new JSONObject();

        object.put("baseInfoId", bjdJson.optString("baseInfoId"));
        object.put("ComponentCode", htComponent.getNo());
        object.put("ComponentId", htComponent.getId());
        object.put("serialNo", bjdJson.optString("SerialNo"));

        ZBLMsg zblMsg = new ZBLMsg();
        zblMsg.machineType = ZBLMsg.MachineType.MACHINE_HT;
        zblMsg.contentType = ZBLMsg.ContentType.CONTENT_HT_END;
        zblMsg.jsonMsg = object.toString();

        return zblMsg;
    }


}
