/*
 * Runs a sheet font dialog. It reads the current font info from the core interface and uses it to
 * fill a face spinner, a size spinner with an editable number field, a color spinner and a
 * four-button style toggle group. Every later change reaches onCommand, which updates the shared
 * m_oFontInfo, records what changed in m_nItemSelectionFlag, and pushes the result to the core at
 * once through applyFontDlgInfo. The first push opens an undo step that a negative dismiss
 * cancels. The nested InputValidator keeps the size field inside its bounds and reports accepted
 * values back as eUC_EditTextChange.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_DialogNegativeDismiss;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_DialogNeutralDismiss;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_DialogPositiveDismiss;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_FontStyleBold;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_FontStyleItalic;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_FontStyleStrike;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_FontStyleUnderline;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent.eUE_Click;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle.eUS_Dialog2Button;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle.eUS_SpinnerCompositedDropDown;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle.eUS_SpinnerDropDown;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle.eUS_SpinnerGridDropDown;
import static com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle.eUS_ToggleButtonGroupCheckBox;

import android.app.Activity;
import android.content.res.Resources;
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
import com.privenex.common.UxDocViewerBase;
import com.privenex.common.UxDocViewerBase.OnOrientationChangeListener;
import com.privenex.uxcontrol.uicontrol.common.UiColorPickerDialog;
import com.privenex.uxcontrol.uicontrol.common.UiFontSelectionAdapter;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButton;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class UiSheetFontDialog implements OnCommandListener, UDM.UDM_FONTDLG_SELECTION_MASK, OnOrientationChangeListener
{
	/**
	 * The bounds passed to InputValidator for the size field. applyFontDlgInfo applies its own
	 * literal floor of 6 on top of these.
	 */
	private static int	m_nFontMinSize = 6;
	private static int	m_nFontMaxSize = 72;

	private UiUnit_Dialog				m_oDialog;
	private UiUnit_Spinner				m_ofontFaceSpinner;
	private UiUnit_Spinner				m_oFontSizeSpinner;
	private UiUnit_Spinner				m_oFontColorSpinner;

	private UiUnit_GridControl.Item[]	m_oColorItems;
	private UiUnit_Edit					m_oTextStylePreview;
	private EditText					m_oFontSizeEdit;

	private OnCommandListener			m_oCommandListener;
	private CoCoreFunctionInterface		m_oCoreInterface;
	private UxDocViewerBase				m_oActivity;
	private UserClasses.FontInfo		m_oFontInfo;
	/**
	 * Bit set of what the user changed: 1 face, 2 size, 4 color, and 0x10, 0x20, 0x40, 0x80 for
	 * the bold, italic, underline and strike toggles. Bits are only ever set here, and
	 * initControls resets them to 0. applyFontDlgInfo translates them into the mask sent to the
	 * core.
	 */
	private int							m_nItemSelectionFlag = 0;

	private UiFontSelectionAdapter		m_oAdapter = null;
	/**
	 * Stays false until the first apply, which passes true to the core. Later applies pass false.
	 * A negative dismiss calls cancelFontUndo only when this is true.
	 */
	private boolean						m_bFontUndoEnable = false;
	/**
	 * Index into m_szFontList of the chosen face. It is -1 when the document's current face
	 * matches no list entry.
	 */
	private int							m_nFontFaceIndex = 0;
	private int							m_nOrientation = -1;
	/**
	 * Set only after initControls returns, so applyFontDlgInfo does nothing for any command
	 * delivered while the controls are still being built.
	 */
	private boolean						m_bCreateControl = false;

	private ArrayList<String>			m_szFontList;
	/**
	 * Valid only inside initControls, which obtains it and then recycles it.
	 */
	TypedArray m_oImageArray;

	public UiSheetFontDialog(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();

    	// The dialog must exist before initControls, because each init method adds its control to
    	// a holder inside it.
    	UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);

		m_oDialog = oUnitBuilder.createDialog( eUS_Dialog2Button, R.layout.frame_dialog_sheet_font);
		m_oDialog.setIcon(R.drawable.ico_popup_font);
		m_oDialog.setTitle(R.string.string_word_font);
		m_oDialog.registerCommandListener(this);

		// The starting orientation is recorded before registering, so the first callback has a
		// value to compare against. The registration is undone in each dismiss case of onCommand.
		m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
		m_oActivity.addOrientationChangedListener( this );

		initControls();
		m_bCreateControl = true;
	}

	public void show(boolean a_bShow)
	{
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	/**
	 * m_oColorItems is built here, before initFontColorControls passes it to the color spinner.
	 * onCommand also indexes it to read the chosen color.
	 */
	protected void initControls()
	{
		m_oFontInfo = m_oCoreInterface.getFontInfo();

		m_nItemSelectionFlag = 0;

		m_oColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
		m_oImageArray = m_oActivity.getResources().obtainTypedArray(R.array.common_font_color_images);

		initFontFaceControls();
		initFontSizeControls();
		initFontColorControls();

		initFontStyleControls();

		m_oImageArray.recycle();
	}

	protected void initTextStylePreviewControls()
	{
	}

	/**
	 * Items use display names in which three Korean face names are replaced by their romanized
	 * forms. m_szFontList keeps the names as the core returned them, so a selected index maps back
	 * to the core's own name.
	 */
	protected void initFontFaceControls()
	{
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>();

		m_szFontList = m_oCoreInterface.getFontFaceList();
		for(String strFont : m_szFontList)
		{
 // 한국어-처리
			if(strFont.equals("굴림"))
				strFont = "Gulim";
			else if(strFont.equals("돋움"))
				strFont = "Dotum";
			else if(strFont.equals("바탕"))
				strFont = "Batang";

			int nImgResourceID = Utils.getFontImageResource(strFont);
			oItems.add(new UiUnit_ListControl.Item(strFont, nImgResourceID));
		}

		m_oAdapter = new UiFontSelectionAdapter(m_oActivity, R.layout.frame_listcontrol_common_fontlist, oItems, null);

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_ofontFaceSpinner = oBuilder.createSpinner( eUS_SpinnerDropDown, m_oAdapter);

		m_ofontFaceSpinner.setSize(114, 42);
		m_ofontFaceSpinner.setPrompt(R.string.string_word_font_face);

		m_ofontFaceSpinner.getNativeView().setFocusableInTouchMode(false);
		m_ofontFaceSpinner.getNativeView().setFocusable(true);

// Set Current Font Face value;
		if(m_oFontInfo.szFontFace != null)
		{
			boolean bSeletion = false;
			for(int nIndex = 0; nIndex < oItems.size(); nIndex++)
			{
				if(m_oFontInfo.szFontFace.equals(oItems.get(nIndex).m_strName))
				{
					m_ofontFaceSpinner.setCurrentIndex(nIndex);
					bSeletion = true;

					break;
				}
			}

			// With no match, the spinner only shows the name as text. m_nFontFaceIndex becomes -1
			// because no list index applies.
			if(bSeletion == false)
			{
// 한국어-처리
				String strFontName;
				if(Utils.isKoreanLocale(m_oActivity) == true)
					strFontName = m_oFontInfo.szFontFace;
				else
					strFontName = Utils.getEnglishFontName(m_oFontInfo.szFontFace);
				if(strFontName.equals("굴림"))
					strFontName = "Gulim";
				else if(strFontName.equals("돋움"))
					strFontName = "Dotum";
				else if(strFontName.equals("바탕"))
					strFontName = "Batang";

				m_ofontFaceSpinner.setDisplayValue(strFontName);
				m_nFontFaceIndex = -1;
			}
		}
		else
			m_ofontFaceSpinner.setCurrentIndex(0);

		m_oDialog.addComponent(R.id.holder_spinner_sheet_font_face, m_ofontFaceSpinner);
	}

	/**
	 * The drop-down lists eleven preset sizes, but its display view is an EditText, so the user
	 * can also type any size. The text is set before the watcher is attached, so the initial value
	 * is never reported as a change.
	 */
	protected void initFontSizeControls()
	{
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>(12);
		oItems.add(new UiUnit_ListControl.Item("8 pt"));
		oItems.add(new UiUnit_ListControl.Item("9 pt"));
		oItems.add(new UiUnit_ListControl.Item("10 pt"));
		oItems.add(new UiUnit_ListControl.Item("11 pt"));
		oItems.add(new UiUnit_ListControl.Item("12 pt"));
		oItems.add(new UiUnit_ListControl.Item("14 pt"));
		oItems.add(new UiUnit_ListControl.Item("16 pt"));
		oItems.add(new UiUnit_ListControl.Item("20 pt"));
		oItems.add(new UiUnit_ListControl.Item("24 pt"));
		oItems.add(new UiUnit_ListControl.Item("32 pt"));
		oItems.add(new UiUnit_ListControl.Item("44 pt"));

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontSizeSpinner = oBuilder.createSpinner( eUS_SpinnerCompositedDropDown, R.layout.frame_context_common_listitem_name, oItems);
		m_oFontSizeSpinner.setSize(114, 42);

		LayoutInflater oInflater = (LayoutInflater) m_oActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		LinearLayout oCtrlLayout = (LinearLayout) oInflater.inflate(R.layout.frame_spinner_common_item_edit, null, false);

		m_oFontSizeEdit = (EditText) oCtrlLayout.findViewById(R.id.edit);
		m_oFontSizeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		String strFontSize = Integer.toString(m_oFontInfo.nFontSize);
		m_oFontSizeEdit.setText(strFontSize);
		// Places the caret after the last digit so typing appends to the value.
		m_oFontSizeEdit.setSelection(strFontSize.length());

		m_oFontSizeSpinner.setDisplayView(oCtrlLayout);

		m_oFontSizeSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontSizeSpinner.getNativeView().setFocusable(true);

		// The watcher starts with the same text that was just set. A later change back to that
		// exact text is therefore not reported.
		InputValidator oTextWatcher = new InputValidator(m_oFontSizeEdit, m_nFontMinSize, m_nFontMaxSize, strFontSize);
		m_oFontSizeEdit.addTextChangedListener(oTextWatcher);
		oTextWatcher.registerCommandListener(this);

		m_oDialog.addComponent(R.id.holder_spinner_sheet_font_size, m_oFontSizeSpinner);
	}

	protected void initFontColorControls()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontColorSpinner = oBuilder.createSpinner( eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oColorItems) );
		m_oFontColorSpinner.setSize(114, 42);
		m_oFontColorSpinner.setPrompt(R.string.string_word_font_color);

		// The spinner shows the document's current color as a swatch rather than selecting a list
		// index.
		m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);

		m_oFontColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontColorSpinner.getNativeView().setFocusable(true);

		m_oDialog.addComponent(R.id.holder_spinner_sheet_font_color, m_oFontColorSpinner);
	}

	protected void initFontStyleControls()
	{
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nBackgroundDrawableId = oTArray.getResourceId(26, 0);
		oTArray.recycle();

		// The array order fixes each button's index. Indices 0 to 3 used with setSelected below
		// refer to bold, italic, underline and strike in that order.
		UiUnit_ToggleButtonGroup.Item[] oItems = new UiUnit_ToggleButtonGroup.Item[]
		                         {
									new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_bold,		nBackgroundDrawableId, eUE_Click, eUC_FontStyleBold,		R.id.holder_togglebutton_sheet_font_style_bold),
									new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_italic,	nBackgroundDrawableId, eUE_Click, eUC_FontStyleItalic,		R.id.holder_togglebutton_sheet_font_style_italic),
									new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_underline,	nBackgroundDrawableId, eUE_Click, eUC_FontStyleUnderline,	R.id.holder_togglebutton_sheet_font_style_underline),
									new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_strike,	nBackgroundDrawableId, eUE_Click, eUC_FontStyleStrike,		R.id.holder_togglebutton_sheet_font_style_strike)
		                         };

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		UiUnit_ToggleButtonGroup oButtonGroup = oBuilder.createToggleButtonGroup(eUS_ToggleButtonGroupCheckBox, R.layout.frame_togglebuttongroup_sheet_font_style, oItems);

		// style mask bits: bold, italic, underline, strike
		if( (m_oFontInfo.nFontStyleMask & 0x20) == 0x20 )
			oButtonGroup.setSelected(0);

		if( (m_oFontInfo.nFontStyleMask & 0x40) == 0x40 )
			oButtonGroup.setSelected(1);

		if( (m_oFontInfo.nFontStyleMask & 0x80) == 0x80 )
			oButtonGroup.setSelected(2);

		if( (m_oFontInfo.nFontStyleMask & 0x100) == 0x100 )
			oButtonGroup.setSelected(3);

		m_oDialog.addComponent(R.id.holder_togglebuttongroup_sheet_font_style, oButtonGroup);
	}

	/**
	 * Always sends size, because it sets flag 2 and re-reads the edit text every time. It sends
	 * the other attributes only when their flag is set. For example, flags 1|2|0x10 give nMask
	 * 4|0x20 = 0x24. setSheetFontAttibute then receives 0x24, and setSheetFontFace is called
	 * afterwards because flag 1 is set.
	 */
	public void applyFontDlgInfo()
	{
		if(m_bCreateControl != true)
			return;

		int nMask = 0;
		m_nItemSelectionFlag |= 2;
		// The edit text is the only source for the size sent. It must hold a parseable integer
		// here, and InputValidator never leaves it empty.
		m_oFontInfo.nFontSize = Integer.parseInt(m_oFontSizeEdit.getText().toString());

		if(m_oFontInfo.nFontSize < 6)
			m_oFontInfo.nFontSize = 6;

		// selection flags: color, size
		if((m_nItemSelectionFlag & 4) == 4)
			nMask |= 0x4000;
		if((m_nItemSelectionFlag & 2) == 2)
			nMask |= 4;

		// selection flags: bold, italic, underline, strike
		if((m_nItemSelectionFlag & 0x10) == 0x10)
			nMask |= 0x20;
		if((m_nItemSelectionFlag & 0x20) == 0x20)
			nMask |= 0x40;
		if((m_nItemSelectionFlag & 0x40) == 0x40)
			nMask |= 0x80;
		if((m_nItemSelectionFlag & 0x80) == 0x80)
			nMask |= 0x100;

		if(m_bFontUndoEnable == false)
		{
			// Only the first call passes true and flips m_bFontUndoEnable. Each later call within
			// this dialog passes false.
			m_oCoreInterface.setSheetFontAttibute(null, m_oFontInfo.nFontSize, nMask, m_oFontInfo.nFontAttInfo, m_oFontInfo.nFontColor, -1, true);
			m_bFontUndoEnable = true;
		}
		else
			m_oCoreInterface.setSheetFontAttibute(null, m_oFontInfo.nFontSize, nMask, m_oFontInfo.nFontAttInfo, m_oFontInfo.nFontColor, -1, false);

		// selection flag: font face
		if((m_nItemSelectionFlag & 1) == 1)
			m_oCoreInterface.setSheetFontFace(m_nFontFaceIndex);
	}

	/**
	 * Handles commands from every control, from InputValidator, from the color picker and from the
	 * dialog buttons. Most cases record a flag and then call applyFontDlgInfo.
	 */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{
		case eUC_UserValueInput:
		{
			m_nItemSelectionFlag |= 2;
			String strValue = (String)a_aoArgs[0];
			// applyFontDlgInfo then overwrites nFontSize with the edit text's value, so the text
			// field decides the size that is actually sent.
			int nValue = Integer.parseInt(strValue);

			m_oFontInfo.nFontSize = nValue;
			applyFontDlgInfo();

			break;
		}

		// Raised by InputValidator only for in-range text that differs from the last reported
		// value.
		case eUC_EditTextChange:
		{
			m_nItemSelectionFlag |= 2;
			Editable oFontSize = m_oFontSizeEdit.getText();
			m_oFontInfo.nFontSize = Integer.parseInt(oFontSize.toString());
			applyFontDlgInfo();

			break;
		}

		case eUC_ItemSelect:
		{
			int nIndex = (Integer)a_aoArgs[0];

			// The source view is told apart by identity against the three spinners.
			if(a_oView == m_ofontFaceSpinner )
			{
				m_nItemSelectionFlag |= 1;
				m_nFontFaceIndex = nIndex;
				// Stores the core's unmapped name, so for example 굴림 rather than Gulim.
				m_oFontInfo.szFontFace = m_szFontList.get(nIndex);
			}
			else if (a_oView == m_oFontSizeSpinner )
			{
				m_nItemSelectionFlag |= 2;
				// Index maps to the preset list built in initFontSizeControls, for example index 5
				// gives 14. setText runs InputValidator, which can raise eUC_EditTextChange and
				// its own apply before the apply at the end of this case.
				switch( nIndex )
				{
					case 0: m_oFontSizeEdit.setText("8"); break;
					case 1: m_oFontSizeEdit.setText("9"); break;
					case 2: m_oFontSizeEdit.setText("10"); break;
					case 3: m_oFontSizeEdit.setText("11"); break;
					case 4: m_oFontSizeEdit.setText("12"); break;
					case 5: m_oFontSizeEdit.setText("14"); break;
					case 6: m_oFontSizeEdit.setText("16"); break;
					case 7: m_oFontSizeEdit.setText("20"); break;
					case 8: m_oFontSizeEdit.setText("24"); break;
					case 9: m_oFontSizeEdit.setText("32"); break;
					case 10: m_oFontSizeEdit.setText("44"); break;
				}
				m_oFontSizeEdit.setSelection(m_oFontSizeEdit.length());
			}
			else if(a_oView == m_oFontColorSpinner )
			{
				m_nItemSelectionFlag |= 4;
				Resources oResources = m_oActivity.getResources();

				// Index 23 opens a color picker instead of reading a color. Because this object is
				// registered with the picker, the chosen color returns later as
				// eUC_ColorPicker_ColorChanged.
				if ( nIndex == 23 )
				{
					// Show Color Picker Dialog
					m_oFontColorSpinner.setContentImage();
					UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
					oColorPicker.registerCommandListener(this);
					oColorPicker.setParentDialog(a_oView);
					oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_font_color));

					int nLocationX = m_oFontColorSpinner.getLocationX();
					int nLocationY = m_oFontColorSpinner.getLocationY();
					oColorPicker.show(true, nLocationX, nLocationY);
				}
				else
					m_oFontInfo.nFontColor = oResources.getColor(m_oColorItems[nIndex].m_nImageResourceId);
			}

			// Runs for every item select, including one that only opened the color picker.
			applyFontDlgInfo();
			break;
		}

		// Changes already pushed to the core stay in place. The outer listener is only told that
		// the dialog closed.
		case eUC_DialogPositiveDismiss:
		{
			if ( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, eUC_DialogPositiveDismiss, null);

			m_oActivity.removeOrientationChangedListener(this);

			break;
		}
		case eUC_DialogNeutralDismiss:
		{
			if ( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, eUC_DialogNeutralDismiss, null);

			m_oActivity.removeOrientationChangedListener(this);

			break;
		}
		case eUC_DialogNegativeDismiss:
		{
  // Dialog close시 Back key를 입력시 Positive 버튼을 누른효과.
			boolean bBackKey = (Boolean)a_aoArgs[0];
			// The recursive positive dismiss also removes the orientation listener before this
			// case removes it again.
			if(bBackKey == true)
				onCommand(a_oView, EUnitCommand.eUC_DialogPositiveDismiss);
			else
			{
				// Cancels font undo only if an apply ran during this dialog.
				if(m_bFontUndoEnable == true)
					m_oCoreInterface.cancelFontUndo();

				if ( m_oCommandListener != null )
					m_oCommandListener.onCommand(null, eUC_DialogNegativeDismiss, null);
			}

			m_oActivity.removeOrientationChangedListener(this);
			break;
		}

		// The checked state decides the style. Flag 0x10 becomes mask bit 0x20 in
		// applyFontDlgInfo, while the on or off value lives at 0x400 in nFontAttInfo. When
		// checked, OR sets 0x400. When unchecked, XOR flips 0x400, which clears it when it is set.
		case eUC_FontStyleBold:
		{
			m_nItemSelectionFlag |= 0x10;
			UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;
			boolean bIsCheked = oBorderButton.isChecked();

			if(bIsCheked == true)
			{
				if((m_oFontInfo.nFontStyleMask & 0x20) == 0 || (m_oFontInfo.nFontAttInfo & 0x400) == 0)
					m_oFontInfo.nFontAttInfo |= 0x400;
			}
			else
			{
				if( (m_oFontInfo.nFontStyleMask & 0x20) != 0 || (m_oFontInfo.nFontAttInfo & 0x400) != 0 )
					m_oFontInfo.nFontAttInfo ^= 0x400;
			}

			applyFontDlgInfo();
			break;
		}
		// Same pattern as bold: flag 0x20 becomes mask 0x40, and the value bit is 0x200.
		case eUC_FontStyleItalic:
		{
			m_nItemSelectionFlag |= 0x20;
			UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;
			boolean bIsCheked = oBorderButton.isChecked();

			if(bIsCheked == true)
			{
				if((m_oFontInfo.nFontStyleMask & 0x40) == 0 || (m_oFontInfo.nFontAttInfo & 0x200) == 0)
					m_oFontInfo.nFontAttInfo |= 0x200;
			}
			else
			{
				if( (m_oFontInfo.nFontStyleMask & 0x40) != 0 || (m_oFontInfo.nFontAttInfo & 0x200) != 0 )
					m_oFontInfo.nFontAttInfo ^= 0x200;
			}

			applyFontDlgInfo();
			break;
		}
		// Same pattern: flag 0x40 becomes mask 0x80, and the value bit is 0x100.
		case eUC_FontStyleUnderline:
		{
			m_nItemSelectionFlag |= 0x40;
			UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;
			boolean bIsCheked = oBorderButton.isChecked();

			if(bIsCheked == true)
			{
				if((m_oFontInfo.nFontStyleMask & 0x80) == 0 || (m_oFontInfo.nFontAttInfo & 0x100) == 0)
					m_oFontInfo.nFontAttInfo |= 0x100;
			}
			else
			{
				if( (m_oFontInfo.nFontStyleMask & 0x80) != 0 || (m_oFontInfo.nFontAttInfo & 0x100) != 0 )
					m_oFontInfo.nFontAttInfo ^= 0x100;
			}

			applyFontDlgInfo();
			break;
		}
		// Same pattern: flag 0x80 becomes mask 0x100, and the value bit is 0x80.
		case eUC_FontStyleStrike:
		{
			m_nItemSelectionFlag |= 0x80;
			UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;
			boolean bIsCheked = oBorderButton.isChecked();

			if(bIsCheked == true)
			{
				if((m_oFontInfo.nFontStyleMask & 0x100) == 0 || (m_oFontInfo.nFontAttInfo & 0x80) == 0)
					m_oFontInfo.nFontAttInfo |= 0x80;
			}
			else
			{
				if( (m_oFontInfo.nFontStyleMask & 0x100) != 0 || (m_oFontInfo.nFontAttInfo & 0x80) != 0 )
					m_oFontInfo.nFontAttInfo ^= 0x80;
			}

			applyFontDlgInfo();
			break;
		}
		// Sent by the picker opened from item 23. The argument is the color int, which also
		// updates the spinner swatch.
		case eUC_ColorPicker_ColorChanged:
		{
				m_nItemSelectionFlag |= 4;
				m_oFontInfo.nFontColor = (Integer)a_aoArgs[0];
				m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);
				applyFontDlgInfo();
		}
		break;

		default :
			break;
		}
	}

	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}

	/**
	 * On a real change the dialog is hidden and shown again so it is laid out for the new
	 * orientation. A callback with an unchanged orientation only hides it.
	 */
	@Override
	public void onOnrientationChanged(int a_nNewOrientaion)
	{
		if( m_nOrientation != a_nNewOrientaion )
		{
			m_oDialog.show(false);
			m_oDialog.show(true);
			m_nOrientation = a_nNewOrientaion;
		}
		else
			m_oDialog.show(false);
	}

	/**
	 * Normalizes the size field after each edit and reports only accepted values. Changes made
	 * through the Editable re-enter afterTextChanged. For example, typing 100 becomes 72 with a
	 * toast, and the re-entry then reports 72.
	 */
	public static class InputValidator implements TextWatcher
	{
		int	m_nMin;
		int	m_nMax;
		private EditText	m_oEditText = null;
		private String		m_strBeforeText;
		/**
		 * Receives eUC_EditTextChange with the accepted text as its argument.
		 */
		OnCommandListener m_oTextChangeListener = null;

		public InputValidator(EditText a_oEditText, int a_nMin, int a_nMax, String a_strBeforeString)
		{
			m_oEditText = a_oEditText;

			m_nMin = a_nMin;
			m_nMax = a_nMax;
			m_oTextChangeListener = null;

			m_strBeforeText = a_strBeforeString;
		}

		public void registerCommandListener(OnCommandListener a_oOnCommandListener)
		{
			m_oTextChangeListener = a_oOnCommandListener;
		}

		@Override
		public void	afterTextChanged	(Editable s)
		{
			if( s!= null)
			{
				// An emptied field becomes 0 with that digit selected, so the next keystroke
				// replaces it. On re-entry 0 is below the minimum, so it only shows a toast and
				// reports nothing.
				if( s.length() == 0 )
				{
					s.replace(0, s.length(), "0");
					m_oEditText.setSelection(0, 1);
				}
				else
				{
					int nLength = s.length();
					// More than two characters always exceeds the bounds here, so the value is
					// replaced by the maximum without parsing.
					if(nLength > 2)
					{
						s.replace(0, nLength, Integer.toString(m_nMax));
						Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
					}
					else
					{
						// -0 becomes -, and a leading zero is stripped, so 05 becomes 5. Each
						// deletion re-enters the watcher with the shorter text.
						if(nLength == 2 && s.charAt(0) == '-' && s.charAt(1) == '0')
							s.delete(1, 2);
						else if(s.charAt(0) == '0' && nLength > 1)
							s.delete(0, 1);

						nLength = s.length();
						// A lone minus sign is left for the user to finish and is never parsed.
						if( nLength == 1 && s.charAt(0) == '-')
							return;

						int nValue = Integer.parseInt(s.toString());
						// A value under the minimum keeps its text and shows a toast but is not
						// reported. For example, 4 stays in the field.
						if( nValue < m_nMin )
							Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
						else if ( nValue > m_nMax )
						{
							s.replace(0, nLength, Integer.toString(m_nMax));
							Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
						}
						else
						{
							// Reports only when the text differs from the last accepted text, then
							// remembers it as the new baseline.
							String after = s.toString();
							if ( m_oTextChangeListener != null && !m_strBeforeText.equalsIgnoreCase(after)) {
								m_oTextChangeListener.onCommand(null, EUnitCommand.eUC_EditTextChange, s.toString());
							}
							m_strBeforeText = after;
						}
				 	}
				}
			}
		}

		@Override
		public void	beforeTextChanged	(CharSequence s, int start, int count, int after) { }

		@Override
		public void	onTextChanged	 (CharSequence s, int start, int before, int count) { }
	}
}
