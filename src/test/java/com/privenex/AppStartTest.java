/*
 * Smoke test of application start under Robolectric. It checks that the launch intent targets the
 * file home activity and that the application object is the program's own class. It then builds
 * that activity through setup, asserts that a known button exists, and prints the visible view
 * tree with ids and texts for inspection.
 */
package com.privenex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: launches the launcher activity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void start() {
		android.content.Intent oLaunch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertTrue(oLaunch.getComponent().getClassName().equals(FmFileHomeActivity.class.getName()));
		assertTrue(RuntimeEnvironment.getApplication() instanceof PolarisOffice);
		// setup runs the activity through create, start, resume and visible, so the view tree is
		// laid out before it is printed.
		FmFileHomeActivity oActivity = Robolectric.buildActivity(FmFileHomeActivity.class, oLaunch).setup().get();
		View oRoot = oActivity.getWindow().getDecorView();
		assertNotNull(oActivity.findViewById(R.id.btn_local));
		System.out.println("== " + oActivity.getClass().getSimpleName() + " ==");
		print(oRoot, "");
	}

	static void print(View a_oView, String a_strIndent) {
		// Views that are invisible or gone are skipped together with their whole subtree.
		if (a_oView.getVisibility() != View.VISIBLE)
			return;
		String strText = a_oView instanceof TextView ? " \"" + ((TextView) a_oView).getText() + "\"" : "";
		String strId = "";
		if (a_oView.getId() != View.NO_ID) {
			// getResourceEntryName throws NotFoundException for ids that have no resource entry,
			// and then the raw id is printed in hex.
			try {
				strId = " #" + a_oView.getResources().getResourceEntryName(a_oView.getId());
			} catch (android.content.res.Resources.NotFoundException e) {
				strId = " #" + Integer.toHexString(a_oView.getId());
			}
		}
		System.out.println(a_strIndent + a_oView.getClass().getSimpleName() + strId + strText);
		// Each level of children is indented two more spaces.
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) a_oView).getChildCount(); i++)
				print(((ViewGroup) a_oView).getChildAt(i), a_strIndent + "  ");
	}
}
