/*
 * Loads the portal address from resources into a WebView with JavaScript on, then shows or hides
 * the banner from Utility.isActive. The splash screen must set that flag before this activity
 * starts; the activity keeps no state of its own.
 */
package com.lanlelix.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlelix.app.objects.AdMob;
import com.lanlelix.app.objects.Utility;

/**
 * Shows the subscribers' portal in a WebView, with a banner for a user who is not active.
 */
public class PortalViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the portal rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.portal_url));
        // The flag is read once, at creation, so a later status change does not touch the banner
        // until the activity is created again.
        if (Utility.isActive) {
            AdMob.hideAds(this);
        } else {
            AdMob.showAds(this);
        }
    }
}
