// Small stand-in for AgentWeb's DefaultWebClient, written for this app's calls.
package com.just.agentweb;

public class DefaultWebClient {

    /** Whether links may open other apps; pages here never open other apps. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
