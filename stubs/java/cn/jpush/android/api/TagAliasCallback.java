/*
 * Plain stand-in for JPush (not served here: it needs native code and JPush's servers), written for
 * this app's calls only. Push can be resumed and an alias with tags set; both are kept and answered
 * with success (code 0). The app registers no JPush message receiver, so no message is delivered.
 * No setting feeds it.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
