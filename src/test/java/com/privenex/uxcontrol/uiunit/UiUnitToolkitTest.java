package com.privenex.uxcontrol.uiunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiUnitToolkitTest
{
	private Activity m_oActivity;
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
		return m_oCommands.get(m_oCommands.size() - 1);
	}

	private UiUnit_ListControl newList(UiUnit_Dialog a_oDialog)
	{
		UiUnit_ListControl.Item[] aoItems = { new UiUnit_ListControl.Item("open"), new UiUnit_ListControl.Item("extract") };
		UiUnit_ListControl oList = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(aoItems));
		oList.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		oList.registerCommandListener(a_oDialog);
		a_oDialog.setNativeView(oList.getNativeView());
		return oList;
	}

	@Test
	public void contextMenuDialogForwardsRowPicksAndSkipsDisabledRows()
	{
		UiUnit_Dialog oDialog = new UiUnitBuilder(m_oActivity).createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		oDialog.registerCommandListener(m_oListener);
		UiUnit_ListControl oList = newList(oDialog);
		oDialog.show(true);
		ListView oView = oList.getNativeView();

		oView.performItemClick(null, 1, 1);
		assertEquals(1, m_oCommands.size());
		assertSame(oList, last()[0]);
		assertEquals(EUnitCommand.eUC_ItemSelect, last()[1]);
		assertEquals(1, ((Object[])last()[2])[0]);

		oList.getItemList().get(0).setEnable(false);
		oView.performItemClick(null, 0, 0);
		assertEquals(1, m_oCommands.size());
	}

	@Test
	public void dialogButtonsAndBackKeySendTheirDismissCommands()
	{
		UiUnit_Dialog oDialog = new UiUnitBuilder(m_oActivity).createDialog(EUnitStyle.eUS_Dialog2Button, 0);
		oDialog.registerCommandListener(m_oListener);
		oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
		assertFalse(oDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		assertEquals(null, oDialog.getButton(DialogInterface.BUTTON_NEUTRAL));

		oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
		oDialog.show(true);
		oDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(oDialog.isVisible());
		assertEquals(EUnitCommand.eUC_DialogPositiveDismiss, last()[1]);

		oDialog.show(true);
		oDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(EUnitCommand.eUC_DialogNegativeDismiss, last()[1]);
		assertEquals(Boolean.FALSE, ((Object[])last()[2])[0]);

		oDialog.show(true);
		oDialog.getNativeDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertEquals(EUnitCommand.eUC_DialogNegativeDismiss, last()[1]);
		assertEquals(Boolean.TRUE, ((Object[])last()[2])[0]);
		assertEquals(3, m_oCommands.size());
	}

	@Test
	public void messageDialogSendsTheSetDismissCommandWithItsArgument()
	{
		UiMessageDialog oMessage = new UiMessageDialog(m_oActivity, "t", "m", EUnitStyle.eUS_Dialog2Button);
		oMessage.setNagativeDismissCommand(EUnitCommand.eUC_Save_to_2003_format_No, 5);
		oMessage.createView();
		oMessage.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login, 3);
		oMessage.registerCommandListener(m_oListener);
		oMessage.show(true);
		assertTrue(oMessage.isVisiable());

		oMessage.onCommand(null, EUnitCommand.eUC_DialogPositiveDismiss);
		assertEquals(EUnitCommand.eUC_Account_Login, last()[1]);
		assertEquals(3, ((Object[])last()[2])[0]);
		oMessage.onCommand(null, EUnitCommand.eUC_DialogNegativeDismiss, Boolean.FALSE);
		assertEquals(EUnitCommand.eUC_Save_to_2003_format_No, last()[1]);
		assertEquals(5, ((Object[])last()[2])[0]);
	}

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

	@Test
	public void spinnerReportsUserPicksButNotSetCurrentIndex()
	{
		List<UiUnit_ListControl.Item> oItems = Arrays.asList(new UiUnit_ListControl.Item("8 pt"), new UiUnit_ListControl.Item("9 pt"));
		UiUnit_Spinner oSpinner = new UiUnitBuilder(m_oActivity).createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, oItems);
		UiUnit_Dialog oDialog = new UiUnitBuilder(m_oActivity).createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_togglebuttongroup_word_paragraph_alignment);
		oDialog.addComponent(R.id.holder_togglebutton_word_paragraph_alignment_left, oSpinner);
		oDialog.registerCommandListener(m_oListener);

		oSpinner.setCurrentIndex(1);
		assertEquals(0, m_oCommands.size());
		assertEquals("9 pt", ((android.widget.TextView)oSpinner.getContentView().findViewById(R.id.name)).getText().toString());

		oDialog.show(true);
		ShadowLooper.idleMainLooper();
		oSpinner.getNativeView().performClick();
		assertTrue(oSpinner.isDropDownShowing());
		oSpinner.onCommand(null, EUnitCommand.eUC_ItemSelect, 0);
		assertFalse(oSpinner.isDropDownShowing());
		assertSame(oSpinner, last()[0]);
		assertEquals(0, ((Object[])last()[2])[0]);
		assertEquals(0, oSpinner.getCurrentIndex());
	}

	@Test
	public void editSendsChangeWithStartBeforeAndCount()
	{
		UiUnit_Edit oEdit = new UiUnit_Edit(m_oActivity, 0);
		oEdit.registerCommandListener(m_oListener);
		oEdit.setText("abc");
		Object[] aoChange = m_oCommands.get(0);
		assertEquals(EUnitCommand.eUC_EditTextChange, aoChange[1]);
		Object[] aoArgs = (Object[])aoChange[2];
		assertEquals(0, aoArgs[1]);
		assertEquals(0, aoArgs[2]);
		assertEquals(3, aoArgs[3]);
		assertEquals(EUnitCommand.eUC_AfterTextChange, last()[1]);
		assertEquals(3, oEdit.getLength());
	}
}
