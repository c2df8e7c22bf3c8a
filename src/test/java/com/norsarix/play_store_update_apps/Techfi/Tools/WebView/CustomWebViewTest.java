/*
 * Builds a CustomWebView on the Robolectric application and checks, through its shadow, that
 * JavaScript is enabled and that its WebViewClient keeps a clicked link in the view.
 */
package com.norsarix.play_store_update_apps.Techfi.Tools.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewTest {

    @Test
    public void javaScriptRunsAndLinksStayInTheView() {
        CustomWebView view = new CustomWebView(RuntimeEnvironment.getApplication(), null);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // A true result means the client took over the navigation, and the next assert shows it
        // did so by loading the URL into this same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(view).getLastLoadedUrl());
    }
}
