/*
 * Shows a context menu of table actions for a word-processing document and carries out the one the
 * user picks. createView builds a dialog holding a list whose labels come from a string-array
 * resource, then sets which entries are enabled. A selection reaches onCommand as a list position,
 * which either opens a further dialog or menu or merges cells directly. Entry positions must line
 * up across the resource array, the switch in onCommand and the sequence in updateListItems.
 */
package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.evengine.E;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uicontrol.common.UiFillsBordersDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.word.UxWordToolBarUpdater;

import java.util.Arrays;

public class UiWordTableContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener, E.EV_STATUS
{
	protected UxDocEditorBase 	m_oActivity;
	protected CoCoreFunctionInterface 	m_oCoreInterface;
	
	public UiWordTableContextMenu(UxDocEditorBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		// The core interface is fetched once here and reused for both the cell-status query and
		// the merge action.
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}
	
	@Override
	public void createView()
	{
		// Create Dialog
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_DialogContextMenu, 0);
		// Title
		m_oDialog.setTitle(R.string.string_word_contextmenu_table);		
		// The dialog sends its commands to this menu, and the list below sends its commands to the
		// dialog, so item selections reach onCommand through the dialog.
		m_oDialog.registerCommandListener(this);
		// Create Items
		m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.word_contextmenu_table_names, 0, 0);		
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(m_oItems));
		m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect );
		m_oListControl.registerCommandListener(m_oDialog);
		m_oListControl.setMinimumWidth(360);
		m_oListControl.setDivider(R.drawable.separator);
		m_oDialog.setNativeView( m_oListControl.getNativeView() );
		// Must run after m_oItems is built, because it enables or disables those items by
		// position.
		updateListItems();
	} // createView()	
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch ( a_eCommand )
		{
		case eUC_ItemSelect:
			// The first argument is the zero-based position of the chosen entry, matching the
			// order of the names array.
			int nIndex = (Integer)a_aoArgs[0];
			switch ( nIndex )
			{
			case 0:
				UiTableInsertDialog oTableInsertDialog = new UiTableInsertDialog(m_oActivity);
				oTableInsertDialog.createView();
				oTableInsertDialog.show(true);
				break;
				
			case 1:
				UiWordCellInsertContextMenu oInsertCellContextMenu = new UiWordCellInsertContextMenu(m_oActivity);
				oInsertCellContextMenu.createView();
				oInsertCellContextMenu.show(true);
				break;
				
			case 2:
				UiCellDeleteContextMenu oDeleteCellContextMenu = new UiCellDeleteContextMenu(m_oActivity);
				oDeleteCellContextMenu.createView();
				oDeleteCellContextMenu.show(true);
				break;
				
			case 3:
				UiCellSelectContextMenu oSelectCellContextMenu = new UiCellSelectContextMenu(m_oActivity);
				oSelectCellContextMenu.createView();
				oSelectCellContextMenu.show(true);
				break;
				
			case 4:
				// Merging takes effect at once through the core, with no further dialog.
				m_oCoreInterface.mergeCells();
				break;
				
			case 5:
				UiCellSplitDialog oCellSplitDialog = new UiCellSplitDialog(m_oActivity);
				oCellSplitDialog.createView();
				oCellSplitDialog.show(true);
				break;
				
			case 6:
				UiFillsBordersDialog oFillsBordersDialog = new UiFillsBordersDialog(m_oActivity);
				oFillsBordersDialog.show(true);
				break;
			}
			break;			
		}
	}
		
	
	protected void updateListItems()
	{
		// idx moves forward once per entry, so the names array needs at least seven items, or an
		// ArrayIndexOutOfBoundsException follows.
		int idx = 0;
		UxWordToolBarUpdater oToolBarUpdater = (UxWordToolBarUpdater)m_oActivity.getToolBarUpdater();
		// The status is read once and tested as bit flags. For example, 0x1040 with canEditCells
		// true enables every entry except merge, because 0x1040 & 0x100 is 0. Delete needs only
		// one of 0x40 or 0x80 set.
		long nCellStatusOp = m_oCoreInterface.getBWPCellStatusInfo();

		// insert table
		m_oItems[idx++].setEnable(true);
		
		// Insert cells
		if( oToolBarUpdater.canEditCells()  && (nCellStatusOp & 0x1000L)==0x1000L )
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
			
		// Delete cells
		if((nCellStatusOp & 0x40L)==0x40L || (nCellStatusOp & 0x80L)==0x80L)
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
		
		// Select		
		if( oToolBarUpdater.canEditCells() )
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
		
		// Merge
		if( (nCellStatusOp & 0x100L)==0x100L )
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
			
		// Split
		if( oToolBarUpdater.canEditCells() )
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
		
		// Fills & Borders
		if( oToolBarUpdater.canEditCells() )
			m_oItems[idx++].setEnable(true);
		else
			m_oItems[idx++].setEnable(false);
		
	}
	
}
