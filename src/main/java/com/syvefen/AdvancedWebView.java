package com.syvefen;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView that reports its pages to a WebViewCallback and keeps links inside the permitted
 * hosts; any other link is handed to the callback's openInStore. With no permitted host, all are.
 */
public class AdvancedWebView extends WebView {
	WebViewCallback callback;
	private final List<String> permittedHostnames = new ArrayList<>();

	public AdvancedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(Activity activity, WebViewCallback callback) {
		this.callback = callback;
		WebViewForwarder forwarder = new WebViewForwarder(this);
		setWebViewClient(forwarder);
		setDownloadListener(forwarder);
	}

	public void addPermittedHostname(String hostname) {
		permittedHostnames.add(hostname);
	}

	boolean isPermittedUrl(String url) {
		if (permittedHostnames.isEmpty()) {
			return true;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		for (String permitted : permittedHostnames) {
			if (host.equals(permitted) || host.endsWith("." + permitted)) {
				return true;
			}
		}
		return false;
	}
}
