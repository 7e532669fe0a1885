/*
 * Shows a clipboard popup submenu with copy, cut and paste entries and runs the chosen action on
 * the document core. createView builds the popup from resource arrays, registers this object for
 * its item commands and creates the paste handler, so it must run before any command arrives. Each
 * show(true) refreshes which entries are enabled from the active editor's toolbar updater, picked
 * by toolbar style. A selection runs copy or cut at once, queues paste 100 ms later, then hides
 * the popup; a neutral dismiss is passed on to the registered listener.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.Utils;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.sheet.UxSheetToolBarUpdater;
import com.privenex.slide.UxSlideToolBarUpdater;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;
import com.privenex.word.UxWordToolBarUpdater;

import java.util.Arrays;

public class UiClipboardSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener{

	/**
	 * Receives the forwarded neutral-dismiss command; while null, that command is dropped.
	 */
	private UiUnitView.OnCommandListener	m_oCommandListener;
	UxDocViewerBase 			m_oViewer = null;
	/**
	 * Built in resource-array order; index 0 is copy, 1 is cut and 2 is paste, matching onCommand
	 * and the update methods. Null until createView runs.
	 */
	private UiUnit_ListControl.Item[]	m_oItems = null;
	Handler 					m_oPasteHandler = null;	

	public UiClipboardSubToolbar( UxDocViewerBase a_oActivity, UiEnum.EUnitStyle a_nToolbarStyle ) {
		super(a_oActivity, a_nToolbarStyle);
		m_oViewer = a_oActivity;
	}
	
	@Override
	public void createView() {

        m_oUnitSubMenu = new UiUnit_ToolbarSubMenu( m_oActivity, R.layout.frame_toolbarsubmenu_common );        
        LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById( R.id.frame_activity_word_editor );
        m_oUnitSubMenu.setParentView( oMainLayout );
              
    	m_oItems = UiUnit_ListControl.Item.createFromArrays(
    			m_oActivity,
    			R.array.sheet_subtoolbar_clipboard_names,
    			0,
    			R.array.sheet_subtoolbar_clipboard_images );
       	
       	m_oUnitSubMenu.setSubMenu( Arrays.asList( m_oItems ), R.layout.frame_toolbarsubmenu_listitem_noicon );
        m_oUnitSubMenu.setVerticalOffset(50);
        m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_common_toolbar_clipboard));
        // Popup height is sized from the item count, three entries here.
        setHeight(m_oItems.length);
        

         // Item selections and dismissals from the popup come back to onCommand below.
         m_oUnitSubMenu.registerCommandListener( this );
         m_oUnitSubMenu.getWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        createHandler();
	}

	/**
	 * Creates the handler that runs paste after a short delay.
	 */	
	protected void createHandler() {
		// A Handler built with no looper argument binds to the thread that calls createHandler, so
		// paste runs on that thread; the message's code and payload are ignored.
		m_oPasteHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				m_oCoreInterface.paste();
			}
		};

	}

	@Override
	public void onCommand( UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs ) {
		switch( a_eCommand ){
		
			case eUC_ItemSelect: {
				// The first argument is the selected row index; an index outside 0 to 2 runs
				// nothing but still hides the popup.
				int nIndex = (Integer)a_aoArgs[0];				

				switch( nIndex ){
					case 0:		m_oCoreInterface.copy();	
								break;	
	
					case 1:		m_oCoreInterface.cut();
								break;
	
					case 2:		
						// Paste is queued on the handler after 100 ms instead of running inline
						// like copy and cut.
						m_oPasteHandler.sendEmptyMessageDelayed( 0, 100 );
							break;
				}
				// The popup closes after every selection.
				show( false );
				}break;
				
			case eUC_DialogNeutralDismiss: {
				if ( m_oCommandListener != null ) {
					// Forwarded with a null view and no arguments.
					m_oCommandListener.onCommand( null, UiEnum.EUnitCommand.eUC_DialogNeutralDismiss, null );
				}
				}break;
		}
	}
	
	private void updateSheetItemList(){
		
		// Requires the activity to be an editor whose updater is a sheet updater; copy, cut and
		// paste are each checked on their own.
		UxSheetToolBarUpdater oToolBarUpdater = (UxSheetToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();		
		if( oToolBarUpdater.canCopy() == true ) m_oItems[0].setEnable( true );
		else
			m_oItems[0].setEnable( false );
		
		if( oToolBarUpdater.canCut() == true ) m_oItems[1].setEnable( true );
		else
			m_oItems[1].setEnable( false );
		
		if( oToolBarUpdater.canPaste() == true ) m_oItems[2].setEnable( true );
		else
			m_oItems[2].setEnable( false );
		
		// Redraws the list so the new enabled states appear.
		m_oUnitSubMenu.notifyListControlChanged();							
	}

	private void updateWordItemList(){
		
		UxWordToolBarUpdater oToolBarUpdater = (UxWordToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();
		
		if( oToolBarUpdater != null ) {
			
			// One flag drives both copy and cut; if the updater is null, items keep their previous
			// state and the list is not redrawn.
			if( oToolBarUpdater.canCopyCut() == true ) {
				m_oItems[0].setEnable( true );
				m_oItems[1].setEnable( true );				
			}
			else	{				
				m_oItems[0].setEnable( false );
				m_oItems[1].setEnable( false );
			}
				
			if( oToolBarUpdater.canPaste() == true ) 
				m_oItems[2].setEnable( true );
			else {
				m_oItems[2].setEnable( false );
			}
					
			m_oUnitSubMenu.notifyListControlChanged();
		}
				
	}
	
	private void updateSlideItemList(){

		UxSlideToolBarUpdater oToolBarUpdater = (UxSlideToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();
		
		if( oToolBarUpdater != null ) {
			
			// Same rules as the word version, read from the slide updater.
			if( oToolBarUpdater.canCopyCut() == true ) {
				m_oItems[0].setEnable( true );
				m_oItems[1].setEnable( true );				
			}
			else	{
				m_oItems[0].setEnable( false );
				m_oItems[1].setEnable( false );
			}
				
			if( oToolBarUpdater.canPaste() == true ) 
				m_oItems[2].setEnable( true );
			else {
				m_oItems[2].setEnable( false );
			}
					
			m_oUnitSubMenu.notifyListControlChanged();
		}

	}
	
	@Override
	public void show(boolean a_bShow) {
		
		if( a_bShow ) {
			
			// Only one style can match; any other style leaves the enabled states unchanged.
			if ( m_nToolbarStyle == UiEnum.EUnitStyle.eUS_ToolbarSheet) {
				updateSheetItemList();					
			}
			if ( m_nToolbarStyle == UiEnum.EUnitStyle.eUS_ToolbarWord) {
				updateWordItemList();
			}
			if ( m_nToolbarStyle == UiEnum.EUnitStyle.eUS_ToolbarSlide) {
				updateSlideItemList();
			}
		
			// Hides the soft keyboard before the popup appears.
			Utils.hideIme(m_oActivity, m_oActivity.getSurfaceView().getWindowToken());
		}
		
		// Gravity and position are set on both show and hide calls, before the base class acts.
		super.setGravity( Gravity.TOP | Gravity.RIGHT );
	      super.setPosition( 215, 105 );
		super.show(a_bShow);
	}

	public void registerCommandListener( UiUnitView.OnCommandListener a_oOnCommandListener ) {
		m_oCommandListener = a_oOnCommandListener;
	}
}
