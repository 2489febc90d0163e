/*
 * Handles a tap on an offline push delivered through Umeng. onMessage parses the intent's "body"
 * extra as JSON, stores its "extra" string in Constants together with an offline flag, then opens
 * LoginActivity and finishes. A body that fails to parse still ends on the login screen.
 */
package com.alvivik.szwh.push.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout is the only screen this activity draws before it hands off to login.
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i("dogllf","离线推送==="+body);
        try {
            JSONObject jsonObject=new JSONObject(body);
            // getString throws JSONException when "extra" is absent; the catch then starts login
            // without a payload.
            String param=jsonObject.getString("extra");
            if(param!=null) {
                Log.i("dogllf","extra==="+param);
                // Both values are set before LoginActivity starts, so they are in place when it
                // runs.
                Constants.UMENG_OFF_LINE="1";
                Constants.UMENG_EXTRA=param;
                AppUtil.startActivity(this,LoginActivity.class);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtil.startActivity(this,LoginActivity.class);
            finish();
        }
    }
}
