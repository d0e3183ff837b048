/*
 * Main screen: a toolbar with three tappable header views, a four-tab bar, a fragment container, a
 * loading overlay, and a five-page tutorial shown until the "inited" preference is set.
 * showFragment creates a fresh fragment for a tab position and swaps it into the container. It
 * reuses one FragmentTransaction field to choose between add and replace. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy. It logs an analytics event on creation
 * and posts a ShowBigEvent on every resume.
 */
package com.syvefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvefen.dialog.DialogHelper;
import com.syvefen.events.AnalyticsEvent;
import com.syvefen.events.QuitEvent;
import com.syvefen.events.ShowBigEvent;
import com.syvefen.fragment.BaseRefreshFragment;
import com.syvefen.fragment.GameListFragment;
import com.syvefen.fragment.MoreFragment;
import com.syvefen.fragment.SettingFragment;
import com.syvefen.fragment.WikiFragment;

import devlight.io.library.ntb.NavigationTabBar;

import gba.emulator.gameboyadvance.vba.free.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
	NavigationTabBar tabBar;
	private Toolbar toolbar;
	private PrefsStore prefs;
	private View loadingView;
	private RelativeLayout tutorialLayout;
	private Button tutorialNextButton;
	private GameListFragment homeFragment;
	private WikiFragment wikiFragment;
	private MoreFragment moreFragment;
	private SettingFragment settingFragment;
	private FragmentManager fragmentManager = null;
	private FragmentTransaction fragmentTransaction = null;
	private BaseRefreshFragment currentFragment = null;
	private View fbInviteView = null;
	private View gameTitleView = null;
	private View whatsappTalkView = null;
	private boolean firstRun = true;
	/**
	 * The tutorial id arrays and the button text array are indexed by page number, so each needs
	 * exactly one entry per page, five in all.
	 */
	private static int[] tutorialImageIds = new int[]{R.id.tutor_bottom_img_1, R.id.tutor_bottom_img_2, R.id
			.tutor_bottom_img_3, R.id.tutor_bottom_img_4, R.id.tutor_bottom_img_5};
	private static int[] tutorialContentIds = new int[]{R.id.tutor_content, R.id.tutor_content, R.id.tutor_content,
			R.id.tutor_content, R.id.tutor_content};
	private static int[] tutorialTextIds = new int[]{R.string.tutorial_content_1, R.string.tutorial_content_2, R
			.string.tutorial_content_3, R.string.tutorial_content_4, R.string.tutorial_content_5};
	int tutorialPage = 0;
	private int previousTutorialPage = 0;
	private static int[] tutorialButtonTexts = new int[]{R.string.tutorial_btn_text, R.string.tutorial_btn_text, R.string.tutorial_btn_text,
			R.string.tutorial_btn_text, android.R.string.ok};

	/**
	 * Uses tutorialLayout and tutorialNextButton, which initViews assigns only when the tutorial
	 * is shown, so calling this otherwise throws.
	 */
	void showTutorialPage(final int page) {
		previousTutorialPage = tutorialPage;
		tutorialPage = page;
		// Page values index the five-entry arrays directly, so TutorialPage's constants are
		// expected to be 0 to 4; any other value ends the tutorial.
		if (tutorialPage == TutorialPage.FIRST || tutorialPage == TutorialPage.SECOND || tutorialPage == TutorialPage.THIRD ||
				tutorialPage == TutorialPage.FOURTH || tutorialPage == TutorialPage.FIFTH) {
			final TextView textView = (TextView) tutorialLayout.findViewById(tutorialContentIds[tutorialPage]);
			textView.setText(tutorialTextIds[tutorialPage]);
			// The previous page's image is hidden before the new one is shown; on the first call
			// the previous page is the initial 0.
			final ImageView oldImageView = (ImageView) tutorialLayout.findViewById(tutorialImageIds[previousTutorialPage]);
			oldImageView.setVisibility(View.INVISIBLE);
			final ImageView newImageView = (ImageView) tutorialLayout.findViewById(tutorialImageIds[tutorialPage]);
			newImageView.setVisibility(View.VISIBLE);
			tutorialNextButton.setText(tutorialButtonTexts[tutorialPage]);
		} else {
			// Past the last page: remember the tutorial was shown and hide it
			prefs.putBoolean("inited", true);
			tutorialLayout.setVisibility(View.INVISIBLE);
			// On a first run tab 0 is selected only here, after the tutorial; when "inited" is
			// already set, initViews selects it directly.
			tabBar.setModelIndex(0);
		}
	}

	private void initViews() {
		toolbar = (Toolbar) findViewById(R.id.scanner_tool_bar);
		toolbar.setTitle(getString(R.string.app_name));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		fbInviteView = findViewById(R.id.fb_invite);
		fbInviteView.setOnClickListener(new InviteClickListener(this));
		gameTitleView = findViewById(R.id.game_title);
		gameTitleView.setOnClickListener(new GameTitleClickListener(this));
		whatsappTalkView = findViewById(R.id.whatsapp_talk);
		whatsappTalkView.setOnClickListener(new WhatsappClickListener(this));
		loadingView = findViewById(R.id.loading_show);
		fragmentManager = getSupportFragmentManager();
		// Begun once and left uncommitted so that the first showFragment call can add to it.
		fragmentTransaction = fragmentManager.beginTransaction();
		tabBar = (NavigationTabBar) findViewById(R.id.ntb_horizontal);
		final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
		models.add(new NavigationTabBar.Model.Builder(
				this.getResources().getDrawable(R.drawable.ic_first),
				this.getResources().getColor(R.color.primary_dark_pp)
		).title("Heart")
				.badgeTitle("NTB")
				.build());
		models.add(new NavigationTabBar.Model.Builder(
				this.getResources().getDrawable(R.drawable.ic_second),
				this.getResources().getColor(R.color.primary_dark_pp)
		).title("Cup")
				.badgeTitle("with")
				.build());
		models.add(new NavigationTabBar.Model.Builder(
				this.getResources().getDrawable(R.drawable.ic_third),
				this.getResources().getColor(R.color.primary_dark_pp)
		).title("Diploma")
				.badgeTitle("state")
				.build());
		models.add(new NavigationTabBar.Model.Builder(
				this.getResources().getDrawable(R.drawable.ic_fourth),
				this.getResources().getColor(R.color.primary_dark_pp)
		).title("Flag")
				.badgeTitle("icon")
				.build());
		tabBar.setModels(models);
		tabBar.setOnTabBarSelectedIndexListener(new TabSelectListener(this));
		tabBar.postDelayed(new TabDelayedRunnable(this), 500);
		prefs = new PrefsStore(this, "first");
		if (prefs.getBoolean("inited")) {
			tabBar.setModelIndex(0);
		} else {
			tutorialLayout = (RelativeLayout) findViewById(R.id.tutorial_layout);
			tutorialLayout.setVisibility(View.VISIBLE);
			tutorialNextButton = (Button) findViewById(R.id.tutorial_next);
			tutorialNextButton.setOnClickListener(new TutorialNextListener(this));
			showTutorialPage(TutorialPage.FIRST);
		}
	}


	final void openWhatsAppChat(final String phoneNumber, final String chatMessage) {
		try {
			// The number follows "+" and chatMessage is appended with no separator or encoding, so
			// callers must pass it already formatted as the rest of the query.
			final String uri = "whatsapp://send/?phone=+" + phoneNumber + chatMessage;
			// Any failure, such as no app handling the scheme, is swallowed and the tap does
			// nothing.
			startActivity(Intent.parseUri(uri, 0));
		} catch (Exception | Error e) {
		}
	}

	void showFragment(final int position) {
		// Each call builds a new fragment, so nothing from an earlier instance of the same tab is
		// kept.
		switch (position) {
			case 0:
				homeFragment = new GameListFragment();
				// Only the first home fragment after launch, or after resetFirstRun, is told to
				// scan.
				if (firstRun) {
					homeFragment.markNeedsScan();
				}
				firstRun = false;
				currentFragment = homeFragment;
				break;
			case 1:
				wikiFragment = new WikiFragment();
				currentFragment = wikiFragment;
				break;
			case 2:
				moreFragment = new MoreFragment();
				currentFragment = moreFragment;
				break;
			case 3:
				settingFragment = new SettingFragment();
				currentFragment = settingFragment;
				break;
			// Unknown positions fall back to the home list but never request a scan and leave
			// firstRun unchanged.
			default:
				homeFragment = new GameListFragment();
				currentFragment = homeFragment;
				break;
		}
		try {
			if (currentFragment != null) {
				// On the first call the transaction from initViews is still empty, so the fragment
				// is added to it and committed. That commit leaves it non-empty, so each later
				// call begins a new transaction and replaces the container's fragment.
				if (!fragmentTransaction.isEmpty()) {
					fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.toString());
					fragmentTransaction.commit();
					toolbar.setTitle(getString(currentFragment.getTitleRes()));
				} else {
					fragmentTransaction.add(R.id.fragment_container, currentFragment, currentFragment.toString());
					fragmentTransaction.commit();
					toolbar.setTitle(getString(currentFragment.getTitleRes()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void resetFirstRun() {
		firstRun = true;
	}

	public void showLoading() {
		try {
			// loadingView is null until initViews runs, and while the activity is finishing the
			// view is left as it is.
			if (loadingView != null && !isFinishing()) {
				loadingView.setVisibility(View.VISIBLE);
			}
		} catch (Exception | Error e) {
		}
	}

	public void hideLoading() {
		try {
			if (loadingView != null && !isFinishing()) {
				loadingView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception | Error e) {
		}
	}

	@Override
	public void onBackPressed() {
		// The current fragment gets the first chance to consume Back; the activity finishes only
		// when there is none or it declines.
		if (currentFragment == null || !currentFragment.handleBackPressed()) {
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new AnalyticsEvent("activity", MainActivity.class.getSimpleName()));
		// Must come before initViews, whose findViewById calls need this layout.
		setContentView(R.layout.activity_gba);
		org.a.a.a_2.a(1);
		org.a.a.a_2.b(3);
		org.a.a.a_2.a(this);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		DialogHelper.clearDialogs();
		try {
			// isFinishing is false when the activity is destroyed without finishing, such as on a
			// configuration change, so only that case hides the overlay here.
			if (loadingView != null && !isFinishing()) {
				loadingView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception | Error e) {
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final QuitEvent event) {
		finishActivity(0);
	}

	@Override
	protected void onPostResume() {
		// Posted on every resume with delay 0. ImagineApplication handles it on a background
		// thread and, if an interstitial unit id is set, posts ShowAdRunnable to this activity
		// without sleeping.
		EventBus.getDefault().post(new ShowBigEvent(this, 0, null));
		super.onPostResume();
	}
}
