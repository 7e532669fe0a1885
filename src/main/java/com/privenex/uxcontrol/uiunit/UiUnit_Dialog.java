/*
 * Builds an Android Dialog by hand around one vertical frame: a title row, a thin rule, a content
 * area filled from a layout resource, and a footer whose buttons depend on the style given at
 * construction. The frame is built once in the constructor, so every later setter only changes
 * views that already exist. Units placed with addComponent register the dialog as their listener,
 * and onCommand forwards what they send, so callers listen on one object. Buttons are kept in a
 * SparseArray keyed by the DialogInterface button constants, which setButton, setButtonEnabled and
 * getButton read.
 */
package com.privenex.uxcontrol.uiunit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

/**
 * A dialog with a title area (icon, title, title line), a content area (R.id.content) holding the
 * content layout, and up to three buttons by style. Units added with addComponent report to the
 * dialog, which passes their commands on unchanged to its own listener.
 *
 * Buttons close the dialog and send eUC_DialogPositiveDismiss, eUC_DialogNeutralDismiss, or
 * eUC_DialogNegativeDismiss with FALSE; closing it with the Back key (or a touch outside) sends
 * eUC_DialogNegativeDismiss with TRUE.
 */
public class UiUnit_Dialog extends UiUnitView implements UiUnitView.OnCommandListener
{
	private Dialog					m_oDialog;
	private EUnitStyle				m_eStyle;
	private LinearLayout			m_oFrame;
	private LinearLayout			m_oTitleTextArea;
	private ImageView				m_oIcon;
	private TextView				m_oTitle;
	private FrameLayout				m_oContent;
	/**
	 * Root of the inflated content layout when it is a ViewGroup; otherwise null, and
	 * getNativeView then falls back to the content area.
	 */
	private ViewGroup				m_oContentView = null;
	/**
	 * Keyed by DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL or BUTTON_NEGATIVE; only the
	 * buttons the style asked for are present.
	 */
	private SparseArray<Button>		m_oButtons = new SparseArray<Button>();

	public UiUnit_Dialog(Context a_oContext, EUnitStyle a_eStyle, int a_nContentLayoutId)
	{
		super(a_oContext);
		m_eStyle = a_eStyle;

		m_oDialog = new Dialog(a_oContext);
		// The platform rejects window feature requests once content is set, so this must come
		// before setContentView; it drops the platform title so only the hand-built title row
		// shows.
		m_oDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		m_oDialog.setContentView(buildFrame(a_nContentLayoutId));
		// Cancel covers Back and touch-outside. Button clicks go through dismiss, which does not
		// call this listener, so this TRUE is what tells a cancel apart from the Cancel button's
		// FALSE.
		m_oDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface a_oDialog)
			{
				sendCommand(UiUnit_Dialog.this, EUnitCommand.eUC_DialogNegativeDismiss, Boolean.TRUE);
			}
		});
	}

	private View buildFrame(int a_nContentLayoutId)
	{
		Context oContext = m_oContext;
		m_oFrame = new LinearLayout(oContext);
		m_oFrame.setOrientation(LinearLayout.VERTICAL);

		m_oTitleTextArea = new LinearLayout(oContext);
		m_oTitleTextArea.setId(R.id.titleTextArea);
		m_oTitleTextArea.setOrientation(LinearLayout.HORIZONTAL);
		m_oTitleTextArea.setGravity(Gravity.CENTER_VERTICAL);
		// Padding values here and below are raw pixels, not scaled for screen density.
		m_oTitleTextArea.setPadding(12, 8, 12, 8);
		m_oIcon = new ImageView(oContext);
		m_oIcon.setId(R.id.icon);
		m_oIcon.setVisibility(View.GONE);
		m_oTitleTextArea.addView(m_oIcon);
		m_oTitle = new TextView(oContext);
		m_oTitle.setTextSize(18);
		m_oTitle.setPadding(8, 0, 0, 0);
		m_oTitleTextArea.addView(m_oTitle);
		m_oFrame.addView(m_oTitleTextArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout oTitleLine = new LinearLayout(oContext);
		oTitleLine.setId(R.id.titleline);
		oTitleLine.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
		// A full-width strip 2 pixels high, drawn as a rule under the title.
		m_oFrame.addView(oTitleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

		// Hides both the title row and the rule; setTitle and setIcon still update the hidden
		// views, but nothing appears.
		if (m_eStyle == EUnitStyle.eUS_DialogContextMenuNoTitle)
		{
			m_oTitleTextArea.setVisibility(View.GONE);
			oTitleLine.setVisibility(View.GONE);
		}

		m_oContent = new FrameLayout(oContext);
		m_oContent.setId(R.id.content);
		// This style gets no padding, so its layout reaches the dialog edges; every other style
		// gets 12 pixels all round.
		if (m_eStyle != EUnitStyle.eUS_Dialog2ButtonWithLayout)
			m_oContent.setPadding(12, 12, 12, 12);
		m_oFrame.addView(m_oContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (a_nContentLayoutId != 0)
		{
			// Inflating against m_oContent without attaching lets the root's layout params be read
			// as FrameLayout params; the view is then added here. A layout id of 0 leaves the area
			// empty for setNativeView or addComponent to fill.
			View oContentView = LayoutInflater.from(oContext).inflate(a_nContentLayoutId, m_oContent, false);
			m_oContent.addView(oContentView);
			if (oContentView instanceof ViewGroup)
				m_oContentView = (ViewGroup)oContentView;
		}

		boolean bPositive = false, bNeutral = false, bNegative = false;
		// Styles not listed here, such as the context-menu styles, get no footer at all.
		switch (m_eStyle)
		{
		case eUS_Dialog1Button:
			bPositive = true;
			break;
		case eUS_Dialog1CancelButton:
			bNegative = true;
			break;
		case eUS_Dialog2Button:
		case eUS_Dialog2ButtonWithLayout:
			bPositive = bNegative = true;
			break;
		case eUS_Dialog3Button:
			bPositive = bNeutral = bNegative = true;
			break;
		default:
			break;
		}
		if (bPositive || bNeutral || bNegative)
		{
			LinearLayout oFooter = new LinearLayout(oContext);
			oFooter.setOrientation(LinearLayout.HORIZONTAL);
			// Buttons go left to right as positive, neutral, negative, so eUS_Dialog3Button ends
			// up as OK, spacer, neutral, spacer, Cancel. The neutral button starts with an empty
			// label for setButton to fill.
			if (bPositive)
				addButton(oFooter, DialogInterface.BUTTON_POSITIVE, oContext.getString(R.string.string_common_button_ok), 0);
			if (bNeutral)
				addButton(oFooter, DialogInterface.BUTTON_NEUTRAL, "", R.id.buttonSpacer_neutral);
			if (bNegative)
				addButton(oFooter, DialogInterface.BUTTON_NEGATIVE, oContext.getString(R.string.string_common_button_cancel), R.id.buttonSpacer_negative);
			m_oFrame.addView(oFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return m_oFrame;
	}

	private void addButton(LinearLayout a_oFooter, final int a_nWhich, CharSequence a_strLabel, int a_nSpacerId)
	{
		// A spacer goes only between buttons, never before the first. So eUS_Dialog1CancelButton
		// has no buttonSpacer_negative view, while eUS_Dialog2Button has one between OK and
		// Cancel.
		if (a_oFooter.getChildCount() > 0)
		{
			View oSpacer = new View(m_oContext);
			if (a_nSpacerId != 0)
				oSpacer.setId(a_nSpacerId);
			a_oFooter.addView(oSpacer, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		Button oButton = new Button(m_oContext);
		oButton.setText(a_strLabel);
		oButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				onButtonClick(a_nWhich);
			}
		});
		// Zero width with weight 1 makes the buttons share the footer width equally, after the
		// 1-pixel spacers.
		a_oFooter.addView(oButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		m_oButtons.put(a_nWhich, oButton);
	}

	protected void onButtonClick(int a_nWhich)
	{
		// The dialog is dismissed before sending, so it is already closed when the listener runs,
		// and dismiss does not fire the cancel listener. A which value other than the three
		// constants closes the dialog and sends no command.
		m_oDialog.dismiss();
		switch (a_nWhich)
		{
		case DialogInterface.BUTTON_POSITIVE:
			sendCommand(this, EUnitCommand.eUC_DialogPositiveDismiss);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			sendCommand(this, EUnitCommand.eUC_DialogNeutralDismiss);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			sendCommand(this, EUnitCommand.eUC_DialogNegativeDismiss, Boolean.FALSE);
			break;
		}
	}

	/** Commands of the units in the dialog go on to the dialog's listener unchanged. */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if (m_oCommandListener != null)
			m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
	}

	public void addComponent(int a_nHolderId, UiUnitView a_oUnit)
	{
		// The whole frame is searched, so the holder may sit in the content layout or the title
		// row. The id must belong to a ViewGroup, or the cast fails.
		ViewGroup oHolder = (ViewGroup)m_oFrame.findViewById(a_nHolderId);
		if (oHolder == null)
			throw new IllegalArgumentException("no holder 0x" + Integer.toHexString(a_nHolderId) + " in the dialog layout");
		View oView = a_oUnit.getNativeView();
		// A view can have only one parent, and addView throws if it already has one. Detaching
		// first also lets a unit move from one holder to another.
		if (oView.getParent() instanceof ViewGroup)
			((ViewGroup)oView.getParent()).removeView(oView);
		oHolder.addView(oView);
		// From here on, the unit's commands reach onCommand above and go out through this dialog's
		// listener.
		a_oUnit.registerCommandListener(this);
	}

	public Dialog getNativeDialog()
	{
		return m_oDialog;
	}

	/** The root of the content layout, or the content area when there is none. */
	@Override
	public ViewGroup getNativeView()
	{
		return m_oContentView != null ? m_oContentView : m_oContent;
	}

	/** Puts the given view in the content area in place of what was there. */
	public void setNativeView(View a_oView)
	{
		// Anything placed earlier with addComponent inside the old content goes with it. A view
		// that is not a ViewGroup makes getNativeView return the content area.
		m_oContent.removeAllViews();
		if (a_oView.getParent() instanceof ViewGroup)
			((ViewGroup)a_oView.getParent()).removeView(a_oView);
		m_oContent.addView(a_oView);
		m_oContentView = a_oView instanceof ViewGroup ? (ViewGroup)a_oView : null;
	}

	public void setTitle(int a_nStringId)
	{
		setTitle(m_oContext.getText(a_nStringId));
	}

	public void setTitle(CharSequence a_strTitle)
	{
		m_oTitle.setText(a_strTitle);
	}

	public void setIcon(int a_nDrawableId)
	{
		// 0 hides the icon, so the title text starts at the row's left padding.
		if (a_nDrawableId == 0)
			m_oIcon.setVisibility(View.GONE);
		else
		{
			m_oIcon.setImageResource(a_nDrawableId);
			m_oIcon.setVisibility(View.VISIBLE);
		}
	}

	public void setButton(int a_nWhich, CharSequence a_strLabel)
	{
		// Does nothing when the style made no button for a_nWhich, e.g. BUTTON_NEUTRAL on a
		// two-button dialog.
		Button oButton = m_oButtons.get(a_nWhich);
		if (oButton != null)
			oButton.setText(a_strLabel);
	}

	public void setButtonEnabled(int a_nWhich, boolean a_bEnabled)
	{
		Button oButton = m_oButtons.get(a_nWhich);
		if (oButton != null)
			oButton.setEnabled(a_bEnabled);
	}

	public Button getButton(int a_nWhich)
	{
		return m_oButtons.get(a_nWhich);
	}

	public void setPositionForSamsungUI()
	{
		// Window gravity only moves the dialog window on screen; its inner layout is unchanged.
		m_oDialog.getWindow().setGravity(Gravity.CENTER);
	}

	public void setPositionForBottomSamsungUI()
	{
		m_oDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public void show(boolean a_bShow)
	{
		if (a_bShow)
		{
			// Both branches check isShowing, so repeated calls with the same flag do nothing.
			if (!m_oDialog.isShowing())
				m_oDialog.show();
		}
		else if (m_oDialog.isShowing())
			m_oDialog.dismiss();
	}

	public void showWithKeypad(boolean a_bShow)
	{
		// The soft input mode is set before showing so the keyboard opens with the window. It is
		// not reset on hiding, so a later show(true) also raises the keyboard.
		if (a_bShow)
			m_oDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		show(a_bShow);
	}

	@Override
	public boolean isVisible()
	{
		return m_oDialog.isShowing();
	}
}
