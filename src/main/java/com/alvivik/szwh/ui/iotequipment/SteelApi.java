/*
 * Declares the HTTP endpoints used to list, create, edit, delete and number components, survey
 * areas, measuring points, reports and pile foundation records, as a Retrofit service interface.
 * Retrofit builds the implementation at runtime and resolves each relative path against its base
 * URL. It serializes @Body arguments with the configured converter and parses each reply into the
 * declared type. Each method returns a cold RxJava Observable, so nothing is sent until a caller
 * subscribes, and every new subscription sends the request again.
 */
package com.alvivik.szwh.ui.iotequipment;

import com.gallelor.bean.AddPointBean;
import com.gallelor.bean.CalculateBean;
import com.gallelor.bean.CarComitBean;
import com.gallelor.bean.DataListBean;
import com.gallelor.bean.SelectPeopleBean;
import com.gallelor.bean.SurveyAreaSubmitBean;
import com.gallelor.bean.SurveySeeBean;
import com.gallelor.bean.SuurveyAreaHttpBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstructionBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ReportPersonBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.BridgeBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileListBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.SonicBean;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.ComponentDetailBean;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.BmiBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CheckPointBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CqBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.EquiementBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SgdwBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SteelApi {
    /**
     * The body map is serialized as a JSON object, so its keys become the request's field names
     * exactly as the caller writes them.
     */
    @POST("app/compactdeflect/getProjectCompanyList")
    Observable<BaseResult<List<ConstructionBean>>> getConstractionList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * This and getNewBridgeList parse into the same BridgeBean list, so one adapter can display
     * either endpoint's result.
     */
    @POST("system/project/getProjectList")
    Observable<BaseResult<List<BridgeBean>>> getBridgeList(@Body Map<String, Object> param, @Header("token") String token);

    @POST("system/bridgeManager/selectBridge")
    Observable<BaseResult<List<BridgeBean>>> getNewBridgeList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * Unlike its neighbours, the reply is parsed straight into BaseDailyPageBean without the
     * BaseResult wrapper, so callers read paging data from the top level of the body.
     */
    @POST("system/dict/data/list")
    Observable<BaseDailyPageBean<DataListBean>> getTestBasisList(@Body Map<String, Object> param, @Header("token") String token);


    /**
     * 保存测点
     *
     * @param param
     * @return
     */
    @POST("system/reboundMeasuringPoint/add")
    Observable<BaseResult> reboundMeasuringPointAdd(@Body List<AddPointBean> param, @Header("token") String token);

    /**
     * 测点展示
     *
     * @param param
     * @return
     */
    @POST("system/reboundMeasuringPoint/list")
    Observable<BaseDailyPageBean<SurveySeeBean>> reboundMeasuringPointList(@Body Map<String, String> param, @Header("token") String token);

    /**
     * 历史检测部件
     *
     * @param param
     * @return
     */
    @POST("app/reboundComponent/list")
    Observable<BaseResult<BasePageTotalBean<SysNoBean>>> reboundComponentList(@Body Map<String, String> param, @Header("token") String token);

    /**
     * 检查部件保存备案
     *
     * @param param
     * @return
     */
    @POST("system/report/createNoteno")
    Observable<BaseResult> createReboudRecordNo(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * The raw BaseResult has no type argument, so only the shared wrapper is typed and any payload
     * is left unmapped to a bean; the same holds for every raw BaseResult return below.
     */
    @POST("app/component/add")
    Observable<BaseResult> addComponet(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * 按项目获取单位列表
     *
     * @param projectCode
     * @param token
     * @return
     */
    @GET("system/dept/selectCompanyByUserId")
    Observable<BaseResult<List<ConstrBean>>> getSysCompanyList(@Query("projectCode") String projectCode, @Header("token") String token);

    //新建检测
    @POST("app/surveyArea/add")
    Observable<BaseResult> addSurveyArea(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * Paged results arrive as BasePageTotalBean inside BaseResult, the shape shared by the
     * component, measuring point, pile and report lists.
     */
    @POST("app/surveyArea/list")
    Observable<BaseResult<BasePageTotalBean<CqBean>>> getSurveyAreaList(@Body Map<String, Object> param, @Header("token") String token);

    @POST("app/surveyArea/edit")
    Observable<BaseResult> editSurveyArea(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * This is a POST with no body: ids travels as a URL-encoded query parameter, while
     * deleteComponet puts its ids into the path instead.
     */
    @POST("app/surveyArea/delete")
    Observable<BaseResult> deleteCq(@Query("ids") String ids, @Header("token") String token);

    /**
     * The id goes in the query string of a body-less POST, and a null id makes Retrofit drop the
     * parameter rather than fail.
     */
    @POST("app/surveyArea/detail")
    Observable<BaseResult<CqBean>> getDetail(@Query("id") String id, @Header("token") String token);

    /**
     * The number comes back in a raw BaseResult, whereas createRecordno types the same kind of
     * reply as String.
     */
    @POST("app/surveyArea/createRecordno")
    Observable<BaseResult> createRecordCqno(@Body Map<String, Object> param, @Header("token") String token);
    //检查部件

    @POST("app/component/list")
    Observable<BaseResult<BasePageTotalBean<SteelProtectBean>>> getComponentList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * editThinkComponet posts to the same path with a Map body, so either a full SteelProtectBean
     * or a partial map of fields can be sent.
     */
    @POST("app/component/edit")
    Observable<BaseResult> editComponet(@Body SteelProtectBean param, @Header("token") String token);

    /**
     * The reply uses the same SteelProtectBean that editComponet sends, so a fetched bean can be
     * edited and posted back whole.
     */
    @POST("app/component/detail")
    Observable<BaseResult<SteelProtectBean>> getCqDetail(@Query("id") String id, @Header("token") String token);

    /**
     * Retrofit URL-encodes the value put into {ids} because encoded is not set, and a null value
     * throws IllegalArgumentException when the request is built.
     */
    @POST("app/component/delete/{ids}")
    Observable<BaseResult> deleteComponet(@Path("ids") String ids, @Header("token") String token);

    @POST("app/component/companyList")
    Observable<BaseResult<List<SgdwBean>>> getCompanyList(@Body Map<String, Object> param, @Header("token") String token);

    @POST("app/component/tenderList")
    Observable<BaseResult<List<BidBean>>> getTenderList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * getReboundBimList parses into the same BmiBean list from a different path.
     */
    @POST("app/component/getBimList")
    Observable<BaseResult<List<BmiBean>>> getBimList(@Body Map<String, Object> param, @Header("token") String token);

    @POST("app/component/equipmentList")
    Observable<BaseResult<List<EquiementBean>>> geteQuipmentList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * Despite the method name, this posts the filter map and returns a paged list of
     * CheckPointBean.
     */
    @POST("app/measuringPoint/list")
    Observable<BaseResult<BasePageTotalBean<CheckPointBean>>> measuringPoint(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * The int id is turned into its decimal text for the {id} segment, so an id of 42 posts to
     * app/component/getUploadData/42.
     */
    @POST("app/component/getUploadData/{id}")
    Observable<BaseResult> getUploadData(@Path("id") int id, @Header("token") String token);

    /**
     * The list is serialized as a JSON array body. This is the same CheckPointBean type that
     * measuringPoint returns, so fetched points can be posted back.
     */
    @POST("app/measuringPoint/add")
    Observable<BaseResult> uploadPoints(@Body List<CheckPointBean> param, @Header("token") String token);

    //修正页面
    @POST("app/component/edit")
    Observable<BaseResult> editThinkComponet(@Body Map<String, Object> param, @Header("token") String token);

    //检查部件备案
    @POST("app/component/createRecordno")
    Observable<BaseResult<String>> createRecordno(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * The body map is typed Map<String, String>, so every value must be passed as text before the
     * call.
     */
    @POST("system/report/createRecordno")
    Observable<BaseResult> createRecordnoCode(@Body Map<String, String> param, @Header("token") String token);

    //检查部件特征值计算
    @POST("app/report/calculate")
    Observable<BaseResult<SteelProtectBean>> calculate(@Query("id") String id, @Header("token") String token);

    //提交报告
    @POST("app/report/submitReport")
    Observable<BaseResult> submitReport(@Body ReportDetailBean map, @Header("token") String token);

    //新建保护层厚度施工验收/运营检测
    @POST("app/report/addReport")
    Observable<BaseResult> addReport(@Body Map<String, Object> map, @Header("token") String token);


    //新建桩基
    @POST("system/pileFoundationDetectionBasicinfo/add")
    Observable<BaseResult> addPile(@Body Map<String, Object> map, @Header("token") String token);

    //桩基的列表
    @POST("system/pileFoundationDetectionBasicinfo/list")
    Observable<BaseResult<BasePageTotalBean<PileDataBean>>> getPileFoundList(@Body Map<String, Object> map, @Header("token") String token);

    //桩基的详情
    @POST("system/pileFoundationDetectionBasicinfo/detail/{id}")
    Observable<BaseResult<PileDataBean>> getPileDetail(@Path("id") String id, @Header("token") String token);

    //删除桩基
    @POST("system/pileFoundationDetectionBasicinfo/remove/{id}")
    Observable<BaseResult> deletePile(@Path("id") String id, @Header("token") String token);

    //修改桩基
    @POST("system/pileFoundationDetectionBasicinfo/edit")
    Observable<BaseResult> editPile(@Body Map<String, Object> map, @Header("token") String token);

    //剖面列表
    @POST("system/pileFoundationDetectionProfile/list")
    Observable<BaseResult<BasePageTotalBean<PileListBean>>> getProfileList(@Body Map<String, Object> map, @Header("token") String token);

    //剖面详情
    @POST("system/pileFoundationDetectionProfile/detail/{id}")
    Observable<BaseResult<PileListBean>> getProfileDetail(@Path("id") String id, @Header("token") String token);

    //删除剖面
    @POST("system/pileFoundationDetectionProfile/remove")
    Observable<BaseResult> removeProfile(@Body Map<String, Object> map, @Header("token") String token);

    //修改剖面
    @POST("system/pileFoundationDetectionProfile/edit")
    Observable<BaseResult> editProfile(@Body Map<String, Object> map, @Header("token") String token);

    //声波透射信息
    @POST("system/pileFoundationDetectionProfile/add")
    Observable<BaseResult> addProfile(@Body List<SonicBean> mList, @Header("token") String token);

    //检测报告编号生成（桩基）
    @POST("system/pileFoundationDetectionBasicinfo/createSybh")
    Observable<BaseResult<String>> createSybh(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * app/report has two numbering endpoints: this createRecordno and createRecordNo on
     * createNoteno, with the same body and return types.
     */
    @POST("app/report/createRecordno")
    Observable<BaseResult> createReportRecordno(@Body Map<String, Object> param, @Header("token") String token);

    //检测报告编号生成
    @POST("app/report/createNoteno")
    Observable<BaseResult> createRecordNo(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * The report list uses the same BasePageTotalBean paging as the other app/ lists.
     */
    @POST("app/report/list")
    Observable<BaseResult<BasePageTotalBean<ReportBean>>> getReportList(@Body Map<String, Object> param, @Header("token") String token);

    @POST("app/report/edit")
    Observable<BaseResult> editReport(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * A body-less POST in which the pile record id alone selects which record's data is uploaded.
     */
    @POST("system/pileFoundationDetectionBasicinfo/dataUpload/{id}")
    Observable<BaseResult> dataUpload(@Path("id") String id, @Header("token") String token);

    /**
     * A GET request, so projectCode goes in the query string and a null value leaves it out.
     */
    @GET("app/component/selectReportTender")
    Observable<BaseResult<List<BidBean>>> selectReportTender(@Query("projectCode") String projectCode, @Header("token") String token);

    /**
     * 预览
     */
    @GET("app/component/selectUser")
    Observable<BaseResult<List<ReportPersonBean>>> getReportViewPerson(@Query("projectCode") String projectCode, @Header("token") String token);

    /**
     * getReportViewPerson calls this same URL but parses the reply into ReportPersonBean, so the
     * two beans must match the same JSON.
     */
    @GET("app/component/selectUser")
    Observable<BaseResult<List<SelectPeopleBean>>> selectUser(@Query("projectCode") String projectCode, @Header("token") String token);

    @POST("system/report/add")
    Observable<BaseResult> reportAdd(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * Here BaseDailyPageBean is nested inside BaseResult, unlike getTestBasisList, where it is the
     * top-level reply.
     */
    @POST("system/report/list")
    Observable<BaseResult<BaseDailyPageBean<ReportDetailBean>>> reportList(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * The detail is fetched with a POST body map rather than a path or query id, unlike
     * reportRemove.
     */
    @POST("system/report/detail")
    Observable<BaseResult<ReportDetailBean>> reportDetail(@Body Map<String, Object> param, @Header("token") String token);

    @POST("system/report/remove/{id}")
    Observable<BaseResult> reportRemove(@Path("id") String id, @Header("token") String token);

    @POST("system/report/edit")
    Observable<BaseResult> reportEdit(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * This shares the ReportDetailBean body type with submitReport but posts under system/report
     * instead of app/report.
     */
    @POST("system/report/submitReport")
    Observable<BaseResult> submitReboundReport(@Body ReportDetailBean map, @Header("token") String token);

    @POST("app/reboundComponent/add")
    Observable<BaseResult> reboundComponentAdd(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * One of the few GET calls, with the id in the path, and a null id throws before any request
     * is made.
     */
    @GET("app/reboundComponent/detail/{id}")
    Observable<BaseResult<ComponentDetailBean>> reboundComponentDetail(@Path("id") String id, @Header("token") String token);

    /**
     * calculateSave posts to the same path with a CalculateBean body, so both methods reach one
     * server action with different payloads.
     */
    @POST("app/reboundComponent/edit")
    Observable<BaseResult> reboundComponentEdit(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * A single SuurveyAreaHttpBean is returned rather than a paged list, so any paging lives
     * inside that bean.
     */
    @POST("system/reboundSurveyArea/list")
    Observable<BaseResult<SuurveyAreaHttpBean>> reboundSurveyAreaList(@Body Map<String, String> param, @Header("token") String token);

    @POST("app/reboundComponent/remove/{ids}")
    Observable<BaseResult> reboundComponentRemove(@Path("ids") String ids, @Header("token") String token);

    /**
     * The body is Map<String, String>, and the reply is parsed with a String payload.
     */
    @POST("system/reboundSurveyArea/add")
    Observable<BaseResult<String>> reboundSurveyAreaAdd(@Body Map<String, String> param, @Header("token") String token);

    //历史部件点击
    @POST("app/reboundComponent/edit")
    Observable<BaseResult> calculateSave(@Body CalculateBean param, @Header("token") String token);

    //清空测区
    @POST("system/reboundSurveyArea/remove")
    Observable<BaseResult> reboundSurveyAreaRemove(@Body List<SurveyAreaSubmitBean> param, @Header("token") String token);

    //计算页面详情
    @GET("system/report/calculate/{id}")
    Observable<BaseResult<CalculateBean>> calculateRebound(@Path("id") String id, @Header("token") String token);

    /**
     * This is the only method with no token header, so it can be called before a session token is
     * held.
     */
    @POST("app/saveUserToken")
    Observable<BaseResult> saveToken(@Body Map<String, Object> param);

    @POST("app/reboundComponent/createRecordno")
    Observable<BaseResult> createHtyRecordno(@Body Map<String, Object> param, @Header("token") String token);

    /**
     * This is the only method parsed into BaseResponse instead of BaseResult, so its reply is read
     * through a different wrapper.
     */
    @POST("app/reboundComponent/getUploadData/{id}")
    Observable<BaseResponse> uploadRebound(@Path("id") String id, @Header("token") String token);

    /**
     * Both values are sent as query parameters on a body-less POST, and a null planNum would be
     * dropped from the URL.
     */
    @POST("system/reboundSurveyArea/clone")
    Observable<BaseResult> clone(@Query("componentId") String componentId, @Query("planNum") String planNum, @Header("token") String token);

    /**
     * The list of CarComitBean is sent as a JSON array body.
     */
    @POST("system/reboundSurveyArea/carbonization")
    Observable<BaseResult> carbonization(@Body List<CarComitBean> Ids, @Header("token") String token);

    /**
     * The reply uses the same BmiBean type as getBimList, so the two lists can be shown by the
     * same adapter.
     */
    @POST("app/reboundComponent/getBimList")
    Observable<BaseResult<List<BmiBean>>> getReboundBimList(@Body Map<String, Object> param, @Header("token") String token);
}
