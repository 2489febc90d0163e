/*
 * Builds one message of a numbered sequence from a parsed device file. Each get method creates a
 * fresh parser for its data type from the file data and the form JSON, then returns the message
 * its index selects. ZBLDeviceConnector uses one shared instance and calls a method once per
 * index, in order. The parser fields hold only the most recently built parser.
 */
package com.fenvotia.protocol.device;

import com.fenvotia.parser.ZBLMsg;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.data.HTDataParser;
import com.fenvotia.parser.data.RebarDataParser;
import com.fenvotia.parser.data.ZPWDataParser;
import com.fenvotia.parser.data.ZitDataParser;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;

import org.json.JSONException;
import org.json.JSONObject;

public class ZBLMsgDataParser {

     private static ZBLMsgDataParser instance;

     private ZBLMsgDataParser dataParser;
     public  ZitDataParser zitDataParser;
     private ZPWDataParser zpwDataParser;
     private HTDataParser htDataParser;
     private RebarDataParser rebarDataParser;

     /**
      * Double-checked locking: the first caller creates the instance inside the class lock, and
      * later calls return it directly.
      */
     public static ZBLMsgDataParser getInstance() {
          if (instance == null) {
               synchronized (ZBLMsgDataParser.class) {
                    if (instance == null) {
                         instance = new ZBLMsgDataParser();
                    }
               }
          }

          return instance;
     }
     /**
      * Index 0 is the head and size-1 is the end; any other index i gives blow data i-1. With size
      * 5, index 3 returns getLowStrainData(2). With size 2, index 1 is the end message.
      */
     public ZBLMsg getZitDataParser(int size,int i,ZitJson zitJson,JSONObject jsonObject,String fileName ) throws JSONException {
          zitDataParser = new ZitDataParser(zitJson,jsonObject,fileName);
        if(i==0){
            return zitDataParser.getLowStrain();
        }
        else if(i==size-1){
                return zitDataParser.getLowEnd();
        }
        else {
            return zitDataParser.getLowStrainData(i-1);
        }

     }
     /**
      * Index 0 gives the head, 1 gives the face message, and any higher index gives the end
      * message.
      */
     public ZBLMsg getZPWDataParser(int size,int i,ZpwJson zpwJson,JSONObject jsonObject,String fileName ) throws JSONException {
          zpwDataParser = new ZPWDataParser(zpwJson,jsonObject,fileName);
          if(i==0){
               return zpwDataParser.getSonicWave();
          }
          else if(i==1){
               return zpwDataParser.getSonicWaveFace();
          }
          else {
               return zpwDataParser.getSonicWaveEnd();
          }

     }
     /**
      * Index 0 gives parameters, 1 gives data, 2 gives area data, and any other index gives the
      * area end.
      */
     public ZBLMsg getHTDataParser(int i, HtComponent htComponent,JSONObject jsonObject ) throws JSONException {
          htDataParser = new HTDataParser(htComponent,jsonObject);
          if(i == 0) {
               return htDataParser.getParam();
          }else if(i == 1) {
                       return htDataParser.getData();
          }
          else if(i == 2) {
               return htDataParser.getAreaData();
          }
          else {
               return htDataParser.getAreaEnd();
          }

     }
     /**
      * Index 0 gives parameters, 1 gives data, and any other index gives the end message.
      */
     public ZBLMsg getRebarDataParser(int i,SteelEle steelEle, JSONObject bjdJson ) throws JSONException {
          rebarDataParser = new RebarDataParser(steelEle,bjdJson);
          if(i == 0) {
               return rebarDataParser.getParam();
          }else if(i == 1) {
               return rebarDataParser.getData();
          }else {
               return rebarDataParser.getEnd();
          }

     }

}
