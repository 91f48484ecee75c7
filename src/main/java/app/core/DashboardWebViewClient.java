/*
 * A WebViewClient that overrides no callback, so page loading follows WebViewClient's default
 * handling; the kind only tags the instance.
 */
package app.core;

import android.webkit.WebViewClient;

/**
 * WebView client of the dashboard's web panels, tagged with a kind value like
 * {@link DashboardChromeClient} (0 the central panel, 1 the background); pages and their links
 * load inside the same WebView.
 */
public final class DashboardWebViewClient extends WebViewClient {
    public final int kind;

    public DashboardWebViewClient(int i) {
        super();
        this.kind = i;
    }
}
