/*
 * Builds and runs a modal font dialog for word documents, and pushes each change straight to the
 * document core as soon as the user makes it. The constructor reads the current font state into a
 * FontInfo and builds seven controls from it: face, size, font color, background color, style
 * toggles, position radios and an unused preview helper. Every control event comes back to
 * onCommand. onCommand updates the FontInfo, ORs a bit into m_nItemSelectionFlag and calls
 * applyFontDlgInfo. That method re-sends every property whose bit has been set so far. The first
 * apply sets an undo mark, so cancelling the dialog can roll back all live changes at once.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UDM;
import com.privenex.common.UserClasses;
import com.privenex.common.Utils;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.E;
import com.privenex.uxcontrol.uicontrol.common.UiColorPickerDialog;
import com.privenex.uxcontrol.uicontrol.common.UiFontSelectionAdapter;
import com.privenex.uxcontrol.uicontrol.slide.UiSlideFontDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButton;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Listens to its own child controls, the color picker and the size validator through onCommand,
 * and to the activity's orientation callbacks.
 */
public class UiWordFontDialog implements  UiUnitView.OnCommandListener, UDM.UDM_FONTDLG_SELECTION_MASK, E.EV_MASK_ATT, UxDocViewerBase.OnOrientationChangeListener
{
	private UxDocViewerBase 		m_oActivity;
	private CoCoreFunctionInterface m_oCoreInterface;
	private UiUnit_Dialog 			m_oDialog;
	/**
	 * Grid spinners whose chosen index is turned into a color through the matching item array
	 * below.
	 */
	private UiUnit_Spinner			m_oFontColorSpinner;				
	private UiUnit_Spinner			m_oBackgroundColorSpinner;	
	private UiUnit_GridControl.Item[]	m_oFontColorItems;				// 폰트 색상			
 	private UiUnit_GridControl.Item[]	m_oFillColorItems;
	
	/**
	 * Working copy of the current font state, read once in initControls and then changed by
	 * onCommand before each apply.
	 */
	private UserClasses.FontInfo	m_oFontInfo;
	
	/**
	 * Bit set of properties the user has touched: 0x1 face, 0x2 size, 0x4 font color, 0x8
	 * background, 0x10 to 0x400 bold, italic, underline, strike, outline, emboss and engrave, and
	 * 0x800, 0x1000 and 0x2000 for normal, superscript and subscript. Bits are only cleared
	 * between the position or emboss/engrave choices, so a touched property is re-sent on every
	 * later apply.
	 */
	private int						m_nItemSelectionFlag = 0;
	
	private UiUnitView.OnCommandListener		m_oCommandListener;
	
	/**
	 * Last known orientation, compared in onOnrientationChanged to decide whether the dialog must
	 * be re-laid out.
	 */
	private int 					m_nOrientation = -1;
	
	private ArrayList<String>		m_szFontList;
	private UiFontSelectionAdapter	m_oAdapter = null;
	
	/**
	 * Set on the first apply after the undo mark is placed; a negative dismiss checks it to know
	 * whether there is anything to cancel.
	 */
	private boolean					m_bFontUndoEnable = false;
	/**
	 * False while the constructor builds the controls, so any apply reached during setup returns
	 * without touching the document.
	 */
	private boolean					m_bCreateControl = false;
	
	private UiUnit_Edit				m_oTextStylePreview;
	
	/**
	 * Holds whichever TypedArray was obtained last during setup and is recycled once at the end of
	 * initControls.
	 */
	TypedArray						m_oImageArray;
	
	private UiUnit_Spinner			m_ofontFaceSpinner;
	private UiUnit_Spinner			m_oFontSizeSpinner;
	private EditText		 		m_oFontSizeEdit;
	
	private UiUnit_ToggleButtonGroup m_oFontStyleButtonGroup;
	
	/**
	 * Index into m_szFontList sent to setFontFace; -1 marks a current face that is not in the
	 * list.
	 */
	private int		m_nFontFaceIndex = 0;
	 
	/**
	 * Bounds handed to the size edit's validator. applyFontDlgInfo separately raises any size
	 * below 6 to 6.
	 */
	private static int	m_nFontMinSize = 6;
	private static int	m_nFontMaxSize = 72;
	
	public UiWordFontDialog(UxDocViewerBase a_oActivity)
    {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();

		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		// Two-button dialog whose layout holds the placeholder ids that each init method fills
		// with addComponent.
		m_oDialog = (UiUnit_Dialog)oUnitBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button,R.layout.frame_dialog_word_font);
		m_oDialog.setIcon( R.drawable.ico_popup_font );
		m_oDialog.setTitle( R.string.string_word_font );
		m_oDialog.registerCommandListener( this );
		
		// Stores the starting orientation and registers for changes. The listener is removed again
		// in both dismiss paths of onCommand.
		m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
		m_oActivity.addOrientationChangedListener(this);
		// Controls are built before m_bCreateControl turns true, so events fired while they are
		// set up change no document state.
		initControls();
		m_bCreateControl = true;
    }
	
	public void show(boolean a_bShow)
    {
		m_oDialog.setPositionForSamsungUI();
		// Lets a tap outside the dialog close it, besides the two buttons.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
    }
	
	protected void initControls()
    {
		// Snapshot of the selection's font state; every control's starting value comes from it.
		m_oFontInfo = m_oCoreInterface.getFontInfo();

		// Starts with no properties touched, so an apply right after setup sends nothing.
		m_nItemSelectionFlag = 0;
		
		initFontFaceControls();
		initFontSizeControls();
		initFontColorControls();
		initBackgroundColorControls();
		initFontStyleControls();
		initPositionControls();
		
		// Only the last array obtained by the color init methods is still referenced here, and
		// that is the one recycled.
		m_oImageArray.recycle();
    }
	
	/**
	 * Not called from initControls, so the preview field stays null unless a subclass or caller
	 * builds it.
	 */
	protected void initTextStylePreviewControls()
	{
		m_oTextStylePreview = new UiUnit_Edit(m_oActivity, R.drawable.txt_preview_bg);
		m_oDialog.addComponent(R.id.holder_edit_word_font_preview, m_oTextStylePreview);
	}
	
	protected void initFontFaceControls()
	{
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>();
		// Font names come from the core, and list positions match the items built below, so a
		// selected spinner index can index m_szFontList directly.
		m_szFontList = m_oCoreInterface.getFontFaceList();
		for( String str : m_szFontList )
		{
			// Three Korean font names are shown by their romanized names and get their preview
			// image under that name. m_szFontList keeps the core's spelling.
			if( str.equals("굴림") )
				str = "Gulim";
			else if( str.equals("돋움") )
				str = "Dotum";
			else if( str.equals("바탕") )
				str = "Batang";
			int nImgResourceID = Utils.getFontImageResource(str);
			oItems.add( new UiUnit_ListControl.Item( str, nImgResourceID ) );
		}

		m_oAdapter = new UiFontSelectionAdapter(m_oActivity, R.layout.frame_listcontrol_common_fontlist, oItems, null);
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_ofontFaceSpinner = (UiUnit_Spinner)oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerDropDown, m_oAdapter );
		m_ofontFaceSpinner.setSize(254, 42);
		m_ofontFaceSpinner.setPrompt(R.string.string_word_font_face);
		m_ofontFaceSpinner.getNativeView().setFocusableInTouchMode(false);
		m_ofontFaceSpinner.getNativeView().setFocusable(true);
		
		// Looks for the current face among the displayed names. With no face reported, the first
		// font is selected.
		if( m_oFontInfo.szFontFace != null )
		{
			boolean bSeletion = false;
			for( int nIndex=0; nIndex<oItems.size(); nIndex++ )
			{
				if( m_oFontInfo.szFontFace.equals(oItems.get(nIndex).m_strName) )
				{
					m_ofontFaceSpinner.setCurrentIndex(nIndex);
					bSeletion = true;
					break;
				}
			}
			// A face not in the list is shown as text only: the raw name on a Korean locale, else
			// its English name, with the same three names romanized. Index -1 records that no list
			// entry matches.
			if( !bSeletion )
			{
				String strFontName = "";
				if( Utils.isKoreanLocale(m_oActivity))
					strFontName = m_oFontInfo.szFontFace;
				else
					strFontName = Utils.getEnglishFontName(m_oFontInfo.szFontFace);
				if( strFontName.equals("굴림") )
					strFontName = "Gulim";
				else if( strFontName.equals("돋움") )
					strFontName = "Dotum";
				else if( strFontName.equals("바탕") )
					strFontName = "Batang";
				m_ofontFaceSpinner.setDisplayValue( strFontName );
				m_nFontFaceIndex = -1;
			}
		}
		else
			m_ofontFaceSpinner.setCurrentIndex(0);
		
		m_oDialog.addComponent(R.id.holder_spinner_word_font_face, m_ofontFaceSpinner);
	}
	
	protected void initFontSizeControls()
	{
		// Eleven fixed sizes. Their order must match the index-to-size switch in onCommand's
		// eUC_ItemSelect branch.
		ArrayList<UiUnit_ListControl.Item> oItems = new ArrayList<UiUnit_ListControl.Item>(12);
		oItems.add( new UiUnit_ListControl.Item("8 pt") );
		oItems.add( new UiUnit_ListControl.Item("9 pt") );
		oItems.add( new UiUnit_ListControl.Item("10 pt") );
		oItems.add( new UiUnit_ListControl.Item("11 pt") );
		oItems.add( new UiUnit_ListControl.Item("12 pt") );
		oItems.add( new UiUnit_ListControl.Item("14 pt") );
		oItems.add( new UiUnit_ListControl.Item("16 pt") );
		oItems.add( new UiUnit_ListControl.Item("20 pt") );
		oItems.add( new UiUnit_ListControl.Item("24 pt") );
		oItems.add( new UiUnit_ListControl.Item("32 pt") );
		oItems.add( new UiUnit_ListControl.Item("44 pt") );
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontSizeSpinner = (UiUnit_Spinner)oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerCompositedDropDown, R.layout.frame_context_common_listitem_name, oItems );
		m_oFontSizeSpinner.setSize(254, 42);
 
		// The spinner's display area is replaced by an inflated numeric edit, so the user can type
		// any size as well as pick one.
		LinearLayout oEditLayout = (LinearLayout)((LayoutInflater) m_oActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_spinner_word_item_edit, null, false);
		m_oFontSizeEdit = (EditText)oEditLayout.findViewById(R.id.edit);
		m_oFontSizeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The validator is given the 6..72 range and reports back to this dialog through
		// onCommand.
		UiSlideFontDialog.InputValidator oTextWatcher = new UiSlideFontDialog.InputValidator( m_oFontSizeEdit, m_nFontMinSize, m_nFontMaxSize );
		oTextWatcher.registerCommandListener(this);
		m_oFontSizeEdit.addTextChangedListener( oTextWatcher );
		// Shows the current size and puts the caret after it, e.g. size 11 gives text "11" with
		// the caret at position 2.
		String strFontSize = Integer.toString(m_oFontInfo.nFontSize);
		m_oFontSizeEdit.setText(strFontSize);
		m_oFontSizeEdit.setSelection(strFontSize.length());
		m_oFontSizeSpinner.setDisplayView(oEditLayout);
		m_oFontSizeSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontSizeSpinner.getNativeView().setFocusable(true);
		
		m_oDialog.addComponent(R.id.holder_spinner_word_font_size, m_oFontSizeSpinner);
	}
	
	protected void initFontColorControls()
	{
		// Items and image array come from the same resource array, so item i's image id is what
		// onCommand later resolves into a color for index i.
		m_oFontColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images );
		m_oImageArray = m_oActivity.getResources().obtainTypedArray(R.array.common_font_color_images);
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oFontColorSpinner = (UiUnit_Spinner)oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oFontColorItems) );
		m_oFontColorSpinner.setSize(186,37);
		m_oFontColorSpinner.setPrompt(R.string.string_word_font_color);
		// The stored font color is shown only when bit 0x4000 of nMaskFontAtt is set; otherwise
		// the spinner shows color 0.
		if((m_oFontInfo.nMaskFontAtt & 0x4000 ) == 0x4000 )
			m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);
		else
			m_oFontColorSpinner.setContentColor(0);
		m_oFontColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFontColorSpinner.getNativeView().setFocusable(true);
		
		m_oDialog.addComponent(R.id.holder_spinner_word_font_color, m_oFontColorSpinner);
	}
	
	protected void initBackgroundColorControls()
	{
		m_oFillColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_fill_color_names, R.array.common_fill_color_images );
		m_oImageArray = m_oActivity.getResources().obtainTypedArray(R.array.common_fill_color_images);
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oBackgroundColorSpinner = (UiUnit_Spinner)oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oFillColorItems) );
		m_oBackgroundColorSpinner.setSize(186,37);
		m_oBackgroundColorSpinner.setPrompt(R.string.string_word_font_background_color);
		// Unlike the font color, the background color is shown without any mask check.
		m_oBackgroundColorSpinner.setContentColor(m_oFontInfo.nBGColor);
		m_oBackgroundColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oBackgroundColorSpinner.getNativeView().setFocusable(true);
		m_oDialog.addComponent(R.id.holder_spinner_word_font_backgroundcolor, m_oBackgroundColorSpinner);
	}
	
	protected void initFontStyleControls()
	{
		// 버튼 배경이미지
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		// Reads one entry of the buttonDrawable style, falling back to 0 when the theme does not
		// define it; the array is recycled right after use.
		int nBackgroundDrawableId = oTArray.getResourceId(26, 0);
		oTArray.recycle();

		// Button order fixes the indexes used by setSelected and setUnselected below and in
		// onCommand: 0 bold, 1 italic, 2 underline, 3 strike, 4 outline, 5 emboss, 6 engrave.
		UiUnit_ToggleButtonGroup.Item [] oItems = 
		{
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_bold,
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleBold, 
					R.id.holder_togglebutton_word_font_style_bold),
			
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_italic,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleItalic, 
					R.id.holder_togglebutton_word_font_style_italic),
			
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_underline,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleUnderline, 
					R.id.holder_togglebutton_word_font_style_underline),
					
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_strike,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleStrike, 
					R.id.holder_togglebutton_word_font_style_strike),
					
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_outline,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleOutline, 
					R.id.holder_togglebutton_word_font_style_outline),
					
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_emboss,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleEmboss, 
					R.id.holder_togglebutton_word_font_style_emboss),

			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_2depth_fontstyle_engrave,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontStyleEngrave, 
					R.id.holder_togglebutton_word_font_style_engrave),
		};
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		// Checkbox style, so any number of buttons can be on at once, apart from the
		// outline/emboss/engrave rules applied in onCommand.
		m_oFontStyleButtonGroup = (UiUnit_ToggleButtonGroup)oBuilder.createToggleButtonGroup(UiEnum.EUnitStyle.eUS_ToggleButtonGroupCheckBox, R.layout.frame_togglebuttongroup_word_font_style, oItems);
		
		// Mask bits 0x20, 0x40, 0x80, 0x100, 0x200, 0x10000 and 0x20000 turn on buttons 0 to 6 in
		// that order. For example, mask 0x220 turns on bold and outline.
		if((m_oFontInfo.nFontStyleMask&0x20) == 0x20 )
			m_oFontStyleButtonGroup.setSelected(0);
		if((m_oFontInfo.nFontStyleMask&0x40) == 0x40 )
			m_oFontStyleButtonGroup.setSelected(1);
		if((m_oFontInfo.nFontStyleMask&0x80) == 0x80 )
			m_oFontStyleButtonGroup.setSelected(2);
		if((m_oFontInfo.nFontStyleMask&0x100) == 0x100 )
			m_oFontStyleButtonGroup.setSelected(3);
		if((m_oFontInfo.nFontStyleMask&0x200) == 0x200 )
			m_oFontStyleButtonGroup.setSelected(4);
		if((m_oFontInfo.nFontStyleMask&0x10000) == 0x10000 )
			m_oFontStyleButtonGroup.setSelected(5);
		if((m_oFontInfo.nFontStyleMask&0x20000) == 0x20000 )
			m_oFontStyleButtonGroup.setSelected(6);

		m_oDialog.addComponent(R.id.holder_togglebuttongroup_word_font_style, m_oFontStyleButtonGroup);
	}
	
	protected void initPositionControls()
	{
		// 버튼 배경이미지
		TypedArray oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nBackgroundDrawableId = oTArray.getResourceId(26, 0);
		oTArray.recycle();

		// Order gives the indexes 0 subscript, 1 normal, 2 superscript.
		UiUnit_ToggleButtonGroup.Item [] oItems = 
		{
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_position_subscript,
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontPositionSubscript, 
					R.id.holder_togglebutton_word_font_position_subscript),
			
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_position_normal,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontPositionNormal, 
					R.id.holder_togglebutton_word_font_position_normal),
			
			new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_position_superscript,  
					nBackgroundDrawableId,
					UiEnum.EUnitEvent.eUE_Click, 
					UiEnum.EUnitCommand.eUC_FontPositionSuperscript, 
					R.id.holder_togglebutton_word_font_position_superscript),
		};
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		// Radio style, so exactly one position button is on.
		UiUnit_ToggleButtonGroup oButtonGroup = (UiUnit_ToggleButtonGroup)oBuilder.createToggleButtonGroup(UiEnum.EUnitStyle.eUS_ToggleButtonGroupRadio, R.layout.frame_togglebuttongroup_word_font_position, oItems);
		
		// Mask bit 0x1000 selects button 0, bit 0x2000 selects button 2, and neither selects
		// normal. The group is kept only by the dialog, not in a field.
		if((m_oFontInfo.nFontStyleMask&0x1000) == 0x1000 )
			oButtonGroup.setSelected(0);
		else if((m_oFontInfo.nFontStyleMask&0x2000) == 0x2000 )
			oButtonGroup.setSelected(2);
		else
			oButtonGroup.setSelected(1);

		m_oDialog.addComponent(R.id.holder_togglebuttongroup_word_font_position, oButtonGroup);
	}
	
	public void applyFontDlgInfo()
	{
		// Does nothing until the constructor has finished building the controls.
		if( m_bCreateControl )
		{
			if( !m_bFontUndoEnable )
			{
				// The undo mark is placed once per dialog, before the first change, so
				// cancelFontUndo can roll back to the state before the dialog opened.
				m_oCoreInterface.setFontUndoMarking();
				m_bFontUndoEnable = true;
			}
				
			// The size is re-read from the edit box on every apply, which overrides any value set
			// in nFontSize just before. Any size below 6 is raised to 6. An empty or non-numeric
			// edit leaves nFontSize as it was.
			try
			{
				m_oFontInfo.nFontSize = Integer.parseInt(m_oFontSizeEdit.getText().toString());
			}
			catch( NumberFormatException e )
			{
			}
			if(m_oFontInfo.nFontSize < 6)
				m_oFontInfo.nFontSize = 6;
			
			// Font and background colors are sent in separate calls, each passing -9999 in the
			// other color's slot.
			if( (m_nItemSelectionFlag & 0x4) == 0x4 )
				m_oCoreInterface.setFontColor(m_oFontInfo.nFontColor, -9999);
			if( (m_nItemSelectionFlag & 0x8) == 0x8 )
				m_oCoreInterface.setFontColor(-9999, m_oFontInfo.nBGColor);
			// Sends the size read from the edit above, not a value set only in FontInfo.
			if( (m_nItemSelectionFlag & 0x2) == 0x2 )	
				m_oCoreInterface.setFontSize(m_oFontInfo.nFontSize);
			// Each style flag sends its own style code with the whole nFontAttInfo word, which
			// onCommand has already updated for the toggled button.
			if( (m_nItemSelectionFlag & 0x10) == 0x10 )
				m_oCoreInterface.setFontStyle( 0x20, m_oFontInfo.nFontAttInfo );
			if( (m_nItemSelectionFlag & 0x20) == 0x20 )
				m_oCoreInterface.setFontStyle( 0x40, m_oFontInfo.nFontAttInfo );
			if( (m_nItemSelectionFlag & 0x40) == 0x40 )
				m_oCoreInterface.setFontStyle( 0x80, m_oFontInfo.nFontAttInfo );
			if( (m_nItemSelectionFlag & 0x80) == 0x80 )	
				m_oCoreInterface.setFontStyle( 0x100, m_oFontInfo.nFontAttInfo );
			if( (m_nItemSelectionFlag & 0x100) == 0x100 )
				m_oCoreInterface.setFontStyle( 0x200, m_oFontInfo.nFontAttInfo );
			// Emboss and engrave both send style 0x30000. Checking one removes the other's flag,
			// so a single check sends one call for the pair.
			if( (m_nItemSelectionFlag & 0x200) == 0x200 )	
				m_oCoreInterface.setFontStyle( 0x30000, m_oFontInfo.nFontAttInfo );
			if( (m_nItemSelectionFlag & 0x400) == 0x400 )	
				m_oCoreInterface.setFontStyle( 0x30000, m_oFontInfo.nFontAttInfo );
			
			// Normal position clears attribute bits 1 and 2 and sends style 0x3000.
			if( (m_nItemSelectionFlag & 0x800) == 0x800 )
			{
				m_oFontInfo.nFontAttInfo &= ~1;
				m_oFontInfo.nFontAttInfo &= ~2;
				m_oCoreInterface.setFontStyle( 0x3000, m_oFontInfo.nFontAttInfo );
			}
			// Flag 0x1000 (superscript button) sets bit 1, clears bit 2 and sends style 0x2000.
			// For example, attr 0b10 becomes 0b11 after the OR and 0b01 after the XOR.
			if( (m_nItemSelectionFlag & 0x1000) == 0x1000 )
			{
				if((m_oFontInfo.nFontAttInfo & 1) == 0)
					m_oFontInfo.nFontAttInfo |= 1;

				if((m_oFontInfo.nFontAttInfo & 2) != 0)
					m_oFontInfo.nFontAttInfo ^= 2;
				m_oCoreInterface.setFontStyle( 0x2000, m_oFontInfo.nFontAttInfo );
			}
			// Flag 0x2000 (subscript button) does the reverse: it sets bit 2, clears bit 1 and
			// sends style 0x1000.
			if( (m_nItemSelectionFlag & 0x2000) == 0x2000 )
			{
				if((m_oFontInfo.nFontAttInfo & 2) == 0)
					m_oFontInfo.nFontAttInfo |= 2;
				
				if((m_oFontInfo.nFontAttInfo & 1) != 0)
					m_oFontInfo.nFontAttInfo ^= 1;
				m_oCoreInterface.setFontStyle( 0x1000, m_oFontInfo.nFontAttInfo );
			}
				
			
			// The face is sent last by index. An index of -1 is sent too if the flag was set while
			// the index was -1.
			if( (m_nItemSelectionFlag & 0x1) == 0x1 )	
				m_oCoreInterface.setFontFace(m_nFontFaceIndex);
		}				
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// Every branch that changes a property sets its bit in m_nItemSelectionFlag and then
		// applies at once; only the dismiss branches do not apply.
		switch(a_eCommand)
		{
			case eUC_UserValueInput:
			{
				// A size typed by the user arrives as text in the first argument and is parsed to
				// an int.
				m_nItemSelectionFlag |= 0x2;
				String strValue = (String)a_aoArgs[0];
				int nValue = Integer.parseInt(strValue);
				m_oFontInfo.nFontSize = nValue;
				applyFontDlgInfo();
			}
			break;
			case eUC_EditTextChange: 
			{
				m_nItemSelectionFlag |= 0x2;
				// Reads the size straight from the edit. applyFontDlgInfo then reads the same text
				// again.
				Editable oFontSize = m_oFontSizeEdit.getText();
				m_oFontInfo.nFontSize = Integer.parseInt(oFontSize.toString());
				applyFontDlgInfo();
			}
			break;
			case eUC_ItemSelect:
			{
				// The selected position is boxed as an Integer in the first argument; the sending
				// view decides which control it belongs to.
				int nIndex = (Integer)a_aoArgs[0];

				if( a_oView == m_ofontFaceSpinner )
				{
					m_nItemSelectionFlag |= 0x1;
					m_nFontFaceIndex = nIndex;
					// Stores the core's spelling of the face, not the romanized display name.
					m_oFontInfo.szFontFace = m_szFontList.get(nIndex);
				}
				else if( a_oView == m_oFontSizeSpinner )
				{
					m_nItemSelectionFlag |= 0x2;
					
					// Maps a list index back to points, e.g. index 7 gives 20. The edit is then
					// rewritten so the later apply reads the same value.
					switch(nIndex)
					{
					case 0:
						m_oFontInfo.nFontSize = 8;
						break;
					case 1:
						m_oFontInfo.nFontSize = 9;
						break;
					case 2:
						m_oFontInfo.nFontSize = 10;
						break;
					case 3:
						m_oFontInfo.nFontSize = 11;
						break;
					case 4:
						m_oFontInfo.nFontSize = 12;
						break;
					case 5:
						m_oFontInfo.nFontSize = 14;
						break;
					case 6:
						m_oFontInfo.nFontSize = 16;
						break;
					case 7:
						m_oFontInfo.nFontSize = 20;
						break;
					case 8:
						m_oFontInfo.nFontSize = 24;
						break;
					case 9:
						m_oFontInfo.nFontSize = 32;
						break;
					case 10:
						m_oFontInfo.nFontSize = 44;
						break;
					}
					String strFontSize = Integer.toString(m_oFontInfo.nFontSize);
					m_oFontSizeEdit.setText(strFontSize);
					m_oFontSizeEdit.setSelection(m_oFontSizeEdit.length());
				}
				// 폰트 색상
				else if(a_oView == m_oFontColorSpinner)
				{
					m_nItemSelectionFlag |= 0x4;
					Resources oResources = m_oActivity.getResources();
					// Index 23 does not pick a fixed swatch. It shows the picker, placed at the
					// spinner's screen position. The picker reports back through
					// eUC_ColorPicker_ColorChanged, with this spinner as parent to tell font and
					// background apart.
					if( nIndex == 23 )	// 사용자 정의 색상
					{	
						m_oFontColorSpinner.setContentImage();
						UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
						oColorPicker.registerCommandListener(this);
						oColorPicker.setParentDialog(a_oView);
						oColorPicker.setTitle( m_oActivity.getResources().getString(R.string.string_word_font_color) );
						int nLocationX = m_oFontColorSpinner.getLocationX();
						int nLocationY = m_oFontColorSpinner.getLocationY();
						oColorPicker.show(true, nLocationX, nLocationY);
					}
					else
					{
						// The item's image id is used as a color resource, so the swatch and the
						// applied color come from the same entry.
						m_oFontInfo.nFontColor = oResources.getColor(m_oFontColorItems[nIndex].m_nImageResourceId);
					}	
				}
				// 배경 색상
				else if(a_oView == m_oBackgroundColorSpinner)
				{
					m_nItemSelectionFlag |= 0x8;
					Resources oResources = m_oActivity.getResources();
					if( nIndex == 23 )	// 사용자 정의 색상
					{	
						m_oBackgroundColorSpinner.setContentImage();
						UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
						oColorPicker.registerCommandListener(this);
						oColorPicker.setParentDialog(a_oView);
						oColorPicker.setTitle( m_oActivity.getResources().getString(R.string.string_word_fillborders_fill_color) );
						int nLocationX = m_oBackgroundColorSpinner.getLocationX();
						int nLocationY = m_oBackgroundColorSpinner.getLocationY();
						oColorPicker.show(true, nLocationX, nLocationY);
					}
					else
					{
						// Index 0 means no background: the spinner's content image is reset and
						// the transparent color resource is stored.
						if( nIndex == 0 )	//.BG 색 없음일때
						{
							m_oBackgroundColorSpinner.setContentImage();
							m_oFontInfo.nBGColor =  oResources.getColor(R.color.common_transparent);
						}
						else
							m_oFontInfo.nBGColor = oResources.getColor(m_oFillColorItems[nIndex].m_nImageResourceId);
					}
				}
				// Applies even when the picker was only opened; the color flag is already set, so
				// the unchanged stored color is sent again.
				applyFontDlgInfo();
			}
			break;


			case eUC_DialogNegativeDismiss:
			{
				// Both buttons arrive as this command with a Boolean; true is handled by
				// re-entering onCommand as a positive dismiss.
				boolean bBtnIndex = (Boolean)a_aoArgs[0];
				if( bBtnIndex ) // positive
					onCommand(a_oView, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss);
				else // negative
				{
					// Cancel rolls back every change applied live, but only if an undo mark was
					// placed.
					if( m_bFontUndoEnable )
						m_oCoreInterface.cancelFontUndo();

					if( m_oCommandListener != null )
						m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, null);
				}
				// Both dismiss paths unregister from orientation changes.
				m_oActivity.removeOrientationChangedListener(this);
			}
			break;
			
			case eUC_DialogPositiveDismiss:
			{
				// The outer listener is told the dialog closed with OK; the changes are already in
				// the document.
				if( m_oCommandListener != null )
					m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss, null);
				m_oActivity.removeOrientationChangedListener(this);
			}
			break;
			
			//============================================================
			//	Word Font Style
			//============================================================
			case eUC_FontStyleBold:
			{
				m_nItemSelectionFlag |= 0x10;
				
				// Style commands come from the toggle button itself, so its checked state after
				// the click decides the new attribute bit.
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					// Checking always leaves attribute bit 0x400 set. Unchecking flips 0x400 when
					// bit 0x20 of the style mask or 0x400 itself is set. Italic, underline, strike
					// and outline below follow the same pattern with their own bits.
					if(((m_oFontInfo.nFontStyleMask & 0x20) == 0) ||
						(m_oFontInfo.nFontAttInfo & 0x400) == 0)
						m_oFontInfo.nFontAttInfo |= 0x400;
				}
				else
				{
					if(((m_oFontInfo.nFontStyleMask & 0x20) != 0) ||
							(m_oFontInfo.nFontAttInfo & 0x400) != 0)
						m_oFontInfo.nFontAttInfo ^= 0x400;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleItalic:
			{
				m_nItemSelectionFlag |= 0x20;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					if(((m_oFontInfo.nFontStyleMask & 0x40) == 0) ||
							(m_oFontInfo.nFontAttInfo & 0x200) == 0)
						m_oFontInfo.nFontAttInfo |= 0x200;
				}
				else
				{
					if(((m_oFontInfo.nFontStyleMask & 0x40) != 0) ||
							(m_oFontInfo.nFontAttInfo & 0x200) != 0)
						m_oFontInfo.nFontAttInfo ^= 0x200;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleUnderline:
			{
				m_nItemSelectionFlag |= 0x40;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					if(((m_oFontInfo.nFontStyleMask & 0x80) == 0) ||
							(m_oFontInfo.nFontAttInfo & 0x100) == 0)
						m_oFontInfo.nFontAttInfo |= 0x100;
				}
				else
				{
					if(((m_oFontInfo.nFontStyleMask & 0x80) != 0) ||
							(m_oFontInfo.nFontAttInfo & 0x100) != 0)
						m_oFontInfo.nFontAttInfo ^= 0x100;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleStrike:
			{
				m_nItemSelectionFlag |= 0x80;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					if(((m_oFontInfo.nFontStyleMask & 0x100) == 0) ||
							(m_oFontInfo.nFontAttInfo & 0x80) == 0)
						m_oFontInfo.nFontAttInfo |= 0x80;
				}
				else
				{
					if(((m_oFontInfo.nFontStyleMask & 0x100) != 0) ||
							(m_oFontInfo.nFontAttInfo & 0x80) != 0)
						m_oFontInfo.nFontAttInfo ^= 0x80;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleOutline:
			{
				m_nItemSelectionFlag |= 0x100;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					if(((m_oFontInfo.nFontStyleMask & 0x200) == 0) ||
							(m_oFontInfo.nFontAttInfo & 0x20) == 0)
						m_oFontInfo.nFontAttInfo |= 0x20;

					// Turning outline on turns off the emboss and engrave buttons in the group.
					m_oFontStyleButtonGroup.setUnselected(5);
					m_oFontStyleButtonGroup.setUnselected(6);
				}
				else
				{
					if(((m_oFontInfo.nFontStyleMask & 0x200) != 0) ||
							(m_oFontInfo.nFontAttInfo & 0x20) != 0)
						m_oFontInfo.nFontAttInfo ^= 0x20;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleEmboss:
			{
				m_nItemSelectionFlag |= 0x200;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					// Checking emboss drops a pending engrave flag, sets attribute bit 8, clears
					// bit 4 and turns off the outline and engrave buttons, so the pair never sends
					// two 0x30000 calls from this path.
					if((m_nItemSelectionFlag&0x400) == 0x400)
						m_nItemSelectionFlag -= 0x400;

					if((m_oFontInfo.nFontAttInfo & 8) == 0 )
						m_oFontInfo.nFontAttInfo |= 8;

					if((m_oFontInfo.nFontAttInfo & 4) != 0 )
						m_oFontInfo.nFontAttInfo ^= 4;
					
					m_oFontStyleButtonGroup.setUnselected(4);
					m_oFontStyleButtonGroup.setUnselected(6);
					
				}
				else
				{
					// The condition comes down to bit 8 being set, so unchecking only clears
					// emboss when it is on.
					if((((m_oFontInfo.nFontStyleMask & 0x10000) != 0) ||
							(m_oFontInfo.nFontAttInfo & 8) != 0) &&
							(m_oFontInfo.nFontAttInfo & 8) != 0)
						m_oFontInfo.nFontAttInfo ^= 8;
				}
				
				applyFontDlgInfo();
			}
			break;
			case eUC_FontStyleEngrave:
			{
				m_nItemSelectionFlag |= 0x400;
				
				UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton)a_oView;			
				boolean bIsCheked = oBorderButton.isChecked();
				
				if(bIsCheked)
				{
					// Mirror of emboss: drops a pending emboss flag, sets bit 4, clears bit 8 and
					// turns off the outline and emboss buttons.
					if((m_nItemSelectionFlag&0x200) == 0x200)
						m_nItemSelectionFlag -= 0x200;

					if((m_oFontInfo.nFontAttInfo & 4) == 0 )
						m_oFontInfo.nFontAttInfo |= 4;

					if((m_oFontInfo.nFontAttInfo & 8) != 0 )
						m_oFontInfo.nFontAttInfo ^= 8;
					
					m_oFontStyleButtonGroup.setUnselected(4);
					m_oFontStyleButtonGroup.setUnselected(5);
				}
				else 
				{
					if((((m_oFontInfo.nFontStyleMask & 0x20000) != 0) ||
							(m_oFontInfo.nFontAttInfo & 4) != 0) &&
							(m_oFontInfo.nFontAttInfo & 4) != 0)
						m_oFontInfo.nFontAttInfo ^= 4;
				}
				
				applyFontDlgInfo();
			}
			break;
			
			//============================================================
			//	Word Font Position
			//============================================================
			case eUC_FontPositionNormal:
				// The three position commands keep exactly one of 0x800, 0x1000 and 0x2000 set, so
				// applyFontDlgInfo runs only one position branch.
				if((m_nItemSelectionFlag & 0x800) != 0x800)
					m_nItemSelectionFlag |= 0x800;
				
				if((m_nItemSelectionFlag & 0x1000) == 0x1000)
					m_nItemSelectionFlag -= 0x1000;
				
				if((m_nItemSelectionFlag & 0x2000) == 0x2000)
					m_nItemSelectionFlag -= 0x2000;
				
				applyFontDlgInfo();
				break;
			case eUC_FontPositionSubscript:
				if((m_nItemSelectionFlag & 0x800) == 0x800)
					m_nItemSelectionFlag -= 0x800;
				
				if((m_nItemSelectionFlag & 0x1000) == 0x1000)
					m_nItemSelectionFlag -= 0x1000;
				
				if((m_nItemSelectionFlag & 0x2000) != 0x2000)
					m_nItemSelectionFlag |= 0x2000;
				
				applyFontDlgInfo();
				break;
			case eUC_FontPositionSuperscript:
				if((m_nItemSelectionFlag & 0x800) == 0x800)
					m_nItemSelectionFlag -= 0x800;
				
				if((m_nItemSelectionFlag & 0x1000) != 0x1000)
					m_nItemSelectionFlag |= 0x1000;
				
				if((m_nItemSelectionFlag & 0x2000) == 0x2000)
					m_nItemSelectionFlag -= 0x2000;
				
				applyFontDlgInfo();
				break;
				
			//============================================================
			//	Word Font Color Picker
			//============================================================
			case eUC_ColorPicker_ColorChanged:
				// The picker passes the new color first and its parent view second. The parent is
				// compared by reference to find which spinner opened it, and that spinner is then
				// repainted with the chosen color.
				if(a_aoArgs[1] == m_oFontColorSpinner)
				{
					m_nItemSelectionFlag |= 0x4;
					m_oFontInfo.nFontColor = (Integer)a_aoArgs[0];
					m_oFontColorSpinner.setContentColor(m_oFontInfo.nFontColor);
				}
				if(a_aoArgs[1] == m_oBackgroundColorSpinner)
				{
					m_nItemSelectionFlag |= 0x8;
					m_oFontInfo.nBGColor = (Integer)a_aoArgs[0];
					m_oBackgroundColorSpinner.setContentColor(m_oFontInfo.nBGColor);
				}
				applyFontDlgInfo();
				break;
		}
	}

	/**
	 * Only one outer listener is kept, told only of dismissal; a later call replaces it.
	 */
	public void registerCommandListener( UiUnitView.OnCommandListener a_oOnCommandListener )
	{
		m_oCommandListener = a_oOnCommandListener;
	}
	
	@Override
	public void onOnrientationChanged(int a_nNewOrientaion) 
	{
		// A real orientation change hides and reshows the dialog so it is laid out again. A
		// callback with the same orientation only hides it.
		if(m_nOrientation != a_nNewOrientaion)
		{
			m_oDialog.show(false);
			m_oDialog.show(true);
			m_nOrientation = a_nNewOrientaion;
		}
		else
			m_oDialog.show(false);
	}
}
