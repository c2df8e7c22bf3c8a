/*
 * Opens the web page screen with a URL and a title extra and drives its WebViewClient directly. It
 * checks the title, the loaded URL, the progress bar, in-screen link handling, error toasts and
 * the back buttons of this screen and of the support screen.
 */
package com.norsarix.play_store_update_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import app.base.ViewIds;

import com.norsarix.play_store_update_apps.Techfi.Tools.WebView.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPageScreenTest {

    /**
     * Both tests open this URL, and the progress test passes it back to onPageFinished.
     */
    private static final String URL = "https://policy.example/home";

    private WebPageScreen open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageScreen.class)
                .putExtra("url", URL).putExtra("title", "Privacy Policy");
        return Robolectric.buildActivity(WebPageScreen.class, intent).setup().get();
    }

    @Test
    public void thePageLoadsItsUrlUnderItsTitleWithProgressUntilFinished() {
        WebPageScreen screen = open();
        assertEquals("Privacy Policy", screen.titleView.getText().toString());
        assertEquals(URL, shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView instanceof CustomWebView);
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        // Robolectric's WebView does not load pages, so the client's finish callback is called by
        // hand to end the progress.
        shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, URL);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void linksStayInTheScreenErrorsAreToldAndBackClosesItAndTheSupportScreen() {
        WebPageScreen screen = open();
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // Returning true means the screen handles the link itself, which it does by loading it
        // into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "https://policy.example/terms"));
        assertEquals("https://policy.example/terms", shadowOf(screen.webView).getLastLoadedUrl());
        // The four-argument error callback; the toast shows its description string as given.
        client.onReceivedError(screen.webView, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());

        // Built without extras, since only its back button is checked.
        SupportScreen support = Robolectric.buildActivity(SupportScreen.class).setup().get();
        support.findViewById(ViewIds.ivBack).performClick();
        assertTrue(support.isFinishing());
    }
}
