/*
 * Base record for static-load protocol data: a local row id, the raw byte buffer, upload and
 * receive status codes that start at -1, and inspection-form, pile and location fields shared by
 * the subclasses in this package. Two reflection helpers list field names: one for an object's own
 * declared fields with their types, and one that walks the class chain up to Object.
 */
package com.fenvotia.protocol.staticload;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
    public int id;                              //本地数据库的自身ID
    public enum Type{
        STATICLOAD("静载测试开始");  //测试开始

        Type(String s) {
        }
    }

    public byte[] buffer;                      //存储数据内容的二进制字节流

    public int systemID = -1;                 //上海系统的对应ID
    public int uploadStatus = -1 ;           //上传服务器的状态，0-复核中，1-已结束，2-已完成，3-未复核
    public int isReceived = -1;               //是否收到过，0-未收到，1-已收到
    public String uploadTime;                  //上传时间

    public long inspectionFormId;            //前台检测单的ID
    public String inspectionFormNum;         //前台检测单的编号
    public long pileId;                      //施工桩ID
    public String baseInfoId;                //所属检测处ID,多个ID以逗号分隔
    public String coordinateX;               //一次仪初始化经度
    public String coordinateY;               //一次仪初始化纬度

    /**
     * 获取对象的属性名和属性类型
     */
    public Map getFiledsInfo(Object obj){
        // getDeclaredFields covers only the runtime class itself, so for a StaticLoad instance the
        // fields inherited from Data are left out.
        Field[] fields=obj.getClass().getDeclaredFields();
        String[] fieldNames=new String[fields.length];
        List<Object> list=new ArrayList<Object>();
        Map<String,String> infoMap=new LinkedHashMap();
        for(int i=0;i<fields.length;i++){
            infoMap.put(fields[i].getName(), fields[i].getType().toString());
        }
        return infoMap;
    }


    /**
     * 获取类及其父类的全部属性名，以 "name", 的形式拼接
     */
    public String getAllClassFields(Class objClass){
        Map<String,Field> map = new LinkedHashMap();
        Class tempClass = objClass;
        //到达最上层的父类(Object类)时停止
        while (!tempClass.equals(java.lang.Object.class)) {
            Field[] thisClassFields=tempClass.getDeclaredFields();
            for(Field field:thisClassFields) {
                // The map is keyed by name and subclass fields are put first, so a same-named
                // parent field (StaticLoadEnd.id and Data.id) shares one entry at its first
                // position.
                map.put(field.getName(),field);
            }
            //得到父类,然后赋给自己
            tempClass = tempClass.getSuperclass();
        }
        String fields = "";
        Iterator<?> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> pairs = (Map.Entry<?, ?>) it.next();
            // Fields a and b give "a","b", with a trailing comma; Object.class gives an empty
            // string.
            fields+= "\""+pairs.getKey()+"\",";
        }
        return fields;
    }

}
