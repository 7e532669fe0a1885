/*
 * Exercises the unit toolkit's widgets directly on a bare Activity: a zip context menu and an
 * account dialog are built, shown and driven through their views, and toggle button groups are
 * built through UiUnitBuilder. Every widget registers the same listener, which appends each
 * command with its sender and arguments to m_oCommands. Tests read the latest command through
 * last() and use the size of the list to show that a click sent nothing.
 */
package com.privenex.uxcontrol.uiunit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.UiAccountAddDetailDialog;
import com.privenex.uxcontrol.uicontrol.UiZipContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiUnitToolkitTest
{
	private Activity m_oActivity;
	/**
	 * Each entry holds the sending view, the command and the argument array, in that order, as
	 * indexes 0, 1 and 2.
	 */
	private final List<Object[]> m_oCommands = new ArrayList<Object[]>();
	private final UiUnitView.OnCommandListener m_oListener = new UiUnitView.OnCommandListener()
	{
		@Override
		public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
		{
			m_oCommands.add(new Object[] { a_oView, a_eCommand, a_aoArgs });
		}
	};

	@Before
	public void setUp()
	{
		m_oActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private Object[] last()
	{
		// Throws if no command has been sent, so a test that expects a command fails at this
		// point.
		return m_oCommands.get(m_oCommands.size() - 1);
	}

	/**
	 * Searches breadth-first and returns the match that comes after a_nSkip earlier matches. The
	 * counter drops only on views of the wanted class, so with a_nSkip = 1 the first EditText
	 * turns it to 0 and the second is returned; null comes back if there are too few matches.
	 */
	private static <T extends View> T find(View a_oView, Class<T> a_oClass, int a_nSkip)
	{
		List<View> oViews = new ArrayList<View>();
		oViews.add(a_oView);
		for (int i = 0; i < oViews.size(); i++)
		{
			View oView = oViews.get(i);
			if (a_oClass.isInstance(oView) && a_nSkip-- == 0)
				return a_oClass.cast(oView);
			if (oView instanceof ViewGroup)
				for (int j = 0; j < ((ViewGroup)oView).getChildCount(); j++)
					oViews.add(((ViewGroup)oView).getChildAt(j));
		}
		return null;
	}

	@Test
	public void contextMenuRowSendsItsCommandAndDisabledRowsNothing()
	{
		// The file path and the number given here come back unchanged as the command's arguments.
		UiZipContextMenu oMenu = new UiZipContextMenu(m_oActivity, "/sdcard/a.zip", 4);
		oMenu.registerCommandListener(m_oListener);
		oMenu.createView();
		oMenu.show(true);
		// A fresh Activity holds no other dialog, so the latest one is this menu's.
		ListView oView = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, 0);

		oView.performItemClick(null, 1, 1);
		assertEquals(EUnitCommand.eUC_File_ContextExtract, last()[1]);
		// Row 1 sends the extract command with the path and the number in the order they were
		// passed.
		assertArrayEquals(new Object[] { "/sdcard/a.zip", 4 }, (Object[])last()[2]);

		((UiUnit_ListControl.Item)oView.getAdapter().getItem(0)).setEnable(false);
		oView.performItemClick(null, 0, 0);
		assertEquals(1, m_oCommands.size());
	}

	@Test
	public void accountDialogReadsItsEditsChangesAndOkSendsTheAccount()
	{
		UiAccountAddDetailDialog oAdd = new UiAccountAddDetailDialog(m_oActivity, 2);
		oAdd.registerCommandListener(m_oListener);
		oAdd.createView();
		oAdd.show(true);
		View oRoot = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The first button in breadth-first order is taken to be OK.
		Button oOk = find(oRoot, Button.class, 0);
		// disabled by createView, before the dialog was shown
		assertFalse(oOk.isEnabled());

		// the dialog trims a paste past 128 characters by the change's start, before and count
		EditText oEmail = find(oRoot, EditText.class, 0);
		oEmail.requestFocus();
		// A 130-character string made by replacing the zero characters of a new char array.
		oEmail.setText(new String(new char[130]).replace('\0', 'a'));
		assertEquals(128, oEmail.length());

		oEmail.setText("me@box.com");
		// The second EditText is the password; both entries filled enable OK.
		find(oRoot, EditText.class, 1).setText("pw");
		assertTrue(oOk.isEnabled());
		oOk.performClick();
		// OK closes the dialog as well as sending the account type, the e-mail and the password.
		assertFalse(oAdd.isShow());
		assertEquals(EUnitCommand.eUC_Account_Add, last()[1]);
		assertArrayEquals(new Object[] { "boxnet_account", "me@box.com", "pw" }, (Object[])last()[2]);
	}

	/**
	 * Builds three alignment buttons whose holder ids come from the alignment layout, in the style
	 * passed in, so both tests share the same items.
	 */
	private UiUnit_ToggleButtonGroup newGroup(EUnitStyle a_eStyle)
	{
		UiUnit_ToggleButtonGroup.Item[] aoItems = {
			new UiUnit_ToggleButtonGroup.Item(0, 0, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentLeft, R.id.holder_togglebutton_word_paragraph_alignment_left),
			new UiUnit_ToggleButtonGroup.Item(0, 0, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentCenterHorizontal, R.id.holder_togglebutton_word_paragraph_alignment_center),
			new UiUnit_ToggleButtonGroup.Item(0, 0, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentRight, R.id.holder_togglebutton_word_paragraph_alignment_right),
		};
		UiUnit_ToggleButtonGroup oGroup = new UiUnitBuilder(m_oActivity).createToggleButtonGroup(a_eStyle, R.layout.frame_togglebuttongroup_word_paragraph_alignment, aoItems);
		oGroup.registerCommandListener(m_oListener);
		return oGroup;
	}

	@Test
	public void radioGroupKeepsExactlyOneButtonOn()
	{
		UiUnit_ToggleButtonGroup oGroup = newGroup(EUnitStyle.eUS_ToggleButtonGroupRadio);
		oGroup.setSelected(0);
		assertTrue(oGroup.getButton(0).isChecked());

		// Clicking a button in the radio style turns the others off and sends that button's own
		// command, with the button as the sender.
		oGroup.getButton(2).getNativeView().performClick();
		assertFalse(oGroup.getButton(0).isChecked());
		assertTrue(oGroup.getButton(2).isChecked());
		assertSame(oGroup.getButton(2), last()[0]);
		assertEquals(EUnitCommand.eUC_AlignmentRight, last()[1]);

		// a second click on the button that is on leaves it on
		oGroup.getButton(2).getNativeView().performClick();
		assertTrue(oGroup.getButton(2).isChecked());
	}

	@Test
	public void checkBoxGroupButtonsToggleIndependently()
	{
		// In the check-box style each click flips only its own button, and setUnselected turns a
		// button off from code.
		UiUnit_ToggleButtonGroup oGroup = newGroup(EUnitStyle.eUS_ToggleButtonGroupCheckBox);
		oGroup.setSelected(0);
		oGroup.getButton(1).getNativeView().performClick();
		assertTrue(oGroup.getButton(0).isChecked());
		assertTrue(oGroup.getButton(1).isChecked());
		oGroup.getButton(1).getNativeView().performClick();
		assertFalse(oGroup.getButton(1).isChecked());
		oGroup.setUnselected(0);
		assertFalse(oGroup.getButton(0).isChecked());
	}
}
