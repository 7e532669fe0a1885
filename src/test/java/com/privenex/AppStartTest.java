package com.privenex;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privenex.filemanager.FmFileHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: launches the launcher activity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void start() {
		FmFileHomeActivity oActivity = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		View oRoot = oActivity.getWindow().getDecorView();
		assertNotNull(oRoot);
		System.out.println("== " + oActivity.getClass().getSimpleName() + " ==");
		print(oRoot, "");
	}

	static void print(View a_oView, String a_strIndent) {
		if (a_oView.getVisibility() != View.VISIBLE)
			return;
		String strText = a_oView instanceof TextView ? " \"" + ((TextView) a_oView).getText() + "\"" : "";
		System.out.println(a_strIndent + a_oView.getClass().getSimpleName() + strText);
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) a_oView).getChildCount(); i++)
				print(((ViewGroup) a_oView).getChildAt(i), a_strIndent + "  ");
	}
}
