package com.syvefen;

import android.graphics.Bitmap;

/**
 * What an AdvancedWebView reports to the fragment that shows it.
 */
public interface WebViewCallback {
	void onPageStarted(String url, Bitmap favicon);

	void onPageFinished(String url);

	void onReceivedError(int errorCode, String description, String failingUrl);

	void onDownloadStart(String url, String useragent, String contentDisposition, long contentLength, String mimeType, String remainingLength);

	void openInStore(String gamePackage);
}
