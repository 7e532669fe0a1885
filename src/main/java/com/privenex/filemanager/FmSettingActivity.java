package com.privenex.filemanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Minimal placeholder of the settings screen, which the home settings button starts (extra
 * "AdapterMode"). The settings part replaces its body.
 */
public class FmSettingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
	}
}
