/*
 * Stand-in for AgentWeb's class of this name (not served here): the platform client.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
