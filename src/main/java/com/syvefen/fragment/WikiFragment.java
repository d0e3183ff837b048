/*
 * Shows the wiki web page in its tab and sends store links to an external app. Back presses step
 * through the web view's history before the fragment stops consuming them. Load callbacks stop the
 * refresh spinner on finish or error, while onRefresh itself does nothing. The fragment is
 * registered with EventBus from onCreate to onDestroy so it receives RefreshWikiEvent.
 */
package com.syvefen.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.syvefen.AdvancedWebView;
import com.syvefen.FileUtils;
import com.syvefen.ImagineApplication;
import com.syvefen.WebViewCallback;
import com.syvefen.events.RefreshWikiEvent;

import gba.emulator.gameboyadvance.vba.free.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WikiFragment extends BaseRefreshFragment implements WebViewCallback {
    AdvancedWebView webView;

    @Override
    public boolean handleBackPressed() {
        // Returns true while the web view has history to go back through, so the press is consumed
        // here; returns false once it is on its first page.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getTitleRes() {
        return R.string.title_wiki;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's life,
        // not its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wiki, null);
        webView = (AdvancedWebView) view.findViewById(R.id.wiki_web);
        // Runs before the page load so stopRefreshing has a layout to act on when the page
        // callbacks arrive.
        initRefreshLayout(view);
        // This fragment receives the page callbacks and the openInStore requests.
        webView.setListener(this.getActivity(), this);
        // play.google.com is the one hostname this fragment adds as permitted.
        webView.addPermittedHostname("play.google.com");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Each version check guards a setting that exists only from that API level; older devices
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may not read other file URLs or other origins, even though general file
            // access is switched on above.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The start URL comes from ImagineApplication, not from arguments.
        webView.loadUrl(ImagineApplication.ImagineWikie());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // A finished load ends the spinner, and onReceivedError does the same, so a failed load
        // does not leave it running.
        stopRefreshing();
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        stopRefreshing();
    }

    @Override
    public void onDownloadStart(String url, String useragent, String contentDisposition, long contentLength, String mimeType, String remainingLength) {

    }

    /**
     * Runs on a background thread; receiving the event changes nothing in this fragment.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RefreshWikiEvent event) {
    }

    @Override
    public void openInStore(String gamePackage) {
        // Opens the given string as a URI with ACTION_VIEW. When findInstalledPackage returns
        // non-null for com.android.vending, the intent is pinned to that package; otherwise any
        // app that handles the URI may take it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(gamePackage));
        String bestStore = FileUtils.findInstalledPackage(this.getActivity(), "com.android.vending");
        if (bestStore != null) {
            intent.setPackage("com.android.vending");
        }
        this.getActivity().startActivity(intent);
    }

}
