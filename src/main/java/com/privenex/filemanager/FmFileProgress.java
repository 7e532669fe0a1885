package com.privenex.filemanager;

import com.privenex.uxcontrol.uicontrol.common.UiProgressDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * The file manager's one progress dialog (and its transfer form), shared by whichever screen set it
 * last with setProgress. Cancelling it sends eUC_ProgressCancel to the registered listener.
 */
public class FmFileProgress
{
	private static UiProgressDialog m_oNormalProgress = null;
	private static UiProgressDialog m_oTransferProgress = null;
	/**
	 * Only one listener is held at a time: registerCommandListener replaces the previous one and
	 * initProgress drops it.
	 */
	private static UiUnitView.OnCommandListener m_oCommandListener = null;
	private static CharSequence m_szTitle = null;
	private static CharSequence m_szMessage = null;

	/**
	 * The dialogs are hidden before the cancel is forwarded, so the listener finds them closed.
	 * Commands other than eUC_ProgressCancel are not forwarded.
	 */
	private static final UiUnitView.OnCommandListener m_oCancelListener = new UiUnitView.OnCommandListener()
	{
		@Override
		public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
		{
			if (a_eCommand == UiEnum.EUnitCommand.eUC_ProgressCancel)
			{
				stopProgress();
				if (m_oCommandListener != null)
					m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			}
		}
	};

	/** Points the helper at the current screen's dialogs; either may be null. */
	public static void setProgress(UiProgressDialog a_oNormalProgress, UiProgressDialog a_oTransferProgress)
	{
		m_oNormalProgress = a_oNormalProgress;
		m_oTransferProgress = a_oTransferProgress;
		// A null dialog is skipped here and by every show, hide and text call below, so a screen
		// with only one of the forms needs no checks of its own.
		if (m_oNormalProgress != null)
			m_oNormalProgress.registerCommandListener(m_oCancelListener);
		if (m_oTransferProgress != null)
			m_oTransferProgress.registerCommandListener(m_oCancelListener);
	}

	public static void setProgressText(CharSequence a_szTitle, CharSequence a_szMessage)
	{
		// The text is kept so relocaleText can apply it again. A null title or message is passed
		// on as it is.
		m_szTitle = a_szTitle;
		m_szMessage = a_szMessage;
		relocaleText();
	}

	/** Puts the last text into the dialogs again, e.g. after they were rebuilt for a new locale. */
	public static void relocaleText()
	{
		if (m_oNormalProgress != null)
			m_oNormalProgress.setProgressText(m_szTitle, m_szMessage);
		if (m_oTransferProgress != null)
			m_oTransferProgress.setProgressText(m_szTitle, m_szMessage);
	}

	public static void registerCommandListener(UiUnitView.OnCommandListener a_oListener)
	{
		m_oCommandListener = a_oListener;
	}

	public static void startProgress()
	{
		if (m_oNormalProgress != null)
			m_oNormalProgress.show(true);
	}

	public static void startTransferProgress()
	{
		if (m_oTransferProgress != null)
			m_oTransferProgress.show(true);
	}

	public static void stopProgress()
	{
		// Only a dialog that is showing gets hidden.
		if (m_oNormalProgress != null && m_oNormalProgress.isShow())
			m_oNormalProgress.show(false);
		if (m_oTransferProgress != null && m_oTransferProgress.isShow())
			m_oTransferProgress.show(false);
	}

	/** Hides the dialogs and forgets the text and the listener of the last operation. */
	public static void initProgress()
	{
		stopProgress();
		m_szTitle = null;
		m_szMessage = null;
		m_oCommandListener = null;
	}

	public static boolean isShowNormalProgress()
	{
		return m_oNormalProgress != null && m_oNormalProgress.isShow();
	}

	public static boolean isShowTransferProgress()
	{
		return m_oTransferProgress != null && m_oTransferProgress.isShow();
	}
}
