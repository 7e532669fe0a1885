/*
 * Builds a two-button dialog that edits a spreadsheet number format: decimal places, thousands
 * separator and negative-number style. The constructor builds the dialog and registers it for
 * commands and orientation changes. initControls then reads the current format from the core
 * interface and preselects each control from it. Spinner selections and separator taps are written
 * straight into the shared format object through onCommand and the area click listener. Only a
 * positive dismissal sends that object back to the core, and either dismissal unregisters the
 * orientation listener.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses.CELL_FORMAT_NEGATIVE_TYPE;
import com.privenex.common.UserClasses.CellFormatNumberInfo;
import com.privenex.common.UxDocViewerBase;
import com.privenex.common.UxDocViewerBase.OnOrientationChangeListener;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButton;

import java.util.Arrays;

public class UiNumberCellAttributeDialog implements OnCommandListener
                                                ,OnOrientationChangeListener
{
	private UxDocViewerBase m_oActivity = null;
	private CoCoreFunctionInterface m_oCoreInterface = null;
	
	private UiUnit_Dialog m_oDialog = null;
	private UiUnit_Spinner m_oDecimalPointSpinner = null;	/*소숫점 스피너 */
	private UiUnit_ToggleButton m_oUseSeparatorToggleButton = null;/* 천 단위 구분기호 토글 버튼 */
	private UiUnit_Spinner m_oNegativeNumbersSpinner = null;/* 음수 스피너 */
	
	/**
	 * Format record read from the core in initControls, edited in place by every control and
	 * handed back through setFormatNumberInfo on positive dismissal.
	 */
	private CellFormatNumberInfo m_oCellFormatNumberInfo = null;
	
	private UiUnit_Spinner m_oSymbolSpinner = null;
	
	/***
	 * ctor
	 * @param a_oActivity
	 */
	public UiNumberCellAttributeDialog( UxDocViewerBase a_oActivity )
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oUnitBuilder.createDialog(EUnitStyle.eUS_Dialog2Button
								     ,R.layout.frame_dialog_sheet_numbers);
		m_oDialog.setIcon( R.drawable.ico_popup_numbers );
		m_oDialog.setTitle( R.string.string_sheet_number );
		
		m_oDialog.registerCommandListener( this );
		
		// Removed in both dismissal branches of onCommand, so the dialog stops reacting to
		// rotation once it is closed.
		m_oActivity.addOrientationChangedListener(this);
		
		// Must run after the dialog is created, because it adds components to the dialog and looks
		// up a view inside its native dialog.
		initControls();
	}

	private void initControls() 
	{
		m_oCellFormatNumberInfo = m_oCoreInterface.getFormatNumberInfo();
		// On null, the dialog is hidden and no controls are set up.
		if(m_oCellFormatNumberInfo == null)
		{
			m_oDialog.show(false);
			return;
		}
		// A negative decimal index is clamped to 0 so the spinner gets a valid row, and the
		// clamped value stays in the format object.
		if(m_oCellFormatNumberInfo.m_nPointerIndex < 0)
			m_oCellFormatNumberInfo.m_nPointerIndex = 0;
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		//소숫점자리
		Item[] aoDecimalPointItems = new Item[]
		{
			  new Item("0"), new Item("1"), new Item("2"), new Item("3"), new Item("4")
			, new Item("5"), new Item("6"), new Item("7"), new Item("8"), new Item("9")
			, new Item("10"), new Item("11"), new Item("12"), new Item("13"), new Item("14")
			, new Item("15"), new Item("16"), new Item("17"), new Item("18"), new Item("19")
			, new Item("20"), new Item("21"), new Item("22"), new Item("23"), new Item("24")
			, new Item("25"), new Item("26"), new Item("27"), new Item("28"), new Item("29")
			, new Item("30")
		};
		
		// Row position equals the number of decimal places, so row 3 shows "3", and onCommand
		// stores the row index itself as m_nPointerIndex.
		m_oDecimalPointSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoDecimalPointItems));
		m_oDecimalPointSpinner.setSize(114, 42);
		m_oDecimalPointSpinner.setPrompt(R.string.string_sheet_decimalpoint);
		m_oDecimalPointSpinner.setCurrentIndex(m_oCellFormatNumberInfo.m_nPointerIndex); 
		m_oDialog.addComponent(R.id.holder_spinner_sheet_numbers_decimalpoint, m_oDecimalPointSpinner);
		
		/* 천 단위 구분기호 */
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		// Takes the drawable at attribute index 15 of the buttonDrawable style, or 0 if the theme
		// leaves it unset; recycle must follow the read to release the TypedArray.
		int nButtonResID = oTArray.getResourceId(15, 0);
		oTArray.recycle();
		
		m_oUseSeparatorToggleButton = new UiUnit_ToggleButton(m_oActivity, 0, nButtonResID);
		m_oUseSeparatorToggleButton.setChecked(m_oCellFormatNumberInfo.m_bDelimiter);
		// The button does not take taps or focus itself, so the area listener below is what flips
		// it.
		m_oUseSeparatorToggleButton.getNativeView().setClickable( false );
		m_oUseSeparatorToggleButton.getNativeView().setFocusable( false );
		m_oDialog.addComponent(R.id.holder_togglebutton_sheet_numbers_use1000separator, m_oUseSeparatorToggleButton);
		
		// 토글 버튼 대신 영역 전체의 클릭으로 상태를 전환한다.
		LinearLayout oToggleArea = (LinearLayout)m_oDialog.getNativeDialog().findViewById(R.id.layout_togglebutton_sheet_numbers_user1000separator);
		oToggleArea.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				m_oUseSeparatorToggleButton.setChecked( !m_oUseSeparatorToggleButton.isChecked() );
				// The format object is updated on every flip, so a positive dismissal sends the
				// latest state without reading the button again.
				m_oCellFormatNumberInfo.m_bDelimiter = m_oUseSeparatorToggleButton.isChecked();
			}
		} );
				
		/* 음수 */
		Item[] aoNegativeNumberItems = Item.createFromArrays( m_oActivity, R.array.sheet_contextmenu_numbers_negative_names, 0, 0 );
		// 짝수 번째 항목은 빨간색으로 표시한다.
		for( int i = 0; i < aoNegativeNumberItems.length; ++i )
		{
			// Rows 0, 2 and 4 are the rows onCommand maps to BRACKETS_RED, RED and SIGN_RED, so
			// their labels are drawn in red.
			if( i % 2 == 0 )
				aoNegativeNumberItems[i].m_nTextColor = Color.rgb(255, 0, 0);
		}
		
		m_oNegativeNumbersSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoNegativeNumberItems));
		m_oNegativeNumbersSpinner.setSize(114, 42);
		m_oNegativeNumbersSpinner.setPrompt(R.string.string_sheet_negativenumbers);
		
		// Inverse of the row mapping in onCommand for rows 0 to 4; every other type,
		// NEGATIVE_COMBINED included, preselects row 3.
		switch(m_oCellFormatNumberInfo.m_eNegativeType)
		{
		case NEGATIVE_BRACKETS_RED:
			m_oNegativeNumbersSpinner.setCurrentIndex(0);
			break;
		case NEGATIVE_BRACKETS_BLACK:
			m_oNegativeNumbersSpinner.setCurrentIndex(1);
			break;
		case NEGATIVE_RED:
			m_oNegativeNumbersSpinner.setCurrentIndex(2);
			break;
		case NEGATIVE_SIGN_BLACK:
			m_oNegativeNumbersSpinner.setCurrentIndex(3);
			break;
		case NEGATIVE_SIGN_RED:
			m_oNegativeNumbersSpinner.setCurrentIndex(4);
			break;
		case NEGATIVE_COMBINED:
			m_oNegativeNumbersSpinner.setCurrentIndex(3);
			break;
		default:
			m_oNegativeNumbersSpinner.setCurrentIndex(3);
			break;
		}
		m_oDialog.addComponent(R.id.holder_spinner_sheet_numbers_negativenumbers, m_oNegativeNumbersSpinner);//스피너를 다이얼로그에 등록한다.
	}
	
	public void show( boolean a_bShow )
	{
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside( true );
		m_oDialog.show( a_bShow );
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_oCommand, Object... a_aoArgs)
	{
		switch(a_oCommand)
		{
		case eUC_ItemSelect:
			// The first argument carries the selected row as an Integer, and the sender is told
			// apart by comparing the view with the two spinner fields.
			int nIndex = (Integer)a_aoArgs[0];
			if(a_oView == m_oDecimalPointSpinner)
			{
				m_oCellFormatNumberInfo.m_nPointerIndex = nIndex;
			}
			else if(a_oView == m_oNegativeNumbersSpinner)
			{
				// Row order must match the negative-number names array and the preselection switch
				// in initControls; an index outside 0 to 5 falls back to NEGATIVE_SIGN_BLACK.
				switch(nIndex)
				{
				case 0:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_RED;
					break;
				case 1:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_BLACK;
					break;
				case 2:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_RED;
					break;
				case 3:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK;
					break;
				case 4:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_RED;
					break;
				case 5:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_COMBINED;
					break;
				default:
					m_oCellFormatNumberInfo.m_eNegativeType = CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK;
					break;
				}
			}
			break;
		case eUC_DialogPositiveDismiss:
			// Edits reach the core only here. The listener is removed afterwards so the closed
			// dialog no longer reacts to rotation.
			m_oCoreInterface.setFormatNumberInfo(m_oCellFormatNumberInfo );
			m_oActivity.removeOrientationChangedListener(this);
			break;
		case eUC_DialogNegativeDismiss:
			// Nothing is sent to the core, though edits already made to the format object remain
			// in it.
			m_oActivity.removeOrientationChangedListener(this);
			break;
		case eUC_CellFormat_Separator:
			// Copies the button's current state into m_bDelimiter, the same value the area click
			// listener records.
			m_oCellFormatNumberInfo.m_bDelimiter = m_oUseSeparatorToggleButton.isChecked();
			break;
		default:
			break;
		}
	}

	@Override
	public void onOnrientationChanged(int a_nNewOrientaion)
	{
		// Hiding and then showing the dialog brings it up again after each rotation while the
		// listener is registered.
		m_oDialog.show(false);
		m_oDialog.show(true);
	}
}
