/*
 * Builds a titled list submenu of table actions and enables or disables them each time it is
 * shown. The state comes from whether the caret is in a table and from the engine's cell status
 * bits. Choosing an item hides the submenu, then either merges directly through the core interface
 * or opens the matching dialog or context menu, and afterwards sends a neutral-dismiss command to
 * the registered listener. createView must run before show(true), because the enable pass writes
 * into the items that createView creates.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.word.UiCellDeleteContextMenu;
import com.privenex.uxcontrol.uicontrol.word.UiCellSelectContextMenu;
import com.privenex.uxcontrol.uicontrol.word.UiCellSplitDialog;
import com.privenex.uxcontrol.uicontrol.word.UiTableInsertDialog;
import com.privenex.uxcontrol.uicontrol.word.UiWordCellInsertContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

/**
 * Table sub-toolbar of the slide editor: insert a table, insert, delete and select cells, merge
 * the selected cells, split a cell, fills and borders. List positions follow
 * R.array.slide_contextmenu_table_names.
 */
public class UiCellSubToolbar extends UiSubToolbar implements OnCommandListener
{
	/**
	 * Each index is the item's position in the array loaded from the names resource and the index
	 * reported with eUC_ItemSelect, so the order must match the resource.
	 */
	public static final int ITEM_INSERT_TABLE	= 0;
	public static final int ITEM_INSERT_CELLS	= 1;
	public static final int ITEM_DELETE_CELLS	= 2;
	public static final int ITEM_SELECT_CELLS	= 3;
	public static final int ITEM_MERGE_CELLS	= 4;
	public static final int ITEM_SPLIT_CELL		= 5;
	public static final int ITEM_FILLS_BORDERS	= 6;

	// cell status bits of getBWPCellStatusInfo()
	private static final long CELL_DELETE_ROW		= 0x40L;
	private static final long CELL_DELETE_COLUMN	= 0x80L;
	private static final long CELL_MERGE			= 0x100L;
	private static final long CELL_INSERT			= 0x1000L;

	private OnCommandListener m_oCommandListener;

	/**
	 * Filled by createView and reused on every show; the enable flags are set on these same
	 * objects.
	 */
	private Item[] m_oItems = null;

	public UiCellSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle) {
		super(a_oActivity, a_nToolbarStyle);
	}

	@Override
	public void createView() {
		m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);

		// The submenu attaches to the layout with id frame_activity_word_editor, so that view must
		// exist in the activity's current content.
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
		m_oUnitSubMenu.setParentView(oMainLayout);

		m_oItems = Item.createFromArrays(m_oActivity, R.array.slide_contextmenu_table_names, 0, 0);

		m_oUnitSubMenu.setSubMenu(Arrays.asList(m_oItems), R.layout.frame_toolbarsubmenu_listitem_cellsubtoolbar);
		m_oUnitSubMenu.setDividerHeight(0);
		m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_slide_contextmenu_table));
		m_oUnitSubMenu.registerCommandListener(this);
	}

	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand) {
			case eUC_ItemSelect:
			{
				// The first argument is the selected position as an Integer, matching the ITEM_
				// constants.
				int nIndex = (Integer) a_aoArgs[0];
				// This cast runs for every item, so the activity must be a UxDocEditorBase
				// whenever an item is picked.
				UxDocEditorBase oEditor = (UxDocEditorBase)m_oActivity;
				// The submenu closes first, so a menu or dialog opened for the item is on top.
				show(false);
				switch(nIndex) {
					case ITEM_INSERT_TABLE:
					{
						UiTableInsertDialog oTableInsertDialog = new UiTableInsertDialog(m_oActivity, EUnitStyle.eUS_Slide);
						oTableInsertDialog.createView();
						oTableInsertDialog.show(true);
					}
					break;
					case ITEM_INSERT_CELLS:
					{
						UiWordCellInsertContextMenu oInsertMenu = new UiWordCellInsertContextMenu(oEditor);
						oInsertMenu.createView();
						oInsertMenu.show(true);
					}
					break;
					case ITEM_DELETE_CELLS:
					{
						UiCellDeleteContextMenu oDeleteMenu = new UiCellDeleteContextMenu(oEditor);
						oDeleteMenu.createView();
						oDeleteMenu.show(true);
					}
					break;
					case ITEM_SELECT_CELLS:
					{
						UiCellSelectContextMenu oSelectMenu = new UiCellSelectContextMenu(oEditor);
						oSelectMenu.createView();
						oSelectMenu.show(true);
					}
					break;
					case ITEM_MERGE_CELLS:
						// The only action with no UI of its own: merging goes straight to the
						// engine, and updateListItems enabled it only when the merge bit was set.
						m_oCoreInterface.mergeCells();
						break;
					case ITEM_SPLIT_CELL:
					{
						UiCellSplitDialog oSplitDialog = new UiCellSplitDialog(oEditor);
						oSplitDialog.createView();
						oSplitDialog.show(true);
					}
					break;
					case ITEM_FILLS_BORDERS:
					{
						UiFillsBordersDialog oFillsBordersDialog = new UiFillsBordersDialog(m_oActivity);
						// Unlike the other items, this dialog gets no createView call before show.
						oFillsBordersDialog.show(true);
					}
					break;
				}
				// The toolbar's table button is released as when a dialog of the toolbar closes.
				if(m_oCommandListener != null)
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss);
			}
			break;
			case eUC_DialogNeutralDismiss:
			{
				// A neutral dismiss from the submenu itself is forwarded the same way, with a null
				// view.
				if(m_oCommandListener != null)
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss);
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void show(boolean a_bShow) {
		if(a_bShow)
			updateListItems();
		super.show(a_bShow);
	}

	/** A table can always be inserted; the other items need the caret in a table, and inserting,
	 * deleting and merging cells also follow the engine's cell status. */
	private void updateListItems() {
		// A null table size is taken to mean the caret is outside any table.
		boolean bInTable = m_oCoreInterface.getTableSize() != null;
		long nCellStatus = m_oCoreInterface.getBWPCellStatusInfo();

		m_oItems[ITEM_INSERT_TABLE].setEnable(true);
		// Example: status 0x1140 has bits 0x1000, 0x100 and 0x40 set, so insert, merge and delete
		// are all enabled. Status 0x80 alone enables only delete among the three, through the
		// column bit. Both cases still require the caret to be in a table.
		m_oItems[ITEM_INSERT_CELLS].setEnable(bInTable && (nCellStatus & CELL_INSERT) == CELL_INSERT);
		m_oItems[ITEM_DELETE_CELLS].setEnable(bInTable && (nCellStatus & (CELL_DELETE_ROW | CELL_DELETE_COLUMN)) != 0);
		m_oItems[ITEM_SELECT_CELLS].setEnable(bInTable);
		m_oItems[ITEM_MERGE_CELLS].setEnable(bInTable && (nCellStatus & CELL_MERGE) == CELL_MERGE);
		m_oItems[ITEM_SPLIT_CELL].setEnable(bInTable);
		m_oItems[ITEM_FILLS_BORDERS].setEnable(bInTable);
		// Every item gets the same line drawable as its image on each refresh.
		for(Item oItem : m_oItems)
			oItem.m_nImageResourceId = R.drawable.popup_list_line;

		// The list is told to redraw after the flags change, and the submenu height is then set
		// from the item count, seven here.
		m_oUnitSubMenu.notifyListControlChanged();
		setHeight(m_oItems.length);
	}

	public void registerCommandListener(OnCommandListener a_oOnCommandListener) {
		m_oCommandListener = a_oOnCommandListener;
	}
}
