/*
 * Main toolbar of the word editor, built on UxMainToolbar: it supplies the layout, the button
 * holder ids and each button's icons and tooltip, and onButton dispatches a click by the holder id
 * that was pressed. Save, undo and redo go to the base class helpers. Paragraph, edit, insert and
 * fills & borders each toggle a sub-toolbar that is created on its first click and kept for later
 * clicks. Font, bullets, fills & lines and table open a new dialog or menu on every click. Units
 * that register this toolbar as listener report back through onCommand, where a command without a
 * source view refreshes the toolbar instead of reaching the base class.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.view.View;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxMainToolbar;
import com.privenex.common.UxObjectHandler;
import com.privenex.uxcontrol.uicontrol.common.UiAlignmentSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiBorderSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiClipboardSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiInsertSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiLineAttributeDialog;
import com.privenex.uxcontrol.uicontrol.common.UiShapeAttributeDialog;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * Word editor main toolbar: save, undo, redo, edit, font, paragraph, bullets, insert,
 * fills & borders, fills & lines, table.
 */
public class UiWordMainToolbar extends UxMainToolbar {
	/**
	 * Positions in BUTTON_IDS (0 is save): 1 undo, 2 redo, 3 edit, 9 fills & lines; they shift if
	 * an id is inserted before them.
	 */
	public static final int INDEX_UNDO = 1;
	public static final int INDEX_REDO = 2;
	public static final int INDEX_EDIT = 3;
	public static final int INDEX_FILLSLINES = 9;

	/**
	 * BUTTON_IDS and BUTTON_IMAGES are parallel, with 11 entries each, and row i of the images
	 * belongs to id i, so reordering one array without the other gives buttons the wrong icons.
	 */
	private static final int[] BUTTON_IDS = {
		R.id.holder_word_imagebutton_save, R.id.holder_word_imagebutton_undo, R.id.holder_word_imagebutton_redo,
		R.id.holder_word_imagebutton_edit, R.id.holder_word_imagebutton_font, R.id.holder_word_imagebutton_paragraph,
		R.id.holder_word_imagebutton_bulletnumbering, R.id.holder_word_imagebutton_insert,
		R.id.holder_word_imagebutton_fillsborders, R.id.holder_word_imagebutton_fillslines, R.id.holder_word_imagebutton_table };

	/**
	 * Each row holds the enabled icon, the disabled icon and the tooltip string, in that order.
	 */
	private static final int[][] BUTTON_IMAGES = {
		{ R.drawable.ico_toolbar_save, R.drawable.ico_toolbar_save_disable, R.string.string_toolbar_tip_save },
		{ R.drawable.ico_toolbar_undo, R.drawable.ico_toolbar_undo_disable, R.string.string_toolbar_tip_undo },
		{ R.drawable.ico_toolbar_redo, R.drawable.ico_toolbar_redo_disable, R.string.string_toolbar_tip_redo },
		{ R.drawable.ico_toolbar_edit, R.drawable.ico_toolbar_edit_disable, R.string.string_toolbar_tip_edit },
		{ R.drawable.ico_toolbar_font, R.drawable.ico_toolbar_font_disable, R.string.string_toolbar_tip_font },
		{ R.drawable.ico_toolbar_paragraph, R.drawable.ico_toolbar_paragraph_disable, R.string.string_toolbar_tip_paragraph },
		{ R.drawable.ico_toolbar_bullets_numbering, R.drawable.ico_toolbar_bullets_numbering_disable, R.string.string_toolbar_tip_bulletnumbering },
		{ R.drawable.ico_toolbar_insert, R.drawable.ico_toolbar_insert_disable, R.string.string_toolbar_tip_insert },
		{ R.drawable.ico_toolbar_fills_borders, R.drawable.ico_toolbar_fills_borders_disable, R.string.string_toolbar_tip_fillsborders },
		{ R.drawable.ico_toolbar_fills_lines, R.drawable.ico_toolbar_fills_lines_disable, R.string.string_toolbar_tip_fillslines },
		{ R.drawable.ico_toolbar_table, R.drawable.ico_toolbar_table_disable, R.string.string_toolbar_tip_table } };

	/**
	 * Each field stays null until its button is first clicked, then keeps the same sub-toolbar, so
	 * its visibility survives between clicks.
	 */
	private UiClipboardSubToolbar m_oClipboardSubToolbar = null;
	private UiAlignmentSubToolbar m_oAlignmentSubToolbar = null;
	private UiInsertSubToolbar m_oInsertSubToolbar = null;
	private UiBorderSubToolbar m_oBorderSubToolbar = null;

	public UiWordMainToolbar(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frame_toolbar_word_maintoolbar;
	}

	@Override
	protected int[] getButtonIds() {
		return BUTTON_IDS;
	}

	@Override
	protected int[][] getButtonImages() {
		return BUTTON_IMAGES;
	}

	@Override
	protected void onButton(int a_nButtonId, View a_oAnchor) {
		switch( a_nButtonId ) {
		case R.id.holder_word_imagebutton_save:
			doSave();
			break;
		case R.id.holder_word_imagebutton_undo:
			doUndo();
			break;
		case R.id.holder_word_imagebutton_redo:
			doRedo();
			break;
		case R.id.holder_word_imagebutton_paragraph:
			// createView runs only once, on first creation, and before the first toggle, so toggle
			// always works on a built view.
			if( m_oAlignmentSubToolbar == null ) {
				m_oAlignmentSubToolbar = new UiAlignmentSubToolbar(m_oActivity, UiEnum.EUnitStyle.eUS_ToolbarWord);
				m_oAlignmentSubToolbar.createView();
			}
			// The alignment and border sub-toolbars get no command listener from this class,
			// unlike the edit and insert ones.
			toggle(m_oAlignmentSubToolbar);
			break;
		case R.id.holder_word_imagebutton_edit:
			if( m_oClipboardSubToolbar == null ) {
				m_oClipboardSubToolbar = new UiClipboardSubToolbar(m_oActivity, UiEnum.EUnitStyle.eUS_ToolbarWord);
				m_oClipboardSubToolbar.createView();
				m_oClipboardSubToolbar.registerCommandListener(this);
			}
			toggle(m_oClipboardSubToolbar);
			break;
		case R.id.holder_word_imagebutton_font:
			// A new dialog is made on every click and no reference to it is kept here.
			UiWordFontDialog oFontDialog = new UiWordFontDialog(m_oActivity);
			oFontDialog.registerCommandListener(this);
			oFontDialog.show(true);
			break;
		case R.id.holder_word_imagebutton_bulletnumbering:
			UiBulletsNumberingDialog oBulletsDialog = new UiBulletsNumberingDialog(m_oActivity);
			oBulletsDialog.registerCommandListener(this);
			oBulletsDialog.show(true);
			break;
		case R.id.holder_word_imagebutton_insert:
			if( m_oInsertSubToolbar == null ) {
				m_oInsertSubToolbar = new UiInsertSubToolbar(m_oActivity, UiEnum.EUnitStyle.eUS_ToolbarWord);
				m_oInsertSubToolbar.createView();
				m_oInsertSubToolbar.registerCommandListener(this);
			}
			toggle(m_oInsertSubToolbar);
			break;
		case R.id.holder_word_imagebutton_fillsborders:
			if( m_oBorderSubToolbar == null ) {
				m_oBorderSubToolbar = new UiBorderSubToolbar(m_oActivity, UiEnum.EUnitStyle.eUS_ToolbarWord);
				m_oBorderSubToolbar.createView();
			}
			toggle(m_oBorderSubToolbar);
			break;
		case R.id.holder_word_imagebutton_fillslines:
			// The dialog depends on the selected object's control type: a line opens the line
			// dialog; a shape, text box or other shape opens the shape dialog; any other type does
			// nothing.
			int nType = m_oActivity.m_oObjectHandler.GetObjCtrlType();
			if( nType == UxObjectHandler.OBJ_LINE ) {
				UiLineAttributeDialog oLineDialog = new UiLineAttributeDialog(m_oActivity);
				oLineDialog.registerCommandListener(this);
				oLineDialog.show(true);
			} else if( nType == UxObjectHandler.OBJ_SHAPE || nType == UxObjectHandler.OBJ_TEXTBOX || nType == UxObjectHandler.OBJ_SHAPE_OTHER ) {
				UiShapeAttributeDialog oShapeDialog = new UiShapeAttributeDialog(m_oActivity);
				oShapeDialog.registerCommandListener(this);
				oShapeDialog.show(true);
			}
			break;
		case R.id.holder_word_imagebutton_table:
			// The table menu is created anew on each click and shown at once, without registering
			// a listener.
			UiWordTableContextMenu oTableMenu = new UiWordTableContextMenu(m_oActivity);
			oTableMenu.createView();
			oTableMenu.show(true);
			break;
		default:
			break;
		}
	}

	/** Shows the sub-toolbar, or hides it when it is up. */
	private void toggle(UiSubToolbar a_oSubToolbar) {
		// For example, a hidden sub-toolbar gives isVisible false and so show(true); a second
		// click hides it again.
		a_oSubToolbar.show(!a_oSubToolbar.isVisible());
	}

	/** Sub-toolbars and dialogs report here: a set focus or a dismiss brings the toolbar up to date. */
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		// A null source marks a command from a sub-toolbar or dialog; only eUC_WordToolbarsetFocus
		// moves focus to the editing surface, but every null-source command refreshes the toolbar
		// and returns without reaching the base class.
		if( a_oView == null ) {
			if( a_eCommand == UiEnum.EUnitCommand.eUC_WordToolbarsetFocus )
				m_oActivity.focusSurface();
			m_oActivity.updateToolbar();
			return;
		}
		// Commands that carry a source unit are left to the base class.
		super.onCommand(a_oView, a_eCommand, a_aoArgs);
	}
}
