/*
 * Builds one control per font attribute from the FontInfo the core reports, and turns each control
 * command into an edit of that FontInfo plus a SEL_ bit in m_nItemSelectionFlag. Every edit is
 * followed by applyFontDlgInfo, which sends the core each attribute whose bit is set. The font
 * size goes round a loop: a pick from the size list is written into the edit box, InputValidator
 * checks the typed text, and only an accepted value comes back here as eUC_EditTextChange. Both
 * dismissals drop the orientation listener and are passed on to the registered command listener.
 */
package com.privenex.uxcontrol.uicontrol.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UDM;
import com.privenex.common.UserClasses;
import com.privenex.common.Utils;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.E;
import com.privenex.uxcontrol.uicontrol.common.UiColorPickerDialog;
import com.privenex.uxcontrol.uicontrol.common.UiFontSelectionAdapter;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButton;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Font dialog of the slide editor: face, size, colour, bold, italic, underline and strike of the
 * marked text. Every change is applied at once; the first one sets the font undo mark, so Cancel
 * takes back all changes made while the dialog was open.
 */
public class UiSlideFontDialog implements UiUnitView.OnCommandListener, UDM.UDM_FONTDLG_SELECTION_MASK, E.EV_MASK_ATT, UxDocViewerBase.OnOrientationChangeListener
{
	// style mask bits of FontInfo.nFontStyleMask and the attribute bits that carry them
	private static final int	STYLE_BOLD		= 0x20;
	private static final int	STYLE_ITALIC	= 0x40;
	private static final int	STYLE_UNDERLINE	= 0x80;
	private static final int	STYLE_STRIKE	= 0x100;
	/**
	 * onStyleToggled sets or clears an ATT_ bit in nFontAttInfo, and applyFontDlgInfo names the
	 * style by its STYLE_ value, so each style uses one of each: bold is STYLE_BOLD 0x20 with
	 * ATT_BOLD 0x400.
	 */
	private static final int	ATT_BOLD		= 0x400;
	private static final int	ATT_ITALIC		= 0x200;
	private static final int	ATT_UNDERLINE	= 0x100;
	private static final int	ATT_STRIKE		= 0x80;
	/**
	 * Bit of nMaskFontAtt that tells whether nFontColor holds a colour; when it is clear,
	 * initFontColorControls shows colour 0.
	 */
	private static final int	COLOR_VALID		= 0x4000;

	// sizes of the size list, in points
	private static final int[]	FONT_SIZES		= { 8, 10, 12, 14, 18, 20, 24, 28, 32, 36, 40, 44, 54, 66, 72, 96 };
	/**
	 * Bounds given to InputValidator; every entry of FONT_SIZES lies from 8 to 96, inside them, so
	 * a pick from the list is always accepted.
	 */
	public static final int		FONT_MIN_SIZE	= 6;
	public static final int		FONT_MAX_SIZE	= 96;

	// bits of m_nItemSelectionFlag: what the user changed
	private static final int	SEL_FACE		= 0x1;
	private static final int	SEL_SIZE		= 0x2;
	private static final int	SEL_COLOR		= 0x4;
	private static final int	SEL_BOLD		= 0x10;
	private static final int	SEL_ITALIC		= 0x20;
	private static final int	SEL_UNDERLINE	= 0x40;
	private static final int	SEL_STRIKE		= 0x80;

	private UxDocEditorBase				m_oActivity;
	private CoCoreFunctionInterface		m_oCoreInterface;
	private UiUnit_Dialog				m_oDialog;
	private UiUnitView.OnCommandListener m_oCommandListener;

	/**
	 * Edited in place by every handler and read by applyFontDlgInfo when it sends changes.
	 */
	private UserClasses.FontInfo		m_oFontInfo;
	private ArrayList<String>			m_szFontList;
	/**
	 * Position in m_szFontList of the face in use; stays -1 while the current face is not in the
	 * list and no face has been picked.
	 */
	private int							m_nFontFaceIndex = -1;
	/**
	 * Only ever gains bits, so each apply re-sends every attribute changed since the dialog
	 * opened, not just the latest one.
	 */
	private int							m_nItemSelectionFlag = 0;
	/**
	 * Set by the first apply; tells the Cancel path whether there is an undo mark to roll back to.
	 */
	private boolean						m_bFontUndoEnable = false;
	/**
	 * False until the constructor has built every control, so applyFontDlgInfo sends nothing while
	 * the controls are being set up.
	 */
	private boolean						m_bCreateControl = false;
	/**
	 * Orientation the dialog was last shown in, compared with each reported orientation.
	 */
	private int							m_nOrientation = -1;

	private UiUnit_Spinner				m_oFontFaceSpinner;
	private UiUnit_Spinner				m_oFontSizeSpinner;
	private EditText					m_oFontSizeEdit;
	private UiUnit_Spinner				m_oFontColorSpinner;
	/**
	 * Colour items in grid order; a picked index selects the item whose image resource is read as
	 * the colour.
	 */
	private UiUnit_GridControl.Item[]	m_oFontColorItems;
	private UiUnit_ToggleButtonGroup	m_oFontStyleButtonGroup;

	/**
	 * Reads the font info once and builds the four control groups from it before any change can be
	 * applied.
	 */
	public UiSlideFontDialog(UxDocEditorBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();

		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oUnitBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_slide_font);
		m_oDialog.setIcon(R.drawable.ico_popup_font);
		m_oDialog.setTitle(R.string.string_word_font);
		m_oDialog.registerCommandListener(this);

		m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
		// Removed again on either dismissal.
		m_oActivity.addOrientationChangedListener(this);

		m_oFontInfo = m_oCoreInterface.getFontInfo();
		initFontFaceControls();
		initFontSizeControls();
		initFontColorControls();
		initFontStyleControls();
		m_bCreateControl = true;
	}

	/**
	 * A touch outside the shown dialog cancels it.
	 */
	public void show(boolean a_bShow)
	{
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}

	/**
	 * Lists every face the core reports, each with its preview image, and selects the face in use.
	 */
	private void initFontFaceControls()
	{
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>();
		m_szFontList = m_oCoreInterface.getFontFaceList();
		for( String strFace : m_szFontList )
			oItems.add(new UiUnit_ListControl.Item(strFace, Utils.getFontImageResource(strFace)));

		UiFontSelectionAdapter oAdapter = new UiFontSelectionAdapter(m_oActivity, R.layout.frame_listcontrol_common_fontlist, oItems, null);
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontFaceSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerDropDown, oAdapter);
		m_oFontFaceSpinner.setSize(254, 42);
		m_oFontFaceSpinner.setPrompt(R.string.string_word_font_face);
		m_oFontFaceSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontFaceSpinner.getNativeView().setFocusable(true);

		// A face missing from the list is shown by name, and the index stays -1.
		m_nFontFaceIndex = m_oFontInfo.szFontFace == null ? -1 : m_szFontList.indexOf(m_oFontInfo.szFontFace);
		if( m_nFontFaceIndex >= 0 )
			m_oFontFaceSpinner.setCurrentIndex(m_nFontFaceIndex);
		else if( m_oFontInfo.szFontFace != null )
			m_oFontFaceSpinner.setDisplayValue(m_oFontInfo.szFontFace);
		m_oDialog.addComponent(R.id.holder_spinner_word_font_face, m_oFontFaceSpinner);
	}

	/**
	 * Builds a size list whose display area is a number box, so a size can be typed as well as
	 * picked.
	 */
	private void initFontSizeControls()
	{
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>(FONT_SIZES.length);
		for( int nSize : FONT_SIZES )
			oItems.add(new UiUnit_ListControl.Item(nSize + " pt"));

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontSizeSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerCompositedDropDown, R.layout.frame_context_common_listitem_name, oItems);
		m_oFontSizeSpinner.setSize(254, 42);

		LinearLayout oEditLayout = (LinearLayout)((LayoutInflater)m_oActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_spinner_word_item_edit, null, false);
		m_oFontSizeEdit = (EditText)oEditLayout.findViewById(R.id.edit);
		m_oFontSizeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The box starts at the current size with the caret after the last digit, so typing
		// appends to it.
		String strFontSize = Integer.toString(m_oFontInfo.nFontSize);
		m_oFontSizeEdit.setText(strFontSize);
		m_oFontSizeEdit.setSelection(strFontSize.length());
		// Added after the first text is set, so opening the dialog changes nothing.
		InputValidator oTextWatcher = new InputValidator(m_oFontSizeEdit, FONT_MIN_SIZE, FONT_MAX_SIZE);
		oTextWatcher.registerCommandListener(this);
		m_oFontSizeEdit.addTextChangedListener(oTextWatcher);
		m_oFontSizeSpinner.setDisplayView(oEditLayout);
		m_oFontSizeSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontSizeSpinner.getNativeView().setFocusable(true);
		m_oDialog.addComponent(R.id.holder_spinner_word_font_size, m_oFontSizeSpinner);
	}

	/**
	 * Fills the colour grid from the colour name and image arrays.
	 */
	private void initFontColorControls()
	{
		m_oFontColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontColorSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oFontColorItems));
		m_oFontColorSpinner.setSize(186, 37);
		m_oFontColorSpinner.setPrompt(R.string.string_word_font_color);
		// A colour not marked valid by COLOR_VALID is shown as 0.
		m_oFontColorSpinner.setContentColor((m_oFontInfo.nMaskFontAtt & COLOR_VALID) == COLOR_VALID ? m_oFontInfo.nFontColor : 0);
		m_oFontColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontColorSpinner.getNativeView().setFocusable(true);
		m_oDialog.addComponent(R.id.holder_spinner_word_font_color, m_oFontColorSpinner);
	}

	/**
	 * Creates the four style toggles in the order bold, italic, underline, strike, all on the same
	 * button background from the theme.
	 */
	private void initFontStyleControls()
	{
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nBackgroundDrawableId = oTArray.getResourceId(26, 0);
		oTArray.recycle();

		UiUnit_ToggleButtonGroup.Item[] oItems =
		{
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_bold, nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_FontStyleBold, R.id.holder_togglebutton_word_font_style_bold),
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_italic, nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_FontStyleItalic, R.id.holder_togglebutton_word_font_style_italic),
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_underline, nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_FontStyleUnderline, R.id.holder_togglebutton_word_font_style_underline),
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_strike, nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_FontStyleStrike, R.id.holder_togglebutton_word_font_style_strike),
		};
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontStyleButtonGroup = oBuilder.createToggleButtonGroup(UiEnum.EUnitStyle.eUS_ToggleButtonGroupCheckBox, R.layout.frame_togglebuttongroup_slide_font_style, oItems);
		// anStyles follows the button order, so a mask of 0x60 has both 0x20 and 0x40 and selects
		// buttons 0 and 1, bold and italic.
		int[] anStyles = { STYLE_BOLD, STYLE_ITALIC, STYLE_UNDERLINE, STYLE_STRIKE };
		for( int i = 0; i < anStyles.length; i++ )
			if( (m_oFontInfo.nFontStyleMask & anStyles[i]) == anStyles[i] )
				m_oFontStyleButtonGroup.setSelected(i);
		m_oDialog.addComponent(R.id.holder_togglebuttongroup_word_font_style, m_oFontStyleButtonGroup);
	}

	/** Sends every attribute changed so far to the core; the first call sets the font undo mark. */
	public void applyFontDlgInfo()
	{
		if( !m_bCreateControl )
			return;
		// The mark is set before the first change reaches the core, so rolling back to it returns
		// the text to its state when the dialog opened.
		if( !m_bFontUndoEnable )
		{
			m_oCoreInterface.setFontUndoMarking();
			m_bFontUndoEnable = true;
		}
		// Example: after a colour pick and then a bold toggle the flag is 0x14, so the toggle's
		// apply sends the colour again before the bold style.
		if( (m_nItemSelectionFlag & SEL_COLOR) == SEL_COLOR )
			m_oCoreInterface.setFontColor(m_oFontInfo.nFontColor, -9999);
		if( (m_nItemSelectionFlag & SEL_SIZE) == SEL_SIZE )
			m_oCoreInterface.setFontSize(m_oFontInfo.nFontSize);
		// Each style call passes the style to change plus the whole attribute word, in which
		// onStyleToggled has just set or cleared that style's ATT_ bit.
		if( (m_nItemSelectionFlag & SEL_BOLD) == SEL_BOLD )
			m_oCoreInterface.setFontStyle(STYLE_BOLD, m_oFontInfo.nFontAttInfo);
		if( (m_nItemSelectionFlag & SEL_ITALIC) == SEL_ITALIC )
			m_oCoreInterface.setFontStyle(STYLE_ITALIC, m_oFontInfo.nFontAttInfo);
		if( (m_nItemSelectionFlag & SEL_UNDERLINE) == SEL_UNDERLINE )
			m_oCoreInterface.setFontStyle(STYLE_UNDERLINE, m_oFontInfo.nFontAttInfo);
		if( (m_nItemSelectionFlag & SEL_STRIKE) == SEL_STRIKE )
			m_oCoreInterface.setFontStyle(STYLE_STRIKE, m_oFontInfo.nFontAttInfo);
		// SEL_FACE is only set by a pick from the face list, which also stores the picked
		// position, so the index sent is a list position.
		if( (m_nItemSelectionFlag & SEL_FACE) == SEL_FACE )
			m_oCoreInterface.setFontFace(m_nFontFaceIndex);
	}

	/**
	 * Marks the style as changed, copies the toggle's checked state into nFontAttInfo and applies
	 * at once; bold checked sets 0x400, unchecked clears it.
	 */
	private void onStyleToggled(UiUnitView a_oView, int a_nSelection, int a_nAttribute)
	{
		m_nItemSelectionFlag |= a_nSelection;
		if( ((UiUnit_ToggleButton)a_oView).isChecked() )
			m_oFontInfo.nFontAttInfo |= a_nAttribute;
		else
			m_oFontInfo.nFontAttInfo &= ~a_nAttribute;
		applyFontDlgInfo();
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_EditTextChange:
			// InputValidator sends this only for accepted text, so the box holds a size from 6 to
			// 96 when it is parsed.
			m_nItemSelectionFlag |= SEL_SIZE;
			m_oFontInfo.nFontSize = Integer.parseInt(m_oFontSizeEdit.getText().toString());
			applyFontDlgInfo();
			break;
		case eUC_ItemSelect:
		{
			// For every spinner the first argument of a pick is the row index in that spinner's
			// list.
			int nIndex = (Integer)a_aoArgs[0];
			if( a_oView == m_oFontFaceSpinner )
			{
				m_nItemSelectionFlag |= SEL_FACE;
				m_nFontFaceIndex = nIndex;
				m_oFontInfo.szFontFace = m_szFontList.get(nIndex);
				applyFontDlgInfo();
			}
			else if( a_oView == m_oFontSizeSpinner )
			{
				// The edit box takes the size and reports it back as eUC_EditTextChange.
				m_oFontSizeEdit.setText(Integer.toString(FONT_SIZES[nIndex]));
				// Example: picking row 4 writes "18" into the box, the validator accepts it, and
				// the size arrives through eUC_EditTextChange.
				m_oFontSizeEdit.setSelection(m_oFontSizeEdit.length());
			}
			else if( a_oView == m_oFontColorSpinner )
			{
				// Item 23 is the free colour, which comes back as eUC_ColorPicker_ColorChanged.
				if( nIndex == 23 )
				{
					// The picker is given the spinner as its parent and returns it as the second
					// argument of its colour command, which the eUC_ColorPicker_ColorChanged case
					// checks.
					m_oFontColorSpinner.setContentImage();
					UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
					oColorPicker.registerCommandListener(this);
					oColorPicker.setParentDialog(a_oView);
					oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_font_color));
					oColorPicker.show(true, m_oFontColorSpinner.getLocationX(), m_oFontColorSpinner.getLocationY());
				}
				else
				{
					m_nItemSelectionFlag |= SEL_COLOR;
					// Each preset item's image resource id is read as a colour resource.
					m_oFontInfo.nFontColor = m_oActivity.getResources().getColor(m_oFontColorItems[nIndex].m_nImageResourceId);
					m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);
					applyFontDlgInfo();
				}
			}
		}
		break;
		case eUC_ColorPicker_ColorChanged:
			// Colours from pickers with any other parent are ignored.
			if( a_aoArgs[1] == m_oFontColorSpinner )
			{
				m_nItemSelectionFlag |= SEL_COLOR;
				m_oFontInfo.nFontColor = (Integer)a_aoArgs[0];
				m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);
				applyFontDlgInfo();
			}
			break;
		case eUC_FontStyleBold:
			onStyleToggled(a_oView, SEL_BOLD, ATT_BOLD);
			break;
		case eUC_FontStyleItalic:
			onStyleToggled(a_oView, SEL_ITALIC, ATT_ITALIC);
			break;
		case eUC_FontStyleUnderline:
			onStyleToggled(a_oView, SEL_UNDERLINE, ATT_UNDERLINE);
			break;
		case eUC_FontStyleStrike:
			onStyleToggled(a_oView, SEL_STRIKE, ATT_STRIKE);
			break;
		case eUC_DialogPositiveDismiss:
			// With the listener removed, rotations after the dialog closes no longer reach
			// onOnrientationChanged.
			m_oActivity.removeOrientationChangedListener(this);
			if( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss);
			break;
		case eUC_DialogNegativeDismiss:
			// Cancel and Back both take back what the dialog applied.
			if( m_bFontUndoEnable )
				m_oCoreInterface.cancelFontUndo();
			m_oActivity.removeOrientationChangedListener(this);
			if( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss);
			break;
		default:
			break;
		}
	}

	@Override
	public void onOnrientationChanged(int a_nNewOrientation)
	{
		if( m_nOrientation != a_nNewOrientation )
		{
			m_oDialog.show(false);
			m_oDialog.show(true);
			m_nOrientation = a_nNewOrientation;
		}
		else
			m_oDialog.show(false);
	}

	/**
	 * Checks a typed font size: an empty or too small entry is not reported (a too small one shows
	 * the allowed range), a too large one is replaced by the maximum; an accepted size is reported
	 * as eUC_EditTextChange with the entry's text.
	 */
	public static class InputValidator implements TextWatcher
	{
		private final EditText		m_oEditText;
		private final int			m_nMin;
		private final int			m_nMax;
		private OnCommandListener	m_oTextChangeListener = null;

		/**
		 * m_nMin and m_nMax are inclusive bounds.
		 */
		public InputValidator(EditText a_oEditText, int a_nMin, int a_nMax)
		{
			m_oEditText = a_oEditText;
			m_nMin = a_nMin;
			m_nMax = a_nMax;
		}

		public void registerCommandListener(OnCommandListener a_oOnCommandListener)
		{
			m_oTextChangeListener = a_oOnCommandListener;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Clearing the box reports nothing, so the size applied last stays in force.
			if( s == null || s.length() == 0 )
				return;
			// Leading zeros are dropped ("012" is 12).
			while( s.length() > 1 && s.charAt(0) == '0' )
				s.delete(0, 1);
			int nValue;
			try {
				// More than nine digits is treated as too large before parsing, as ten digits can
				// overflow int, so "1234567890" is replaced by the maximum; text that is not a
				// plain number is ignored.
				nValue = s.length() > 9 ? Integer.MAX_VALUE : Integer.parseInt(s.toString());
			} catch( NumberFormatException e ) {
				return;
			}
			// Example with maximum 96: typing 150 replaces the text with "96" and shows the
			// allowed range.
			if( nValue > m_nMax )
			{
				// The replacement comes back here as an accepted value.
				s.replace(0, s.length(), Integer.toString(m_nMax));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
				return;
			}
			// A too small value stays in the box unreported, so typing "1" on the way to "12"
			// applies nothing until the second digit.
			if( nValue < m_nMin )
			{
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
				return;
			}
			// The range message is hidden once a value is accepted.
			Utils.hideInputLimitationToast();
			if( m_oTextChangeListener != null )
				m_oTextChangeListener.onCommand(null, UiEnum.EUnitCommand.eUC_EditTextChange, s.toString());
		}
	}
}
