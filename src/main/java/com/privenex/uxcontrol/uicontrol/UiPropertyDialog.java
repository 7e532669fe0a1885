/*
 * Fills in and shows a file-properties dialog with an icon, name, type, location, size and
 * modified date. createView must run first, since it builds the dialog and looks up every view the
 * setters write to. For folders, setLocation starts a background size count through
 * FmFileUtil.FmFolderSize. The dialog is then shown from onFolderSize when that count arrives.
 * Pressing the single button hides the dialog and calls FmFolderSize's cancel setter.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;

public class UiPropertyDialog implements UiUnitView.OnCommandListener, FmFileUtil.IFolderSizeEventListener
{
	private Activity	m_oActivity;
	private UiUnit_Dialog m_oDialog;
	private ImageView m_oFileIcon;
	private TextView  m_oFileName;
	private TextView  m_oType;
	private TextView  m_oLocation;
	private TextView  m_oSize;
	private TextView  m_oModified;
	
	/**
	 * Created at most once per instance, so calling setLocation again does not start a second size
	 * count.
	 */
	private FmFileUtil.FmFolderSize m_oFmFolderSize;
	/**
	 * Kept so setLocation can append it to the location to form the folder path, which means
	 * setFileName must be called before setLocation.
	 */
	private String		 m_strFolderName;
	
	private String 		 m_strFolderPath;
	/**
	 * Compared against the folder icon in setLocation to decide whether a size count starts.
	 */
	private int			 m_nResouceId;

	public UiPropertyDialog(Activity a_oActivity)
	{
		m_oActivity = a_oActivity;
	}
	
	@Override
	public void onFolderSize(long a_nSize)
	{
		String strSize = FmFileUtil.getSizeString(a_nSize);
		// Appends the exact byte count: for 2048, the getSizeString text is followed by " ( 2048
		// ", the byte label and ")".
		strSize += (" ( " + a_nSize + " " + m_oActivity.getResources().getString(R.string.string_filemanager_file_size_byte) + ")");
		m_oSize.setText(strSize);
		this.show(true);
	}
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog( UiEnum.EUnitStyle.eUS_Dialog1Button, R.layout.frame_dialog_filemanager_property );
		String strTitle = m_oActivity.getResources().getString(R.string.string_filemanager_property_dialog_title);
		m_oDialog.setTitle(strTitle);
		m_oDialog.registerCommandListener(this);
		
		m_oFileIcon 	= (ImageView)m_oDialog.getNativeView().findViewById(R.id.property_fileicon);
		m_oFileName 	= (TextView)m_oDialog.getNativeView().findViewById(R.id.property_filename);
		m_oType			= (TextView)m_oDialog.getNativeView().findViewById(R.id.property_type);
		m_oLocation 	= (TextView)m_oDialog.getNativeView().findViewById(R.id.property_location);
		m_oSize 		= (TextView)m_oDialog.getNativeView().findViewById(R.id.property_size);
		m_oModified 	= (TextView)m_oDialog.getNativeView().findViewById(R.id.property_modified);		
		
		// The icon defaults to a folder, so a size count starts unless setFileIcon is given
		// another resource before setLocation runs.
		this.setFileIcon(R.drawable.ico_file_folder);
	}
	
	public void setFileIcon(int a_nResouceId)
	{
		m_nResouceId = a_nResouceId;
		
		m_oFileIcon.setImageResource(a_nResouceId);
	}
	
	public void setFileName(String a_strFileName)
	{
		m_strFolderName = a_strFileName;
		m_oFileName.setText(a_strFileName);
	}

	public void setType(String a_strType)
	{
		m_oType.setText(a_strType);
	}
	
	public void setLocation(String a_strLocation)
	{
		// No separator is inserted, e.g. "/sdcard/" and "Docs" give "/sdcard/Docs".
		m_strFolderPath = a_strLocation + m_strFolderName;
		m_oLocation.setText(a_strLocation);
		
		// Folders get their size computed asynchronously; the result arrives in onFolderSize
		if ( m_oFmFolderSize == null && m_nResouceId == R.drawable.ico_file_folder)
		{
			m_oFmFolderSize = new FmFileUtil.FmFolderSize();
			m_oFmFolderSize.getFolderSize(this, m_strFolderPath);
		}		
	}
	
	public void setSize(String a_strSize)
	{
		m_oSize.setText(a_strSize);
	}
	
	public void showSizeText(boolean a_bShow)
	{
		LinearLayout oSizeLayout = (LinearLayout)m_oDialog.getNativeView().findViewById(R.id.property_size_block);
		LinearLayout oSizeSeparator = (LinearLayout)m_oDialog.getNativeView().findViewById(R.id.property_size_separator);
		
		
		// The block and its separator are toggled together, and GONE removes them from the layout
		// rather than leaving a gap.
		if ( a_bShow )
		{
			oSizeLayout.setVisibility(View.VISIBLE);
			oSizeSeparator.setVisibility(View.VISIBLE);			
		}
		else
		{
			oSizeLayout.setVisibility(View.GONE);
			oSizeSeparator.setVisibility(View.GONE);
		}
	}
	
	public void setModified(String a_strModified)
	{	
		m_oModified.setText(a_strModified);
	}
	
	
	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch ( a_eCommand )
		{
		case eUC_DialogPositiveDismiss:
			m_oDialog.show(false);
			// Called on the class rather than on m_oFmFolderSize, so it is not tied to this
			// dialog's own count object.
			FmFileUtil.FmFolderSize.setPropertyFolderSizeCancel(true);
			break;
		}
	}
	
	public boolean isShow()
	{
		// Returns false before createView has built the dialog.
		return (m_oDialog == null)? false : m_oDialog.isVisible();
	}
}
