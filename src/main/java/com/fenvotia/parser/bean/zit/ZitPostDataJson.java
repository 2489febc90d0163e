/*
 * One blow's recorded curve with its display and cursor settings; data2Str turns the Float samples
 * into text.
 */
package com.fenvotia.parser.bean.zit;

import java.util.ArrayList;

public class ZitPostDataJson {

    public short ChnGain; // 放大通道
    public short Snap;
    public short CursorX;
    public short DataFlag;
    public short DelFlag;
    public ArrayList<Float> data; //检测数据
    public float DispNap;
    public float MaxDataPercent;
    public short SaveLen; //保存长度
    public float CursorOfPileHead; //桩头
    public short Amplify;
    public float PileToe; //桩趾
    public float Base;


    /**
     * Joins samples with commas and no trailing comma: [1.0, 2.5] gives "1.0,2.5"; an empty list
     * gives an empty string.
     */
    public String data2Str(){

        String dataStr = "";
        if(this.data.size()>0){
            for(int i=0;i<this.data.size()-1;i++){
                dataStr += String.valueOf(this.data.get(i)) + ",";
            }
            dataStr += String.valueOf(this.data.get(this.data.size()-1));
        }

        return dataStr;
    }


}
