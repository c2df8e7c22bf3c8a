/*
 * Provides a WebView that, when inflated from a layout with attributes, turns on JavaScript and
 * installs a plain WebChromeClient and a CustomWebViewClient before any page loads.
 */
package com.norsarix.play_store_update_apps.Techfi.Tools.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.base.modules.view.web.CustomWebViewClient;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getSettings().setJavaScriptEnabled(true);
        this.setWebChromeClient(new WebChromeClient());
        this.setWebViewClient(new CustomWebViewClient());
    }
}
