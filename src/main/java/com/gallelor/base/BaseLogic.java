/*
 * Base for request classes in this module. Each instance creates its own ReboundDeviceApi service
 * and takes its base URL from ReboundDeviceInit. It also reads the selected project from
 * BaseInfoSP.
 */
package com.gallelor.base;

import android.content.Context;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.bean.ProjectBean;
import com.alvivik.baselib.net.OKHttpLogic;
import com.alvivik.baselib.store.BaseInfoSP;

public class BaseLogic extends OKHttpLogic {

    protected Context context;
    protected ReboundDeviceApi reboundDeviceApi;

    public BaseLogic(Object component, Context context) {
        super(component);
        this.context = context;
        reboundDeviceApi = create(ReboundDeviceApi.class);
    }



    @Override
    protected String getBaseUrl() {
        // Returns whatever init last stored, which is null before init.
        return ReboundDeviceInit.getServerAddr();
    }

    public ProjectBean getSProject() {
        return getProject();
    }

    public ProjectBean getProject() {
        ProjectBean bean = new ProjectBean();
        // If the key is missing or holds a different type, this falls back to an empty
        // ProjectBean, so callers never get null.
        Object object = BaseInfoSP.getInstance().getValueByKey(context, "selected_project");
        if (object instanceof ProjectBean) {
            bean = (ProjectBean) object;
        }
        return bean;
    }
}
