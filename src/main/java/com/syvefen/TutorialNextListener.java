package com.syvefen;

import android.view.View;

/**
 * The tutorial's Next button: shows the following page; past the last one the tutorial ends.
 */
class TutorialNextListener implements View.OnClickListener {
	final MainActivity activity;

	TutorialNextListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTutorialPage(activity.tutorialPage + 1);
	}
}
