/*
 * Builds and drives the sheet toolbar's insert sub-menu, whose entries open the chart or function
 * insert dialog. createView builds the list from paired name and image array resources and
 * subscribes to its commands, so it must run before show. Each show(true) re-enables entries from
 * the sheet toolbar updater's cell state. Selecting an entry opens its dialog and hides the menu,
 * and a neutral dismiss goes to the listener set by registerCommandListener.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.sheet.UxSheetToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiSheetInsertSubToolbar extends UiSubToolbar implements OnCommandListener
{
	/**
	 * Receives only the neutral-dismiss command; while null, dismissals are dropped.
	 */
	private OnCommandListener m_oCommandListener;
	
	/**
	 * Index 0 is chart and 1 is function, following the array resource order that onCommand and
	 * updateListItems rely on.
	 */
	private UiUnit_ListControl.Item m_oItems[] = null;
	
	UiChartInsertDialog m_oChartInsertDialog;
	
	public UiSheetInsertSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle)
	{
		super(a_oActivity, a_nToolbarStyle);
	}
	
    public void onOnrientationChanged(int a_nNewOrientaion)
    {
        
    }
	
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch(a_eCommand)
		{
			case eUC_ItemSelect	:
								// Any index other than 0 or 1 opens nothing but still hides the
								// menu below.
								Integer nIndex = (Integer)a_aoArgs[0];
								
								switch( nIndex )
								{
									case 0	:	// Chart
										m_oChartInsertDialog = new UiChartInsertDialog( m_oActivity, false );
										m_oChartInsertDialog.show(true);
										break;
										
									case 1	:	// Function
										UiFunctionInsertDialog oFunctionInsertDialog = new UiFunctionInsertDialog( m_oActivity );
										oFunctionInsertDialog.createView();
										oFunctionInsertDialog.show(true);
										break;
								}
								
								show(false);
								break;
							
			case eUC_DialogNeutralDismiss	:	// Insert Sub-Menu를 닫는다.
												// Forwarded with a null view and null arguments.
												if(m_oCommandListener!=null) m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss, null);
												break;
		}
	}

	@Override
	public void createView()
	{
		m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
		m_oUnitSubMenu.setParentView(oMainLayout);
		
		m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.sheet_subtoolbar_insert_names, 0, R.array.sheet_subtoolbar_insert_images);
		m_oUnitSubMenu.setSubMenu(Arrays.asList(m_oItems), R.layout.frame_context_common_listitem_image_name);
		m_oUnitSubMenu.setVerticalOffset(50);
		
		m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_sheeteditor_mainmenu_insert));
		// Menu height follows the item count.
		setHeight(m_oItems.length);
		
		m_oUnitSubMenu.registerCommandListener(this);
	}
	
	public void show(boolean a_bShow)
	{
		if( a_bShow )	updateListItems();
		
		// Gravity and offset are reapplied on every call, whether showing or hiding.
		super.setGravity(Gravity.RIGHT|Gravity.TOP);
		super.setPosition(11, 105);
		super.show(a_bShow);
	}
	
	private void updateListItems() 
	{
		// The cast assumes the host activity is an editor whose updater is a sheet updater.
		UxSheetToolBarUpdater oUpdater = (UxSheetToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();
		
		if( oUpdater != null )
		{
			boolean bEnable;
			// A selected cell with content enables chart; a selected empty cell or no selection
			// disables it.
			bEnable = (oUpdater.isCellSelected() && oUpdater.isEmptyCell() == false);
			m_oItems[0].setEnable(bEnable);		// Chart

			bEnable = oUpdater.isSingleCell();
			m_oItems[1].setEnable(bEnable);		// Function
			
			// Redraws the list so the new enabled states appear.
			m_oUnitSubMenu.notifyListControlChanged();
		}
	}

	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}
}
