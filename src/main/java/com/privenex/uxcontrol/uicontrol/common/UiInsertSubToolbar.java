/*
 * Builds and drives the Insert submenu of the toolbar for the word and slide editors. createView
 * picks item names and icons by toolbar style and by free-drawing support, attaches the menu to
 * the activity's main layout and registers this object as the menu's listener, so createView must
 * run before show. Selections return through onCommand, which routes by style to a word or slide
 * handler that hides the menu and acts on the chosen index by opening a dialog, calling the editor
 * or posting a handler message. Dismiss events pass on to the listener set through
 * registerCommandListener.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.TargetModelFeature;
import com.privenex.common.Utils;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.slide.UxSlideEditorActivity;
import com.privenex.uxcontrol.uicontrol.word.UiHyperLinkInsertDialog;
import com.privenex.uxcontrol.uicontrol.word.UiTableInsertDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;
import com.privenex.word.UxWordEditorActivity;
import com.privenex.word.UxWordToolBarUpdater;

import java.util.Arrays;

public class UiInsertSubToolbar extends UiSubToolbar implements OnCommandListener
{
    /**
     * Outer listener that receives the forwarded dismiss command and, for word item 0, a toolbar
     * focus request; it stays null until registerCommandListener is called.
     */
    private OnCommandListener m_oCommandListener;

    public UiInsertSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle)
    {
        super(a_oActivity, a_nToolbarStyle);
    }

	/**
	 * Menu entries built in createView; their order defines the index the command handlers switch
	 * on, and their count sets the menu height.
	 */
	private Item[] m_oItems;

    @Override
    public void createView()
    {
        // The submenu object is created before the style check, so it exists even when createView
        // returns early for an unhandled style, leaving no items and no listener.
        m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);

        LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById( R.id.frame_activity_word_editor );
        m_oUnitSubMenu.setParentView( oMainLayout );

    	// Each style has a drawing and a non-drawing pair of arrays, one for the labels and one
    	// for the images, chosen by the free-drawing feature check.
    	if (m_nToolbarStyle == EUnitStyle.eUS_ToolbarWord)
    	{
            if (TargetModelFeature.isSupportFreeDrawing())
                m_oItems = Item.createFromArrays(m_oActivity, R.array.word_subtoolbar_insert_names_drawing, 0, R.array.word_subtoolbar_insert_images_drawing);
            else
        	    m_oItems = Item.createFromArrays(m_oActivity, R.array.word_subtoolbar_insert_names, 0, R.array.word_subtoolbar_insert_images);
    	}
        else if (m_nToolbarStyle == EUnitStyle.eUS_ToolbarSlide)
    	{
            if (TargetModelFeature.isSupportFreeDrawing())
                m_oItems = Item.createFromArrays(m_oActivity, R.array.slide_subtoolbar_insert_names_drawing, 0, R.array.slide_subtoolbar_insert_images_drawing);
            else
   			    m_oItems = Item.createFromArrays(m_oActivity, R.array.slide_subtoolbar_insert_names, 0, R.array.slide_subtoolbar_insert_images);
    	}
    	else
    	    return;
  		// Reached only for word or slide style, because any other style returned above, so
  		// m_oItems is non-null here.
  		m_oUnitSubMenu.setSubMenu(Arrays.asList(m_oItems), R.layout.frame_context_common_listitem_image_name);
		m_oUnitSubMenu.setVerticalOffset( 50 );
        m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_sheeteditor_mainmenu_insert));
		// Height follows the number of items rather than a fixed size.
		this.setHeight( m_oItems.length );
        // Registering this object routes every menu event into onCommand below.
        m_oUnitSubMenu.registerCommandListener(this);
    }

    @Override
    public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
    {
        // Styles other than word and slide are ignored, matching createView, which builds no items
        // for them.
        switch( m_nToolbarStyle )
        {
            case eUS_ToolbarWord:
                onWordCommand( a_oView, a_eCommand, a_aoArgs );
                break;
            case eUS_ToolbarSlide:
                onSlideCommand( a_oView, a_eCommand, a_aoArgs );
                break;
        }
    }

    // Message codes sent to the activity handler are the editor's UI event ids
    private void onWordCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
    {
        switch(a_eCommand)
        {
            case eUC_ItemSelect :
                show(false);
                // The first argument of an item-select event is the zero-based position in
                // m_oItems; the cases below assume the order of the word name arrays.
                int nIndex = (Integer)a_aoArgs[0];

                switch(nIndex)
                {
                    case 0 :
                    {
                        m_oActivity.getSurfaceView().setBackgroundColor(m_oActivity.getResources().getColor(R.color.doc_bg_color));
                        ( (UxWordEditorActivity)m_oActivity ).m_oHandler.sendEmptyMessage( -1047 );
                        // This call has no null check, so a listener must be registered before
                        // item 0 is first chosen.
                        m_oCommandListener.onCommand(null, EUnitCommand.eUC_WordToolbarsetFocus, null);
                        break;
                    }
                   // Same table dialog as the slide handler builds, but created with the word
                   // style.
                   case 1 :
                    {
                        UiTableInsertDialog oTableInsertDialog = new UiTableInsertDialog( m_oActivity, EUnitStyle.eUS_Word );
                        oTableInsertDialog.createView();
                        oTableInsertDialog.show(true);
                        break;
                    }
                    case 2 :
                        ((UxDocEditorBase)m_oActivity).insertGalleryImage();
                        break;
                    case 3 :
                        ((UxDocEditorBase)m_oActivity).insertCameraImage();
                        break;
                    case 4 :
                    {
                        UiHyperLinkInsertDialog oHyperLinkInsertDialog = new UiHyperLinkInsertDialog( m_oActivity );
                        oHyperLinkInsertDialog.createView();
                        oHyperLinkInsertDialog.show( true );
                        break;
                    }
                    case 5 :
                    {
                        // Unlike item 0, this case checks the activity type first and does nothing
                        // for other activities.
                        if( m_oActivity instanceof UxWordEditorActivity )
                        {
                            m_oActivity.getSurfaceView().setBackgroundColor( m_oActivity.getResources().getColor( R.color.doc_bg_color ) );
                            ( (UxWordEditorActivity)m_oActivity ).m_oHandler.sendEmptyMessage( -1046 );
                        }
                        break;
                    }
                    case 6 :
                    {
                        m_oActivity.m_oHandler.sendEmptyMessage( -1306 );
                        break;
                    }

                }
                break;
            // Dismiss is forwarded only when an outer listener exists, and the menu is not hidden
            // here.
            case eUC_DialogNeutralDismiss:
            {
                if( m_oCommandListener != null )
                    m_oCommandListener.onCommand( null , EUnitCommand.eUC_DialogNeutralDismiss, null );
            }
                break;
        }
    }

    private void onSlideCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
    {
        switch(a_eCommand)
        {
            case eUC_ItemSelect :
                show(false);
                int nIndex = (Integer)a_aoArgs[0];

                switch(nIndex)
                {
                    // Compared with the word list, the slide list starts with a text box entry and
                    // lacks the word list's hyperlink entry, so shared actions sit at different
                    // indexes, for example the table dialog is index 1 for word and index 2 for
                    // slide.
                    case 0 :
                        m_oCoreInterface.insertTextbox();
                    	m_oActivity.m_oHandler.sendEmptyMessage(-1301);
                        // This second message is posted with a 1000 ms delay, unlike the first,
                        // which is sent at once.
                        m_oActivity.m_oHandler.sendEmptyMessageDelayed(-268, 1000);
                        break;
                    case 1 :
                    {
                        m_oActivity.getSurfaceView().setBackgroundColor(m_oActivity.getResources().getColor(R.color.doc_bg_color));
                        ( (UxSlideEditorActivity)m_oActivity ).m_oHandler.sendEmptyMessage( -1047 );
                        break;
                    }
                    case 2 :
                    {
                        UiTableInsertDialog oTableInsertDialog = new UiTableInsertDialog( m_oActivity, EUnitStyle.eUS_Slide );
                        oTableInsertDialog.createView();
                        oTableInsertDialog.show(true);
                        break;
                    }
                    case 3 :
                        ((UxDocEditorBase)m_oActivity).insertGalleryImage();
                        break;
                    case 4 :
                        ((UxDocEditorBase)m_oActivity).insertCameraImage();
                        break;
                    case 5 :
                    {
                        m_oActivity.m_oHandler.sendEmptyMessage( -1306 );
                        break;
                    }
                }
                break;
            case eUC_DialogNeutralDismiss:
            {
                if( m_oCommandListener != null )
                    m_oCommandListener.onCommand( null, EUnitCommand.eUC_DialogNeutralDismiss, null );
            }
                break;
        }
    }

	/**
	 * Only asks the submenu to redraw its list, and only when the activity has a toolbar updater;
	 * the updater is not otherwise used.
	 */
	private void updateWordItemList()
    {
        UxWordToolBarUpdater oToolBarUpdater = (UxWordToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();

        if( oToolBarUpdater != null )
        {
            m_oUnitSubMenu.notifyListControlChanged();
        }
    }

    @Override
    public void show(boolean a_bShow)
    {
        if( a_bShow )
        {
            // The word list is refreshed each time the menu opens; the slide list is not.
            if(m_nToolbarStyle == EUnitStyle.eUS_ToolbarWord)
            {
                updateWordItemList();
            }
            // The soft keyboard is hidden through the surface view's window token before the menu
            // appears.
            Utils.hideIme(m_oActivity, m_oActivity.getSurfaceView().getWindowToken() );
        }

        // Gravity and position are reset on every call, hiding included, before the base class
        // shows or hides the menu.
        super.setGravity(Gravity.RIGHT | Gravity.TOP);
        super.setPosition( 5 +6, 105 );

        super.show( a_bShow );
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void registerCommandListener(OnCommandListener a_oOnCommandListener)
    {
        m_oCommandListener = a_oOnCommandListener;
    }
}
