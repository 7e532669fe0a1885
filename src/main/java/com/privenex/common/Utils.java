/*
 * Static helpers for the document screens: a shared range-warning toast, hiding the soft keyboard,
 * reading the screen width, finding a font preview image, checking for a Korean locale, splitting
 * paths and choosing a save extension. Implementing E.EV_DOCEXTENSION_TYPE lets
 * getSaveExtByDocType use the DOCTYPE_ constants unqualified. The one toast is the only shared
 * state, so repeated warnings replace each other instead of stacking.
 */
package com.privenex.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.E;

import java.util.Locale;

/**
 * Static helpers shared by the document screens.
 */
public class Utils implements E.EV_DOCEXTENSION_TYPE {

	private static Toast m_oLimitationToast = null;

	/** Shows (or updates) the toast telling the range an input must lie in. */
	public static void popupInputLimitationToast(Context a_oContext, int a_nMin, int a_nMax) {
		String strMessage = a_oContext.getResources().getString(R.string.string_input_range_x_to_y, a_nMin, a_nMax);
		// The first call builds the toast on the application context, and later calls only swap
		// its text, so at most one instance exists; showing 1 to 100 and then 0 to 30 updates the
		// same toast.
		if (m_oLimitationToast == null)
			m_oLimitationToast = Toast.makeText(a_oContext.getApplicationContext(), strMessage, Toast.LENGTH_SHORT);
		else
			m_oLimitationToast.setText(strMessage);
		m_oLimitationToast.show();
	}

	public static void hideInputLimitationToast() {
		// Cancel keeps the toast object, so the next popup reuses it.
		if (m_oLimitationToast != null)
			m_oLimitationToast.cancel();
	}

	public static void hideIme(Context a_oContext, IBinder a_oWindowToken) {
		InputMethodManager oImm = (InputMethodManager) a_oContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when the service or the window token is missing.
		if (oImm != null && a_oWindowToken != null)
			oImm.hideSoftInputFromWindow(a_oWindowToken, 0);
	}

	public static int getSmallestScreenWidthDp() {
		// Reads the system configuration, not that of any app context.
		return Resources.getSystem().getConfiguration().smallestScreenWidthDp;
	}

	/** The preview image of a font face, or 0 when there is none. */
	public static int getFontImageResource(String a_strFace) {
		if (a_strFace == null)
			return 0;
		// Korean names are mapped to English first, then lower-cased with Locale.US so the tests
		// do not depend on the device language; "GulimChe" becomes "gulimche", matches nothing
		// below and returns 0.
		String strFace = getEnglishFontName(a_strFace).toLowerCase(Locale.US);
		if (strFace.equals("arial"))
			return R.drawable.font_preview_arial;
		if (strFace.equals("batang"))
			return R.drawable.font_preview_batang;
		// This prefix test, like the one for times, accepts variants such as "Courier New" or
		// "Times New Roman".
		if (strFace.startsWith("courier"))
			return R.drawable.font_preview_courier;
		if (strFace.equals("dotum"))
			return R.drawable.font_preview_dotum;
		if (strFace.equals("gulim"))
			return R.drawable.font_preview_gulim;
		if (strFace.equals("tahoma"))
			return R.drawable.font_preview_tahoma;
		if (strFace.startsWith("times"))
			return R.drawable.font_preview_times;
		if (strFace.equals("verdana"))
			return R.drawable.font_preview_verdana;
		return 0;
	}

	/** The English name of a Korean font face; other faces come back unchanged. */
	public static String getEnglishFontName(String a_strFace) {
		if (a_strFace == null)
			return "";
		if (a_strFace.equals("굴림"))
			return "Gulim";
		if (a_strFace.equals("굴림체"))
			return "GulimChe";
		if (a_strFace.equals("돋움"))
			return "Dotum";
		if (a_strFace.equals("돋움체"))
			return "DotumChe";
		if (a_strFace.equals("바탕"))
			return "Batang";
		if (a_strFace.equals("바탕체"))
			return "BatangChe";
		if (a_strFace.equals("궁서"))
			return "Gungsuh";
		if (a_strFace.equals("맑은 고딕"))
			return "Malgun Gothic";
		// Matching is exact and case-sensitive.
		return a_strFace;
	}

	public static boolean isKoreanLocale(Context a_oContext) {
		Locale oLocale = a_oContext.getResources().getConfiguration().locale;
		// Only the language code is checked, so any Korean region counts.
		return oLocale != null && "ko".equals(oLocale.getLanguage());
	}

	/** The folder of a path, ending with '/'. */
	public static String getPath(String a_strFullPath) {
		if (a_strFullPath == null)
			return "/";
		int nSlash = a_strFullPath.lastIndexOf('/');
		// For example, "/sdcard/a.docx" gives "/sdcard/", and a path with no slash gives "/".
		return nSlash < 0 ? "/" : a_strFullPath.substring(0, nSlash + 1);
	}

	/** The file name of a path without its extension. */
	public static String getFileNameFromPath(String a_strPath) {
		if (a_strPath == null)
			return "";
		// With no slash, lastIndexOf gives -1, so the whole string is kept.
		String strName = a_strPath.substring(a_strPath.lastIndexOf('/') + 1);
		int nDot = strName.lastIndexOf('.');
		// Requiring nDot > 0 keeps a name like ".hidden" whole; "a.b.docx" gives "a.b".
		return nDot > 0 ? strName.substring(0, nDot) : strName;
	}

	/** The extension a document of this type is saved with. */
	public static String getSaveExtByDocType(int a_nDocType) {
		switch (a_nDocType) {
		case DOCTYPE_DOC:	return "doc";
		case DOCTYPE_HWP:	return "hwp";
		case DOCTYPE_PPT:	return "ppt";
		case DOCTYPE_TXT:	return "txt";
		case DOCTYPE_XLS:	return "xls";
		case DOCTYPE_PDF:	return "pdf";
		case DOCTYPE_PPTX:	return "pptx";
		case DOCTYPE_XLSX:	return "xlsx";
		// Any type not listed falls back to docx.
		default:			return "docx";
		}
	}
}
