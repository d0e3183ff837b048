/*
 * Every event goes through the webView's callback field, so setListener must have set it before a
 * page loads.
 */
package com.syvefen;

import android.graphics.Bitmap;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page events and downloads of an AdvancedWebView to its callback, and sends links to
 * hosts that are not permitted to openInStore.
 */
class WebViewForwarder extends WebViewClient implements DownloadListener {
	final AdvancedWebView webView;

	WebViewForwarder(AdvancedWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load a permitted URL itself; returning true tells it
		// the link was handled here.
		if (webView.isPermittedUrl(url)) {
			return false;
		}
		// The whole URL is passed on, not just its host.
		webView.callback.openInStore(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		webView.callback.onPageStarted(url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		webView.callback.onPageFinished(url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		webView.callback.onReceivedError(errorCode, description, failingUrl);
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// The arguments are reordered to match the callback, with the length before the MIME type;
		// there is no remaining length here, so null is passed.
		webView.callback.onDownloadStart(url, userAgent, contentDisposition, contentLength, mimeType, null);
	}
}
