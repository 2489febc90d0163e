/*
 * Retrofit service for the module's two endpoints. Each call POSTs its body, sends the token in a
 * "token" header and returns an RxJava Observable of the wrapped server result.
 */
package com.gallelor.base;

import com.gallelor.bean.CompanyBean;
import com.gallelor.bean.UploadDataBean;
import com.alvivik.baselib.net.framework.BaseResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReboundDeviceApi {
    @POST("app/compactdeflect/getProjectCompanyList")
    Observable<BaseResult<List<CompanyBean>>> getConstructionCompanyList(@Body Map<String,String> map, @Header("token") String token);

    /**
     * Uses the raw BaseResult type, so this reply's payload type is not declared.
     */
    @POST("app/compactdeflect/upResilienceSub")
    Observable<BaseResult> uploadTestZoneData(@Body UploadDataBean data, @Header("token") String token);

}
