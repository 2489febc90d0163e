/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime from the annotations. Each method stands for one request: the
 * annotation gives the verb and a path relative to the Retrofit base URL. Parameters are routed by
 * their own annotations into the path, the query string, headers, a JSON-style body, form fields
 * or multipart parts. Every method returns an RxJava Observable, and the request is only made when
 * something subscribes to it. The interface holds no state, so the login or refresh methods do not
 * feed later calls by themselves: callers pass the token, access token or Authorization value on
 * each call that needs it. Responses are decoded into one of several envelope types, mostly
 * BaseResult but also BaseResponse, BaseDailyPageBean and DocHtmlResult, each with the bean type
 * named in the signature.
 */
package com.alvivik.szwh.api;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.base.BaseLimitWithEmptyBean;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.ui.face.bean.FaceRegInfoBean;
import com.alvivik.szwh.ui.face.bean.FaceUserBean;
import com.alvivik.szwh.ui.home.attendance.bean.AttenStateBean;
import com.alvivik.szwh.ui.home.attendance.bean.ElectricBean;
import com.alvivik.szwh.ui.home.attendance.bean.LocationTenderBean;
import com.alvivik.szwh.ui.home.attendance.bean.NormalBean;
import com.alvivik.szwh.ui.home.attendance.bean.OnlineInfoBean;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.alvivik.szwh.ui.home.attendance.bean.SignDetailBean;
import com.alvivik.szwh.ui.home.attendance.bean.SituationBean;
import com.alvivik.szwh.ui.home.attendance.bean.StatisticsBean;
import com.alvivik.szwh.ui.home.attendance.checkin.CheckInInfoBean;
import com.alvivik.szwh.ui.home.check.bean.BhDataBean;
import com.alvivik.szwh.ui.home.check.bean.BhDeatilBean;
import com.alvivik.szwh.ui.home.check.bean.CompanyBean;
import com.alvivik.szwh.ui.home.check.bean.DynamicSigleBean;
import com.alvivik.szwh.ui.home.check.bean.SyParamDataBean;
import com.alvivik.szwh.ui.home.check.bean.SycheckBhData;
import com.alvivik.szwh.ui.home.check.bean.ThreeIndexBean;
import com.alvivik.szwh.ui.home.check.bean.YujDataBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.AddDailyBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DailyDetailBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DealmanBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.RcgkTenderBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.UserPostBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlDetailBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlListBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlNearMarkBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlTypeBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlUseBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlDibangDetailBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlListBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlTenderBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlWuliaoDetailBean;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlWuliaoTypeBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorAdrBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.WarnDataBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.ZxDataBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlantBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlateBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportDetailBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportEntity;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportListBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.SupperBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.AsphaltWeightBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.TransportDynamicBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.carmanager.CarCountBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.carmanager.CarListReturnBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.bean.ReturnPlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportDetailReturnBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportListReturnBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.warning.ReportWarningBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.warning.TransportWarningBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.warning.WarningDataReturnBean;
import com.alvivik.szwh.ui.home.home.bean.DailyClglContentBean;
import com.alvivik.szwh.ui.home.home.bean.DailyClglTitleBean;
import com.alvivik.szwh.ui.home.home.bean.DailyListBean;
import com.alvivik.szwh.ui.home.home.bean.DailyReportDetailBean;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.HomeBannerBean;
import com.alvivik.szwh.ui.home.home.bean.HomePartyBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.home.bean.ReturnModuleDataBean;
import com.alvivik.szwh.ui.home.home.bean.TodoBean;
import com.alvivik.szwh.ui.home.home.bean.WeatherBean;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBannerBean;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBuildBean;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectStructCpBean;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectStructUserBean;
import com.alvivik.szwh.ui.home.labormanager.bean.BaseRowsBean;
import com.alvivik.szwh.ui.home.labormanager.bean.CardInfoBean;
import com.alvivik.szwh.ui.home.labormanager.bean.CollarBean;
import com.alvivik.szwh.ui.home.labormanager.bean.InsuranceBean;
import com.alvivik.szwh.ui.home.labormanager.bean.JobGroupBean;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborBean;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborMoneyBean;
import com.alvivik.szwh.ui.home.labormanager.bean.SpecialBean;
import com.alvivik.szwh.ui.home.labormanager.bean.WzTypeBean;
import com.alvivik.szwh.ui.home.message.bean.CompanySyjcBean;
import com.alvivik.szwh.ui.home.message.bean.EnvTypeBean;
import com.alvivik.szwh.ui.home.message.bean.MessageDataBean;
import com.alvivik.szwh.ui.home.message.bean.MsgDeatiBean;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.alvivik.szwh.ui.home.message.bean.NotifyListReturnBean;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.message.bean.TipContentHeadBean;
import com.alvivik.szwh.ui.home.message.bean.TipDeviceBean;
import com.alvivik.szwh.ui.home.message.bean.UnReadMsgBean;
import com.alvivik.szwh.ui.home.message.bean.VerificodeBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceHeadBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;
import com.alvivik.szwh.ui.home.message.doc.DocHtmlResult;
import com.alvivik.szwh.ui.home.moudlecheck.bean.BannerBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CdTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactResuBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactnessBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstructionBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.DynamicBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.FileImageBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceInfoBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.beans.CompanyNewBean;
import com.alvivik.szwh.ui.home.personal.bean.BalanceBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiAccountBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiCompanyBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiElecBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiElecTimeBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPersonalBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPostBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiRoadBean;
import com.alvivik.szwh.ui.home.processinspection.bean.AddCheckBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicaWtBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicateDetailBean;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectBean;
import com.alvivik.szwh.ui.home.processinspection.bean.PassApplicateBean;
import com.alvivik.szwh.ui.home.processinspection.bean.TabCountBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseDeptBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseDetailBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseListBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseUserBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleDataBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleLikeBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleMsgBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.MyCameraBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoMonthBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProCircleTenderBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProDealManBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCircleVO;
import com.alvivik.szwh.ui.home.projectcircle.bean.RecommentEntity;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.OnlineBean;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.ReturnTrajectoryDetailBean;
import com.alvivik.szwh.ui.home.safetyhelmet.bean.SafetyHomeBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.DatawithInfoBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.DayDetailBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDayDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollManageBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollPlanInfo;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingDailyBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.SgytBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.StaticChartDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.WarnChartBean;
import com.alvivik.szwh.ui.login.bean.RegisterReturnPersonBean;
import com.alvivik.szwh.ui.login.bean.TokenAccessBean;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.login.bean.VersionUpdateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods are grouped by feature area: login and account, project circle, compaction checks,
 * inspection, attendance, rolling, materials, devices, labour and asphalt transport. No path
 * starts with a slash, so prefixes such as rygl_app/ and aqgl_app/ are appended under the path of
 * the same base URL rather than replacing it. The same server path is sometimes declared twice
 * with different return or parameter types, and the Java signature chosen at the call site decides
 * how the response is typed.
 */
public interface SZWHApi {
    //1.登录登记
    @POST("app/login")
    Observable<BaseResult<TokenInfoBean>> accountLogin(@Body Map<String, Object> params);

    /**
     * Returns the same TokenInfoBean envelope as accountLogin, so callers can handle both login
     * results on one path. Like the other login calls it sends no token or Authorization header,
     * because none exists yet; every input travels in the body map.
     */
    @POST("app/faceLogin")
    Observable<BaseResult<TokenInfoBean>> faceLogin(@Body Map<String, Object> params);

    /**
     * Uses the same body-only, header-free shape as the other login calls and yields a
     * TokenInfoBean. The keys the map must hold are set by the server, not by this signature.
     */
    @POST("app/loginByPhone")
    Observable<BaseResult<TokenInfoBean>> loginByPhone(@Body Map<String, Object> params);

    /**
     * The phone number goes into the query string while the other inputs go into the body. If
     * phone is null, Retrofit leaves the query parameter out and the request still goes out
     * without it. The raw BaseResult fixes no payload type, so callers usually look only at the
     * envelope.
     */
    @POST("sms/loginVerifyCode")
    Observable<BaseResult> loginVerifyCode(@Body Map<String, String> params, @Query("phone") String phone);

    /**
     * The body is a Map<String, String>, so every value must be converted to text before the call.
     * The result type RegisterReturnPersonBean is the same one getPersonalBaseInfo returns.
     */
    @POST("app/registerNextstep")
    Observable<BaseResult<RegisterReturnPersonBean>> registerNextStep(@Body Map<String, String> params);

    /**
     * Sends a string-only map with no auth headers. The raw BaseResult means any data field is
     * deserialized without a declared type.
     */
    @POST("app/register")
    Observable<BaseResult> registerSys(@Body Map<String, String> params);

    /**
     * Unlike loginVerifyCode, it takes no phone query parameter, so everything the server needs,
     * including the phone number, must be put into the body map.
     */
    @POST("sms/getUnUserVerifyCode")
    Observable<BaseResult> getRegisterVerifyCode(@Body Map<String, String> params);

    /**
     * Returns VerificodeBean, the same type getSmsVerifyCode yields. The body map allows values of
     * any type, unlike the register calls, which take only strings.
     */
    @POST("admin/user/forgetPassword")
    Observable<BaseResult<VerificodeBean>> forgetUpPassword(@Body Map<String, Object> params);

    /**
     * Another header-free login that yields TokenInfoBean. Callers therefore treat its result the
     * same way as accountLogin, faceLogin and loginByPhone.
     */
    @POST("app/wxLogin")
    Observable<BaseResult<TokenInfoBean>> wxLogin(@Body Map<String, Object> params);

    //查绑定
    @POST("app/wxUsernameVerify")
    Observable<BaseResult> wxUsernameVerify(@Body Map<String, Object> params);

    //绑定
    @POST("admin/wxuser/wxBind")
    Observable<BaseResult> wxBind(@Query("code") String code,
                                  @Query("sysCode") String sysCode,
                                  @Header("sysCode") String sysCodeHeader,
                                  @Header("token") String token,
                                  @Header("access_token") String access_token,
                                  @Header("Authorization") String Authorization);

//取消绑定
    @POST("admin/wxuser/wxUntied")
    Observable<BaseResult> wxUntied(@Query("sysCode") String sysCode,
                                     @Header("token") String token,
                                     @Header("Authorization") String Authorization);

    /**
     * Yields a BasePageBean of CircleMsgBean, the same paged type as getCirclePraise, so both
     * lists can share one adapter. A null token is dropped by Retrofit instead of being sent as an
     * empty header.
     */
    @POST("app/projectCircle/information")
    Observable<BaseResult<BasePageBean<CircleMsgBean>>> getCircleMsgData(@Body Map<String, Object> params,
                                                                         @Header("token") String token);

    /**
     * 项目交底需要
     * @return
     */
    @POST("app/projectIntroduce/list")
    Observable<BaseResult<ProjectBannerBean>> projectIntroduceList(@Body Map<String, Object> params);

    /**
     * 项目交底需要
     * @return
     */
    @POST("app/projectIntroduce/projectDepartment")
    Observable<BaseResult<List<ProjectStructCpBean>>> projectDepartment(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * 项目交底需要
     * @return
     */
    @POST("app/projectIntroduce/projectDepartmentUser")
    Observable<BaseResult<ProjectStructUserBean>> projectDepartmentUser(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * 项目交底需要
     * @return
     */
    @POST("app/projectIntroduce/projectGinsengBuild")
    Observable<BaseResult<ProjectBuildBean>> projectGinsengBuild(@Body Map<String, Object> params);



    /**
     * 项目圈推荐列表
     *
     * @return
     */
    @POST("app/projectCircle/recommend")
    Observable<BaseResult<BasePageBean<RecommentEntity>>> recommendList(@Body Map<String, Object> params,
                                                                        @Header("token") String token);



    /**
     * 项目圈推荐详情
     *
     * @return
     */
    @POST("app/projectCircle/recommendDetails")
    Observable<BaseResult<RecommentEntity>> recommendDetails(@Body Map<String, Object> params,
                                                             @Header("token") String token);
    /**
     * 项目圈获点赞信息
     *
     * @return
     */
    @POST("app/projectCircle/commentsPraise")
    Observable<BaseResult<BasePageBean<CircleMsgBean>>> getCirclePraise(@Body Map<String, Object> params,
                                                                        @Header("token") String token);


    /**
     * Sends the body map with only a token header and returns an untyped envelope. Callers see
     * success or failure through the envelope and the Observable's error path.
     */
    @POST("app/projectCircle/updateRead")
    Observable<BaseResult> circleUpdateRead(@Body Map<String, Object> params, @Header("token") String token);

    //获取手机短信验证码
    @GET("admin/sms/getVerifyCode")
    Observable<BaseResult<VerificodeBean>> getSmsVerifyCode(@Query("phone") String phone,
                                                            @Query("sysCode") String sysCode,
                                                            @Query("type") String type);

    /**
     * 人脸绑定
     *
     * @param imageUrl
     * @return
     */
    @POST("admin/face/face/faceBind")
    Observable<BaseResult> faceBind(@Query("imageUrl") String imageUrl,
                                    @Query("sysCode") String sysCode,
                                    @Header("token") String token,
                                    @Header("Authorization") String Authorization);

    /**
     * 人脸解绑
     *
     * @return
     */
    @POST("admin/face/face/faceUntied")
    Observable<BaseResult> faceUnBind(@Body Map<String, Object> params,
                                      @Header("token") String token,
                                      @Header("Authorization") String Authorization);


    /**
     * 人脸信息列表
     */
    @GET("admin/face/face/listFace")
    Observable<BaseResult<List<FaceRegInfoBean>>> getUserFaceInfo(@Query("sysCode") String sysCode,
                                                                  @Header("token") String token,
                                                                  @Header("access_token") String access_token,
                                                                  @Header("Authorization") String Authorization);

    /**
     * Sends three separate credentials: token, access_token and Authorization. Retrofit omits any
     * header whose value is null, so a caller that lacks one of them still sends the request with
     * the remaining headers.
     */
    @POST("admin/user/getByFace")
    Observable<BaseResult<FaceUserBean>> getUserInfoByFace(@Body Map<String, Object> params,
                                                           @Header("token") String token,
                                                           @Header("access_token") String access_token,
                                                           @Header("Authorization") String Authorization);

    /**
     * Uses the same three-header scheme as getUserInfoByFace. The update fields come from the body
     * map, and the result carries no typed payload.
     */
    @POST("admin/user/update")
    Observable<BaseResult> updateUserInfo(@Body Map<String, Object> params,
                                          @Header("token") String token,
                                          @Header("access_token") String access_token,
                                          @Header("Authorization") String Authorization);

    /**
     * Carries no auth header at all, so the token to be saved has to travel inside the body map.
     */
    @POST("app/saveUserToken")
    Observable<BaseResult> saveToken(@Body Map<String, Object> params);

    /**
     * The whole relative URL is the id itself, so the request goes to the base URL with the id
     * appended as a path segment, for example an id of abc targets base/abc. A null id makes
     * Retrofit throw instead of sending. Only the Authorization header is attached.
     */
    @DELETE("{id}")
    Observable<BaseResult> setAlias(@Path("id") String id, @Header("Authorization") String Authorization);

    //2.个人主页
    @POST("activities/app/pay/payWxOrderToPerson")
    Observable<BaseResult> payWxOrderToPerson(@Body Map<String, Object> params, @Header("token") String token, @Header("accessToken") String accessToken);

    /**
     * Carries no token or Authorization header. Any credential the withdrawal step needs must be
     * placed in the body map.
     */
    @POST("activities/app/token/getToken")
    Observable<BaseResult> getWithdrawalToken(@Body Map<String, Object> params);

    @POST("app/new/year/getDailyLife")
    Observable<BaseResult> getDailyLife(@Header("token") String token);

    //获取项目管理列表
    @GET("app/project/getProjectsByUserId")
    Observable<BaseResult<List<ProjectBean>>> getProjectList(@Header("token") String token);

    //获取项目管理项目详情
    @GET("app/project/info/{id}")
    Observable<BaseResult<ProjectBean>> getProjectDetail(@Path("id") String id, @Header("token") String token);

    //活动判断是否开始
    @POST("app/activityIsExist")
    Observable<BaseResult> activityIsExist(@Body Map<String, Object> params, @Header("token") String token);

    //扫码登录
    @GET("app/setQrUserId/{uuid}")
    Observable<BaseResult> scanLogin(@Path("uuid") String uuid, @Header("token") String token);

    //模块检测
    //获取指定系统中的banner
    @POST("app/sysmenu/file")
    Observable<BaseResult<List<BannerBean>>> getBanner(@Body Map<String, Object> params, @Header("token") String token);

    //模块检测
    //根据Id获取压实度
    @GET("app/compactdeflect/getCompactDeflectCheckRecordById/{type}/{id}")
    Observable<BaseResult<CompactnessBean>> getCompactDeflectCheckRecordById(@Path("type") String type, @Path("id") String id, @Header("token") String accessToken);

    //压实度未提交缓存列表
    @POST("app/compactdeflect/getCompactnessDeflectionList")
    Observable<BaseResult<CacheDataListBean>> getCompactnessDeflectionList(@Body Map<String, Object> params, @Header("token") String accessToken);

    //压实度未提交缓存总条数
    @POST("app/compactdeflect/getCompactnessDeflectionListCnt")
    Observable<BaseResult<String>> getCompactnessDeflectionListCnt(@Body Map<String, Object> params, @Header("token") String accessToken);

    //压实度未全部提交
    @POST("app/compactdeflect/compactDeflectProSub")
    Observable<BaseResult> compactDeflectProSub(@Body CompactnessBean params, @Header("token") String accessToken);

    //压实度-上报
    @POST("app/compactdeflect/compactDeflectUp/{type}/{id}")
    Observable<BaseResult> compactDeflectUp(@Path("type") String type, @Path("id") String id, @Header("token") String accessToken);

    //压实度-删除
    @POST("app/compactdeflect/compactDeflectDel/{type}/{id}")
    Observable<BaseResult> compactDeflectDel(@Path("type") String type, @Path("id") String id, @Header("token") String accessToken);

    //生成样品编号
    @POST("app/compactdeflect/GenerationSampleCode")
    Observable<BaseResult<String>> createSampleCode(@Body Map<String, Object> params, @Header("token") String accessToken);

    //获取施工单位
    @POST("app/compactdeflect/getProjectCompanyList")
    Observable<BaseResult<List<ConstructionBean>>> getConstractionList(@Body Map<String, Object> params, @Header("token") String accessToken);

    //检测-压实度
    @GET("app/compactdeflect/getCompactDeflectCalculateById/{id}")
    Observable<BaseResult<List<CompactResuBean>>> getCompactDeflectCalculateById(@Path("id") String id, @Header("token") String accessToken);


    //检测-压实度  类型
    @GET("app/compactdeflect/getCDTypeList/{type}")
    Observable<BaseResult<List<CdTypeBean>>> getCDTypeList(@Path("type") String type, @Header("token") String accessToken);
//检测-压实度 合格率
    @GET("app/compactdeflect/getPassRateById/{id}")
    Observable<BaseResult<String>> getPassRateById(@Path("id") String id, @Header("token") String accessToken);


    /**
     * The count for a status comes back as a String payload, like getCompactnessDeflectionListCnt.
     * A caller that needs a number must parse it, and must allow for a null or non-numeric value.
     */
    @POST("app/compactdeflect/getCompactnessDeflectionCntByStatus")
    Observable<BaseResult<String>> getRecordComDeflect(@Body Map<String, Object> params, @Header("token") String accessToken);

    /**
     * 获取项目下标段
     * app/project/findTenderByProject/{projectCode}
     *
     * @param: projectCode
     * @return
     */
    @GET("app/project/findTenderByProject/{projectCode}")
    Observable<BaseResult<List<RollingTenderBean>>> getBidList(@Path("projectCode") String projectCode, @Header("token") String accessToken);
    /**
     * 获取今日动态数量
     * app/shiyan/dataQuery/dynamic/number
     */
    @GET("app/shiyan/dataQuery/dynamic/number")
    Observable<BaseResult<String>> getTodayNumber(@Query("projectId") String projectId, @Header("token") String accessToken);

    /**
     * 5.1 获取Banner列表
     * carousel/bannerList
     *
     * @return
     */
    @POST("app/carousel/bannerList")
    Observable<BaseResult<List<HomeBannerBean>>> getHomeBanner(@Body Map<String, Object> params,
                                                               @Header("token") String accessToken);

    /**
     * Has the same body and header shape as getHomeBanner but a different path and element type,
     * HomePartyBean. The two banner lists are therefore decoded independently.
     */
    @POST("app/carousel/carouselList")
    Observable<BaseResult<List<HomePartyBean>>> getHomeBannerList(@Body Map<String, Object> params,
                                                                  @Header("token") String accessToken);

    /**
     * 5.4 获取首页模块
     * sysmenu/nav
     */
    @POST("app/sysmenu/nav")
    Observable<BaseResult<List<ReturnModuleDataBean>>> getHomeModule(@Query("projectId") String projectId,
                                                                     @Query("menuId") String menuId,
                                                                     @Header("token") String accessToken);

    /**
     * A POST whose inputs are all in the query and header, so it goes out with an empty body. A
     * null projectId is dropped from the URL instead of being sent as an empty value.
     */
    @POST("app/sysmenu/menuList")
    Observable<BaseResult<List<HomeAllMenuBean>>> getAppMenuList(@Query("projectId") String projectId,
                                                                 @Header("token") String accessToken);

    /**
     * A GET filtered by projectCode and menuName. Retrofit omits a null menuName, so the request
     * then carries only projectCode.
     */
    @GET("app/menu/findAppMenuByUser")
    Observable<BaseResult<List<OtherAppBean>>> findAppMenuByUser(@Query("projectCode") String projectCode,
                                                                 @Query("menuName") String menuName,
                                                                 @Header("token") String token);
    /**
     * Both path values are required: a null phone or projectCode makes Retrofit throw before
     * sending. The path matches getPersonalCheckInInfo apart from the rygl_app/ prefix, and it
     * decodes into SituationBean instead.
     */
    @GET("rygl_app/system/epidemicSituationControl/detail/{phone}/{projectCode}")
    Observable<BaseResult<SituationBean>> getSituDetail(@Path("phone") String phone,@Path("projectCode") String projectCode, @Header("token") String token);


    /**
     * 5.5 获取天气信息
     */
    @POST("weatherforecast/getFutureWeather")
    Observable<BaseResult<WeatherBean>> getWeather(@Body Map<String, String> params,
                                                   @Header("token") String accessToken);

    /**
     * 获取单位列表
     * app/yujing/companyList
     */
    @GET("app/yujing/companyList")
    Observable<BaseResult<List<CompanySyjcBean>>> companyList(@Query("projectId") Integer projectId,
                                                              @Header("token") String accessToken);

    /**
     * 5.7 未读消息
     * app/yujing/Unread
     */
    @GET("app/yujing/Unread")
    Observable<BaseResult<List<UnReadMsgBean>>> getUnread(@Query("projectId") String projectId,
                                                          @Header("token") String accessToken);


    /**
     * 5.8 消息预警
     * app/yujing/information/warning
     */
    @POST("app/yujing/information/warning")
    Observable<BaseResponse<MessageDataBean>> getWarningList(@Body Map<String, Object> params,
                                                            @Header("token") String accessToken);

    /**
     * Sends exactly the same GET and query as warningDeviceDetail. Only the declared result
     * differs, so here the payload is decoded as MsgDeatiBean, and the caller picks whichever
     * signature fits the warning type it asked for.
     */
    @GET("app/yujing/information/warningDetail")
    Observable<BaseResult<MsgDeatiBean>> warningDetail(@Query("type") String type,
                                                       @Query("yujingId") String yujingId,
                                                       @Header("token") String token);

    /**
     * Same request as warningDetail, decoded as DeviceHeadBean. If the server's payload shape does
     * not match the chosen bean, the fields that do not match stay at their defaults.
     */
    @GET("app/yujing/information/warningDetail")
    Observable<BaseResult<DeviceHeadBean>> warningDeviceDetail(@Query("type") String type,
                                                               @Query("yujingId") String yujingId,
                                                               @Header("token") String token);

    /**
     * A GET carrying messageType and projectId in the query. Null values are dropped by Retrofit,
     * so a missing projectId sends only messageType.
     */
    @GET("app/yujing/information/readingStatus")
    Observable<BaseResult> readingStatus(@Query("messageType") String messageType,
                                         @Query("projectId") String projectId,
                                         @Header("token") String token);

    /**
     * 7.11 条件获取标段
     * app/component/tenderList
     *
     * @param params
     * @param accessToken
     * @return
     */
    @POST("app/component/tenderList")
    Observable<BaseResult<List<BidBean>>> getTenderList(@Body Map<String, Object> params, @Header("token") String accessToken);

    /**
     * 5.6 已处理事务列表
     */
    @POST("aqgl_app/app/backlog/getPendingList")
    Observable<BaseDailyPageBean<TodoBean>> getPendingList(@Body Map<String, Object> params,
                                                           @Header("token") String token);

    /**
     * 待处理事务列表
     */
    @POST("aqgl_app/app/backlog/getParticipationList")
    Observable<BaseDailyPageBean<TodoBean>> getParticipationList(@Body Map<String, Object> params,
                                                                 @Header("token") String token);


    /**
     * 代办已处理获取待办已处理列表
     *
     * @return
     */
    @POST("aqgl_app/app/backlog/getAppliedList")
    Observable<BaseDailyPageBean<TodoBean>> getAppliedList(@Body Map<String, Object> params,
                                                           @Header("token") String token);

    /**
     * 5.9 待办数量待处理、已处理、待处理数
     */
    @POST("aqgl_app/app/backlog/getCount")
    Observable<BaseResult> getTodoNum(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Updates a to-do item with an untyped result. The body map must carry whatever identifies the
     * item, since the path holds no id.
     */
    @POST("aqgl_app/app/backlog/update")
    Observable<BaseResult> updateTodoStatus(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Creates a processSteering task from the body map. The raw BaseResult means callers get no
     * typed copy of the created task back.
     */
    @POST("aqgl_app/processSteering/add")
    Observable<BaseResult> addNewTask(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Shares the body-plus-token shape of the other processSteering actions. The task is
     * identified only through fields in the map.
     */
    @POST("aqgl_app/processSteering/submitTask")
    Observable<BaseResult> submitTask(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Same request shape as submitTask and evaluateTask; only the path tells the server which
     * action to apply.
     */
    @POST("aqgl_app/processSteering/acceptTask")
    Observable<BaseResult> acceptTask(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * The evaluation fields and the target task both travel in the body map; the result carries no
     * typed payload.
     */
    @POST("aqgl_app/processSteering/taskEvaluation")
    Observable<BaseResult> evaluateTask(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns BaseDailyPageBean directly as the top-level envelope instead of wrapping it in
     * BaseResult. Callers must read paging and status from that type.
     */
    @POST("aqgl_app/system/dept/getDeptList")
    Observable<BaseDailyPageBean<SuperviseDeptBean>> getDeptList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Like getDeptList, it is decoded straight into BaseDailyPageBean, here with SuperviseUserBean
     * rows. Paging inputs, if any, go in the body map.
     */
    @POST("aqgl_app/system/user/getUserList")
    Observable<BaseDailyPageBean<SuperviseUserBean>> getUserList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * A paged task list in the BaseDailyPageBean envelope, filtered by whatever keys the body map
     * holds.
     */
    @POST("aqgl_app/processSteering/list")
    Observable<BaseDailyPageBean<SuperviseListBean>> getTaskList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Unlike the list calls beside it, the detail comes wrapped in BaseResult, so success is
     * checked through that envelope.
     */
    @POST("aqgl_app/processSteering/taskDetails")
    Observable<BaseResult<SuperviseDetailBean>> getTaskDetail(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * The int client is turned into text for the path, so client 1 requests
     * sys/versionupdate/getlatestinfo/1. No auth header is sent, which lets this run before login.
     */
    @GET("sys/versionupdate/getlatestinfo/{client}")
    Observable<BaseResult<VersionUpdateBean>> getVersionInfo(@Path("client") int client);

    //获取操作权限
    @POST("aqgl_app/system/inspectionVerify/list")
    Observable<BaseDailyPageBean> getApplicateList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 处理/查看 申请预检
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/inspectionVerifyDetail")
    Observable<BaseResult<ApplicateDetailBean>> inspectionVerifyDetail(@Body Map<String, Object> params,
                                                                       @Header("token") String token);


    /**
     * 处理/查看 申请预检
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/stagingInspectionVerify")
    Observable<BaseResult> stagingInspectionVerify(@Body ApplicaWtBean params,
                                                   @Header("token") String token);

    /**
     * 特殊作业检查申请预检
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/updateInspectionVerify")
    Observable<BaseResult> updateInspectionVerify(@Body InspectBean params,
                                                  @Header("token") String token);

    /**
     * Takes a typed PassApplicateBean body rather than a map. The converter serializes its fields,
     * and fields left null are handled by the converter's own null policy.
     */
    @POST("aqgl_app/app/inspectionApply/passThrough")
    Observable<BaseResult> passThrough(@Body PassApplicateBean params,
                                       @Header("token") String token);


    /**
     * 9.1 获取预检申请列表
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/list")
    Observable<BaseDailyPageBean<InspectApplyBean>> getApplyList(@Body Map<String, Object> params,
                                                                 @Header("token") String token);

    /**
     * 9.2 添加预检申请
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/add")
    Observable<BaseResult> addSave(@Body AddCheckBean params,
                                   @Header("token") String token);

    /**
     * 9.2 处理预检数量
     *
     * @return
     */
    @POST("aqgl_app/app/experimentCheck/getNumber")
    Observable<BaseResult<TabCountBean>> getNumber(@Body Map<String, Object> params,
                                                   @Header("token") String token);

    /**
     * 获取处理人
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/getInspectionApplyUserList")
    Observable<BaseDailyPageBean<DealManOptBean>> getInspectionApplyUserList(@Body Map<String, Object> params,
                                                                             @Header("token") String token);

    /**
     * 删除预检申请
     *
     * @return
     */
    @GET("aqgl_app/app/inspectionApply/remove/{id}")
    Observable<BaseResult> remove(@Path("id") String id, @Header("token") String token);

    /**
     * 修改再次申请预检
     *
     * @return
     */
    @POST("aqgl_app/app/inspectionApply/updateInspectionApplyByIds")
    Observable<BaseResult> updateInspectionApplyByIds(@Body Map<String, Object> params,
                                                      @Header("token") String token);

    /// 试验检测 ///
    @POST("aqgl_app/app/experimentCheck/addSave")
    Observable<BaseResult> experCheckAdd(@Body Map<String, Object> params,
                                         @Header("token") String token);

    /**
     * Declared with the raw BaseDailyPageBean, so row elements are decoded without a declared bean
     * type and callers must cast or convert them.
     */
    @POST("aqgl_app/app/experimentCheck/list")
    Observable<BaseDailyPageBean> experCheckList(@Body Map<String, Object> params,
                                                 @Header("token") String token);

    /**
     * Its path is under system/ while the add and list calls are under app/. A null id is dropped
     * from the query, leaving the server without an id.
     */
    @GET("aqgl_app/system/experimentCheck/detail")
    Observable<BaseResult> experCheckDetail(@Query("id") String id,
                                            @Header("token") String token);


    /// 试验检测 ///

    //filter1， 上传图片
    @Multipart
    @POST("app/sys/user/updateImage")
    Observable<BaseResult<List<FileImageBean>>> upLoadCheckImage(@Part List<MultipartBody.Part> part, @Header("token") String token);

    /**
     * 6.5 回显头像
     * app/sys/user/updateHeadImage
     *
     * @return
     */
    //filter2， 上传用户头像或经纪人证书
    @Multipart
    @POST("app/sys/user/updateHeadImage")
    Observable<BaseResult> updateHeadImage(@Part List<MultipartBody.Part> part, @Query("token") String token);

    //上传文件
    @Multipart
    @POST("rygl_app/upload/uploadFile")
    Observable<BaseResult> uploadFile(@Part List<MultipartBody.Part> part, @Query("token") String token);

    //上传文件
    @Multipart
    @POST("rygl_app/upload/uploadFileNocheck")
    Observable<BaseResult> uploadFileNocheck(@Part List<MultipartBody.Part> part);

    /**
     * 6.1 用户信息表
     * app/sys/user/info
     *
     * @param:
     * @return
     */
    @GET("app/sys/user/info")
    Observable<BaseResult<UserBean>> getUserInfo(@Header("token") String token,
                                                 @Header("access_token") String accessToken,
                                                 @Header("Authorization") String Authorization);

    /**
     * Sends a form-encoded body. Each int becomes decimal text, so convertType 1 and showTitle 0
     * encode as convertType=1&isShowTitle=0. A null url omits the downloadUrl field. The result is
     * DocHtmlResult, not a BaseResult envelope.
     */
    @FormUrlEncoded
    @POST("onlinefile")
    Observable<DocHtmlResult> convertToHtml(@Field("downloadUrl") String url,
                                            @Field("convertType") int convertType,
                                            @Field("isShowTitle") int showTitle);

    /**
     * Puts dirPath and filePrefix in the query and the files in the multipart body. An empty part
     * list cannot be built into a multipart body, so the call fails before any bytes are sent. No
     * auth header is attached.
     */
    @Multipart
    @POST("admin/sys-file/uploadToFtp")
    Observable<BaseResult> uploadToFtp(@Query("dirPath") String dirPath,
                                       @Part List<MultipartBody.Part> part,
                                       @Query("filePrefix") String filePrefix);

    /**
     * 我的钱包余额
     *
     * @param:
     * @return
     */
    @POST("app/activityCommon/selectActivityInfoMoneyList")
    Observable<BaseResult<BalanceBean>> selectActivityInfoMoneyList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 撤回金额
     *
     * @param:
     * @return
     */
    @POST("app/activityCommon/selectActivityTotalMoney")
    Observable<BaseResult> selectActivityTotalMoney(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * Same path shape as getSituDetail but without the rygl_app/ prefix. It yields
     * RegisterReturnPersonBean, the same type registerNextStep returns, and both path values must
     * be non-null.
     */
    @GET("system/epidemicSituationControl/persondatebase/{phone}/{projectCode}")
    Observable<BaseResult<RegisterReturnPersonBean>> getPersonalBaseInfo(@Path("phone") String phone, @Path("projectCode") String projectCode, @Header("token") String token);

    /**
     * Sends a typed CheckInInfoBean, the same type that getPersonalCheckInInfo decodes. The raw
     * result means no updated record comes back typed.
     */
    @POST("system/epidemicSituationControl/add")
    Observable<BaseResult> personalCheckIn(@Body CheckInInfoBean params, @Header("token") String token);

    /**
     * Reads check-in data for one phone and projectCode. Both go into the path, so a null in
     * either makes Retrofit throw.
     */
    @GET("system/epidemicSituationControl/detail/{phone}/{projectCode}")
    Observable<BaseResult<CheckInInfoBean>> getPersonalCheckInInfo(@Path("phone") String phone, @Path("projectCode") String projectCode, @Header("token") String token);

    /**
     * Sends the body map with a token header under the rygl_app/ prefix and returns an untyped
     * envelope.
     */
    @POST("rygl_app/rygl/outMaterial/insertSelective")
    Observable<BaseResult> insertSelective(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Yields the same LocationTenderBean list as getTendersByProjectId. The two differ only in
     * server path, and which one applies is chosen by the caller.
     */
    @POST("rygl_app/system/project/getProjectTendersBypId")
    Observable<BaseResult<List<LocationTenderBean>>> getProjectTendersBypId(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * Shares both its body shape and its result type with getProjectTendersBypId. The project
     * selector must be a key in the body map.
     */
    @POST("rygl_app/system/project/getTendersByProjectId")
    Observable<BaseResult<List<LocationTenderBean>>> getTendersByProjectId(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Same trailing path as getTendersByRole but under rygl_app/. Both decode BidBean lists, so
     * their results can be used interchangeably by the UI.
     */
    @POST("rygl_app/system/project/getTendersByRole")
    Observable<BaseResult<List<BidBean>>> getRyglTendersByRole(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Posts a location record taken from the body map. Coordinates and any timestamp must be map
     * entries, because the signature has no typed fields.
     */
    @POST("rygl_app/personRealTime/personRealTimeLocation/insert")
    Observable<BaseResult> uploadLocation(@Body Map<String, Object> params, @Header("token") String token);


    /*
    * 测试项目列表
    * */
    @GET("app/sys/company/selectCompanyByIdS")
    Observable<BaseResult<List<CompanyBean>>> selectCompanyByIdS(@QueryMap Map<String, Object> params, @Header("token") String token);

    /*
    * 承建单位列表
    * */
    @GET("app/sys/company/selectCompanyByUserId")
    Observable<BaseResult<List<ConstrBean>>> selectCompanyByUserId(@Query("projectId") String projectId, @Header("token") String token);


    /**
     * The boolean isToken is sent as the text true or false. TENANT-ID and Authorization travel as
     * headers, and the grant inputs travel in the body map. No token header is used, since this
     * call produces the TokenAccessBean that other calls rely on.
     */
    @POST("auth/oauth/token")
    Observable<BaseResult<TokenAccessBean>> getAccessByRefresh(@Body Map<String, Object> params,
                                                               @Header("isToken") boolean isToken,
                                                               @Header("TENANT-ID") String TENANT_ID,
                                                               @Header("Authorization") String Authorization);

    //7.9 查询数字字典类型的列表
    @GET("app/sys/dic/getDicList")
    Observable<BaseResult<List<SafetyWarnBean>>> getDicList(@Query("type") String type, @Header("token") String token);

    /**
     * POSTs a list of dictionary types as the body and decodes AsphaltTypeBean rows. A call
     * passing a List resolves to this overload, while a plain String resolves to the GET version
     * below.
     */
    @POST("app/sys/dic/selectDicsByType")
    Observable<BaseResult<List<AsphaltTypeBean>>> selectDicsByType(@Body List<String> type, @Header("token") String token);

    /**
     * The GET overload of selectDicsByType: it sends the single type in the query and decodes the
     * rows as EnvTypeBean instead.
     */
    @GET("app/sys/dic/selectDicsByType")
    Observable<BaseResult<List<EnvTypeBean>>> selectDicsByType(@Query("type") String type, @Header("token") String token);

    /**
     * Its path has no app/ prefix, unlike most calls here. It decodes AsphaltTypeBean rows, the
     * same element type used by the dictionary and car report lookups.
     */
    @POST("system/paramConfiguration/getList")
    Observable<BaseResult<List<AsphaltTypeBean>>> getList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns monitor addresses filtered by the body map. Together with getEnvirTenderList and
     * termwiseAnalysisList it forms the environment monitoring reads.
     */
    @POST("app/environmentmonitordata/getAddrDataList")
    Observable<BaseResult<List<MonitorAdrBean>>> getAddrDataList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Decodes MonitorBean rows for the tenders and addresses that match the body map.
     */
    @POST("app/environmentmonitordata/tenderadrlist")
    Observable<BaseResult<List<MonitorBean>>> getEnvirTenderList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns ZxDataBean rows for the analysis; the filter keys come from the map.
     */
    @POST("app/environmentmonitordata/termwiseAnalysisList")
    Observable<BaseResult<List<ZxDataBean>>> termwiseAnalysisList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns a single WarnDataBean object rather than a list, so any paging or grouping sits
     * inside that bean.
     */
    @POST("app/environmentmonitordata/yujinglist")
    Observable<BaseResult<WarnDataBean>> getYujinglist(@Body Map<String, Object> params, @Header("token") String token);


    /**
     * 6.2 用户签到
     * rygl_app/system/personSign/add
     *
     * @return
     */
    @POST("rygl_app/system/personSign/add")
    Observable<BaseResult<PersonSignBean>> persignStart(@Body PersonSignBean params, @Header("token") String token);
    /**
     * 6.2 用户签退
     * rygl_app/system/personSign/edit
     *
     * @return
     */
    @POST("rygl_app/system/personSign/edit")
    Observable<BaseResult> persignEnd(@Body PersonSignBean params, @Header("token") String token);
    /**
     * 6.8 获取用户的签到信息
     * rygl_app/system/personSign/persinDetail
     *
     * @return
     */
    @POST("rygl_app/system/personSign/persinDetail")
    Observable<BaseResult<PersonSignBean>> persignInfo(@Body Map<String, Object> params, @Header("token") String token);
    /**
     * 6.9 签到情况
     * rygl_app/system/personSign/selectElectricFenceVos/{projectCode}
     *
     * @return
     */
    @POST("rygl_app/system/personSign/selectElectricFenceVos/{projectCode}")
    Observable<BaseResult<ElectricBean>> selectElectricFenceVos(@Path("projectCode") String projectCode, @Header("token") String token);

    /**
     * 6.11 人员考勤统计
     * rygl_app/system/personSign/attendanceStatistic
     *
     * @return
     */
    @POST("rygl_app/system/personSign/attendanceStatistic")
    Observable<BaseResult<NormalBean>> attendanceStatistic(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 签到状态
     * rygl_app/personRealTime/personRealTimeLocation/selectSignType
     *
     * @return
     */
    @POST("rygl_app/personRealTime/personRealTimeLocation/selectSignType")
    Observable<BaseResult<AttenStateBean>> getSatffState(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 在线人数
     * rygl_app/personRealTime/personRealTimeLocation/getPersonBaseRealTimeOnlineData
     *
     * @return
     */
    @POST("rygl_app/personRealTime/personRealTimeLocation/getPersonBaseRealTimeOnlineData")
    Observable<BaseResult<List<OnlineInfoBean>>> getPersonOnline(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 6.12 部门排名&签到情况
     * rygl_app/system/personSign/attendanceStatisticForm
     *
     * @return
     */
    @POST("rygl_app/system/personSign/attendanceStatisticForm")
    Observable<BaseResult<StatisticsBean>> attendanceStatisticForm(@Body Map<String, Object> params, @Header("token") String token);

    //dailyPaper/list
    @POST("app/dailyPaper/list")
    Observable<BaseResponse<DailyListBean>> getDailyList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Despite sitting beside the dailyPaper list, this calls the rygl_app/ person-data path and
     * decodes a list of DailyReportDetailBean.
     */
    @POST("rygl_app/app/personDatabase/personDailyData")
    Observable<BaseResult<List<DailyReportDetailBean>>> getDailyDetail(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 分公司综合信息之通知提醒列表
     *
     * @param:projectCode
     * @return
     */
    @POST("app/newsInform/list")
    Observable<BaseResponse<TipContentHeadBean>> getNotifyContentList(@Body Map<String, String> params, @Header("token") String token);

    /**
     * 分公司综合信息之通知提醒列表
     *
     * @param:projectCode
     * @return
     */
    @POST("app/newsInform/getLocationDetail")
    Observable<BaseResult<TipDeviceBean>> getNotifyDeviceDetail(@Query("unitId") Integer unitId, @Header("token") String token);

    /**
     * 电子围栏
     * rygl_app/autograph/sending
     *
     * @return
     */
    @POST("rygl_app/autograph/sending")
    Observable<BaseResult> autographSending(@Body Map<String, Object> params, @Header("token") String token);

    //签到信息信息
    @POST("app/projectDaka/getProjectDakaInfo")
    Observable<BaseResult<SignDetailBean>> checkSignDetail(@Query("projectCode") String projectCode, @Header("token") String token);


    /**
     * The Integer projectId is boxed, so a null value drops it from the query rather than failing.
     */
    @GET("app/yujing/tenderList")
    Observable<BaseResult<List<BidBean>>> tenderList(@Query("projectId") Integer projectId, @Header("token") String token);

    /**
     * The primitive int id can never be null, so the id query parameter is always sent, with 0
     * sent as id=0.
     */
    @GET("app/shiyan/dataQuery/reportDetail")
    Observable<BaseResult<BhDeatilBean>> getBhDetail(@Query("id") int id, @Header("token") String token);

    /**
     * A GET that passes type in the query and decodes AsphaltTypeBean rows, like the dictionary
     * lookups.
     */
    @GET("app/yujing/testParamList")
    Observable<BaseResult<List<AsphaltTypeBean>>> testParamList(@Query("type") String type, @Header("token") String token);

    /**
     * 找回密码校验验证码
     *
     * @param: captcha/phone/sysCode/type
     * @return
     */
    @GET("admin/sms/checkVerifyCode")
    Observable<BaseResult> checkVerifyCode(@Query("captcha") String captcha,
                                           @Query("phone") String phone,
                                           @Query("sysCode") String sysCode,
                                           @Query("type") String type);

    /**
     * Wrapped in BaseResponse rather than BaseResult, so its status and data are read through that
     * envelope.
     */
    @POST("app/shiyan/dataQuery/dataList/testpro")
    Observable<BaseResponse<SyParamDataBean>> getDataListBySy(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Uses the same BaseResponse envelope as getDataListBySy, with BhDataBean rows.
     */
    @POST("app/shiyan/dataQuery/dataList/number")
    Observable<BaseResponse<BhDataBean>> getDataListByBh(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns the counts in a single SycheckBhData object, filtered by the same kind of body map
     * as the data list calls.
     */
    @POST("app/shiyan/dataQuery/dataList/count")
    Observable<BaseResult<SycheckBhData>> getCount(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Posts the filter map and decodes one ThreeIndexBean.
     */
    @POST("app/shiyan/dataQuery/threeIndicators")
    Observable<BaseResult<ThreeIndexBean>> getThreeIndicators(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Posts the filter map and decodes one DynamicSigleBean.
     */
    @POST("app/shiyan/dataQuery/dynamicAnalysis")
    Observable<BaseResult<DynamicSigleBean>> getDynamicAnalysis(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Same server path as getTodayNumber but sent as a POST with a body map instead of a GET with
     * projectId in the query. Both decode the count as a String.
     */
    @POST("app/shiyan/dataQuery/dynamic/number")
    Observable<BaseResult<String>> getTodayNumberPost(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Nests BaseLimitWithEmptyBean inside BaseResponse, so the list and its empty-state handling
     * come from those two unshown types.
     */
    @POST("app/shiyan/dataQuery/dynamic")
    Observable<BaseResponse<BaseLimitWithEmptyBean<DynamicBean>>> getDynamicData(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Uses BaseResponse with YujDataBean. The warning to look up is identified only through the
     * body map.
     */
    @POST("app/shiyan/dataQuery/yujingDetail")
    Observable<BaseResponse<YujDataBean>> yujingDetail(@Body Map<String, Object> params, @Header("token") String token);

    @POST("app/environmentmonitordata/getDataListByMonitorAdrId")
    Observable<BaseResult> getDataListByMonitorAdrId(@Body Integer data, @Header("token") String token);


    //项目圈
    //获取项目圈动态列表
    @POST("app/projectCircleCommon/selectProjectCircleCommonList")
    Observable<BaseResult<BasePageBean<CircleDataBean>>> selectProjectCircleCommonList(@Body Map<String, Object> params, @Header("token") String token);

    //发布动态
    @POST("app/projectCircleCommon/addProjectCircle")
    Observable<BaseResult> addProjectCircle(@Body ProjectCircleVO params, @Header("token") String token);

    //删除动态
    @POST("app/projectCircle/remove")
    Observable<BaseResult> removeCircle(@Body Map<String, Object> params, @Header("token") String token);

    //点赞
    @POST("app/projectCircleCommon/like")
    Observable<BaseResult<CircleLikeBean>> circleLike(@Body Map<String, Object> params, @Header("token") String token);

    //评论
    @POST("app/projectCircleCommon/comments")
    Observable<BaseResult> circleComments(@Body Map<String, Object> params, @Header("token") String token);

    //评论详情
    @GET("app/projectCircleCommon/selectProjectCircleById/{id}")
    Observable<BaseResult<CircleDataBean>> selectProjectCircleById(@Path("id") String id, @Header("token") String token);

    /**
     * 1.6删除已上传的文件
     *
     * @param params
     * @param accessToken
     * @return
     */
    @POST("app/projectCircleCommon/removeFile")
    Observable<BaseResult> removeFile(@Body List<String> params, @Header("token") String accessToken);

    //上传文件
    @Multipart
    @POST("app/projectCircleCommon/uploadFile")
    Observable<BaseResult<List<String>>> uploadProcirFile(@Part List<MultipartBody.Part> part, @Query("token") String token);

    //获取标段
    @POST("app/projectCircleCommon/selectTenderByProjectCode")
    Observable<BaseResult<BasePageBean<ProCircleTenderBean>>> selectTenderByProjectCode(@Body Map<String, Object> params, @Header("token") String token);


    //获取人员
    @POST("app/projectCircleCommon/selectUserListByTenderId")
    Observable<BaseResult<BasePageBean<ProDealManBean>>> selectUserListByTenderId(@Body Map<String, Object> params, @Header("token") String token);

    //获取个人相册
    @POST("app/projectCircle/personalPhotoAlbum")
    Observable<BaseResult<BasePageBean<MyCameraBean>>> personalPhotoAlbum(@Body Map<String, Object> params, @Header("token") String token);

    //相册详情
    @POST("app/projectCircle/photoAlbumDetails")
    Observable<BaseResult<PhotoMonthBean>> photoAlbumDetails(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Posts to the projectCircle path with a body map and token, and returns an untyped envelope.
     */
    @POST("app/projectCircle/processFinish")
    Observable<BaseResult> processFinish(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 日常挂空-试验检测
     */
    //上传文件
    @Multipart
    @POST("aqgl_app/upload/uploadFiles")
    Observable<BaseResult<List<String>>> rcgkUploadFile(@Part List<MultipartBody.Part> part, @Query("token") String token);

//删除已上传的文件
    @POST("aqgl_app/upload/removeFileListBySysFileNames/{sysFileNames}")
    Observable<BaseResult> removeFileListBySysFileNames(@Path("sysFileNames") String sysFileNames, @Header("token") String token);

    /**
     * 日常挂空-试验检测
     */
    //获取标段列表
    @POST("aqgl_app/app/dangerDaily/getWorkAreaList")
    Observable<BaseResult<List<RcgkTenderBean>>> getWorkAreaList(@Body Map<String, Object> params, @Header("token") String token);

    //获取种类列表
    @POST("aqgl_app/app/dangerDaily/getDangerDailyTypeList")
    Observable<BaseResult<List<DaiylTypeBean>>> getDangerDailyTypeList(@Body Map<String, Object> params, @Header("token") String token);

    //获取列表
    @POST("aqgl_app/app/dangerDaily/getDangerDailyList")
    Observable<BaseDailyPageBean<com.alvivik.szwh.ui.home.dailycontrol.bean.DailyListBean>> getDangerDailyList(@Body Map<String, Object> params, @Header("token") String token);

    //未上报
    @POST("aqgl_app/app/dangerDaily/updateDangerDailyReviser")
    Observable<BaseResult> updateDangerDailyReviser(@Body Map<String, Object> params, @Header("token") String token);

    //添加
    @POST("aqgl_app/app/dangerDaily/addDangerDaily")
    Observable<BaseResult> addDangerDaily(@Body AddDailyBean params, @Header("token") String token);

    //更新
    @POST("aqgl_app/app/dangerDaily/updateDangerDailyById")
    Observable<BaseResult> updateDangerDailyById(@Body Map<String, Object> params, @Header("token") String token);

    //获取详情
    @GET("aqgl_app/app/dangerDaily/getDangerDailyDetailById")
    Observable<BaseResult<DailyDetailBean>> getDangerDailyDetailById(@Query("id") String id, @Header("token") String token);

    //查询处理人
    @POST("aqgl_app/app/dangerDaily/selectUserList")
    Observable<BaseDailyPageBean<DealmanBean>> selectUserList(@Body Map<String, Object> params, @Header("token") String token);

    //获取用户的岗位
    @POST("aqgl_app/app/dangerDaily/getUserPost")
    Observable<BaseResult<UserPostBean>> getUserPost(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 5.5 条件获取标段
     *
     * @param:projectId
     * @return
     */
    @POST("api/materialIn/getTenderList")
    Observable<BaseResult<List<DailyClglTitleBean>>> getDailyTenderList(@Body Map<String, Object> params,
                                                                        @Header("token") String token);

    /**
     * The header parameter is named accessToken but is sent under the header name token, like
     * every other token here.
     */
    @POST("api/materialIn/getMaterialDaily")
    Observable<BaseResult<DailyClglContentBean>> getMaterialDaily(@Body Map<String, Object> params,
                                                                  @Header("token") String accessToken);

    /**
     * Same trailing path as getRyglTendersByRole but without a prefix. It decodes BidBean rows.
     */
    @POST("system/project/getTendersByRole")
    Observable<BaseResult<List<BidBean>>> getTendersByRole(@Body Map<String, Object> params, @Header("token") String accessToken);

    //路基碾压
    @GET("app/rollPlanInfo/findAreaAndEquipByTender")
    Observable<BaseResult<RollManageBean>> findAreaAndEquipByTender(@Query("tenderId") String tenderId, @Header("token") String token);

    /**
     * Fetches one RollDataBean by id through the query. A null id is dropped from the URL rather
     * than causing an error.
     */
    @GET("app/rollPlanInfo/findById")
    Observable<BaseResult<RollDataBean>> findByIdRoll(@Query("id") String id, @Header("token") String token);

    /**
     * Paging values are Strings, so page 1 with 10 rows is sent as pageNum=1&pageSize=10. The
     * result comes in the BaseDailyPageBean envelope.
     */
    @GET("app/rollPlanInfo/list")
    Observable<BaseDailyPageBean<RollDataBean>> getEquipRoll(@Query("projectCode") String projectCode,
                                                             @Query("tenderId") String tenderId,
                                                             @Query("pageNum") String pageNum,
                                                             @Query("pageSize") String pageSize,
                                                             @Header("token") String token);

    /**
     * Sends a typed RollPlanInfo body. The raw result returns no saved copy.
     */
    @POST("app/rollPlanInfo/save")
    Observable<BaseResult> saveEquipRoll(@Body RollPlanInfo params, @Header("token") String token);

    /**
     * Performs a removal through a GET with the id in the query. A null id omits the parameter
     * entirely.
     */
    @GET("app/rollPlanInfo/removeDataById")
    Observable<BaseResult> removeDataById(@Query("id") String id, @Header("token") String token);

    /**
     * Fetches one DayDetailBean by id through the query.
     */
    @GET("app/rollRibao/findDailyDetails")
    Observable<BaseResult<DayDetailBean>> findDailyDetails(@Query("id") String id, @Header("token") String token);

    /**
     * A paged GET with a time window. Any null bound such as startTime is dropped, so the server
     * receives only the values that are present.
     */
    @GET("app/rollRibao/findDataByTender")
    Observable<BaseDailyPageBean<RollDayDataBean>> findDataByTender(@Query("projectCode") String projectCode,
                                                                    @Query("tenderId") String tenderId,
                                                                    @Query("startTime") String startTime,
                                                                    @Query("endTime") String endTime,
                                                                    @Query("pageNum") String pageNum,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Header("token") String token);

    /**
     * Takes only projectCode and yields one DatawithInfoBean.
     */
    @GET("app/rollRibao/findDataCondition")
    Observable<BaseResult<DatawithInfoBean>> findDataCondition(@Query("projectCode") String projectCode, @Header("token") String token);

    /**
     * Returns a list of date strings for one tender and month. The format of monthDate is whatever
     * the server accepts.
     */
    @GET("app/rollRibao/findDateByThereData")
    Observable<BaseResult<List<String>>> findDateByThereData(@Query("tenderId") String tenderId,
                                                             @Query("monthDate") String monthDate,
                                                             @Header("token") String token);

    /**
     * Sends a start and end time plus a tender. The statistics come back as a StaticChartDataBean,
     * the same chart type the other three statistics calls use.
     */
    @GET("app/rollRibao/findEdStatistics")
    Observable<BaseResult<StaticChartDataBean>> findEdStatistics(@Query("startTime") String startTime,
                                                                 @Query("endTime") String endTime,
                                                                 @Query("tenderId") String tenderId,
                                                                 @Header("token") String token);

    /**
     * Under rollData/ rather than rollRibao/. It takes a single currentTime instead of a time
     * range.
     */
    @GET("app/rollData/findTimesStatistics")
    Observable<BaseResult<StaticChartDataBean>> findTimesStatistics(@Query("currentTime") String currentTime,
                                                                    @Query("tenderId") String tenderId,
                                                                    @Header("token") String token);

    /**
     * Has the same parameters and chart type as findEdStatistics, but reads a different server
     * statistic.
     */
    @GET("app/rollRibao/findUniformityStatistics")
    Observable<BaseResult<StaticChartDataBean>> findUniformityStatistics(@Query("startTime") String startTime,
                                                                         @Query("endTime") String endTime,
                                                                         @Query("tenderId") String tenderId,
                                                                         @Header("token") String token);

    /**
     * Mirrors findTimesStatistics, taking one currentTime and a tenderId, and reads under
     * rollData/.
     */
    @GET("app/rollData/findVcvStatistics")
    Observable<BaseResult<StaticChartDataBean>> findVcvStatistics(@Query("currentTime") String currentTime,
                                                                  @Query("tenderId") String tenderId,
                                                                  @Header("token") String token);

    /**
     * Sends both id and tenderId. A null in either is dropped from the query.
     */
    @GET("app/rollRibao/rollingClouds")
    Observable<BaseResult<SgytBean>> rollingClouds(@Query("id") String id, @Query("tenderId") String tenderId, @Header("token") String token);

    /**
     * A paged alert list with the same query set as findDataByTender, decoded into
     * RollingDailyBean rows.
     */
    @GET("app/rollAlertData/list")
    Observable<BaseDailyPageBean<RollingDailyBean>> rollAlertData(@Query("projectCode") String projectCode,
                                                                  @Query("tenderId") String tenderId,
                                                                  @Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("pageNum") String pageNum,
                                                                  @Query("pageSize") String pageSize,
                                                                  @Header("token") String token);

    /**
     * Takes only projectCode and decodes WarnChartBean rows, the same shape getEchart2 uses.
     */
    @GET("app/rollAlertData/warningTenderStatistical")
    Observable<BaseResult<List<WarnChartBean>>> getEchart1(@Query("projectCode") String projectCode, @Header("token") String token);

    /**
     * Same signature as getEchart1 but a different statistics path, so the two charts share one
     * bean type.
     */
    @GET("app/rollAlertData/warningParameterStatistics")
    Observable<BaseResult<List<WarnChartBean>>> getEchart2(@Query("projectCode") String projectCode, @Header("token") String token);


    //新工程物料
    //地磅
    @POST("app/materialSum/weighbridgePage")
    Observable<BaseDailyPageBean<GcwlListBean>> getGcwlDibangList(@Query("inputName") String inputName,
                                                            @Query("pageNum") Integer pageNum,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("projectCode") String projectCode,
                                                            @Query("status") Integer status,
                                                            @Query("tenderId") Integer tenderId,
                                                            @Header("token") String token);

    /**
     * A POST with a body map whose token is sent under the token header, even though the parameter
     * is named accessToken.
     */
    @POST("app/materialSum/tenderList")
    Observable<BaseResult<List<GcwlTenderBean>>> getGcwlTenderList(@Body Map<String, Object> params,
                                                                   @Header("token") String accessToken);
    /**
     * projectCode is a path segment, so it must be non-null or Retrofit throws.
     */
    @GET("app/materialSum/materialTypeList/{projectCode}")
    Observable<BaseResult<List<GcwlWuliaoTypeBean>>> getGcwlTypeList(@Path("projectCode") String projectCode,
                                                                     @Header("token") String token);
    /**
     * The Integer id in the path must be non-null. An id of 15 targets
     * app/materialSum/weighbridgeDetail/15.
     */
    @GET("app/materialSum/weighbridgeDetail/{id}")
    Observable<BaseResult<GcwlDibangDetailBean>> getGcwlDibangDetail(@Path("id") Integer id,
                                                  @Header("token") String token);
    //物料
    @POST("app/materialSum/materialPage")
    Observable<BaseDailyPageBean<GcwlListBean>> getGcwlWuliaoList(@Query("inputName") String inputName,
                                                            @Query("pageNum") Integer pageNum,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("projectCode") String projectCode,
                                                            @Query("tenderId") String tenderId,
                                                            @Query("type") Integer type,
                                                            @Query("typeId") Integer typeId,
                                                            @Header("token") String token);

    /**
     * Both Integer path values are required: type 2 with id 15 becomes
     * app/materialSum/materialDetail/2/15, and a null in either makes Retrofit throw.
     */
    @GET("app/materialSum/materialDetail/{type}/{id}")
    Observable<BaseResult<GcwlWuliaoDetailBean>> getGcwlWuliaoDetail(@Path("type") Integer type,
                                                                  @Path("id") Integer id,
                                                                  @Header("token") String token);


    /**
     * Device type rows are filtered by the body map. The device calls that follow share this
     * body-plus-token shape.
     */
    @POST("rygl_app/system/equipmentDatabase/equipmentType")
    Observable<BaseResult<List<DeviceGlTypeBean>>> getDeviceType(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Decodes DeviceGlUseBean rows, the same element type getDeviceOnline uses.
     */
    @POST("rygl_app/system/equipmentDatabase/equipmentUsage")
    Observable<BaseResult<List<DeviceGlUseBean>>> getDeviceUse(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Shares its result type with getDeviceUse but reads the working-duration path.
     */
    @POST("rygl_app/system/equipmentDatabase/equipmentWorkingDuration")
    Observable<BaseResult<List<DeviceGlUseBean>>> getDeviceOnline(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Decodes DeviceListBean rows from the device package under message, not from devicemanage.
     */
    @POST("rygl_app/system/equipmentDatabase/equipmentWarningDetail")
    Observable<BaseResult<List<DeviceListBean>>> getDailyDeviceDetail(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * A paged device list in the BaseDailyPageBean envelope, filtered by the body map.
     */
    @POST("rygl_app/system/equipmentDatabase/getEquipmentList")
    Observable<BaseDailyPageBean<DeviceGlListBean>> getDeviceList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * The position or radius for the nearby search must be entries in the body map.
     */
    @POST("rygl_app/system/equipmentDatabase/nearbyEquipment")
    Observable<BaseResult<List<DeviceGlNearMarkBean>>> getDeviceNearList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * The id is a path segment, so a null id makes Retrofit throw.
     */
    @GET("rygl_app/system/equipmentDatabase/selectEquipmentDetail/{id}")
    Observable<BaseResult<DeviceGlDetailBean>> getDeviceDetail(@Path("id") String id, @Header("token") String token);


    //安全帽分公司
    @POST("system/dept/getComByUser")
    Observable<BaseResult<List<CompanyNewBean>>> getComByUser(@Body Map<String, Object> params, @Header("token") String token);

    //安全帽
    @POST("app/safehat/getAllUserInfoList")
    Observable<BaseResult<List<OnlineBean>>> getAllUserInfoList(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * A POST with projectId in the query and no body, so it sends an empty body. It decodes the
     * same OnlineBean list as getAllUserInfoList.
     */
    @POST("app/safehat/getOnLineUserInfoList")
    Observable<BaseResult<List<OnlineBean>>> getOnLineUserInfoList(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * Also sends an empty body and returns one SafetyHomeBean for the project.
     */
    @POST("app/safehat/getRealTimeData")
    Observable<BaseResult<SafetyHomeBean>> getRealTimeData(@Query("projectId") String projectId, @Header("token") String token);

    /**
     * The date and imei go in the query, and a null in either is dropped. The route comes back
     * inside ReturnTrajectoryDetailBean.
     */
    @POST("app/safehat/getTrajectoryDate")
    Observable<BaseResult<ReturnTrajectoryDetailBean>> getHistoryTrajectoryList(@Query("dateTime") String dateTime,
                                                                                @Query("imei") String imei,
                                                                                @Header("token") String token);

    /**
     * Rows arrive in BaseRowsBean nested inside BaseResult, the same layout as selectKuInfo and
     * getLaborAccountPayrollList.
     */
    @POST("rygl_app/app/labor/getLaborAccountPipelineRecordList")
    Observable<BaseResult<BaseRowsBean<LaborMoneyBean>>> getLaborAccountPipelineRecordList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns WzTypeBean rows for the tender named in the body map.
     */
    @POST("rygl_app/rygl/antiepidemicItemType/selectByTenderId")
    Observable<BaseResult<List<WzTypeBean>>> selectByTenderId(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Decodes stock rows as LaborMoneyBean inside BaseRowsBean, the same element type the labour
     * account lists use.
     */
    @POST("rygl_app/rygl/antiepidemicStock/selectKuInfo")
    Observable<BaseResult<BaseRowsBean<LaborMoneyBean>>> selectKuInfo(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Same envelope and element type as getLaborAccountPipelineRecordList.
     */
    @POST("rygl_app/app/labor/getLaborAccountPayrollList")
    Observable<BaseResult<BaseRowsBean<LaborMoneyBean>>> getLaborAccountPayrollList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Uses the BaseRowsBean envelope with SpecialBean rows.
     */
    @POST("rygl_app/app/labor/getLaborAccountFlowlist")
    Observable<BaseResult<BaseRowsBean<SpecialBean>>> getLaborAccountFlowlist(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns one LaborBean summary instead of rows.
     */
    @POST("rygl_app/app/labor/getSumLaborAccountFlowLast")
    Observable<BaseResult<LaborBean>> getSumLaborAccountFlowLast(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns one CardInfoBean for the account selected by the body map.
     */
    @POST("rygl_app/app/labor/getLaborAccount")
    Observable<BaseResult<CardInfoBean>> getLaborAccount(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * Returns JobGroupBean rows filtered by the body map.
     */
    @POST("rygl_app/app/labor/getJobGroupList")
    Observable<BaseResult<List<JobGroupBean>>> getJobGroupList(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * A POST whose id is in the path and which has no body, so an empty body is sent. A null id
     * makes Retrofit throw.
     */
    @POST("rygl_app/app/labor/info/{id}")
    Observable<BaseResult<LaborMoneyBean>> getLaborInfo(@Path("id") String id, @Header("token") String token);

    /**
     * 工名册详情
     * rygl_app/labor/workersInsurance/detail/{id}
     *
     * @return
     */
    @GET("rygl_app/labor/workersInsurance/detail/{id}")
    Observable<BaseResult<InsuranceBean>> getInsuranceDetail(@Path("id") String id, @Header("token") String token);
    /**
     * 工名册列表
     * rygl_app/labor/workersInsurance/list
     *
     * @return
     */
    @POST("rygl_app/labor/workersInsurance/list")
    Observable<BaseResult<BaseRowsBean<InsuranceBean>>> workersInsurance(@Body Map<String, Object> params, @Header("token") String token);

    /**
     * 抗疫品详情
     * rygl_app/ryglView/antiepidemic_material/selectById/{id}
     *
     * @return
     */
    @GET("rygl_app/ryglView/antiepidemic_material/selectById/{id}")
    Observable<BaseResult<CollarBean>> getAntiepidemic(@Path("id") String id, @Header("token") String token);

    //路面弯沉动态扭转仪
    @GET("app/carReport/getZbTypeId")
    Observable<BaseResult<List<AsphaltTypeBean>>> getZbTypeId(@Query("asphaltType") String asphaltType, @Header("token") String accessToken);
    //土工合成材料-无纺土工布及土工膜
    @GET("app/carReport/getTestParamId")
    Observable<BaseResult<List<AsphaltTypeBean>>> getTestParamId(@Query("testproid") String testparameid, @Header("token") String accessToken);

    /**
     * Sends its selector under the query key zbtypeid and decodes AsphaltTypeBean rows, like the
     * other carReport lookups.
     */
    @GET("app/carReport/getTestProId")
    Observable<BaseResult<List<AsphaltTypeBean>>> getTestProId(@Query("zbtypeid") String zbtypeid, @Header("token") String accessToken);


    /**
     * Returns the same paged ProDealManBean type as selectUserListByTenderId, filtered by project
     * instead of tender.
     */
    @POST("app/projectCircleCommon/selectUserListByProjectId")
    Observable<BaseResult<BasePageBean<ProDealManBean>>> selectUserListByProjectId(@Body Map<String, Object> params, @Header("token") String accessToken);

    //喷洒式沥青洒布车 选择沥青种类标准类型
    @GET("app/carReport/getAsphaltType")
    Observable<BaseResult<List<AsphaltTypeBean>>> getAsphaltType(@Header("token") String accessToken);

    //标准号
    @GET("app/carReport/getAsphaltNoid")
    Observable<BaseResult<List<AsphaltTypeBean>>> getAsphaltNoid(@Query("asphaltType") String asphaltType, @Header("token") String accessToken);

    //标准
    @GET("app/carReport/getAsphaltStandard")
    Observable<BaseResult<List<AsphaltTypeBean>>> getAsphaltStandard(@Query("asphaltNoid") String asphaltNoid, @Header("token") String accessToken);


    /**
     * Sends a typed CarReportEntity body. The raw result returns no created record.
     */
    @POST("app/carReport/addCarReportAndData")
    Observable<BaseResult> addCarReportAndData(@Body CarReportEntity params, @Header("token") String accessToken);

    //标准
    @GET("app/carReport/getCarReportDetailByReportId")
    Observable<BaseResult<List<CarReportDetailBean>>> getCarReportDetailByReportId(@Query("reportid") String reportid, @Header("token") String accessToken);

    /**
     * The query map becomes the query string. A null map, or a null key or value inside it, makes
     * Retrofit throw instead of skipping the entry.
     */
    @GET("app/carReport/getCarReportListByCondition")
    Observable<BaseResult<CarReportListBean>> getCarReportListByCondition(@QueryMap Map<String, Object> params, @Header("token") String accessToken);

    /**
     * Same element type as getTransportCarReportTender but a different path.
     */
    @GET("app/carReport/getCarReportTender")
    Observable<BaseResult<List<BidBean>>> getCarReportTender(@Query("projectId") String projectId, @Header("token") String accessToken);

    //车牌号待定 车牌省份
    @GET("app/carReport/getCarReportPlate")
    Observable<BaseResult<List<CarPlateBean>>> getCarReportPlate(@Query("projectId") String projectId, @Header("token") String accessToken);

    //拌合站
    @GET("app/carReport/getCarReportPlant")
    Observable<BaseResult<List<CarPlantBean>>> getCarReportPlant(@Query("projectId") String projectId, @Query("tenderId") String tenderId, @Header("token") String accessToken);

    //供应商
    @GET("app/carReport/getCarReportSupper")
    Observable<BaseResult<List<SupperBean>>> getCarReportSupper(@Query("projectId") String projectId, @Header("token") String accessToken);

    //报表统计
    @GET("app/carReport/getCarReportCountByCondition")
    Observable<BaseResult> getCarReportCountByCondition(@QueryMap Map<String, Object> params, @Header("token") String accessToken);
    //分页
    @GET("app/transport/getCarReportsCountByCondition")
    Observable<BaseResult<String>> getAsphaltReportCount(@QueryMap Map<String, Object> params, @Header("token") String accessToken);
    /**
     * Takes the same kind of query map as getAsphaltReportCount, and the same null rules apply to
     * its entries.
     */
    @GET("app/transport/getAsphaltReportsByCondition")
    Observable<BaseResult<ReportListReturnBean>> getAsphaltReportList(@QueryMap Map<String, Object> params, @Header("token") String accessToken);

    /**
     * Takes reportid in the query and returns one ReportDetailReturnBean.
     */
    @GET("app/transport/getCarReportsDetailByReportId")
    Observable<BaseResult<ReportDetailReturnBean>> getReportDetail(@Query("reportid") String reportid, @Header("token") String accessToken);


    /**
     * Its path has no app/ prefix, unlike the other carReport calls.
     */
    @GET("carReport/getCarReportProject")
    Observable<BaseResult> getCarReportProject(@Query("projectId") String projectId, @Header("token") String accessToken);

    /**
     * Overloaded with the three-argument getAsphaltWeight below; the two-argument call resolves to
     * this typed list version.
     */
    @GET("app/transport/getAsphaltWeight")
    Observable<BaseResult<List<AsphaltWeightBean>>> getAsphaltWeight(@Query("projectId") String projectId, @Header("token") String accessToken);

    //历史轨迹列表
    @GET("app/transport/getTransportPlateList")
    Observable<BaseResult<List<PlateBean>>> getSearchPlateList(@Query("projectId") String projectId, @Header("token") String accessToken);

    /**
     * The query map carries the track filters, and a null value in it makes Retrofit throw.
     */
    @GET("app/transport/getHistoryPointByCondition")
    Observable<BaseResult<List<PlateBean>>> getCarHistoryTrackByCondition(@QueryMap Map<String, Object> params, @Header("token") String accessToken);

    /**
     * Takes projectId and plate. A null plate is dropped, leaving only the project filter.
     */
    @GET("app/transport/getTodayHistory")
    Observable<BaseResult<List<PlateBean>>> getCarHistoryTrack(@Query("projectId") String projectId, @Query("plate") String plate, @Header("token") String accessToken);

    /**
     * Returns one ReturnPlateBean for the project rather than a list.
     */
    @GET("app/transport/getCarRealInfoPoint")
    Observable<BaseResult<ReturnPlateBean>> getCarRealPosition(@Query("projectId") String projectId,@Header("token") String accessToken);

    /**
     * Returns TransportDynamicBean rows for the project given in the query.
     */
    @GET("app/transport/getCarRealInfo")
    Observable<BaseResult<List<TransportDynamicBean>>> getCarTransportDynamicList(@Query("projectId") String projectId, @Header("token") String accessToken);

    /**
     * Same BidBean result as getCarReportTender but under the transport path.
     */
    @GET("app/transport/getCarReportTender")
    Observable<BaseResult<List<BidBean>>> getTransportCarReportTender(@Query("projectId") String projectId, @Header("token") String accessToken);

    //js 材料用量 报表列表
    @GET("app/transport/getAsphaltWeightByType")
    Observable<BaseResult> getAsphaltWeight(@Query("asphaltTypeid") String asphaltTypeid,@Query("projectId") String projectId, @Header("token") String accessToken);

    /**
     * Passes type in the query and returns GuidenceInfoBean rows. getGuidenceType supplies the
     * types.
     */
    @GET("asphalt/manual/getAsphaltManualList")
    Observable<BaseResult<List<GuidenceInfoBean>>> getAsphaltManualList(@Query("type") String type,@Header("token") String token);
    /**
     * A GET carrying only the token header.
     */
    @GET("asphalt/manual/getType")
    Observable<BaseResult<List<GuidenceTypeBean>>> getGuidenceType(@Header("token") String token);

    /**
     * 人员轨迹
     */
    @POST("rygl_app/system/dept/getDeptListByTenderId")
    Observable<BaseResult<List<RyGuijiCompanyBean>>> getRyGuijiCompanyList(@Body Map<String, Object> params,@Header("token") String token);
    /**
     * A paged BaseDailyPageBean of RyGuijiPersonalBean rows, filtered by the body map.
     */
    @POST("rygl_app/app/personnelTrack/list")
    Observable<BaseDailyPageBean<RyGuijiPersonalBean>> getRyGuijiList(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * Returns one RyGuijiAccountBean for the person selected in the body map.
     */
    @POST("rygl_app/app/personnelTrack/details")
    Observable<BaseResult<RyGuijiAccountBean>> getRyGuijiAccountDetail(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * Same endpoint as selectElectricFenceVos, but the response is decoded as RyGuijiElecBean. It
     * is a POST with an empty body, and projectCode must be non-null.
     */
    @POST("rygl_app/system/personSign/selectElectricFenceVos/{projectCode}")
    Observable<BaseResult<RyGuijiElecBean>> getRyGuijiElec(@Path("projectCode") String projectCode,@Header("token") String token);

    /**
     * Returns RyGuijiElecTimeBean rows filtered by the body map.
     */
    @POST("rygl_app/app/personnelTrack/getTimeQuantum")
    Observable<BaseResult<List<RyGuijiElecTimeBean>>> getRyGuijiElecTime(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * Returns RyGuijiRoadBean route points filtered by the body map.
     */
    @POST("rygl_app/app/personnelTrack/getTrackRoute")
    Observable<BaseResult<List<RyGuijiRoadBean>>> getRyGuijiRoad(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * Returns RyGuijiPostBean rows from the dictionary path.
     */
    @POST("rygl_app/system/dict/data/getDictList")
    Observable<BaseResult<List<RyGuijiPostBean>>> getRyGuijiPostList(@Body Map<String, Object> params,@Header("token") String token);

    /**
     * 最新通知
     */
    @POST("app/projectMilestone/list")
    Observable<BaseResponse<NotifyListReturnBean>> getprojectMilestoneList(@Body Map<String, String> params, @Header("token") String token);

    /**
     * The id is a path segment, so a null id makes Retrofit throw.
     */
    @GET("app/projectMilestone/info/{id}")
    Observable<BaseResult<NotifyBean>> getprojectMilestoneDetail(@Path("id") String id, @Header("token") String token);

    /**
     * 沥青运输
     */
    @GET("app/transport/getCarCountAndLiCheng")
    Observable<BaseResult<CarCountBean>>getCarCountAndMileages(@Query("projectId")String projectId,@Header("token")String token);

    /**
     * limit and page are primitives and are always sent, so limit 20 on page 1 adds
     * limit=20&page=1. A null projectId is dropped.
     */
    @GET("app/transport/getCarListInfo")
    Observable<BaseResult<CarListReturnBean>>getCarListInfo(@Query("projectId")String projectId,
                                                            @Query("limit") int limit,
                                                            @Query("page") int page,
                                                            @Header("token")String token);

    /**
     * A POST with plate in the query and no body, so it sends an empty body.
     */
    @POST("app/transport/updateTransportState")
    Observable<BaseResult> updateTransportState(@Query("plate") String plate, @Header("token") String accessToken);

    /**
     * Takes projectId and plate and decodes a PlateBean list; null values are dropped from the
     * query.
     */
    @GET("app/transport/getCarRealInfoPointOne")
    Observable<BaseResult<List<PlateBean>>>getCarTrack(@Query("projectId") String projectId,@Query("plate") String plate, @Header("token") String accessToken);
    /**
     * Has the same parameters and result type as getCarTrack but reads a different server path.
     */
    @GET("app/transport/getRealDetailByPlateAndPro")
    Observable<BaseResult<List<PlateBean>>>getCarRealDetailInfo(@Query("projectId")String projectId,@Query("plate") String plate,@Header("token") String accessToken);

    /**
     * WarningDataReturnBean is generic, and here it carries TransportWarningBean rows. The query
     * map must not hold null values.
     */
    @GET("app/transport/getTransportAlarmSignList")
    Observable<BaseResult<WarningDataReturnBean<TransportWarningBean>>>getTransportWarningList(@QueryMap Map<String, Object> params, @Header("token") String accessToken);

    /**
     * Same envelope as getTransportWarningList but with ReportWarningBean rows, read from the
     * report alarm path.
     */
    @GET("app/transport/getReportAlarmSignList")
    Observable<BaseResult<WarningDataReturnBean<ReportWarningBean>>>getReportWarningList(@QueryMap Map<String, Object> params, @Header("token") String accessToken);
}
