/*
 * Application subclass that, at startup, opens the "note-db" database and its DAO session, works
 * out grid cell sizes from the screen width, and starts loading an interstitial whose unit id
 * comes from the native ImagineFull call. onCreate fixes the order of these steps.
 * applicationContext is set before InitDbs because display sizing reads it, and mContext and
 * adRequest are set before LoadAds uses them. Through EventBus it logs analytics events, and for
 * ShowBigEvent it waits on a background thread, then runs ShowAdRunnable on the requesting
 * activity's UI thread.
 */
package com.syvefen;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvefen.db.DbHelper;
import com.syvefen.db.dao.DaoMaster;
import com.syvefen.db.dao.DaoSession;
import com.syvefen.db.dao.UpgradeOpenHelper;
import com.syvefen.events.AnalyticsEvent;
import com.syvefen.events.HideBigEvent;
import com.syvefen.events.ShowBigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagineApplication extends Application {
	private String mFullAds;
	
	boolean mHasAds = false;
	
	private SQLiteDatabase mDb;
	private DaoSession daoSession;

	public static float density = 1;
	public static int itemWidth = 0;
	public static int itemHeight = 0;
	public static int itemSmallWidth = 0;
	public static int itemSmallHeight = 0;

	public static Point displaySize = new Point();

	public static Context applicationContext = null;


	static {
		System.loadLibrary("gbac");
	}

	private Context mContext;
	private InterstitialAd interstitialAd = null;

	boolean mHasRefreshedAds = false;

	public int ADS_WIDTH = 320, ADS_HEIGHT = 320;

	private AdRequest adRequest;

	private void InitDisplay() {
		checkDisplaySize();
		density = getResources().getDisplayMetrics().density;
		// The width left after the gaps beside and between the columns is split evenly. For
		// example, 1080 px, 3 columns, spacing 8 and density 3 give (1080 - 4*24) / 3 = 328, and
		// integer division drops any remainder.
		itemWidth = (displaySize.x - (ItemLayout.columnCount + 1) * dp(ItemLayout.spacing)) / ItemLayout.columnCount;
		itemHeight = itemWidth * 3 / 2;
		itemSmallWidth = (displaySize.x - (ItemLayout.smallColumnCount + 1) * dp(ItemLayout.spacing)) / ItemLayout.smallColumnCount;
		itemSmallHeight = itemSmallWidth * 3 / 2;
	}

	public SQLiteDatabase GetDb() {
		return mDb;
	}

	/**
	 * Must run after applicationContext is set, because InitDisplay reads the display through it;
	 * GetDb returns the same writable handle opened here.
	 */
	public void InitDbs(final Context parent) {
		UpgradeOpenHelper openHelper = new UpgradeOpenHelper(parent, "note-db");
		mDb = openHelper.getWritableDatabase();
		daoSession = new DaoMaster(mDb).newSession();
		InitIds();
		DbHelper.initDefaults(this);
		InitDisplay();
	}

	public static native String ImagineBanner();

	public static native String ImagineFull();

	public static native String ImagineNative();

	public static native String ImagineWikie();

	public static native String ImagineMore();

	public static native String ImagineReward();


	private void InitIds() {
		try {
			// The results are discarded; the first exception thrown is printed and skips the
			// remaining calls.
			ImagineBanner();
			ImagineFull();
			ImagineNative();
			ImagineReward();
			ImagineCheck();
			ImagineSigNumber();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void HideAdsDialog() {
	}

	private int showCount = 0;

	// Shows a loaded interstitial only on every second call
	final void ShowAds() {
		// showCount advances even when no ad is loaded, so whether a later loaded ad shows depends
		// on how many calls came before, not on how many ads were shown.
		if (interstitialAd != null && interstitialAd.isLoaded() && showCount % 2 == 0) {
			interstitialAd.show();
		}
		showCount++;
		// Starts loading the next ad; LoadAds skips the request while a load is already running.
		LoadAds();
	}

	public void LoadAds() {
		// A null or blank unit id means the interstitial is never created, so ShowAds then does
		// nothing.
		if (mFullAds != null && !mFullAds.trim().equals("")) {
			// Created once and reused; later calls only request a new load with the shared
			// adRequest, which must already be built.
			if (interstitialAd == null) {
				interstitialAd = new InterstitialAd(mContext);
				interstitialAd.setAdUnitId(mFullAds);
				interstitialAd.setAdListener(new AdLoadListener(this));
			}
			if (!interstitialAd.isLoading()) {
				interstitialAd.loadAd(adRequest);
			}
		}
	}

	public static void checkDisplaySize() {
		// Any failure, including a null applicationContext, leaves displaySize at its previous
		// value, initially 0 by 0, which makes the item sizes zero or below.
		try {
			WindowManager manager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
			if (manager != null) {
				Display display = manager.getDefaultDisplay();
				if (display != null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
						displaySize.set(display.getWidth(), display.getHeight());
					} else {
						display.getSize(displaySize);
					}
				}
			}
		} catch (Exception ignored) {
		}
	}

	public static int dp(float value) {
		// Rounds up, so 5 dp at density 1.5 is ceil(7.5) = 8 px.
		return (int) Math.ceil(density * value);
	}

	public static native int ImagineCheck();

	public static native int ImagineSigNumber();

	static int sigHash() {
		try {
			PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext
					.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] signs = packageInfo.signatures;
			// Hashes only the first signing certificate; returns 0 when the package lookup fails.
			return signs[0].hashCode();
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		applicationContext = this;
		mContext = this;
		InitDbs(this);
		EventBus.getDefault().register(this);
		adRequest = new AdRequest.Builder().addKeyword("goku").addKeyword("Pokemon").addKeyword("GTA")
				.addKeyword("Dragon Ball").addKeyword("Super Mario").addKeyword("gba").addKeyword
						("gameboyadvance").addKeyword("games").addKeyword("emulator").addKeyword("nature").build();
		mFullAds = ImagineFull();
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		LoadAds();
	}

	private FirebaseAnalytics mFirebaseAnalytics;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final AnalyticsEvent event) {
		try {
			final Bundle bundle = new Bundle();
			bundle.putString("category", event.category);
			bundle.putString(FirebaseAnalytics.Param.VALUE, event.values);
			mFirebaseAnalytics.logEvent("events", bundle);
		} catch (Exception ignored) {
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final HideBigEvent event) {
		try {
			HideAdsDialog();
		} catch (Exception ignored) {
		}
	}


	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onMessageEvent(final ShowBigEvent event) {
		try {
			// Nothing is shown or scheduled when the interstitial unit id is null or blank.
			if (mFullAds != null && !mFullAds.trim().equals("")) {
				if (event.delay != 0) {
					// Sleeping is acceptable only because this handler runs on an EventBus
					// background thread; a delay of 0 skips it.
					Thread.sleep(event.delay);
				}
				// The ad has to be shown from the UI thread, so the event carries the activity to
				// post to.
				event.activity.runOnUiThread(new ShowAdRunnable(this));
			}
		} catch (Exception ignored) {

		}
	}

	@Override
	public void onTerminate() {
		EventBus.getDefault().unregister(this);
		super.onTerminate();
	}
}
