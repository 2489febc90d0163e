/*
 * End-of-test record: links to the base information, counts valid data and log entries, and
 * carries review and upload state.
 */
package com.fenvotia.protocol.staticload;

public class StaticLoadEnd extends Data {
    public long baseDataId;      //本地静载基础信息的ID
    public int validDataCount;   //有效数据个数
    public String account;       //台账号
    public int applyMethod;      //申请复核方式,(8/9/10)
    /**
     * Hides Data.id; reads through a Data reference see the inherited field instead.
     */
    public int id;  //唯一标识
    public int validLogCount;    //断电续航个数
    public int uploadStatus = -1;//上传服务器的状态，0-复核中，1-已结束，2-已完成，3-未复核

    public String UploadTime;
    public String randomCode;  //验证码
}
