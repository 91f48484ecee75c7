/*
 * Hosts an Android WebView inside Compose to show the page at url under a top bar with the given
 * title. JavaScript and DOM storage are switched on when the view is created, and the factory
 * starts the load. A centred spinner covers the page until the WebView reports a finished page
 * through its client callback, which flips a remembered flag.
 */
package com.torbevio.cbplayer.feature.settings

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar

/**
 * A page of the panel (terms of use, privacy policy, support, the sports or recommendations page)
 * in a web view under a top bar with its title; a spinner shows while the page loads.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(title: String, url: String, onBack: () -> Unit) {
    // Remembered so it survives recomposition. Only the WebViewClient callback sets it to false,
    // which recomposes the screen and removes the spinner; nothing here sets it back to true.
    var loading by remember { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        ScreenTopBar(title = title, onBack = onBack)
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs once when the view is created, and the URL is loaded only there.
            // With no update block, a different url passed while this AndroidView stays in
            // composition does not load a new page.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Called for every page that finishes, including redirects and links
                            // followed inside the view; the first call is what hides the spinner.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                loading = false
                            }
                        }
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
            // Declared after the AndroidView in the same Box, so it draws on top of the page.
            if (loading) {
                CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
