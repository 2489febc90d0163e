/*
 * Builds and sends requests to the szwhApi endpoints used by the attendance screens. Each method
 * turns its arguments into the call's parameters and passes the call, together with the caller's
 * request code, to sendRequest from BaseLogic. Every method except uploadFileNocheck first reads
 * the stored token with getSPToken. When that token is null the method returns without sending
 * anything or reporting why. Some methods also need the current project from getSProject and skip
 * the request when it is null.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceLogic extends BaseLogic {
    /**
     * object and context go straight to BaseLogic, which handles the request plumbing these
     * methods rely on.
     */
    public AttendanceLogic(Object object, Context context) {
        super(object, context);
    }


    /**
     * Supplies BaseLogic with this class's own service root, in place of the default base address.
     */
    @Override
    protected String getBaseUrl() {
        return "http://service.example/";
    }


    //考勤签到
    public void persignStart(PersonSignBean persignBean, int requestCode) {
        // The token is fetched again on every call, so a request made before login silently does
        // nothing.
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // persignStart and persignEnd send the same PersonSignBean type and differ only in the
            // endpoint they call.
            sendRequest(szwhApi.persignStart(persignBean, tokenResponse.getToken()), requestCode);
        }
    }

    //考勤签退
    public void persignEnd(PersonSignBean persignBean, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.persignEnd(persignBean, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 查询考勤记录
     */
    public void persignInfo(Map<String, Object> map, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The caller's map is forwarded unchanged, so its keys must already match what the
            // endpoint expects. The same holds for every map-based method here that builds no map
            // of its own.
            sendRequest(szwhApi.persignInfo(map, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 考勤统计分析
     *
     * @param map 查询参数
     */
    public void attendanceStatistic(Map<String, Object> map, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.attendanceStatistic(map, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 考勤统计报表
     */
    public void attendanceStatisticForm(Map<String, Object> map, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.attendanceStatisticForm(map, tokenResponse.getToken()), requestCode);
        }
    }


    public void getSituDetail(String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        ProjectBean projectBean = getSProject();
        // Both a token and a current project are needed, because the project code is sent together
        // with the id.
        if (tokenResponse != null && projectBean != null) {
            sendRequest(szwhApi.getSituDetail(id, projectBean.getProjectCode(), tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 在线人员
     */
    public void getPersonOnline(Map<String, Object> map, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getPersonOnline(map, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 根据项目Code获取标段
     */
    public void getProjectTendersBypId(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        // getSProject is called twice here, once for the null check and once for the code. Both
        // calls are expected to return the same project.
        if (tokenResponse != null && getSProject() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", getSProject().getProjectCode());
            sendRequest(szwhApi.getProjectTendersBypId(map, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * Sends the same single-key map as getProjectTendersBypId, but to a different endpoint.
     */
    public void getTendersByProjectId(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", getSProject().getProjectCode());
            sendRequest(szwhApi.getTendersByProjectId(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 根据角色获取人员管理标段
     */
    public void getRyglTenderList(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            ProjectBean projectBean = getSProject();
            // The project must be present, because both its id and its code are sent, under the
            // keys projectId and projectCode.
            if (projectBean != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", projectBean.getId());
                map.put("projectCode", projectBean.getProjectCode());
                sendRequest(szwhApi.getRyglTendersByRole(map, tokenResponse.getToken()), requestCode);
            }
        }
    }


    /**标段账户总账信息*/
    public void getLaborAccount(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getLaborAccount(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**标段账户流水列表*/
    public void getLaborAccountFlowlist(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getLaborAccountFlowlist(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 工种分组列表
     */
    public void getJobGroupList(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getJobGroupList(map, tokenResponse.getToken()), requestCode);
        }
    }


    /*查询劳务分包账户工资单列表*/
    public void getLaborAccountPayrollList(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getLaborAccountPayrollList(map, tokenResponse.getToken()), requestCode);
        }
    }

    /*工资流水统计查询*/
    public void getSumLaborAccountFlowLast(Map<String, Object> map, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getSumLaborAccountFlowLast(map, tokenResponse.getToken()), requestCode);
        }
    }

    /*    查询人员信息*/
    public void getLaborInfo(String id, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getLaborInfo(id, tokenResponse.getToken()), requestCode);
        }
    }

    /*    查询账户流水记录*/
    public void getLaborAccountPipelineRecordList(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getLaborAccountPipelineRecordList(map, tokenResponse.getToken()), requestCode);
        }
    }

    public void workersInsurance(Map<String, Object> map, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.workersInsurance(map, tokenResponse.getToken()), requestCode);
        }
    }

    /*    保险详情*/
    public void getInsuranceDetail(String id, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getInsuranceDetail(id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * params are forwarded as given, the same way as the query maps.
     */
    public void insertSelective( Map<String, Object> params, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.insertSelective(params, tokenResponse.getToken()), requestCode);
        }
    }

    /*防疫登记详情*/
    public void getAntiepidemic( String id, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.getAntiepidemic(id, tokenResponse.getToken()), requestCode);
        }
    }

    public void selectKuInfo( Map<String, Object> params, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            sendRequest(szwhApi.selectKuInfo(params, tokenResponse.getToken()), requestCode);
        }
    }

    public void  selectByTenderId( String tenderId, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ){
            Map<String,Object> map = new HashMap<>();
            // The single tender id is wrapped in a map under the key tenderId, because the
            // endpoint takes a map.
            map.put("tenderId",tenderId);
            sendRequest(szwhApi.selectByTenderId(map, tokenResponse.getToken()), requestCode);
        }
    }


    /*上传文件*/
    public void uploadFile(List<String> filePatchs, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ) {
            // The multipart body is built inside the token check, so no files are read when there
            // is no token.
            sendRequest(szwhApi.uploadFile(FileUtil.setMultipartBody(filePatchs), tokenResponse.getToken()), requestCode);
        }
    }

    /**上传坐标参数*/
    public void uploadLocation(Map<String,Object> map,int code){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null ) {
            // Here the request code parameter is named code, but it is passed to sendRequest the
            // same way.
            sendRequest(szwhApi.uploadLocation(map,tokenResponse.getToken()), code);
        }
    }


    /*根据手机号查看人员状态*/
    public void getSatffState(String phone,int requestCode){
        TokenResponse tokenResponse = getSPToken();
        ProjectBean projectBean = getSProject();
        // The phone alone is not enough, because the lookup is scoped to the current project's
        // code. That means a missing project blocks the request just like a missing token.
        if (tokenResponse != null && projectBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.getSatffState(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**电子围栏*/
    public void selectElectricFenceVos(int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            // The project code goes as a plain argument rather than inside a map.
            sendRequest(szwhApi.selectElectricFenceVos(getSProject().getProjectCode(), tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * @param phone      电话
     * @param allmessage 对应的消息
     */
    public void autographSending(String phone, String allmessage, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            // allmessage is sent under the key message. No project is involved, so only the token
            // is checked.
            map.put("message", allmessage);
            sendRequest(szwhApi.autographSending(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**上传文件，不校验token*/
    public void uploadFileNocheck(List<String> filePatchs, int requestCode){
        // This is the one request sent with no token. The multipart body is built from the paths
        // on every call.
        sendRequest(szwhApi.uploadFileNocheck(FileUtil.setMultipartBody(filePatchs)), requestCode);
    }

    /**查签到详情*/
    public void checkSignDetail( String id,final  int code){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The id goes through as a plain argument, unlike the map-based queries.
            sendRequest(szwhApi.checkSignDetail(id, tokenResponse.getToken()), code);
        }
    }

    //获取当日详情
    public void getDailyDetail ( String date,final int code) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            Map<String, Object> map = new HashMap<>();
            // The map joins the current project's code, the user's mobile from getUserData, and
            // the date under the key signDate.
            map.put("projectCode", getSProject().getProjectCode());
            map.put("mobile",getUserData().getMobile());
            map.put("signDate", date);
            sendRequest(szwhApi.getDailyDetail(map, tokenResponse.getToken()), code);
        }
    }


    //当日设备详情
    public void getDailyDeviceDetail (String signDate, final int code) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", getSProject().getProjectCode());
            map.put("mobile", getUserData().getMobile());
            // Same keys as getDailyDetail, except that the date goes under date instead of
            // signDate.
            map.put("date", signDate);
            sendRequest(szwhApi.getDailyDeviceDetail(map, tokenResponse.getToken()), code);
        }
    }


}
