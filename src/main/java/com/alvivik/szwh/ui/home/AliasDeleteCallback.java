/*
 * Callback for the push SDK's alias calls that writes each reported message to the log, whatever
 * the success flag says.
 */
package com.alvivik.szwh.ui.home;

import android.util.Log;

import com.umeng.message.UTrack;

class AliasDeleteCallback implements UTrack.ICallBack{
    final HomeFragmentActivity homeActivity;

    AliasDeleteCallback(HomeFragmentActivity homeFragmentActivity) {
        homeActivity=homeFragmentActivity;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        Log.i("dogllf", "szwh删除===" + message);
    }
}
