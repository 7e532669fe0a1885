package com.privenex.filemanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class FmFileHomeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
	}
}
