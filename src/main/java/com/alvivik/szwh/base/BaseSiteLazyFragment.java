/*
 * Base for lazily loaded photo fragments that sends the user back to LoginActivity when the token
 * is rejected. The relogin flag goes both into the intent and into shared preferences. The photo
 * and relogin hooks have empty bodies.
 */
package com.alvivik.szwh.base;

import android.content.Intent;

import com.jph.takephoto.model.TResult;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.login.LoginActivity;

import java.util.List;

public abstract class BaseSiteLazyFragment extends BaseTakePhotoLazyFragment {

    @Override
    protected void onInvalidToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        // Stores the relogin flag in shared preferences as well, so it can be read without the
        // intent.
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        // NEW_TASK with CLEAR_TASK removes the existing activities, so Back cannot return to the
        // screen that held the invalid token.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);

    }

    /**
     * No follow-up runs for the pending request codes after a new login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> waitForExecRequestCodes) {

    }

    /**
     * The photo callbacks do nothing here; subclasses override whichever they need.
     */
    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }
}
