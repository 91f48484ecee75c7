/*
 * WebChromeClient whose behaviour is tagged by an integer kind fixed at construction. Progress
 * updates read that kind and change nothing else.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DashboardChromeClient extends WebChromeClient {
    public final int kind;

    public DashboardChromeClient(int i) {
        super();
        this.kind = i;
    }

    private final void resetProgress(WebView webView, int i) {
    }

    private final void recordProgress(WebView webView, int i) {
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        int kind = this.kind;
    }
}
