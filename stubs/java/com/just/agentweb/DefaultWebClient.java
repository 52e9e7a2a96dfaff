/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: see AgentWeb.java. */
package com.just.agentweb;

public class DefaultWebClient {
    /** What a link to another app does: open it, ask first, or nothing. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
