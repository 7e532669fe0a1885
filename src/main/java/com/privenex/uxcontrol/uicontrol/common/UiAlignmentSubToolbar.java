/*
 * Builds a grid sub-menu of alignment choices for the word, sheet or slide toolbar and turns a
 * tapped cell into an alignment call on the core interface. createView loads the grid items for
 * the current style, sizes the grid and registers this object as the menu's command listener, so
 * it must run before onCommand can be called. onCommand reads the same toolbar style to choose
 * between two index mappings, and hides the sub-menu after each selection.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UserClasses.ALIGN_MODE;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.slide.UiSlideParagraphDialog;
import com.privenex.uxcontrol.uicontrol.word.UiWordParagraphDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiAlignmentSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener {

	
	/**
	 * Columns per grid row; createView sets it to 3 for each of the three recognized styles, and
	 * it also sets the number of grid rows.
	 */
	private int m_nItemPerLine = 2; // 한줄에 몇개씩 아이템을 나열할지
	/**
	 * Grid entries built from paired name and image resource arrays; an entry's position is the
	 * index onCommand receives.
	 */
	private UiUnit_GridControl.Item[] m_oItems;
	
	public UiAlignmentSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle) {
		super(a_oActivity, a_nToolbarStyle);
	}

	@Override
	public void createView() {
			m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
			LinearLayout oMainLayout = (LinearLayout) m_oActivity.findViewById(R.id.frame_activity_word_editor);
			m_oUnitSubMenu.setParentView(oMainLayout);

		//서브 메뉴 목록을 그리드 형식으로 설정.
		
		if( m_nToolbarStyle == EUnitStyle.eUS_ToolbarWord )
		{
			m_nItemPerLine = 3;
			m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity
					, R.array.common_subtoolbar_alignment_word_names
					, R.array.common_subtoolbar_alignment_word_images);
		}
		else if( m_nToolbarStyle == EUnitStyle.eUS_ToolbarSheet )
		{
			m_nItemPerLine = 3;
			m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity
					, R.array.common_subtoolbar_alignment_3line_names_nooption
					, R.array.common_subtoolbar_alignment_3line_images_nooption);
		}
		else if( m_nToolbarStyle == EUnitStyle.eUS_ToolbarSlide )
		{
			m_nItemPerLine = 3;
			m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity
					, R.array.common_subtoolbar_alignment_3line_names
					, R.array.common_subtoolbar_alignment_3line_images);
		}
		
		m_oUnitSubMenu.setGridMenu(Arrays.asList(m_oItems), R.layout.frame_gridcontrol_common_listitem_image_centered, m_nItemPerLine);
		
		// The menu is attached to the main editor layout so it appears inside the activity.
		m_oUnitSubMenu.setVerticalOffset(50);
		
		// 필요한 줄 수만큼 그리드 높이 설정 (나머지가 있으면 한 줄 추가)
		if (m_oItems.length % m_nItemPerLine == 0)
		{
			setGridHeight(m_oItems.length / m_nItemPerLine);
		}
		else
		{
			setGridHeight(m_oItems.length / m_nItemPerLine + 1);
		}
		
		// Registered last, so item selections are handled only after the grid has been built.
		m_oUnitSubMenu.registerCommandListener(this);
	}

	/**
	 * UiUnit_SubMenu에서 커맨드가 왔을때 처리.
	 * @param a_oView 
	 * @param a_eCommand
	 * @param a_aoArgs
	 */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// Word maps indices to horizontal paragraph alignment only; sheet and slide both use the
		// 3x3 position mapping in the else branch.
		if( m_nToolbarStyle == EUnitStyle.eUS_ToolbarWord )
		{
			switch(a_eCommand){
			case eUC_ItemSelect : 
	    		// The first argument is the selected grid index; commands other than item select
	    		// are ignored.
	    		Integer nIndex = (Integer)a_aoArgs[0];
	    		switch(nIndex){
	    		case 0 : //$ [{Align 왼쪽정렬}]
	    			m_oCoreInterface.setParagraphAlign(ALIGN_MODE.ALIGN_LEFT);
	    			break;
	    		case 1 : //$ [{Align 가운데정렬}]
	    			m_oCoreInterface.setParagraphAlign(ALIGN_MODE.ALIGN_CENTER);
	    			break;
	    		case 2 : //$ [{Align 오른쪽정렬}]
	    			m_oCoreInterface.setParagraphAlign(ALIGN_MODE.ALIGN_RIGHT);
					break;
				case 3 : //$ [{Align 양쪽맞춤}]
					m_oCoreInterface.setParagraphAlign(ALIGN_MODE.ALIGN_JUSTIFY);
					break;
				case 4 : //$ [{Align 단락}]
					// This index opens the paragraph dialog instead of applying an alignment; the
					// sub-menu is hidden afterwards for every index, including unlisted ones.
					UiWordParagraphDialog oDialog = new UiWordParagraphDialog(m_oActivity);
					oDialog.show(true);
					break;
	    		}
	    		this.show(false);
	    		break;
			}
		}
		else
		{
			// These defaults apply when the index matches no case, so an unlisted index still sets
			// center and middle.
			ALIGN_MODE eHorizontalAlignment = ALIGN_MODE.ALIGN_CENTER;
			ALIGN_MODE eVerticalAlignment = ALIGN_MODE.ALIGN_MIDDLE;
			
			switch(a_eCommand){
			case eUC_ItemSelect : 
	    		// For indices 0 to 8 the row is index / 3 (top, middle, bottom) and the column is
	    		// index % 3 (left, center, right): index 5 gives row 1, column 2, so right and
	    		// middle.
	    		Integer nIndex = (Integer)a_aoArgs[0];
	    		switch(nIndex){
	    		case 0 : //$ [{Align 왼쪽 위}]
	    			eHorizontalAlignment = ALIGN_MODE.ALIGN_LEFT;
	    			eVerticalAlignment = ALIGN_MODE.ALIGN_TOP;
	    			break;
	    		case 1 : //$ [{Align 가운데 위}]
	    			eHorizontalAlignment = ALIGN_MODE.ALIGN_CENTER;
	    			eVerticalAlignment = ALIGN_MODE.ALIGN_TOP;
	    			break;
	    		case 2 : //$ [{Align 오른쪽 위}]
	    			eHorizontalAlignment = ALIGN_MODE.ALIGN_RIGHT;
	    			eVerticalAlignment = ALIGN_MODE.ALIGN_TOP;
					break;
				case 3 : //$ [{Align 왼쪽 가운데}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_LEFT;
					eVerticalAlignment = ALIGN_MODE.ALIGN_MIDDLE;
					break;
				case 4 : //$ [{Align 가운데}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_CENTER;
					eVerticalAlignment = ALIGN_MODE.ALIGN_MIDDLE;
					break;
				case 5 : //$ [{Align 오른쪽 가운데}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_RIGHT;
					eVerticalAlignment = ALIGN_MODE.ALIGN_MIDDLE;
					break;
				case 6 : //$ [{Align 왼쪽 아래}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_LEFT;
					eVerticalAlignment = ALIGN_MODE.ALIGN_BOTTOM;
					break;
				case 7 : //$ [{Align 가운데 아래}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_CENTER;
					eVerticalAlignment = ALIGN_MODE.ALIGN_BOTTOM;
					break;
				case 8 : //$ [{Align 오른쪽 아래}]
					eHorizontalAlignment = ALIGN_MODE.ALIGN_RIGHT;
					eVerticalAlignment = ALIGN_MODE.ALIGN_BOTTOM;
					break;
				case 9 : //$ [{Align 단락}]
					UiSlideParagraphDialog oDialog = new UiSlideParagraphDialog(m_oActivity);
					oDialog.show(true);
					this.show(false);
					// Returning here skips the alignment call below, so opening the dialog leaves
					// the alignment unchanged.
					return;
	    		}
	    		this.show(false);
	    		// Vertical alignment is passed before horizontal in this overload.
	    		m_oCoreInterface.setParagraphAlign(eVerticalAlignment, eHorizontalAlignment);
	    		break;
			}
		}
		
	}

}
