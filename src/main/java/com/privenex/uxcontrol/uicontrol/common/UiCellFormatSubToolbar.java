/*
 * Builds the sheet editor's cell-format submenu from a string array resource and turns each picked
 * row into a format action. createView fills the inherited submenu and registers this object as
 * its listener, so row selections come back through onCommand. Rows 0 and 8 set the general and
 * text formats through the core interface, rows 1 to 7 open a format dialog, and the submenu then
 * hides itself. Neutral-dismiss events are passed on to the listener set by
 * registerCommandListener.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.sheet.UiCurrencyCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiDateCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiFractionCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiNumberCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiPercentCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiScientificCellAttributeDialog;
import com.privenex.uxcontrol.uicontrol.sheet.UiTimeCellAttributeDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiCellFormatSubToolbar extends UiSubToolbar implements OnCommandListener {


	/**
	 * Receives eUC_DialogNeutralDismiss passed on by onCommand; it stays null until
	 * registerCommandListener is called, and the event is dropped while it is null.
	 */
	private OnCommandListener m_oCommandListener;

	public UiCellFormatSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle) {
		super(a_oActivity, a_nToolbarStyle);
	}
	
	@Override
	public void createView() {
		m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
		m_oUnitSubMenu.setParentView(oMainLayout);

		// The order of the resource array entries must match the index cases in onCommand, since a
		// row's position picks its action.
		Item[] oItems = Item.createFromArrays(m_oActivity, R.array.sheet_subtoolbar_cellformat_names, 0, 0);
		
		// Gives every item the subtoolbar text color as its origin color.
		for (int nIndex = 0; nIndex<oItems.length; nIndex++)
		{
			oItems[nIndex].m_nOriginColor = m_oActivity.getResources().getColor(R.color.subtoolbar_text_color);
		}
		
		m_oUnitSubMenu.setSubMenu(Arrays.asList(oItems), R.layout.frame_toolbarsubmenu_listitem_noicon);
		m_oUnitSubMenu.setVerticalOffset(50);
		m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_sheeteditor_mainmenu_format));
		// Passes the item count to setHeight rather than a pixel size.
		setHeight(oItems.length);
		// Without this registration, row selections would not reach onCommand.
		m_oUnitSubMenu.registerCommandListener(this);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand)
		{
		case eUC_ItemSelect:
			// The first argument is the selected row index, unboxed from Integer; for example,
			// picking the third array entry gives 2 and opens the currency dialog.
			int index = (Integer)a_aoArgs[0];
			switch(index)
			{
			case 0:
				// General (here) and text (case 8) are applied directly through the core without
				// opening a dialog.
				m_oCoreInterface.setFormatGeneralInfo();
				break;
			case 1:
				new UiNumberCellAttributeDialog(m_oActivity).show(true);
				break;
			case 2:
				new UiCurrencyCellAttributeDialog(m_oActivity).show(true);
				break;
			case 3:
			{
				// Cases 3 to 7 call createView on the dialog before show(true), while cases 1 and
				// 2 call show(true) only.
				UiDateCellAttributeDialog oDateCellAttributeDialog = new UiDateCellAttributeDialog(m_oActivity);
				oDateCellAttributeDialog.createView();
				oDateCellAttributeDialog.show(true);
				break;
			}
			case 4:
			{
				UiTimeCellAttributeDialog oTimeCellAttributeDialog = new UiTimeCellAttributeDialog(m_oActivity);
				oTimeCellAttributeDialog.createView();
				oTimeCellAttributeDialog.show(true);
				break;
			}
			case 5:
			{
				UiPercentCellAttributeDialog oPercentCellAttributeDialog = new UiPercentCellAttributeDialog(m_oActivity);
				oPercentCellAttributeDialog.createView();
				oPercentCellAttributeDialog.show(true);
				break;
			}
			case 6:
			{
				UiFractionCellAttributeDialog oFractionCellAttributeDialog = new UiFractionCellAttributeDialog(m_oActivity);
				oFractionCellAttributeDialog.createView();
				oFractionCellAttributeDialog.show(true);
				break;
			}
			case 7:
			{
				UiScientificCellAttributeDialog oScientificCellAttributeDialog = new UiScientificCellAttributeDialog(m_oActivity);
				oScientificCellAttributeDialog.createView();
				oScientificCellAttributeDialog.show(true);
				break;
			}
			case 8:
				m_oCoreInterface.setFormatTextInfo();
				break;
			// An index outside 0 to 8 does nothing but still reaches the hide call below.
			default:
				break;
			}
			// Hides the submenu after any selection, including unmatched indexes.
			show( false );
			break;
		case eUC_DialogNeutralDismiss:
		// Passes the dismissal on with a null view and null arguments.
		if(m_oCommandListener != null)
			m_oCommandListener.onCommand( null, EUnitCommand.eUC_DialogNeutralDismiss, null);
			
			break;
		}
		
	}

	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}
	
	@Override
	public void show( boolean a_bShow )
	{
		// Each show or hide call first anchors the submenu at the right-top with offset 63, 105,
		// then defers to the base show.
		super.setGravity( Gravity.RIGHT | Gravity.TOP );
		super.setPosition( 63, 105 );
		super.show( a_bShow );
	}
}
