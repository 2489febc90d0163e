/*
 * Passes the launching intent to the WeChat SDK, with this activity as the event handler, and
 * calls finish() straight away, so the activity never shows its own screen. The code from a
 * successful auth response goes out on the default EventBus, and only subscribers registered at
 * that moment receive it.
 */
package com.alvivik.szwh.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alvivik.road.construction.lib.ui.personal.event.OnReceiveCodeEvent;
import com.alvivik.szwh.constant.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信 SDK 的回调页（微信把结果交给 包名.wxapi.WXEntryActivity）：授权成功时把 code 作为
 * OnReceiveCodeEvent 交给等待它的登录或绑定页面，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed, cancelled or denied auth posts nothing, and so does any other response type, so
        // the waiting screen gets no event in those cases.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new OnReceiveCodeEvent(((SendAuth.Resp) resp).code));
        }
    }
}
