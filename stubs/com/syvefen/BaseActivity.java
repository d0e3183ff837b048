package com.syvefen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the emulator engine's activity, which is not to be had: it shows the path of the
 * game it was started with.
 */
public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView gamePath = new TextView(this);
		gamePath.setText(getIntent().getData() != null ? getIntent().getData().getPath() : "");
		setContentView(gamePath);
	}
}
