/*
 * Injection entry point the Hilt component implements to fill a WebViewActivity's fields.
 */
package com.renvolia.templateapp.view.activity.webview;

public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
