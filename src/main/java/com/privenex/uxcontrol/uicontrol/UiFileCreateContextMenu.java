/*
 * Shows a context-menu dialog listing document types, each with its icon; choosing a row closes
 * the menu and starts the editor activity for that type through an Intent that carries the
 * extension type, a new-file flag and the target folder. createView must run before the menu is
 * shown. setPath should be called before a row is chosen, because the folder is read only when the
 * Intent is built. onLocale reloads the title and row names, so an open menu follows a change of
 * language.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

/**
 * The new-file menu: one row per document type. Choosing a row opens that type's editor on a new,
 * empty document that is to be saved into the folder given by setPath.
 */
public class UiFileCreateContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener
{
	/** Intent extra (boolean): the editor starts a new, empty document. */
	public static final String EXTRA_NEW_FILE = "key_new_file";
	/** Intent extra (String): the folder the new document is saved into. */
	public static final String EXTRA_NEW_FILE_FOLDER = "key_new_file_folder";

	// Document type of each row of filemanager_contextmenu_filecreate_filelist_names.
	private static final int[] NEW_FILE_EXT_TYPES = { FmFileDefine.EXT_TYPE_DOCX, FmFileDefine.EXT_TYPE_XLSX, FmFileDefine.EXT_TYPE_PPTX };

	protected Activity m_oActivity;
	/**
	 * Stays null until setPath is called; in that case EXTRA_NEW_FILE_FOLDER is put into the
	 * Intent with a null value.
	 */
	protected String m_strPath = null;

	public UiFileCreateContextMenu(Activity a_oActivity, boolean a_bAccountMode)
	{
		m_oActivity = a_oActivity;
	}

	@Override
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		// m_oDialog, m_oItems and m_oListControl are not declared here, so they are fields
		// inherited from UiContextMenu.
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(R.string.string_filemanager_contextmenu_filecreate);
		m_oDialog.registerCommandListener(this);

		// Names and images come from two parallel resource arrays. The row order must match
		// NEW_FILE_EXT_TYPES, so row 0 opens the DOCX editor, row 1 XLSX and row 2 PPTX.
		m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.filemanager_contextmenu_filecreate_filelist_names, 0, R.array.filemanager_contextmenu_filecreate_filelist_images);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_listcontrol_home_newfile_item, Arrays.asList(m_oItems));
		m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
		// The list reports a selection to the dialog, and the dialog's commands reach onCommand
		// through the listener registered above.
		m_oListControl.registerCommandListener(m_oDialog);
		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	/** The folder new documents are saved into. */
	public void setPath(String a_strPath)
	{
		m_strPath = a_strPath;
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if (a_eCommand != UiEnum.EUnitCommand.eUC_ItemSelect)
			return;

		// The menu hides before the index is checked, so a row with no matching type still closes
		// it.
		show(false);

		int nIndex = (Integer)a_aoArgs[0];
		// a_aoArgs[0] is the selected row; for example a fourth resource row (index 3) against
		// three types opens nothing.
		if (nIndex < 0 || nIndex >= NEW_FILE_EXT_TYPES.length)
			return;

		int nExtType = NEW_FILE_EXT_TYPES[nIndex];
		Intent oIntent = new Intent(Intent.ACTION_MAIN);
		// The editor activity is chosen per extension type by FmFileOperator, so a new type needs
		// an entry there as well as in NEW_FILE_EXT_TYPES.
		oIntent.setClassName(m_oActivity, FmFileOperator.getEditorClassName(nExtType));
		oIntent.putExtra(FmFileDefine.EXTRA_EXT_TYPE, nExtType);
		oIntent.putExtra(EXTRA_NEW_FILE, true);
		oIntent.putExtra(EXTRA_NEW_FILE_FOLDER, m_strPath);

		// When no activity matches, ActivityNotFoundException is caught and ignored, and the only
		// visible effect is the closed menu.
		try
		{
			m_oActivity.startActivity(oIntent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}

	@Override
	public void onLocale()
	{
		if (m_oDialog != null)
			m_oDialog.setTitle(R.string.string_filemanager_contextmenu_filecreate);

		if (m_oItems != null)
		{
			String[] astrNames = m_oActivity.getResources().getStringArray(R.array.filemanager_contextmenu_filecreate_filelist_names);
			// Stops at the shorter of the two arrays, so a translation with fewer names cannot
			// index past either one.
			for (int i = 0; i < m_oItems.length && i < astrNames.length; i++)
				m_oItems[i].setName(astrNames[i]);
			m_oListControl.getAdapter().notifyDataSetChanged();
		}
	}
}
