/*
 * Declares the road-construction app's HTTP endpoints as a Retrofit service interface. Each
 * abstract method binds one verb and relative path, and Retrofit builds the implementation at
 * runtime from the annotations, resolving paths against the base URL of the Retrofit instance that
 * creates it. Every call returns an RxJava Observable that sends its request only on subscription
 * and emits the parsed body, usually wrapped in BaseResult. Nothing here keeps state or adds
 * credentials, so callers pass the token header, and on some calls Authorization or access_token,
 * on every request. Several paths are declared more than once with different result types, and the
 * called method's declared type decides how the shared response is parsed.
 */
package com.alvivik.road.construction.lib.api;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseWeatherBean;
import com.alvivik.road.construction.lib.base.BaseWeatherResult;
import com.alvivik.road.construction.lib.ui.download.VersionBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingCountBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingTempBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingVelocityBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.AnalyseDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.DosageDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.OSDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.ReturnMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.TmpDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.DataParamsBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TrackListReturnBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TransportCountBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ByBidBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeImageBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeMenuBean;
import com.alvivik.road.construction.lib.ui.home.bean.PersonalDeptBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenInfoBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.home.bean.VerificodeBean;
import com.alvivik.road.construction.lib.ui.home.bean.WeatherLastBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenMixtureBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.HistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ReturnHistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiNiBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenMaterialDosageBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.video.VideoAreaBean;
import com.alvivik.road.construction.lib.ui.home.video.VideoBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayDataBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayOpsiteBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JgcBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.JiegoucBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShebeiBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.ShuiwenCltypeBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.YjmoudleBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.ChartDateBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DeviceBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.LqDayAnalyseBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleDetailChartBean;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleReturnData;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.DefaultParamsBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnMaterialTypeBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnScheduleBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnTotalBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ModuleTypeBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryWarningTypeParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnCommonAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnDefaultParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnJiPeiAnalyseBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnRateBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnScoreDataBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnStructuralLayerBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnTotalScoreChartDataBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnWorkDateRangeBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.WrapScoreBaseBean;
import com.alvivik.road.construction.lib.ui.transport.bean.GisbdBean;
import com.alvivik.road.construction.lib.ui.transport.bean.LqTransportBean;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuChartBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuRealBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TpgetVehByBidBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TravelBean;
import com.alvivik.road.construction.lib.ui.transport.bean.XiangqingBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.Clwdbean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.DynamicBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.JpBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.NysdBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.TodayItemDetailBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.TpAnalyseBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.TpsdBean;
import com.alvivik.road.construction.lib.ui.transport.todaybean.YsbBean;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;
import com.alvivik.road.construction.lib.ui.warning.bean.LqSwShebeiBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PicBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PlateBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleDataBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDetailBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnParamsBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 项目接口 API
 */
public interface RoadConstApi {

    //=========================== 自用 start ====================================

    /**
     * app登陆
     *
     * @param userName 用户名
     * @param psw      密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/loginByName")
    Observable<BaseResult<TokenInfoBean>> login(@Field("loginName") String userName, @Field("password") String psw);


    /**
     * web应用获取天气
     *
     * @param location 经纬度
     * @return
     */
    @GET("weather/getWeather")
    Observable<BaseResult<WeatherLastBean>> getWeather(@Query("location") String location);


    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @GET("wxUser/getVerifyCode")
    Observable<BaseResult> getVerificateCode(@Query("phone") String phone);


    /**
     * 获取app验证码
     *
     * @param phone
     * @param type  验证码类型
     * @return
     */
    @GET("wxUser/getAppVerifyCode")
    Observable<BaseResult> getAppVerifyCode(@Query("phone") String phone, @Query("type") String type);


    /**
     * 获取验证码（通用接口）
     *
     * @param phone
     * @param sysCode 应用标识
     * @param type    验证码类型
     * @return
     */
    @GET("admin/sms/getVerifyCode")
    Observable<BaseResult<VerificodeBean>> getSmsVerifyCode(@Query("phone") String phone, @Query("sysCode") String sysCode, @Query("type") String type);


    /**
     * 绑定微信号
     *
     * @param code
     * @param token 标识
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("app/wxBind")
    Observable<BaseResult> bindWX(@Query("code") String code, @Header("token") String token);


    /**
     * 绑定微信号(通用)
     *
     * @param code
     * @param syscode 应用标识
     * @param token
     * @param authorization
     * @return
     */
    @POST("admin/wxuser/wxBind")
    Observable<BaseResult> wxBind(@Query("code") String code, @Query("sysCode") String syscode, @Header("token") String token, @Header("Authorization") String authorization);


    /**
     * 解绑绑定微信号(通用)
     *
     * @param syscode 应用标识
     * @param token
     * @param authorization
     * @return
     */
    @POST("admin/wxuser/wxUntied")
    Observable<BaseResult> wxUntied(@Query("sysCode") String syscode, @Header("token") String token, @Header("Authorization") String authorization);



    /**
     * 解绑定微信号
     *
     * @param token 标识
     * @return
     */
    @POST("app/wxUntied")
    Observable<BaseResult> unbindWX(@Header("token") String token);


    /**
     * 根据微信授权码登录
     *
     * @param code
     * @return
     */
    @GET("app/wxLogin")
    Observable<BaseResult<TokenInfoBean>> loginWithWX(@Query("code") String code);


    /**
     * 登录获取token
     *
     * @param params
     * @return
     */
    @POST("app/login")
    Observable<BaseResult<TokenInfoBean>> loginGetToken(@Body Map<String, String> params);


    /**
     * 获取用户信息
     *
     * @param token
     * @param accessToken
     * @param authorization
     * @return
     */
    @GET("app/userInfo")
    Observable<BaseResult<UserBean>> userInfo(@Header("token") String token, @Header("access_token") String accessToken, @Header("Authorization") String authorization);


    /**
     * 获取用户所在部门类型
     *
     * @param projectCode
     * @param token
     * @param authorization
     * @return
     */
    @GET("admin/projectdeptrel/getUserDeptType")
    Observable<BaseResult<PersonalDeptBean>> getUserDeptType(@Query("projectCode") String projectCode, @Header("token") String token, @Header("Authorization") String authorization);


    /**
     * 修改用户信息
     *
     * @param params
     * @param token
     * @param authorization
     * @return
     */
    @POST("admin/user/update")
    Observable<BaseResult> updateUserInfo(@Body Map<String, Object> params, @Header("token") String token, @Header("Authorization") String authorization);


    /**
     * 修改密码
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/modifyPassword")
    Observable<BaseResult> modifyPassword(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 查询项目信息
     * @return
     */
    @POST("sphaltPavement")
    Observable<BaseResult> getProjectByUser();



    /**
     * 检查更新
     *
     * @param clientType
     * @return
     */
    @GET("app/appVersion/getLastVersion")
    Observable<BaseResult<VersionBean>> versionUpdate(@Query("clientType") String clientType);


    /**
     * web应用获取百度天气
     *
     * @param queryMap
     * @return
     */
    @GET("telematics/v3/weather")
    Observable<BaseWeatherResult> getBDWeather(@QueryMap(encoded = true) Map<String, String> queryMap);


    /**
     * 获取天气
     * @param params
     * @return
     */
    @GET("open/api/weather/v1/info")
    Observable<BaseResult<BaseWeatherBean>> getBDWeatherNew(@QueryMap(encoded = true) Map<String, String> params, @Header("appId") String appId,@Header("token") String token);

    //=========================== 自用 end ======================================

    //***********************************************************************************//

    //=========================== 以下按照功能模块排列===============================

    //---------------------------------沥青摊铺-------------------------------------/

    /**
     * 添加或者修改沥青日报
     *
     * @param bean
     * @param token
     * @return
     */
    @POST("PersonSetting/addOrUpdate")
    Observable<BaseResult> addOrUpdate(@Body NewDayBean bean, @Header("token") String token);

    /**
     * Posts the map as the request body, which the converter the Retrofit instance was built with
     * serializes. With Map<String, String>, every value must already be a string, and the keys the
     * server expects are not checked at compile time. The result is the raw BaseResult with no
     * type argument, so any data in the reply is not bound to a bean and callers can act only on
     * the wrapper itself. The token travels as a header, and Retrofit leaves a header out entirely
     * when its value is null instead of sending it empty.
     */
    @POST("PersonSetting/deleteJiegoucailiao")
    Observable<BaseResult> deleteJiegoucailiao(@Body Map<String, String> params, @Header("token") String token);


    /**
     * Sends a whole JiegoucBean as the body. This is the same type that
     * queryAllJiegoucailiaoByTenderid returns in its list, so a bean read from that call already
     * has the shape this one accepts. Nothing in this declaration selects add versus update: the
     * same path and body type serve both. The reply is a raw BaseResult with no typed data, so a
     * caller that needs the stored record afterwards has to query the list again.
     */
    @POST("PersonSetting/addOrUpdateJiegoucailiao")
    Observable<BaseResult> addOrUpdateJiegoucailiao(@Body JiegoucBean jiegoucBean, @Header("token") String token);


    /**
     * Although it only reads, this call sends its filter as a POST body rather than as a query
     * string, so the map keys must match the body fields the server reads. The reply's data is
     * parsed as a list of JiegoucBean. The Observable emits that one wrapped result and completes.
     * It ends in onError with an HttpException for a non-2xx status, or an IOException when the
     * network call fails. Each new subscription repeats the request, so sharing one result between
     * several observers needs an operator such as share or cache on the caller's side.
     */
    @POST("PersonSetting/queryAllJiegoucailiaoByTenderid")
    Observable<BaseResult<List<JiegoucBean>>> queryAllJiegoucailiaoByTenderid(@Body Map<String, String> bean, @Header("token") String token);


    /**
     * 删除沥青日评分
     *
     * @param bean
     * @param token
     * @return
     */
    @POST("PersonSetting/deleteScore")
    Observable<BaseResult> deleteScore(@Body Map<String, String> bean, @Header("token") String token);

    /**
     * 删除混合料拌和日报
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/delete")
    Observable<BaseResult> deleteHunheliaobanheDaily(@Body Map<String, String> params, @Header("token") String token);

    /**
     * 开启项目日志
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/openProjectDaily")
    Observable<BaseResult> openProjectDaily(@Body Map<String, String> params, @Header("token") String token);

    /**
     * 关闭项目日志
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/closeProjectDaily")
    Observable<BaseResult> closeProjectDaily(@Body Map<String, String> params, @Header("token") String token);

    /**
     * 沥青获取项目日志评分状态
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("PersonSetting/getProjectDailyStateCondition")
    Observable<BaseResult<DayOpsiteBean>> getProjectDailyStateCondition(@Query("projectid") String projectId, @Header("token") String token);


    /**
     * 模块选择 查询
     *
     * @param projectId
     * @param token
     * @return
     */
    @POST("PersonSetting/getAllwarnRoleByProject")
    Observable<BaseResult<List<YjmoudleBean>>> getAllwarnRoleByProject(@Body Map<String, Object> projectId, @Header("token") String token);


    /**
     * 屏蔽并使无效
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/closeWarnMoudle")
    Observable<BaseResult> closeWarnMoudle(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 修改解锁
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/openWarnMoudle")
    Observable<BaseResult> openWarnMoudle(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 根据日期获取项目日志
     *
     * @param params
     * @param token
     * @return
     */
    @POST("PersonSetting/getProjectDailyByDate")
    Observable<BaseResult<DayDataBean>> getProjectDailyByDate(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 日志上锁
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("PersonSetting/getProjectDailyState")
    Observable<BaseResult<String>> getProjectDailyState(@Query("projectid") String projectId, @Header("token") String token);


    /**
     * 今日施工__摊铺_沥青动态  系统推送 今日施工  根据上面的id 进行查询
     *
     * @param id
     * @param token
     * @return
     */
    @GET("app/toadyConstruct/getTodayMessage/{curingPlanDayId}")
    Observable<BaseResult<DynamicBean>> getTodayMessage(@Path("curingPlanDayId") String id, @Header("token") String token);

    /**
     *  获取初压温度分析
     * @param biaoduanId
     * @param cailiaoleixing
     * @param curingPlanDayId
     * @param jiegoucheng
     * @param token
     * @return
     */
    @GET("app/toadyConstruct/getInitialRollingTemperatureAnalysis")
    Observable<BaseResult<NysdBean>> getInitialRollingTemperatureAnalysis(
            @Query("biaoduanId") String biaoduanId,
            @Query("cailiaoleixing") String cailiaoleixing,
            @Query("curingPlanDayId") String curingPlanDayId,
            @Query("jiegoucheng") String jiegoucheng, @Header("token") String token);

    @GET("app/toadyConstruct/getTanpuDeatail")
    Observable<BaseResult<DynamicBean>> getTanpuDeatail(@Query("biaoduanId") String biaoduanId, @Query("cailiaoleixing") String cailiaoleixing, @Query("curingPlanDayId") String curingPlanDayId, @Query("jiegoucheng") String jiegoucheng, @Header("token") String token);

    /**
     * Reuses the four-filter query of the other toadyConstruct calls and parses the reply as
     * TpsdBean. Its query key is jiegoucheng, like the rest of this group, while the
     * historicalPlayback calls send the structure layer under jiegouceng. A query map therefore
     * can't be carried between the two groups by key name. Example: calling with only biaoduanId
     * set and the other three null puts just biaoduanId on the URL, because Retrofit omits null
     * query values.
     */
    @GET("app/toadyConstruct/getTanpuSudueAnalysis")
    Observable<BaseResult<TpsdBean>> getTanpuSudueAnalysis(@Query("biaoduanId") String biaoduanId, @Query("cailiaoleixing") String cailiaoleixing, @Query("curingPlanDayId") String curingPlanDayId, @Query("jiegoucheng") String jiegoucheng, @Header("token") String token);

    /**
     * The third call of the paving set uses the identical filter list. Only the path and the
     * result type TpAnalyseBean differ from getTanpuSudueAnalysis. The request goes out only when
     * the returned Observable is subscribed, and calling the method alone sends nothing. Nothing
     * in this declaration chooses a scheduler, so on Android the caller decides where the network
     * work and the result delivery run, typically with subscribeOn and observeOn around the
     * subscription.
     */
    @GET("app/toadyConstruct/getTanpuTemperatureAnalysis")
    Observable<BaseResult<TpAnalyseBean>> getTanpuTemperatureAnalysis(@Query("biaoduanId") String biaoduanId, @Query("cailiaoleixing") String cailiaoleixing, @Query("curingPlanDayId") String curingPlanDayId, @Query("jiegoucheng") String jiegoucheng, @Header("token") String token);

    /**
     * Unlike the other four-filter calls, this one returns its data as a list, with one
     * TodayItemDetailBean per element, so the caller also has to handle an empty list. The
     * argument list matches getTanpuDeatail exactly, so a caller can hold the four filter values
     * once and pass them to every call in this group. These calls share no state, and nothing here
     * requires them to run in any particular order.
     */
    @GET("app/toadyConstruct/getBanheDetail")
    Observable<BaseResult<List<TodayItemDetailBean>>> getBanheDetail(@Query("biaoduanId") String biaoduanId, @Query("cailiaoleixing") String cailiaoleixing, @Query("curingPlanDayId") String curingPlanDayId, @Query("jiegoucheng") String jiegoucheng, @Header("token") String token);

    /**
     * Switches from the four-filter query to a single device id sent as shebeiid. This call and
     * the two after it take nothing else except the token. Retrofit omits the parameter when the
     * id is null, so the request then goes out with no device filter at all rather than failing
     * locally. The reply is parsed into YsbBean.
     */
    @GET("app/toadyConstruct/getDosAnalysis")
    Observable<BaseResult<YsbBean>> getDosAnalysis(@Query("shebeiid") String shebeiid, @Header("token") String token);

    /**
     * Uses the same single shebeiid query as getDosAnalysis and parses the answer into Clwdbean.
     * The three device-keyed calls are independent declarations with no shared state, so a caller
     * that needs all three can subscribe to them together, for example with Observable.zip. That
     * operator emits only once every source has produced its result, and it fails as soon as any
     * one of them errors.
     */
    @GET("app/toadyConstruct/getDmixtmpAnalysis")
    Observable<BaseResult<Clwdbean>> getDmixtmpAnalysis(@Query("shebeiid") String shebeiid, @Header("token") String token);

    /**
     * The last of the device-keyed analyses, with its reply parsed into JpBean. As with the other
     * methods here, the token argument becomes a header named token on this single request only.
     * Nothing in the interface stores the token between calls, so each call site must pass the
     * current value itself.
     */
    @GET("app/toadyConstruct/getJipeiAnalysis")
    Observable<BaseResult<JpBean>> getJipeiAnalysis(@Query("shebeiid") String shebeiid, @Header("token") String token);


    /**
     * 根据项目id和系统时间，获取翻牌为true的且当前时间没有过菜单和链接地址
     *
     * @param bid
     * @param materialType
     * @param currentTime
     * @param structureLayer
     * @param projectId
     * @param serviceType
     * @param token
     * @return
     */
    @GET("historicalPlayback/getHistoyWorkURL")
    Observable<BaseResult> getHistoyWorkURL(@Query("bid") String bid, @Query("cailiaoleixing") String materialType, @Query("currenttime") String currentTime, @Query("jiegouceng") String structureLayer, @Query("pid") String projectId, @Query("serviceType") String serviceType, @Header("token") String token);


    /**
     * 获取pad新的h5 地址（翻牌功能）
     *
     * @param bid
     * @param materialType
     * @param currentTime
     * @param structureLayer
     * @param projectId
     * @param serviceType
     * @param token
     * @return
     */
    @GET("historicalPlayback/getBuildWorkImageURL")
    Observable<BaseResult> getH5Url(@Query("bid") String bid, @Query("cailiaoleixing") String materialType, @Query("currenttime") String currentTime, @Query("jiegouceng") String structureLayer, @Query("pid") String projectId, @Query("serviceType") String serviceType, @Header("token") String token);


    /**
     * 移滚分析遍数获取
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/showBianShuByZH")
    Observable<BaseResult<List<RollingCountBean>>> getRollingCountDataByTender(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 移滚分析遍数获取 根据日期获取
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/showBianshuByDate")
    Observable<BaseResult<List<RollingCountBean>>> getRollingCountDataByDate(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 移滚分析获取温度 根据标段
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/showTempByZH")
    Observable<BaseResult<List<RollingTempBean>>> getRollingTempDataByTender(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 移滚分析温度获取  根据日期
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/showTempByDate")
    Observable<BaseResult<List<RollingTempBean>>> getRollingTempDataByDate(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 移滚分析速度获取
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getSuduByZH")
    Observable<BaseResult<List<RollingVelocityBean>>> getRollingVelocityDataByTender(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 移滚分析速度获取 根据日期获取
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/showSuduByDate")
    Observable<BaseResult<List<RollingVelocityBean>>> getRollingVelocityDataByDate(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 沥青日评分历史查询，推送，异议意见等记录查询
     *
     * @param alertId
     * @param processStep
     * @param token
     * @return
     */
    @GET("app/warnProcess/listLog")
    Observable<BaseResult<List<WarnDealBean>>> getListLog(@Query("alertId") String alertId, @Query("processStep") String processStep, @Header("token") String token);


    /**
     * 沥青日评分推送，异议意见请求接口
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/warnProcess/addLog")
    Observable<BaseResult> additional(@Body AdditionBean query, @Header("token") String token);


    /**
     * 获取当前该条预警（日评分）的状态
     *
     * @param alertId
     * @param token
     * @return
     */
    @POST("app/warnProcess/getNowStatus")
    Observable<BaseResult> getNowStatus(@Query("alertId") String alertId, @Header("token") String token);


    //-------------------------沥青日评分修改----------------------------------/
    @GET("PersonSetting/getAllJieGouCengFromDict")
    Observable<BaseResult<List<JgcBean>>> getAllJieGouCengFromDict();

    /**
     * 沥青日评分结构层里面的数据获取
     *
     * @param jiegouceng
     * @return
     */
    @GET("PersonSetting/getCailiaoleixingByJiegoucengFromDict")
    Observable<BaseResult<List<JgcBean>>> getCailiaoleixingByJiegoucengFromDict(@Query("jiegouceng") String jiegouceng);


    /**
     * 移动端列表--查询条件地址选择
     *
     * @param filter
     * @param token
     * @return
     */
    @POST("app/appWarn/getParams")
    Observable<BaseResult<WarnParamsBean>> getParams(@Body Map<String, Object> filter, @Header("token") String token);


    /**
     * 移动端预警--保存
     *
     * @param warnInfoBean
     * @param token
     * @return
     */
    @POST("app/appWarn/saveAlert")
    Observable<BaseResult<Boolean>> saveAlert(@Body Map<String, Object> warnInfoBean, @Header("token") String token);



    /**
     * Posts the filter map and parses the data as a list of PlateBean. getPlates, getYunshuPlates,
     * getLqCailiaoleixing and getSwCailiaoleixing use the same element type, so one list adapter
     * over PlateBean can display any of these results. The body is Map<String, Object>, so its
     * values need not be strings. The converter writes numbers, booleans or nested lists in their
     * own form, which the Map<String, String> calls elsewhere cannot carry.
     */
    @POST("app/appWarn/getAlertType")
    Observable<BaseResult<List<PlateBean>>> getAlertType(@Body Map<String, Object> warnInfoBean, @Header("token") String token);
    /**
     * 移动端预警--查询
     *
     * @param warnInfoBeanList
     * @param token
     * @return
     */
    @POST("app/appWarn/warnInfo")
    Observable<BaseResult<List<WarningInfoBean>>> warnInfo(@Body Map<String, Object> warnInfoBeanList, @Header("token") String token);


    /**
     * 移动端预警--列表的车牌查询
     *
     * @param status
     * @param token
     * @return
     */
    @POST("app/appWarn/getPlates")
    Observable<BaseResult<List<PlateBean>>> getPlates(@Body Map<String, Object> status, @Header("token") String token);

    /**
     * 移动端预警--列表的运输车牌查询
     * @param on
     * @param token
     * @return
     */
    @POST("app/appWarn/getYunshuPlates")
    Observable<BaseResult<List<PlateBean>>> getYunshuPlates(@Body Map<String, Object> on, @Header("token") String token);

    /**
     * 移动端预警--详情
     *
     * @param warningInfoBean
     * @param token
     * @return
     */
    @POST("app/appWarn/getParticulars")
    Observable<BaseResult<WarnDetailBean>> getParticulars(@Body WarningInfoBean warningInfoBean, @Header("token") String token);


    /**
     * 移动端预警--查询该项目是否存在删除按钮权限
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getYujingDelete")
    Observable<BaseResult<List<WarnDealBean>>> getWarnDeletePermission(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 移动端预警--获取当前设置的预警方式
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/wxUserWarnRole/getWxUserWarnType")
    Observable<BaseResult<List<String>>> getWarnType(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 移动端预警--删除预警
     *
     * @param ids
     * @param token
     * @return
     */
    @POST("warn/del")
    Observable<BaseResult> deleteWarnIfoById(@Query("ids") String ids, @Header("token") String token);


    /**
     * 移动端预警--删除图片
     *
     * @param url
     * @param token
     * @return
     */
    @POST("app/warnProcess/delAlertPicToFtp")
    Observable<BaseResult> delImages(@Query("url") String url, @Query("token") String token);


    /**
     * 移动端预警--上传图片
     *
     * @param list
     * @param token
     * @return
     */
    @Multipart
    @POST("app/warnProcess/uploadAlertPicToFtp")
    Observable<BaseResult<List<PicBean>>> uploadImages(@Part List<MultipartBody.Part> list, @Query("token") String token);


    //---------------移动端预警--获取预警下拉菜单三大项值-------------------/

    /**
     * 移动端预警--获取预警下拉菜单三大项值--沥青拌和设备
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/getLqBanheshebei")
    Observable<BaseResult<List<LqSwShebeiBean>>> getLqShebei(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 移动端预警--获取预警下拉菜单三大项值--水稳拌和设备
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/getSwBanheshebei")
    Observable<BaseResult<List<LqSwShebeiBean>>> getSwShebei(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 移动端预警--获取预警下拉菜单三大项值--沥青材料类型
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/getLqCailiaoleixing")
    Observable<BaseResult<List<PlateBean>>> getLqCailiaoleixing(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 移动端预警--获取预警下拉菜单三大项值--水稳材料类型
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/getSwCailiaoleixing")
    Observable<BaseResult<List<PlateBean>>> getSwCailiaoleixing(@Body Map<String, Object> map, @Header("token") String token);
    /**
     * 移动端预警 获取专家意见
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/getZhuanjiayijian")
    Observable<BaseResult<List<SuggestBean>>> getZhuanjiayijian(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 移动端预警 根据项目获取供应商
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/appWarn/selectGYSByProjectId")
    Observable<BaseResult<List<GysBean>>> selectGYSByProjectId(@Body Map<String, String> map, @Header("token") String token);


    /**
     * 结构层数据 水稳防裂帖
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getShuiwenJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getShuiwenJiegoucengByShebeiId(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳防裂帖
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getShuiwenShebeiByProject")
    Observable<BaseResult<List<ShebeiBean>>> getShuiwenShebeiByProject(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 材料类型数据 水稳防裂贴
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getShuiwenCailiaoleixingByParam")
    Observable<BaseResult<List<ShuiwenCltypeBean>>> getShuiwenCailiaoleixingByParam(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 沥青
     * @param query
     * @param token
     * @return
     */
    @POST("app/transportLiqingTrail/dayAnalysis")
    Observable<BaseResult<LqDayAnalyseBean>> getLqdayAnalysis(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 每日 -- 地图线路
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/transportLiqingTrail/getHistory")
    Observable<BaseResult<List<DayAnalysebean>>> getHistory(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 每日 --地图车辆列表 实时数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/transportLiqingTrail/getRealInformation")
    Observable<BaseResult<List<LqTransportBean>>> getRealInformation(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 每日 --根据车辆id 获取车辆的详情 实时数据  光标点击的时候调用
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/transportLiqingTrail/getSecondRealInfomation")
    Observable<BaseResult<List<LqTransportBean>>> getSecondRealInfomation(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 根据设备id 获取设备的详情  光标点击的时候调用
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/getInfoByDeviceid")
    Observable<BaseResult<PopBean>> getInfoByGYSid(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：获取供应商
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/getGongyingShang")
    Observable<BaseResult<List<GysBean>>> getGongyingShang(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：获取沥青生产
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/getLiqingShengchan")
    Observable<BaseResult<List<GysBean>>> getLiqingShengchan(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：日分析
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/dayAnalysis")
    Observable<BaseResult<List<DayAnalysebean>>> dayAnalysis(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：图表分析
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/echartsAnalysis")
    Observable<BaseResult<ChartDateBean>> echartsAnalysis(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：历史分析
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/historicalAnalysis")
    Observable<BaseResult<List<DayAnalysebean>>> historicalAnalysis(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 改型：单日历史分析
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/historicalAnalysisByOneDay")
    Observable<BaseResult<List<DayAnalysebean>>> historicalAnalysisByOneDay(@Body Map<String, Object> query, @Header("token") String token);

    /**
     * 沥青 实时曲线数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getTpNowVehicleStateBypid")
    Observable<BaseResult<List<TanpuBean>>> getTpNowVehicleStateBypid(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 水稳防裂 实时曲线数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getTpNowVehicleStateBypid")
    Observable<BaseResult<List<TanpuBean>>> getSwTpNowVehicleStateBypid(@Body Map<String, String> query, @Header("token") String token);
    /**
     * 沥青 摊铺车辆信息统计
     *
     * @param transportType
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getDayCarNum")
    Observable<BaseResult<List<PointBean>>> getTransportCarSum(@QueryMap Map<String, String> transportType, @Header("token") String token);


    /**
     * 获取运输车辆的定位类型
     *
     * @param pid
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getFridAndGpsType")
    Observable<BaseResult<String>> getTranportCarType(@Query("pid") String pid, @Header("token") String token);


    /**
     * 取最新的日志信息
     *
     * @param pid
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getLastShebeiInfoByProjectId")
    Observable<BaseResult<LastProduceStationBean>> getLastStationInfoByProjectId(@Query("projectId") String pid, @Header("token") String token);

    /**
     * 运输管理
     *
     * @param pid
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getLastCarLocationList")
    Observable<BaseResult<List<com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean>>> getTransportCarLocationList(@Query("pid") String pid, @Header("token") String token);

    /**
     * 根据id获取对应轨迹信息
     *
     * @param id
     * @param token
     * @return
     */

    @GET("app/transportHunheliaoTravel/getTransportTrack/{id}")
    Observable<BaseResult<TrackListReturnBean>> getTransportTrack(@Path("id") String id, @Header("token") String token);


    /**
     * 通过运输车辆id获取轨迹的查询条件
     *
     * @param bid
     * @param transportType
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getTravelDateList")
    Observable<BaseResult<DataParamsBean>> getTravelDataParams(@Query("bid") String bid, @Query("transportType") String transportType, @Header("token") String token);


    /**
     * 混合料运输历史
     *
     * @param query
     * @param token
     * @return
     */
    @Deprecated
    @POST("app/transportLiqingTrail/getHunheliaoTransportHistory")
    Observable<BaseResult<List<MixtureTransportBean>>> getMixtureTransportList(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 混合料运输列表（分页数据）
     *
     * @param params
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getTravelList")
    Observable<BaseResult<BasePageBean<MixtureTransportBean>>> getMixtureTransportListData(@QueryMap Map<String, String> params, @Header("token") String token);


    /**
     * 摊铺 运输车 沥青运输重量
     *
     * @param params
     * @param token
     * @return
     */
    @GET("app/transportHunheliaoTravel/getDayWeightLineChart")
    Observable<BaseResult<List<PointBean>>> getDayTransportWeightData(@QueryMap Map<String, String> params, @Header("token") String token);


    /**
     * 水稳 获取实时的碾压数据
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getVehicleState")
    Observable<BaseResult<List<TanpuRealBean>>> getSwVehicleState(@Body Map<String, String> params, @Header("token") String token);


    /**
     * 获取实时的碾压数据
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getVehicleState")
    Observable<BaseResult<List<TanpuRealBean>>> getVehicleState(@Body Map<String, String> params, @Header("token") String token);


    /**
     * 实时 根据标段ID或者直接设备ID 查询实时数据
     *
     * @param params
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getVehicleStateBybid")
    Observable<BaseResult<TpgetVehByBidBean>> getVehicleStateBybid(@Body Map<String, String> params, @Header("token") String token);


    /**
     * 水稳 实时 根据标段ID或者直接设备ID 查询实时数据
     *
     * @param paramMap
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getVehicleStateBybid")
    Observable<BaseResult<TpgetVehByBidBean>> getSwVehicleStateBybid(@Body Map<String, String> paramMap, @Header("token") String token);

    /**
     * 根据标段和压路机id 查询实时数据
     *
     * @param paramMap
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getVehicleStateBybidAndYalujiid")
    Observable<BaseResult<PopBean>> getVehicleStateBybidAndYalujiid(@Body Map<String, String> paramMap, @Header("token") String token);

    /**
     * The water-stabilized counterpart of getZhList. Its path sits under ShuiwenTanpuYashi instead
     * of LiqingHunheliao, while the body map type and the TanpListBean list result are the same.
     * Because the two differ only by path, a caller can choose the method by mixture type and keep
     * a single handler for the reply.
     */
    @POST("app/ShuiwenTanpuYashi/getZhList")
    Observable<BaseResult<List<TanpListBean>>> getSwtpZhList(@Body Map<String, String> paramLoadMap, @Header("token") String token);

    @POST("app/LiqingHunheliao/getZhByBd")
    Observable<BaseResult<List<GisbdBean>>> getZhByBd(@Body Map<String, String> paramLoadMap, @Header("token") String token);

    /**
     * The water-stabilized twin of getZhByBd, with the same map body and the same GisbdBean list.
     * Pairs like this give each mixture type its own path, so the caller must route to the method
     * that matches its data. Sending an asphalt filter map here is not rejected locally, because
     * Retrofit checks only the annotations and types, never the map's keys or values.
     */
    @POST("app/ShuiwenTanpuYashi/getZhByBd")
    Observable<BaseResult<List<GisbdBean>>> getSwZhByBd(@Body Map<String, String> paramLoadMap, @Header("token") String token);


    /**
     * 根据标段获取拌合站信息
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getBhzInfoByBid")
    Observable<BaseResult<List<ByBidBean>>> getBhzInfoByBid(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 根据供应商获取设备
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/gaixing/getDeviceByGYS")
    Observable<BaseResult<List<DeviceBean>>> getDeviceByGYS(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 日志图片的相关补充
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getPic")
    Observable<BaseResult<XiangqingBean>> getPic(@Body Map<String, String> map, @Header("token") String token);


    /**
     * 沥青 运输统计
     *
     * @return
     */
    @POST("app/transportLiqingTrail/getStatistics")
    Observable<BaseResult<List<TransportCountBean>>> getTransportChartData(@Body Map<String, String> filter, @Header("token") String token);

    /**
     * 根据行程id获取轨迹
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/transportLiqingTrail/getTrailByTravelId")
    Observable<BaseResult<List<TravelBean>>> getTrailByTravelId(@Body Map<String, String> map, @Header("token") String token);


    /**
     * 沥青 根据设备获取生产信息
     * @param query
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/sphaltPavement/getInfoByShebeiid")
    Observable<BaseResult<BaseResult<List<CurrentProduceBean>>>> getProduceInfoByDeviceId(@FieldMap Map<String, String> query, @Header("token") String token);

    /**
     * 水稳 根据设备获取生产信息
     * @param query
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/shuiwenBanhe/getInfoByShebeiid")
    Observable<BaseResult<BaseResult<List<CurrentProduceBean>>>> getShuiWenProduceInfoByDeviceId(@FieldMap Map<String, String> query, @Header("token") String token);

    /**
     * 通过标段id获取该标段的沥青搅拌楼集合
     *
     * @param map
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getbhzByBid")
    Observable<BaseResult<List<MixingStationBean>>> getbhzByTender(@Body Map<String, String> map, @Header("token") String token);


    /**
     * 获取历史查询条件
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getHistorySearchCondition")
    Observable<BaseResult<LastProduceStationBean>> getHistorySearchCondition(@Query("projectId") String projectId, @Header("token") String token);
    /**
     * Posts the filter map and binds the data as a list of MaterialTypeBean. The next method
     * reuses MaterialTypeBean for the water-stabilized path, so both mixture types fill the same
     * material-type model and one picker can handle either list. The body is a Map<String,
     * String>, so any id held as a number must be turned into a string before it goes into the
     * map.
     */
    @POST("app/sphaltPavement/getCailiaoleixingByParam")
    Observable<BaseResult<List<MaterialTypeBean>>> getCailiaoleixingByParam(@Body Map<String, String> query, @Header("token") String token);

    /**
     * Declares the same path, app/sphaltPavement/getShuiwenCailiaoleixingByParam, as
     * getShuiwenCailiaoleixingByParam earlier in the interface. That method parses the reply into
     * ShuiwenCltypeBean, while this one parses it into MaterialTypeBean. Retrofit treats the two
     * as unrelated methods, and the converter fills whichever bean the called method declares. The
     * same server reply can therefore come back as either model, and the caller picks the method
     * by the model it wants, since the request itself is identical.
     */
    @POST("app/sphaltPavement/getShuiwenCailiaoleixingByParam")
    Observable<BaseResult<List<MaterialTypeBean>>> getShuiWenCailiaoleixingByParam(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳防裂帖
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getShuiwenJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getShuiWenStructuralLayerDataList(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 沥青 根据设备获取结构层
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getJiegoucengByShebeiId")
    Observable<BaseResult<List<StructuralLayerBean>>> getStructuralLayerDataList(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取用料配比数据
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getScaleInfo")
    Observable<BaseResult<ReturnMaterialDosageBean>> getMaterialDosageInfo(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                           @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * 根据设备ID获取配比数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getScaleByShebeiId")
    Observable<BaseResult<List<MaterialDosageBean>>> getMaterialDosageByDeviceId(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 实时   历史 查询 条件
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getZhList")
    Observable<BaseResult<List<TanpListBean>>> getZhList(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 获取设备最新的油石比数据
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<OSDataBean>> getOSKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                   @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * 获取历史曲线油石比数据
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<OSDataBean>> getHistoryOSDataList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                            @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                            @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * 获取历史分析数据
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param gys
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<AnalyseDataBean>> getHistoryAnalyseDataList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                      @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                      @Query("startDate") String startDate, @Query("endDate") String endDate,@Query("gongyingId") String gys,@Header("token") String token);

    /**
     * 获取大集料用量、小集料用量、矿粉用量数据
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<List<ReturnHistoryStoneBean>>> getHistoryDosageDataList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                                  @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                                  @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                                                  @Header("token") String token);
    /**
     * 历史查询
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<OSDataBean>> getHistoryKeyIndicator(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                              @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                              @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * 混合料拌和历史列表（分页数据）
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param currentPage
     * @param pageSize
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<BasePageBean<MixingDataBean>>> getMixtureMixingHistoryList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                                     @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                                     @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                                                     @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Header("token") String token);

    /**
     * 实时查询油石比
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<OSDataBean>> getKeyOSModuleData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 实时查询指标曲线
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<List<PointBean>>> getKeyTargetModuleData(@Body Map<String, String> query, @Header("token") String token);
    /**
     * 沥青
     * 获取当前生产数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getLastProductDateByShebei")
    Observable<BaseResult<List<CurrentProduceBean>>> getMixingCurrentProduceData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 沥青今日施工
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getYsNowVehicleStateBypid")
    Observable<BaseResult<List<CompactionDataBean>>> getCurrentProduceInfo(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 水稳防裂贴今日施工
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getYsNowVehicleStateBypid")
    Observable<BaseResult<List<CompactionDataBean>>> getShuiWenCurrentProduceInfo(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳防裂贴 获取最近修改的水泥供应商
     *
     * @param deviceId
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getRecentGongyingBySbid")
    Observable<BaseResult<List<ShuiWenSupplierBean>>> getShuiWenSupplierByDeviceId(@Query("shebeiid") String deviceId, @Header("token") String token);

    /**
     * 沥青
     * 获取最近修改的供应商
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getRecentGongyingBySbid")
    Observable<BaseResult<List<SupplierBean>>> getSuppliersByDeviceId(@Body Map<String, String> query, @Header("token") String token);



    /**
     * 沥青实时实际用量
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<DosageDataBean>> getKeyDosageModuleData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 沥青用料数据
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param type
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<DosageDataBean>> getKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                     @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Query("stone") String type, @Header("token") String token);

    /**
     * Posts the filter map and parses the data as one WeekReportReturnBean rather than a list.
     * getDateRange further down asks the same projectWeekScore group for the months that have
     * data, so a caller can bound its choices before requesting a report. Nothing here enforces
     * that order of calls.
     */
    @POST("app/projectWeekScore/getWeekReportList")
    Observable<BaseResult<WeekReportReturnBean>> getWeekReportList(@Body Map<String, String> params, @Header("token") String token);

    /**
     * 任务进度查询条件
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/zongliangJindu/getParams")
    Observable<BaseResult<DefaultParamsBean>> getDefaultParamsWithData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * Belongs to the projectWorkScore group with getTotalScoreChartsData and
     * getTotalScoreWorkDateRange, all of which post a Map<String, String> body with the token
     * header. The reply is parsed into ReturnDefaultParamBean. That type differs from the
     * DefaultParamsBean returned by getDefaultParamsWithData just above, so the two defaults calls
     * cannot be swapped even though their arguments are identical.
     */
    @POST("app/projectWorkScore/getAlertDataParams")                      //--评分执行监测，获取报警预警选项默认值--
    Observable<BaseResult<ReturnDefaultParamBean>> getWarningInfoDefaultParams(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 根据条件查询任务进度数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/zongliangJindu/getJindu")
    Observable<BaseResult<List<ReturnScheduleBean>>> getScheduleData(@Body QueryScheduleParamBean query, @Header("token") String token);

    /**
     * Takes the same QueryScheduleParamBean body as getScheduleData, so one filled parameter
     * object can drive both the progress list and the production totals. Unlike the map-based
     * calls, a bean body fixes the field names through the bean class at compile time. The
     * converter writes its fields, and whether a null field is omitted or sent as null depends on
     * how that converter is configured. The data is a list of ReturnTotalBean.
     */
    @POST("app/zongliangJindu/getZongliang")
    Observable<BaseResult<List<ReturnTotalBean>>> getScheduleProduceTotal(@Body QueryScheduleParamBean query, @Header("token") String token);

    /**
     * Posts the map and parses a single ReturnMaterialTypeBean, one object rather than the lists
     * returned by other material-type lookups such as getCailiaoleixingByParam. Its path sits
     * under zongliangJindu beside getScheduleData and getScheduleProduceTotal, and its result type
     * comes from the schedule bean package. It therefore pairs with the schedule queries rather
     * than the mixing-station ones.
     */
    @POST("app/zongliangJindu/getAllCailiaoleixingByPid")
    Observable<BaseResult<ReturnMaterialTypeBean>> getMaterialTypeData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 动态评分 -- 摊铺
     *
     * @param query
     * @param token
     * @return
     */
    @POST("QueryScore/queryScoreByParam")
    Observable<BaseResult<ReturnScoreDataBean>> getQueryScoreData(@Body QueryScoreParamBean query, @Header("token") String token);

    /**
     * 动态评分查询表格数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("QueryScore/getTableDataByParam")
    Observable<BaseResult<AnalyseDataBean>> getScoreDetailData(@Body QueryScoreParamBean query, @Header("token") String token);

    /**
     * 历史查询 -->水稳查询条件
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getHistorySearchCondition")
    Observable<BaseResult<LastProduceStationBean>> getShuiWenHistorySearchCondition(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * 历史查询 -->获取最近的水稳设备
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getLastShebeiInfoByProjectId")
    Observable<BaseResult<LastProduceStationBean>> getShuiWenLastStationInfoByProjectId(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * 获取水稳地图数据
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getMapInfoByProjectId")
    Observable<BaseResult<List<ShuiWenMixtureBean>>> getShuiWenMapInfo(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * 获取水稳基层用料配比
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getStuffScale")
    Observable<BaseResult<ShuiWenMaterialDosageBean>> getShuiWenMaterial(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                         @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * 获取水稳统计数据（分页数据）
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param length
     * @param start
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getHistoryStatisticsList")
    Observable<BaseResult<StatisticsDataBean>> getHistoryStatisticsList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                        @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                        @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("length") int length,
                                                                        @Query("start") int start,
                                                                        @Header("token") String token);

    /**
     * 获取水稳石料用量
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getHistoryStoneList")
    Observable<BaseResult<List<HistoryStoneBean>>> getHistoryStoneList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                       @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                       @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                                       @Header("token") String token);

    /**
     * 获取水稳级配数据
     *
     * @param id
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getHistoryGradationLine")
    Observable<BaseResult<AnalyseDataBean>> getHistoryGradationLine(@Query("id") String id, @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * 获取水稳水泥用量
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/shuiwenBanhe/getHistoryShuiniList")
    Observable<BaseResult<ShuiNiBean>> getHistoryShuiniList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * This is one of four POST declarations of app/sphaltPavement/getKeyIndicatorsFormToday,
     * alongside getKeyOSModuleData (OSDataBean), getKeyTargetModuleData (list of PointBean) and
     * getKeyDosageModuleData (DosageDataBean); this one parses TmpDataBean. Each takes the same
     * Map<String, String> body, so the map's contents must make the server answer in the shape
     * this method declares. If the reply has another shape, the converter can fail, and the
     * Observable then ends in onError instead of emitting. getTmpKeyIndicatorsFormToday is the GET
     * form with the same result type.
     */
    @POST("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<TmpDataBean>> getKeyTmpModuleData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 历史查询温度数据
     *
     * @param biaoduanId
     * @param materialType
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param startDate
     * @param endDate
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormTimeinterval")
    Observable<BaseResult<List<PointBean>>> getHistoryTmpDataList(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                  @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId,
                                                                  @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * 获取有施工数据的日期
     *
     * @param query
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/ShuiwenRibao/getWorkTime")
    Observable<BaseResult<List<String>>> getDateListWithData(@FieldMap Map<String, String> query, @Header("token") String token);

//----------------------------日志  ----start--------------------------------//

    /**
     * 获取最近的施工月份
     *
     * @param query
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/ShuiwenRibao/getWorkMonth")
    Observable<BaseResult<String>> getLatestWorkMonth(@FieldMap Map<String, String> query, @Header("token") String token);

    @POST("app/ShuiwenRibao/getRibaoList")
    Observable<BaseResult<List<ReportBean>>> getDayReportList(@Body Map<String, String> query, @Header("token") String token);

//----------------------------日志  ----end--------------------------------//

    //---------------------------------碾压-------------------------------------/

//----------------------------压实  ----start--------------------------------//

    /**
     * 根据桩号获取碾压速度数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getSuduByZH")
    Observable<BaseResult<List<RollingVelocityBean>>> getShuiWenRollingVelocityDataByTender(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 根据日期获取碾压数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/showSuduByDate")
    Observable<BaseResult<List<RollingVelocityBean>>> getShuiWenRollingVelocityDataByDate(@Body Map<String, String> query, @Header("token") String token);

    /**
     * The water-stabilized twin of getRollingCountDataByTender: same body, same RollingCountBean
     * list, with the path under ShuiwenTanpuYashi instead of LiqingHunheliao. Together with
     * getShuiWenRollingVelocityDataByTender above, it mirrors the asphalt ByZH pair
     * showBianShuByZH and getSuduByZH. Code that plots pass counts can therefore take either
     * mixture type's list unchanged.
     */
    @POST("app/ShuiwenTanpuYashi/showBianShuByZH")
    Observable<BaseResult<List<RollingCountBean>>> getShuiWenRollingCountDataByTender(@Body Map<String, String> query, @Header("token") String token);

    /**
     * The date-keyed variant of the call above and the twin of getRollingCountDataByDate. The path
     * keeps its own casing, showBianshuByDate here against showBianShuByZH above. Paths are sent
     * exactly as written, so a changed spelling still compiles and surfaces only at runtime, as an
     * HttpException when the server answers with an error status.
     */
    @POST("app/ShuiwenTanpuYashi/showBianshuByDate")
    Observable<BaseResult<List<RollingCountBean>>> getShuiWenRollingCountDataByDate(@Body Map<String, String> query, @Header("token") String token);

    /**
     * A GET that puts the device and date filters in the query but, unlike getShuiWenMaterial,
     * sends no module parameter. isNew is a primitive int, so it can never be null and is always
     * written to the URL. Example: isNew 0 sends isNew=0 rather than omitting it, while a null
     * String such as the createTime argument drops equalsDate from the URL. The result is a list
     * of PointBean, the same point type used by the asphalt indicator curves.
     */
    @GET("app/shuiwenBanhe/getShuiniLine")
    Observable<BaseResult<List<PointBean>>> getShuiWenShuiNiLineData(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType, @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * Takes the same filters as getShuiWenShuiNiLineData plus a type value, sent under the query
     * key stone. The reply is parsed into DosageDataBean, the type the asphalt
     * getKeyIndicatorsFormToday GET with a stone parameter also returns, so one dosage display can
     * serve both mixture types. The argument order is biaoduanId, materialType, createTime,
     * structureLayer, deviceId, isNew, type, then token. The Java names differ from the query
     * keys, and the server sees only the annotation keys.
     */
    @GET("app/shuiwenBanhe/getStoneLine")
    Observable<BaseResult<DosageDataBean>> getShuiWenStoneLineData(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType, @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Query("stone") String type, @Header("token") String token);

//----------------------------压实  ----end--------------------------------//

    /**
     * 获取总评分图表数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getChartsData")
    Observable<BaseResult<ReturnTotalScoreChartDataBean>> getTotalScoreChartsData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取总评分施工日期范围
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getWorkDate")
    Observable<BaseResult<ReturnWorkDateRangeBean>> getTotalScoreWorkDateRange(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取有数据的月份范围
     *
     * @param biaoduanId
     * @param token
     * @return
     */
    @GET("app/projectWeekScore/getMonthHasData")
    Observable<BaseResult<ReturnWorkDateRangeBean>> getDateRange(@Query("biaoduanId") String biaoduanId, @Header("token") String token);

    /**
     * 获取所有预警模块
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getAllModuleByParams")
    Observable<BaseResult<List<ModuleTypeBean>>> getAllModuleByParams(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * 预警类型分析图表数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<ReturnCommonAnalyseBean>>> getWarningTypeAnalyseChartDataCOMMON(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * Declares the same path as getWarningTypeAnalyseChartDataCOMMON, but parses the data as a
     * list of lists of ReturnJiPeiAnalyseBean instead of a flat list of ReturnCommonAnalyseBean.
     * All four getAnalysisChartsDataByAlertType methods post the same QueryWarningTypeParamBean,
     * so the method the caller picks, not the request, fixes the expected shape. Calling one whose
     * type doesn't match the reply lets the converter fail, and the Observable then ends in
     * onError.
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnJiPeiAnalyseBean>>>> getWarningTypeAnalyseChartDataJIPEI(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * Same path and body again, this time expecting nested lists of ReturnCommonAnalyseBean: an
     * outer list whose elements are themselves lists, unlike the flat list of
     * getWarningTypeAnalyseChartDataCOMMON. Example: a reply whose data is [[a, b], [c]] fits this
     * method and yields two inner lists holding two beans and one bean. The COMMON method would
     * instead expect [a, b, c].
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnCommonAnalyseBean>>>> getWarningTypeAnalyseChartDataLIAOCANG(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * Identical to getWarningTypeAnalyseChartDataLIAOCANG in path, body and result type; only the
     * method name differs. The two are interchangeable at the HTTP level and produce the same
     * request for the same QueryWarningTypeParamBean. Which one to call is left entirely to the
     * caller.
     */
    @POST("app/projectWorkScore/getAnalysisChartsDataByAlertType")
    Observable<BaseResult<List<List<ReturnCommonAnalyseBean>>>> getWarningTypeAnalyseChartDataRollingSpeed(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * 预警类型比率图表数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getAlertChartsData")
    Observable<BaseResult<WrapScoreBaseBean<List<ReturnRateBean>>>> getWarningTypeRateChartData(@Body QueryWarningTypeParamBean query, @Header("token") String token);

    /**
     * 根据标段获取所有结构层
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/projectWorkScore/getAllJiegoucengByBid")
    Observable<BaseResult<List<ReturnStructuralLayerBean>>> getStructuralLayerListByTenderId(@Body Map<String, String> query, @Header("token") String token);


    //---------------------------------定制化接口-------------------------------------/

    /**
     * 获取筛选的项目
     *
     * @param projectCode
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getProjectByUser")
    Observable<BaseResult<List<ProjectBean>>> getProjectByUser(@Query("projectCode") String projectCode, @Header("token") String token);


    /**
     * 获取应用权限
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getModulesByUserAndProject")
    Observable<BaseResult<HomeMenuBean>> getModulesByUserAndProject(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取首页轮播图
     *
     * @param query
     * @param token
     */
    @POST("app/sphaltPavement/getPicByProject")
    Observable<BaseResult<List<HomeImageBean>>> getPicByProject(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取标段信息
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getBidByProjectId")
    Observable<BaseResult<List<BidsBean>>> getBidByProjectId(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳 根据标段获取结构层
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getJiegoucengByBid")
    Observable<BaseResult> getJiegoucengByBid(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳 获取施工图片参数
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getBuildWorkImage")
    Observable<BaseResult<Map<String, String>>> getBuildWorkImageParams(@Body Map<String, String> query, @Header("token") String token);

    //---------------------------------沥青拌合楼-------------------------------------/

    /**
     * 沥青
     * 实时数据  实时碾压 日志
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/LiqingHunheliao/getDayList")
    Observable<BaseResult<List<TanpuChartBean>>> getDayList(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 水稳实时数据  实时碾压 日志
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/ShuiwenTanpuYashi/getDayList")
    Observable<BaseResult<List<TanpuChartBean>>> getSwDayList(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 沥青
     * 根据项目 获取拌合站信息
     *
     * @param query
     * @param token
     * @return
     */
    @POST("app/sphaltPavement/getbhzByProject")
    Observable<BaseResult<List<MixingStationBean>>> getbhzByProject(@Body Map<String, String> query, @Header("token") String token);


    /**
     * 沥青温度数据
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<TmpDataBean>> getTmpKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                     @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer, @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * 获取当日指标曲线数据
     *
     * @param biaoduanId
     * @param materialType
     * @param createTime
     * @param structureLayer
     * @param labelType
     * @param deviceId
     * @param isNew
     * @param token
     * @return
     */
    @GET("app/sphaltPavement/getKeyIndicatorsFormToday")
    Observable<BaseResult<List<PointBean>>> getCycleKeyIndicatorsFormToday(@Query("biaoduanid") String biaoduanId, @Query("cailiaoleixing") String materialType,
                                                                           @Query("equalsDate") String createTime, @Query("jiegoucheng") String structureLayer,
                                                                           @Query("module") String labelType, @Query("shebeiid") String deviceId, @Query("isNew") int isNew, @Header("token") String token);

    /**
     * 根据项目获取待办任务
     *
     * @param projectId
     * @param token
     * @return
     */
    @GET("app/warnProcess/getTodoTasksByPid")
    Observable<BaseResult<ScheduleDataBean>> getTodoTasksByPid(@Query("projectId") String projectId, @Header("token") String token);

    //---------------------------------机械管理-------------------------------------/

    /**
     * 获取机械列表数据
     *
     * @param query
     * @param token
     * @return
     */
    @POST("jixieGuanli/getJixie")
    Observable<BaseResult<BicycleReturnData>> getBicycleManageListData(@Body Map<String, String> query, @Header("token") String token);

    /**
     * 获取机械效率详情
     *
     * @param query
     * @param token
     * @return
     */
    @POST("jixieGuanli/getXiaolv")
    Observable<BaseResult<BicycleDetailChartBean>> getMachineEffciencyDetail(@Body Map<String, String> query, @Header("token") String token);

    //---------------------------------视频-------------------------------------/

    /**
     * 获取视频区域树
     *
     * @param pid
     * @param level
     * @param token
     * @return
     */
    @GET("app/videoEquip/deptTree")
    Observable<BaseResult<List<VideoAreaBean>>> getVideoAreaList(@Query("pid") String pid, @Query("level") String level, @Header("token") String token);

    /**
     * 获取视频列表（分页数据）
     *
     * @param params
     * @param token
     * @return
     */
    @GET("app/videoEquip/page")
    Observable<BaseResult<BasePageBean<VideoBean>>> getVideoList(@QueryMap Map<String, String> params, @Header("token") String token);

}
