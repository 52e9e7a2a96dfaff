/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: see AgentWeb.java. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
