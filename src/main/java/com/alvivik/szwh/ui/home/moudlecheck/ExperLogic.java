/*
 * Sends the requests of the checking screens through BaseLogic. Each public method first reads the
 * saved login token and returns without sending when it is null. Several methods also need the
 * saved project and take its id from it. Otherwise the method builds or forwards the parameters,
 * hands the matching szwhApi call to sendRequest, and passes the caller's requestCode through
 * unchanged. The class holds no fields of its own and does no further work once the request is
 * handed off.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactnessBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperLogic extends BaseLogic {

    public ExperLogic(Object view, Context context) {
        super(view, context);
    }

    public void getGuidenceType(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // Only the token is sent; no filter or project goes with this request.
            sendRequest(szwhApi.getGuidenceType(tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取沥青方法列表
     */

    public void getAsphaltManualList(String manualType, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getAsphaltManualList(manualType, tokenResponse.getToken()), requestCode);
        }
    }


    public void getConstractionList(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The project is read only after the token check. With no saved project nothing is
            // sent, and the body holds just projectId.
            ProjectBean projectBean = getSProject();
            if (projectBean!=null){
                Map<String, Object> body = new HashMap<>();
                body.put("projectId", projectBean.getId());
                sendRequest(szwhApi.getConstractionList(body, tokenResponse.getToken()), requestCode);
            }
        }

    }

    public void createSampleCode(Map<String, Object> body, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // body is forwarded as given; nothing is added to it here.
            sendRequest(szwhApi.createSampleCode(body, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 类型列表
     */
    public void getCDTypeList(String type, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // type goes straight to the api as a separate argument rather than inside a map.
            sendRequest(szwhApi.getCDTypeList(type,tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * 压实模块
     */
    public void getRecordComDeflect(Map<String, Object> params, int requestCode) {

        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getRecordComDeflect(params, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * @param compactnessBean 保存压实度检测记录
     */
    public void compactDeflectProSub(CompactnessBean compactnessBean, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The whole CompactnessBean is passed as the request payload and is not converted to a
            // map here.
            sendRequest(szwhApi.compactDeflectProSub(compactnessBean, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * @param params      压实度数据列表
     */
    public void getCompactnessDeflectionList(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // Takes the same kind of params map as getCompactnessDeflectionListCnt below, which
            // sends it to a separate count call.
            sendRequest(szwhApi.getCompactnessDeflectionList(params, tokenResponse.getToken()), requestCode);
        }
    }
    /**
     * @param params      压实度数据列表数量
     */
    public void getCompactnessDeflectionListCnt(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getCompactnessDeflectionListCnt(params, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 删除
     */
    public void compactDeflectDel(String type, String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // type and id are forwarded exactly as given, with no check here that they are
            // non-empty.
            sendRequest(szwhApi.compactDeflectDel(type, id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取压实度检测结果
     */
    public void getCompactDeflectCalculateById(String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // Only the single id string and the token are sent.
            sendRequest(szwhApi.getCompactDeflectCalculateById(id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 选择采集数
     */
    public void getCompactDeflectCheckRecordById(String type, String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The argument order is type, then id. Both are strings, so swapping them still
            // compiles but sends the wrong values.
            sendRequest(szwhApi.getCompactDeflectCheckRecordById(type, id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 重新上传
     */
    public void compactDeflectUp(String type, String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // id is a single string, so the caller does any joining of several ids.
            sendRequest(szwhApi.compactDeflectUp(type, id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取首页模块
     */
    public void getHomeModule(String menuId, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        // Both the token and a saved project are required. getSProject is read again on the next
        // line to supply the project id alongside menuId.
        if (tokenResponse != null && getSProject() != null) {
            sendRequest(szwhApi.getHomeModule(getSProject().getId(), menuId, tokenResponse.getToken()), requestCode);
        }

    }

    public void getBanner(Map<String, Object> params,int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getBanner(params,tokenResponse.getToken()),requestCode);
        }
    }
    /**
     * 获取动态数据
     */
    public void getDynamicData(Map<String, Object> params, int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // Makes the same szwhApi.getDynamicData call as DetectionLogic.getDynamicData, with
            // params forwarded unchanged.
            sendRequest(szwhApi.getDynamicData(params,tokenResponse.getToken()),requestCode);
        }
    }

    /**
     * 获取检测 今日统计
     */
    public void getTodayNumber(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            // Sends just the saved project's id, whereas DetectionLogic.getTodayNumber posts a
            // caller-supplied params map.
            sendRequest(szwhApi.getTodayNumber(getSProject().getId(),tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 上传检测图片
     *
     * @param files       图片集合
     */
    public void upLoadCheckImage(List<String> files, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // FileUtil.setMultipartBody turns the files list into the upload body, and that
            // conversion runs only once a token has been found.
            sendRequest(szwhApi.upLoadCheckImage(FileUtil.setMultipartBody(files), tokenResponse.getToken()), requestCode);
        }
    }

    public void getDicList(String dictCode, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getDicList(dictCode, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 合格率查询
     */
    public void getPassRateById(String id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // id goes to the api as a single string together with the token.
            sendRequest(szwhApi.getPassRateById(id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 按当前项目查询用户所属单位
     */
    public void selectCompanyByUserId(int requestCode){
        TokenResponse tokenResponse = getSPToken();
        ProjectBean projectBean = getSProject();
        // Sends only when the token, the saved project and that project's id are all non-null.
        if (tokenResponse != null && projectBean!=null&&projectBean.getId()!=null) {
            sendRequest(szwhApi.selectCompanyByUserId(projectBean.getId(),tokenResponse.getToken()), requestCode);
        }
    }
}
