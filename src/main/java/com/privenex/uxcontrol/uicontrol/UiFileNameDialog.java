/*
 * Builds a two-button dialog around a single-line text field that is limited to MAX_NAME_LENGTH
 * characters, and reports the typed name to an OnNameListener when OK dismisses it. The dialog is
 * built lazily: show creates it on first use, and until then getName returns the name passed to
 * the constructor. Each text change enables OK only while the trimmed text is non-empty, and the
 * same check guards the callback, so a name made only of spaces is never passed on. onLocale
 * refreshes the title, the button labels and the hint only on a dialog that has been built.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputFilter;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

/**
 * A name field with OK and Cancel, for a new folder or a new name of a file. OK hands the typed
 * name to the listener; an empty name keeps OK disabled.
 */
public class UiFileNameDialog implements UiUnitView.OnCommandListener
{
	public interface OnNameListener
	{
		/**
		 * Receives the text exactly as typed, without trimming.
		 */
		void onName( UiFileNameDialog a_oDialog, String a_strName );
	}

	// The search field and the file names share this limit.
	public static final int MAX_NAME_LENGTH = 60;

	private Activity		m_oActivity;
	private int				m_nTitleId;
	private String			m_strName;
	private OnNameListener	m_oListener;
	private UiUnit_Dialog	m_oDialog = null;
	private UiUnit_Edit		m_oEdit = null;

	public UiFileNameDialog( Activity a_oActivity, int a_nTitleId, String a_strName, OnNameListener a_oListener )
	{
		m_oActivity = a_oActivity;
		m_nTitleId = a_nTitleId;
		// A null name becomes "", so the trim() calls in createView and getName never meet null
		// before the field exists.
		m_strName = a_strName == null ? "" : a_strName;
		m_oListener = a_oListener;
	}

	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		m_oDialog = oBuilder.createDialog( EUnitStyle.eUS_Dialog2Button, 0 );
		m_oDialog.setTitle( m_nTitleId );
		m_oDialog.registerCommandListener( this );

		m_oEdit = new UiUnit_Edit( m_oActivity, 0 );
		m_oEdit.getNativeView().setSingleLine( true );
		// LengthFilter drops characters beyond 60, whether they are typed or pasted.
		m_oEdit.getNativeView().setFilters( new InputFilter[] { new InputFilter.LengthFilter( MAX_NAME_LENGTH ) } );
		m_oEdit.setHint( R.string.string_filemanager_foldercreate_name );
		m_oEdit.setEvent( com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent.eUE_EditTextChanged, EUnitCommand.eUC_EditTextChange );
		m_oEdit.registerCommandListener( this );
		m_oEdit.setText( m_strName );
		m_oEdit.setSelectionAtEnd();
		m_oDialog.setNativeView( m_oEdit.getNativeView() );
		// OK starts enabled only for a non-blank preset name; for example a preset of "  " trims
		// to length 0 and leaves OK disabled.
		m_oDialog.setButtonEnabled( DialogInterface.BUTTON_POSITIVE, m_strName.trim().length() > 0 );
	}

	public void show( boolean a_bShow )
	{
		// The first show builds the view. Later calls reuse the same dialog and field, so text
		// typed earlier is kept.
		if( m_oDialog == null )
			createView();
		m_oDialog.show( a_bShow );
	}

	public boolean isShow()
	{
		return m_oDialog != null && m_oDialog.isVisible();
	}

	public String getName()
	{
		return m_oEdit == null ? m_strName : m_oEdit.getText().toString();
	}

	public void onLocale()
	{
		// There is nothing to refresh before createView, and m_oEdit would still be null.
		if( m_oDialog == null )
			return;
		m_oDialog.setTitle( m_nTitleId );
		m_oDialog.setButton( DialogInterface.BUTTON_POSITIVE, m_oActivity.getString( R.string.string_common_button_ok ) );
		m_oDialog.setButton( DialogInterface.BUTTON_NEGATIVE, m_oActivity.getString( R.string.string_common_button_cancel ) );
		m_oEdit.setHint( R.string.string_filemanager_foldercreate_name );
	}

	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
	{
		switch( a_eCommand )
		{
		case eUC_EditTextChange:
			m_oDialog.setButtonEnabled( DialogInterface.BUTTON_POSITIVE, getName().trim().length() > 0 );
			break;
		case eUC_DialogPositiveDismiss:
			// A blank name is dropped silently. Otherwise the untrimmed text is passed on, so "
			// a.txt " reaches the listener with its spaces.
			if( m_oListener != null && getName().trim().length() > 0 )
				m_oListener.onName( this, getName() );
			break;
		default:
			break;
		}
	}
}
