/*
 * Reads the cell's currency format and symbol index from the core and shows them in three spinners
 * and a toggle. Each change goes into that same CellFormatNumberInfo object or the symbol index,
 * and the positive button sends both back through setFormatCurrencyInfo. Values from the core that
 * fall outside the lists are replaced by defaults before the controls are set. The dialog listens
 * for orientation changes from construction until either dismiss button, and reshows itself on
 * rotation.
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

/**
 * Dialog for a sheet cell's currency format: decimal places, currency symbol, thousands separator
 * and negative number style, edited on a copy from the core and applied on confirmation. It is
 * built in the constructor, as UiNumberCellAttributeDialog is, on the same layout with the symbol
 * row shown.
 */
public class UiCurrencyCellAttributeDialog implements OnCommandListener, OnOrientationChangeListener
{
	/** Negative styles in the order of R.array.sheet_contextmenu_numbers_negative_names. */
	private static final CELL_FORMAT_NEGATIVE_TYPE[] NEGATIVE_TYPES = {
		CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_RED, CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_BLACK,
		CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_RED, CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK,
		CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_RED };

	private UxDocViewerBase m_oActivity = null;
	private CoCoreFunctionInterface m_oCoreInterface = null;

	private UiUnit_Dialog m_oDialog = null;
	private UiUnit_Spinner m_oDecimalPointSpinner = null;
	private UiUnit_Spinner m_oSymbolSpinner = null;
	private UiUnit_ToggleButton m_oUseSeparatorToggleButton = null;
	private UiUnit_Spinner m_oNegativeNumbersSpinner = null;

	private CellFormatNumberInfo m_oCellFormatNumberInfo = null;
	/**
	 * Index into the currency names array. It is kept apart from the number info because
	 * setFormatCurrencyInfo takes it as a separate argument.
	 */
	private int m_nSymbolIndex = 0;

	public UiCurrencyCellAttributeDialog( UxDocViewerBase a_oActivity )
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();

		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oUnitBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_sheet_numbers);
		m_oDialog.setIcon( R.drawable.ico_popup_numbers );
		m_oDialog.setTitle( R.string.string_sheet_currency );
		m_oDialog.registerCommandListener( this );

		// Paired with removeOrientationChangedListener in the positive and negative dismiss cases
		// of onCommand.
		m_oActivity.addOrientationChangedListener(this);

		initControls();
	}

	private void initControls()
	{
		m_oCellFormatNumberInfo = m_oCoreInterface.getFormatCurrencyInfo();
		m_nSymbolIndex = m_oCoreInterface.getFormatCurrencySymbol();
		// Decimal places outside 0 to 30 fall back to 0 to fit the 31 spinner items below. For
		// example, a stored 40 shows as 0.
		if( m_oCellFormatNumberInfo.m_nPointerIndex < 0 || m_oCellFormatNumberInfo.m_nPointerIndex > 30 )
			m_oCellFormatNumberInfo.m_nPointerIndex = 0;

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);

		// Items "0" to "30", so an item's index equals its number of decimal places. onCommand
		// stores that index directly.
		Item[] aoDecimalPointItems = new Item[31];
		for( int nIndex = 0; nIndex < aoDecimalPointItems.length; nIndex++ )
			aoDecimalPointItems[nIndex] = new Item(String.valueOf(nIndex));
		m_oDecimalPointSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoDecimalPointItems));
		m_oDecimalPointSpinner.setSize(114, 42);
		m_oDecimalPointSpinner.setPrompt(R.string.string_sheet_decimalpoint);
		m_oDecimalPointSpinner.setCurrentIndex(m_oCellFormatNumberInfo.m_nPointerIndex);
		m_oDialog.addComponent(R.id.holder_spinner_sheet_numbers_decimalpoint, m_oDecimalPointSpinner);

		Item[] aoSymbolItems = Item.createFromArrays(m_oActivity, R.array.sheet_contextmenu_numbers_currency_names, 0, 0);
		// A symbol index outside the names array falls back to the first symbol.
		if( m_nSymbolIndex < 0 || m_nSymbolIndex >= aoSymbolItems.length )
			m_nSymbolIndex = 0;
		m_oSymbolSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoSymbolItems));
		m_oSymbolSpinner.setSize(114, 42);
		m_oSymbolSpinner.setPrompt(R.string.string_sheet_currency_symbol);
		m_oSymbolSpinner.setCurrentIndex(m_nSymbolIndex);
		m_oDialog.addComponent(R.id.holder_spinner_sheet_numbers_currency_symbol, m_oSymbolSpinner);
		// The symbol row of the shared numbers layout is made visible explicitly for this dialog.
		m_oDialog.getNativeDialog().findViewById(R.id.layout_spinner_sheet_numbers_currency_symbol).setVisibility(View.VISIBLE);

		// Takes the resource id at index 15 of the theme's buttonDrawable attributes, or 0 when
		// the theme gives none. The array is recycled right after.
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nButtonResID = oTArray.getResourceId(15, 0);
		oTArray.recycle();

		m_oUseSeparatorToggleButton = new UiUnit_ToggleButton(m_oActivity, 0, nButtonResID);
		m_oUseSeparatorToggleButton.setChecked(m_oCellFormatNumberInfo.m_bDelimiter);
		// The toggle itself takes no clicks or focus. The surrounding row's click listener flips
		// it, so the whole row is the touch target.
		m_oUseSeparatorToggleButton.getNativeView().setClickable( false );
		m_oUseSeparatorToggleButton.getNativeView().setFocusable( false );
		m_oDialog.addComponent(R.id.holder_togglebutton_sheet_numbers_use1000separator, m_oUseSeparatorToggleButton);

		LinearLayout oToggleArea = (LinearLayout)m_oDialog.getNativeDialog().findViewById(R.id.layout_togglebutton_sheet_numbers_user1000separator);
		oToggleArea.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the toggle, then copies its new state into the info, so the info follows
				// every tap.
				m_oUseSeparatorToggleButton.setChecked( !m_oUseSeparatorToggleButton.isChecked() );
				m_oCellFormatNumberInfo.m_bDelimiter = m_oUseSeparatorToggleButton.isChecked();
			}
		} );

		Item[] aoNegativeNumberItems = Item.createFromArrays( m_oActivity, R.array.sheet_contextmenu_numbers_negative_names, 0, 0 );
		// Even positions 0, 2 and 4 match the red entries of NEGATIVE_TYPES, so those names are
		// drawn in red. This holds only while both lists keep that alternating order.
		for( int i = 0; i < aoNegativeNumberItems.length; ++i )
		{
			if( i % 2 == 0 )
				aoNegativeNumberItems[i].m_nTextColor = Color.rgb(255, 0, 0);
		}
		m_oNegativeNumbersSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoNegativeNumberItems));
		m_oNegativeNumbersSpinner.setSize(114, 42);
		m_oNegativeNumbersSpinner.setPrompt(R.string.string_sheet_negativenumbers);
		// The core's negative type is looked up by position in NEGATIVE_TYPES. A type that is not
		// listed, or null, gives -1 and shows index 3, NEGATIVE_SIGN_BLACK.
		int nNegative = Arrays.asList(NEGATIVE_TYPES).indexOf(m_oCellFormatNumberInfo.m_eNegativeType);
		m_oNegativeNumbersSpinner.setCurrentIndex(nNegative < 0 ? 3 : nNegative);
		m_oDialog.addComponent(R.id.holder_spinner_sheet_numbers_negativenumbers, m_oNegativeNumbersSpinner);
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
			int nIndex = (Integer)a_aoArgs[0];
			// Decimal and negative picks change the info object in place, while the symbol pick is
			// held apart. A negative index outside NEGATIVE_TYPES falls back to
			// NEGATIVE_SIGN_BLACK, the same default the constructor shows.
			if(a_oView == m_oDecimalPointSpinner)
				m_oCellFormatNumberInfo.m_nPointerIndex = nIndex;
			else if(a_oView == m_oSymbolSpinner)
				m_nSymbolIndex = nIndex;
			else if(a_oView == m_oNegativeNumbersSpinner)
				m_oCellFormatNumberInfo.m_eNegativeType = (nIndex >= 0 && nIndex < NEGATIVE_TYPES.length) ? NEGATIVE_TYPES[nIndex] : CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK;
			break;
		case eUC_DialogPositiveDismiss:
			// Changes reach the core only here. After a negative dismiss the locally changed info
			// object is simply not sent.
			m_oCoreInterface.setFormatCurrencyInfo(m_oCellFormatNumberInfo, m_nSymbolIndex);
			m_oActivity.removeOrientationChangedListener(this);
			break;
		case eUC_DialogNegativeDismiss:
			m_oActivity.removeOrientationChangedListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onOnrientationChanged(int a_nNewOrientaion)
	{
		// Hides and reshows the dialog after rotation. The controls and the edited values survive
		// because nothing is rebuilt.
		m_oDialog.show(false);
		m_oDialog.show(true);
	}
}
