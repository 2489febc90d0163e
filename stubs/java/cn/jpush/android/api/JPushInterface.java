/*
 * Plain stand-in for JPush (not served here: it needs native code and JPush's servers), written for
 * this app's calls only. Push can be resumed and an alias with tags set; both are kept and answered
 * with success (code 0). The app registers no JPush message receiver, so no message is delivered.
 * No setting feeds it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static Set<String> tags;

    /** Push is never stopped here, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    /** Keeps the alias and tags (null: left as they are) and answers on the main looper with code 0. */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) alias = newAlias;
        if (newTags != null) tags = newTags;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }
}
