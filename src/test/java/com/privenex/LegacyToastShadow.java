package com.privenex;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host stand-in: a text toast as the app's platform makes it, with a text view (getView() is not
 * null) and null text allowed. Robolectric's own toast has neither.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast
{
	@Implementation
	protected static Toast makeText(Context a_oContext, CharSequence a_szText, int a_nDuration)
	{
		// Only Robolectric's toast gets "" in place of null; the view below keeps the text as
		// passed, so a null text stays null there.
		Toast oToast = ShadowToast.makeText(a_oContext, a_szText == null ? "" : a_szText, a_nDuration);
		TextView oView = new TextView(a_oContext);
		oView.setText(a_szText);
		// This view is what getView() then returns.
		oToast.setView(oView);
		return oToast;
	}
}
