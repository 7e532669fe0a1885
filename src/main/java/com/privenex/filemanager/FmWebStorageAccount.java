/*
 * Keeps the web storage accounts in a private preferences file, one count key per service plus
 * numbered id and password keys, and mirrors them into the static arrays that getID, getPW and
 * getServiceName read through one combined index. The arrays start empty, so loadAccountList must
 * run before the index getters see stored accounts. addAccount, updateAccount and deleteAccount
 * each read the stored list afresh, write the whole list back through writeService and then reload
 * the arrays. setCurrentAccount copies one entry into the current-account fields, and
 * deleteAccount clears them when that account is removed.
 */
package com.privenex.filemanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.WebStorage;

/**
 * The saved web storage accounts (kept in preferences) and the account being used. The
 * combined index runs over the Google accounts first, then the Box accounts.
 */
public class FmWebStorageAccount
{
	/**
	 * Both names also prefix the preference keys, e.g. "google_account_count",
	 * "google_account_id_0" and "google_account_pw_0".
	 */
	public static final String SERVICE_GOOGLE = "google_account";
	public static final String SERVICE_BOXNET = "boxnet_account";

	private static final String PREF_NAME = "FmWebStorageAccount";

	// 3 = Google Docs, 4 = Box (adapter modes)
	public static int m_nCurrentMode = 0;
	public static String m_strCurrentID = null;
	public static String m_strCurrentPW = null;
	public static boolean m_bConnected = false;

	public static int m_nGoogleAccountCount = 0;
	public static int m_nBoxnetAccountCount = 0;
	public static String[] m_astrGoogleAccountName = new String[0];
	public static String[] m_astrGoogleAccountPW = new String[0];
	public static String[] m_astrBoxnetAccountName = new String[0];
	public static String[] m_astrBoxnetAccountPW = new String[0];

	private static SharedPreferences getPreferences(Context a_oContext)
	{
		return a_oContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Returns row 0 as the ids and row 1 as the passwords, each as long as the stored count; no
	 * count key gives two empty arrays, and a missing id or password reads as "".
	 */
	private static String[][] readService(SharedPreferences a_oPref, String a_strService)
	{
		int nCount = a_oPref.getInt(a_strService + "_count", 0);
		String[][] aastrAccount = new String[2][nCount];
		for (int i = 0; i < nCount; i++)
		{
			aastrAccount[0][i] = a_oPref.getString(a_strService + "_id_" + i, "");
			aastrAccount[1][i] = a_oPref.getString(a_strService + "_pw_" + i, "");
		}
		return aastrAccount;
	}

	private static void writeService(Context a_oContext, String a_strService, String[] a_astrId, String[] a_astrPw)
	{
		SharedPreferences.Editor oEditor = getPreferences(a_oContext).edit();
		// The old count comes from the stored values, because the editor's pending changes are not
		// visible before commit; e.g. old count 3 and two new ids remove the keys "_id_2" and
		// "_pw_2", so a shorter list leaves no stale pair behind.
		int nOld = getPreferences(a_oContext).getInt(a_strService + "_count", 0);
		for (int i = a_astrId.length; i < nOld; i++)
		{
			oEditor.remove(a_strService + "_id_" + i);
			oEditor.remove(a_strService + "_pw_" + i);
		}
		oEditor.putInt(a_strService + "_count", a_astrId.length);
		for (int i = 0; i < a_astrId.length; i++)
		{
			oEditor.putString(a_strService + "_id_" + i, a_astrId[i]);
			oEditor.putString(a_strService + "_pw_" + i, a_astrPw[i]);
		}
		// commit writes synchronously, so the loadAccountList that follows in every caller reads
		// the new list.
		oEditor.commit();
	}

	public static void loadAccountList(Context a_oContext)
	{
		SharedPreferences oPref = getPreferences(a_oContext);
		String[][] aastrGoogle = readService(oPref, SERVICE_GOOGLE);
		String[][] aastrBoxnet = readService(oPref, SERVICE_BOXNET);
		m_astrGoogleAccountName = aastrGoogle[0];
		m_astrGoogleAccountPW = aastrGoogle[1];
		// The counts always equal the array lengths, which keeps the combined index in range of
		// both arrays.
		m_nGoogleAccountCount = aastrGoogle[0].length;
		m_astrBoxnetAccountName = aastrBoxnet[0];
		m_astrBoxnetAccountPW = aastrBoxnet[1];
		m_nBoxnetAccountCount = aastrBoxnet[0].length;
	}

	public static int getAllAccountCount()
	{
		return m_nGoogleAccountCount + m_nBoxnetAccountCount;
	}

	// null past the end of the list
	public static String getID(int a_nIndex)
	{
		if (a_nIndex < 0)
			return null;
		// With 2 Google and 3 Box accounts, index 1 gives Google entry 1, index 3 gives Box entry
		// 3 - 2 = 1, and index 5 gives null.
		if (a_nIndex < m_nGoogleAccountCount)
			return m_astrGoogleAccountName[a_nIndex];
		if (a_nIndex < getAllAccountCount())
			return m_astrBoxnetAccountName[a_nIndex - m_nGoogleAccountCount];
		return null;
	}

	public static String getPW(int a_nIndex)
	{
		if (a_nIndex < 0)
			return null;
		if (a_nIndex < m_nGoogleAccountCount)
			return m_astrGoogleAccountPW[a_nIndex];
		if (a_nIndex < getAllAccountCount())
			return m_astrBoxnetAccountPW[a_nIndex - m_nGoogleAccountCount];
		return null;
	}

	public static String getServiceName(int a_nIndex)
	{
		if (a_nIndex < 0 || a_nIndex >= getAllAccountCount())
			return null;
		return a_nIndex < m_nGoogleAccountCount ? SERVICE_GOOGLE : SERVICE_BOXNET;
	}

	public static String getCurrentServiceName()
	{
		if (m_nCurrentMode == 3)
			return SERVICE_GOOGLE;
		if (m_nCurrentMode == 4)
			return SERVICE_BOXNET;
		return null;
	}

	// 1 = Google, 2 = Box
	public static int getServiceType(String a_strServiceName)
	{
		return SERVICE_GOOGLE.equals(a_strServiceName) ? WebStorage.SERVICE_GOOGLE : WebStorage.SERVICE_BOXNET;
	}

	public static void setCurrentAccount(int a_nIndex)
	{
		m_strCurrentID = getID(a_nIndex);
		m_strCurrentPW = getPW(a_nIndex);
		// An index out of range yields a null service name, so the mode falls to 4 while the id
		// and password become null.
		m_nCurrentMode = SERVICE_GOOGLE.equals(getServiceName(a_nIndex)) ? 3 : 4;
	}

	public static boolean isLogined(int a_nIndex)
	{
		String strId = getID(a_nIndex);
		if (strId == null)
			return false;
		// A non-null id means the index is in range, so getServiceName cannot be null here.
		return WebStorage.getInstance().isLogined(getServiceType(getServiceName(a_nIndex)), strId);
	}

	// 0 = valid, -16 = empty, -17 = not an address
	private static int checkAddress(String a_strId)
	{
		if (a_strId == null || a_strId.trim().length() == 0)
			return -16;
		int nAt = a_strId.indexOf('@');
		if (nAt <= 0 || a_strId.indexOf('.', nAt) < nAt + 2 || a_strId.endsWith(".") || a_strId.indexOf(' ') >= 0)
			return -17;
		return 0;
	}

	private static int indexOf(String[] a_astrId, String a_strId)
	{
		for (int i = 0; i < a_astrId.length; i++)
		{
			// Ids differing only in case count as the same account.
			if (a_astrId[i].equalsIgnoreCase(a_strId))
				return i;
		}
		return -1;
	}

	// 0 = added, -8 = already saved, -16/-17 = invalid address
	public static int addAccount(Context a_oContext, String a_strService, String a_strId, String a_strPw)
	{
		int nResult = checkAddress(a_strId);
		if (nResult != 0)
			return nResult;
		// Works from the stored list, not the static arrays, so it holds even when loadAccountList
		// has not run.
		String[][] aastrAccount = readService(getPreferences(a_oContext), a_strService);
		if (indexOf(aastrAccount[0], a_strId) >= 0)
			return -8;
		int nCount = aastrAccount[0].length;
		String[] astrId = new String[nCount + 1];
		String[] astrPw = new String[nCount + 1];
		System.arraycopy(aastrAccount[0], 0, astrId, 0, nCount);
		System.arraycopy(aastrAccount[1], 0, astrPw, 0, nCount);
		astrId[nCount] = a_strId;
		astrPw[nCount] = a_strPw == null ? "" : a_strPw;
		writeService(a_oContext, a_strService, astrId, astrPw);
		loadAccountList(a_oContext);
		return 0;
	}

	// 0 = changed, -16/-17 = invalid address, -8 = new id already saved, -19 = old account not found,
	// -20 = nothing changed
	public static int updateAccount(Context a_oContext, String a_strService, String a_strOldId, String a_strNewId,
			String a_strOldPw, String a_strNewPw)
	{
		int nResult = checkAddress(a_strNewId);
		if (nResult != 0)
			return nResult;
		String[][] aastrAccount = readService(getPreferences(a_oContext), a_strService);
		int nIndex = indexOf(aastrAccount[0], a_strOldId);
		if (nIndex < 0)
			return -19;
		// The id comparison here is case-sensitive, so a change of letter case alone counts as a
		// change; a null new password never gives -20.
		if (a_strNewId.equals(a_strOldId) && a_strNewPw != null && a_strNewPw.equals(aastrAccount[1][nIndex]))
			return -20;
		int nOther = indexOf(aastrAccount[0], a_strNewId);
		// nOther equals nIndex when the new id matches the old one ignoring case, which is
		// allowed.
		if (nOther >= 0 && nOther != nIndex)
			return -8;
		aastrAccount[0][nIndex] = a_strNewId;
		aastrAccount[1][nIndex] = a_strNewPw == null ? "" : a_strNewPw;
		writeService(a_oContext, a_strService, aastrAccount[0], aastrAccount[1]);
		WebStorage.getInstance().removeData(getServiceType(a_strService), a_strOldId);
		loadAccountList(a_oContext);
		return 0;
	}

	// index into the combined list; false when there is no such account
	public static boolean deleteAccount(Context a_oContext, int a_nIndex)
	{
		loadAccountList(a_oContext);
		String strService = getServiceName(a_nIndex);
		if (strService == null)
			return false;
		String strId = getID(a_nIndex);
		String[][] aastrAccount = readService(getPreferences(a_oContext), strService);
		// The stored list is searched again by id, ignoring case, so the first matching entry of
		// that service is the one removed.
		int nIndex = indexOf(aastrAccount[0], strId);
		if (nIndex < 0)
			return false;
		int nCount = aastrAccount[0].length;
		String[] astrId = new String[nCount - 1];
		String[] astrPw = new String[nCount - 1];
		// j only advances on kept entries, closing the gap left by nIndex.
		for (int i = 0, j = 0; i < nCount; i++)
		{
			if (i == nIndex)
				continue;
			astrId[j] = aastrAccount[0][i];
			astrPw[j++] = aastrAccount[1][i];
		}
		writeService(a_oContext, strService, astrId, astrPw);
		WebStorage.getInstance().removeData(getServiceType(strService), strId);
		// A case-sensitive match against the current id.
		if (strId.equals(m_strCurrentID))
		{
			m_strCurrentID = null;
			m_strCurrentPW = null;
			m_bConnected = false;
		}
		loadAccountList(a_oContext);
		return true;
	}

	// Stops a running add/auth: the transfer stops and its result is reported as cancelled.
	public static void cancelAccountOperation()
	{
		WebStorageData.m_bCancel = true;
	}

	// Stops a running login: as above, and the account is not connected.
	public static void cancelLogin()
	{
		WebStorageData.m_bCancel = true;
		m_bConnected = false;
	}
}
