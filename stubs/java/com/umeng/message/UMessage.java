/*
 * Plain stand-in for the Umeng push SDK, written for this app's calls only. The served package
 * (com.umeng.umsdk:push 6.0.1) does not run here: its classes fail JVM verification, and with
 * verification off enable/disable never answer (they wait on Umeng's push servers).
 * Push is switched on and off and aliases are kept at once, with success. A message is delivered as a
 * tap on its notification: while push is on and the app has set a notification click handler, to its
 * launchApp (Umeng's own channel while the app runs); otherwise (a vendor channel's tap while the app
 * is offline) the app's UmengNotifyClickActivity subclass opens with the message body in the extra
 * "body". Setting: system property szwh.push.message = a message body (the JSON the app reads, e.g.
 * {"extra":"..."}), delivered once when push is enabled; tests may call deliverMessage.
 */
package com.umeng.message;

import org.json.JSONException;
import org.json.JSONObject;

/** A push message: the body as delivered. */
public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
