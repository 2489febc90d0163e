/*
 * Builds the network calls for the daily safety-log screens and the to-do lists on top of
 * BaseLogic. Every public method first reads the stored token with getSPToken and skips
 * sendRequest when it is null. Otherwise it builds the call from szwhApi with the token and passes
 * it to sendRequest together with a request id. The owning screen matches that id in its response
 * handlers, as DailyControlActivity does through message.what, so each caller chooses the ids it
 * later checks. Some methods also read the current project and add its projectCode to the
 * parameters.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.dailycontrol.bean.AddDailyBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @PackageName: com.alvivik.szwh.ui.home.dailycontrol
 */
public class DailyControlLogic extends BaseLogic {


    /**
     * DailyControlActivity passes itself here and matches the replies by request id in its
     * onSuccessResponse.
     */
    public DailyControlLogic(Object o, Context ct) {
        super(o, ct);
    }

    @Override
    protected String getBaseUrl() {
        return "https://security.example/";
    }

    /**
     * 安全风险日志列表(分页)
     *
     * @param map
     * @param requestId
     */
    public void getDangerDailyList(Map<String, Object> map, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The caller's map is sent as given, including any paging keys it holds; this method
            // adds nothing to it.
            sendRequest(szwhApi.getDangerDailyList(map, token.getToken()), requestId);
        }
    }


    /**
     * 安全风险日志分类
     *
     * @param map
     * @param requestId
     */
    public void getDangerDailyTypeList(Map<String, Object> map, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // DailyControlActivity calls this with dictType set, to choose which category
            // dictionary comes back.
            sendRequest(szwhApi.getDangerDailyTypeList(map, token.getToken()), requestId);
        }
    }


    /**
     * 查询登录人员岗位编码以及名称(提交用)-单
     *
     * @param requestId
     */
    public void getUserPost(int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> map = new HashMap<>();
            // The current user's mobile number is the only parameter, and the user is read only
            // after the token check passes.
            map.put("phone", getUser().getMobile());
            sendRequest(szwhApi.getUserPost(map, token.getToken()), requestId);
        }
    }

    /**
     * 文件上传(单独)
     *
     * @param requestId
     */
    public void rcgkUploadFile(List<String> files, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // FileUtil.setMultipartBody turns the list of file paths into the request body; the
            // list is passed as given.
            sendRequest(szwhApi.rcgkUploadFile(FileUtil.setMultipartBody(files), token.getToken()), requestId);
        }
    }

    /**
     * 根据项目编码获取工区列表
     */
    public void getWorkAreaList(int requestId) {
        TokenResponse token = getSPToken();
        ProjectBean pb = getProject();
        // Nothing is sent unless a token, a project and its project code all exist.
        if (token != null && pb != null&&pb.getProjectCode()!=null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", pb.getProjectCode());
            sendRequest(szwhApi.getWorkAreaList(map, token.getToken()), requestId);
        }
    }

    /**
     * 安全风险日志添加
     *
     * @param dailyBean
     * @param requestId
     */
    public void addDangerDaily(AddDailyBean dailyBean, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The bean is sent as the request object; none of its fields are checked here.
            sendRequest(szwhApi.addDangerDaily(dailyBean, token.getToken()), requestId);
        }
    }

    /**
     * 查询人员列表(下拉框)list
     *
     * @param map
     * @param what
     */
    public void selectUserList(Map<String, Object> map, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // what plays the same role as requestId in the other methods.
            sendRequest(szwhApi.selectUserList(map, token.getToken()), what);
        }
    }

    /**
     * 根据id查询安全风险日志详情
     */
    public void getDangerDailyDetailById(String id, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The id string goes to the endpoint unchanged.
            sendRequest(szwhApi.getDangerDailyDetailById(id, token.getToken()), what);
        }
    }

    /**
     * 审核通过/驳回
     *
     * @param params
     * @param requestId
     */
    public void updateDangerDailyReviser(Map<String, Object> params, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The params map is passed through unchanged, so the caller decides whether it means
            // approval or rejection.
            sendRequest(szwhApi.updateDangerDailyReviser(params, token.getToken()), requestId);
        }
    }

    /**
     * 根据id修改安全风险
     *
     * @param params
     * @param requestId
     */
    public void updateDangerDailyById(Map<String, Object> params, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The params map is passed through unchanged, so the caller must put in every field
            // the update needs.
            sendRequest(szwhApi.updateDangerDailyById(params, token.getToken()), requestId);
        }
    }


    /**
     * 根据系统文件名字删除该附件
     *
     * @param requestId
     */
    public void removeFileListBySysFileNames(String ids, int requestId) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // ids is a single string passed unchanged, so several names arrive in whatever form
            // the caller joined them.
            sendRequest(szwhApi.removeFileListBySysFileNames(ids, token.getToken()), requestId);
        }
    }

    /**
     * 代办列表(分页)
     *
     * @param pageNum
     * @param pageSize
     * @param requestId
     */
    public void getPendingList(int pageNum,int pageSize,int requestId) {
        TokenResponse sp = getSPToken();
        if (sp != null) {
            Map<String, Object> params = new HashMap<>();
            // The project code comes from getSProject; getPendingListByCode builds the same three
            // keys and calls the same endpoint with a code from the caller.
            params.put("projectCode", getSProject().getProjectCode());
            // Paging values are passed through unchanged: page 2 with size 10 sends pageNum=2 and
            // pageSize=10.
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            sendRequest(szwhApi.getPendingList(params, sp.getToken()), requestId);

        }
    }

    /**
     * 指定项目的代办列表(分页)
     *
     * @param projectCode
     * @param pageNum
     * @param pageSize
     * @param requestId
     */
    public void getPendingListByCode(String projectCode,int pageNum,int pageSize,int requestId) {
        TokenResponse sp = getSPToken();
        if (sp != null) {
            Map<String, Object> params = new HashMap<>();
            // Same request as getPendingList, but the project code is the one the caller gives
            // instead of the stored project's.
            params.put("projectCode", projectCode);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            sendRequest(szwhApi.getPendingList(params, sp.getToken()), requestId);

        }
    }

    /**
     * 获取申报列表接口
     *
     */
    public void getAppliedList(int pageNum,int pageSize,int requestId) {
        TokenResponse sp = getSPToken();
        ProjectBean sProject = getProject();
        if (sp != null) {
            Map<String, Object> params = new HashMap<>();
            // Same three keys as getPendingList, except that the project comes from getProject
            // rather than getSProject.
            params.put("projectCode", sProject.getProjectCode());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            sendRequest(szwhApi.getAppliedList(params, sp.getToken()), requestId);

        }
    }

    /**
     * 获取参与项目列表接口
     *
     */
    public void getParticipationList(int pageNum,int pageSize,int requestId) {
        TokenResponse sp = getSPToken();
        ProjectBean sProject = getProject();
        if (sp != null) {
            Map<String, Object> params = new HashMap<>();
            // Same parameter set as getAppliedList, sent to the participation endpoint instead.
            params.put("projectCode", sProject.getProjectCode());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            sendRequest(szwhApi.getParticipationList(params, sp.getToken()), requestId);
        }
    }

    /**
     * 更新代办事项状态
     *
     * @param type      代办事项类型
     * @param typeChild 代办事项子类型
     * @param id        代办事项id
     * @param code
     */
    public void updateTodoStatus(String type, String typeChild, Integer id, int code) {
        TokenResponse sp = getSPToken();
        if (sp != null) {
            Map<String, Object> params = new HashMap<>();
            // The three values go into the map under their own names; code is only the request id
            // and is not one of the parameters.
            params.put("type", type);
            params.put("typeChild", typeChild);
            params.put("id", id);
            sendRequest(szwhApi.updateTodoStatus(params, sp.getToken()), code);
        }
    }

    /**
     * 各个代办
     *
     * @param code
     */
    public void getTodoNum(int code) {
        TokenResponse sp = getSPToken();
        ProjectBean sProject = getProject();
        // The map is created before the check but is used only when a token, a project and a
        // project code all exist; otherwise nothing is sent.
        Map<String, Object> params = new HashMap<>();
        if (sp != null && sProject != null&&sProject.getProjectCode()!=null) {
            params.put("projectCode", sProject.getProjectCode());
            sendRequest(szwhApi.getTodoNum(params, sp.getToken()), code);
        }
    }

}
