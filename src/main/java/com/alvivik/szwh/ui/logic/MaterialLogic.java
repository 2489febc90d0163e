/*
 * Issues the material and weighing-list requests of szwhApi against the fixed host that getBaseUrl
 * returns. Each method reads the stored token and, only when one exists, builds its query from the
 * arguments. Most queries also include the project code from getSProject, and one adds the user's
 * mobile from getUserData. The call and requestCode are then passed to sendRequest. When no token
 * is stored, nothing is sent and the caller gets no signal.
 */
package com.alvivik.szwh.ui.logic;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * ****************************************************************************
 * Description:物料管理接口
 */
public class MaterialLogic extends BaseLogic {

    public MaterialLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * Replaces BaseLogic's base URL, so every request in this class targets the materials host.
     */
    @Override
    protected String getBaseUrl() {
        return "https://materials.example/";
    }

    /**
     * 材料分发拨展拆迁合同列表
     */
    public void getDailyTenderList(String dailyTime,int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("dailyTime", dailyTime);
            // Project code and phone number come from stored session data, not from arguments. A
            // project and the user data must therefore be available before calling, since both
            // getters are dereferenced directly.
            params.put("projectCode", getSProject().getProjectCode());
            params.put("phonenumber", getUserData().getMobile());
            sendRequest(szwhApi.getDailyTenderList(params,token.getToken()), requestCode);
        }
    }

    /**
     * 获取具体时间线数据
     */
    public void getMaterialDaily(String tenderId, String dailyTime, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("tenderId", tenderId);
            params.put("dailyTime", dailyTime);
            sendRequest(szwhApi.getMaterialDaily(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械物料点工申报列表
     */
    public void getGcwlWuliaoList(String params, Integer pageNum, Integer pageSize, String begin, Integer status, Integer confirmStatus, int requestCode) {
        TokenResponse token = getSPToken();
        // The project is fetched before the token check, but its code is read only once a token
        // exists.
        ProjectBean sProject = getSProject();
        if (token != null) {
            // Arguments are positional, with the project code between pageSize and begin, so any
            // reordering must match the szwhApi signature. Boxed Integer filters may be null and
            // are passed on as null.
            sendRequest(szwhApi.getGcwlWuliaoList(params, pageNum, pageSize,sProject.getProjectCode(), begin, status, confirmStatus, token.getToken()), requestCode);
        }
    }

    /**
     * 获取地磅列表
     */
    public void getGcwlDibangList(String params, Integer pageNum, Integer pageSize, Integer status, Integer type, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            // Same layout as the list call above: the project code follows pageSize, then the
            // status and type filters.
            sendRequest(szwhApi.getGcwlDibangList(params, pageNum, pageSize, sProject.getProjectCode(), status, type, token.getToken()), requestCode);
        }
    }

    /**
     * 人员分包--合同
     */
    public void getGcwlTenderList(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            sendRequest(szwhApi.getGcwlTenderList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 获取类型列表
     */
    public void getGcwlTypeList(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            // The project code goes as a plain argument here rather than inside a map.
            sendRequest(szwhApi.getGcwlTypeList(sProject.getProjectCode(), token.getToken()), requestCode);
        }
    }

    /**
     * 获取物料详情
     */
    public void getGcwlWuliaoDetail(Integer type, Integer equipmentId, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // type and equipmentId together select the record and are forwarded unchanged,
            // including null.
            sendRequest(szwhApi.getGcwlWuliaoDetail(type, equipmentId, token.getToken()), requestCode);
        }
    }

    /**
     * 获取地磅详情
     */
    public void getGcwlDibangDetail(Integer id, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getGcwlDibangDetail(id, token.getToken()), requestCode);
        }
    }



}
