package com.privenex;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText fails on a null text, which Android accepts; the app creates its
 * reusable toasts that way (Toast.makeText(activity, null, ...)) and sets the text later.
 */
@Implements(Toast.class)
public class ShadowNullTextToast extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context a_oContext, CharSequence a_strText, int a_nDuration) {
		return ShadowToast.makeText(a_oContext, a_strText == null ? "" : a_strText, a_nDuration);
	}
}
