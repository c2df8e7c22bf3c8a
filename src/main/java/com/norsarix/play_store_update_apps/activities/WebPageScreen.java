/*
 * Shows a web page in a WebView, with the URL and header title taken from the intent extras "url"
 * and "title". JavaScript is enabled. The installed client keeps every link inside the WebView,
 * hides the progress bar when a page finishes, and toasts the description of any load error.
 */
package com.norsarix.play_store_update_apps.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norsarix.play_store_update_apps.R;

import androidx.appcompat.app.AppCompatActivity;

public class WebPageScreen extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ImageView backButton;
    public TextView titleView;

    public String pageUrl, pageTitle, currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        backButton = findViewById(R.id.go_back);
        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.load_web);
        progressBar = findViewById(R.id.loading_progress);

        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleView.setText(pageTitle);

        currentUrl = pageUrl;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ErrorWebViewClient(progressBar));
        webView.loadUrl(currentUrl);
    }

    /**
     * Shows the progress bar as soon as it is constructed, and hides it on each onPageFinished.
     * Later navigations do not show the bar again.
     */
    public class LoadingWebViewClient extends WebViewClient {
        public ProgressBar progressBar;

        public LoadingWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Loading the URL here and returning true keeps navigation inside this WebView instead of
         * handing links to an external browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("sdfjsdkfsjds", "page is loaded successfully");
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a toast for load errors on top of the loading behaviour. It is the client onCreate
     * installs.
     */
    public class ErrorWebViewClient extends LoadingWebViewClient {
        public ErrorWebViewClient(ProgressBar progressBar) {
            super(progressBar);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(WebPageScreen.this, description, Toast.LENGTH_SHORT).show();
        }

        /**
         * The request-based callback used on newer platform versions converts its error to the
         * older four-argument form, so both paths show the same toast.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Redirect to deprecated method,
            // so you can use it in all SDK versions
            onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
    }
}
