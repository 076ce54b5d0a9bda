/*
 * Stand-in for AgentWeb's class of this name (not served here); only the enum its callers name.
 */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
