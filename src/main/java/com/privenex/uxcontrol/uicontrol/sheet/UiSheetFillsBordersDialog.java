/*
 * Runs a dialog for a document's cell fill color and cell borders. The constructor reads the
 * current fill and border state from the core interface and builds the controls from it. onCommand
 * then collects the user's choices from the fill color spinner, the border style radio group, the
 * border color spinner and the per-edge toggle buttons. Each edge keeps its own style and color
 * field, and each edge click ORs a bit into m_nChangedPositionMask. Nothing reaches the document
 * until the positive button, which sends the fill color and then the styles and colors of the
 * marked edges to the core interface. On an orientation change the dialog is rebuilt from the
 * core's current state.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses.BORDER_STYLE;
import com.privenex.common.UserClasses.FillBorderInfo;
import com.privenex.common.UxDocViewerBase;
import com.privenex.common.UxDocViewerBase.OnOrientationChangeListener;
import com.privenex.uxcontrol.uicontrol.common.UiColorPickerDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_BorderControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButton;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.Arrays;

/**
 * Serves as the command listener for its own dialog, its controls and any color picker it opens,
 * and as the orientation listener that rebuilds the layout.
 */
public class UiSheetFillsBordersDialog implements OnCommandListener,
		OnOrientationChangeListener {
	
	/**
	 * Supplies resources, the document type, the core interface and orientation listener
	 * registration.
	 */
	private UxDocViewerBase m_oActivity;
	/**
	 * Source of the initial fill and border state, and target of the fillCellColor, setBorderStyle
	 * and setBorderColor calls made on positive dismiss.
	 */
	private CoCoreFunctionInterface m_oCoreInterface;
	
	/**
	 * Replaced by a new instance in onOnrientationChanged, so nothing should keep a reference to
	 * the old one.
	 */
	private UiUnit_Dialog m_oDialog;

	/** Border positions for changing flag.*/
	private int m_nChangedPositionMask = 0;
	
	// -----------------------
	//     Control members
	// -----------------------
	/** Spinner fill cell color.*/
	private UiUnit_Spinner m_oFillColorSpinner;
	/** Spinner border style.*/
	private UiUnit_Spinner m_oBorderStyleSpinner;
	/** Spinner border color.*/
	private UiUnit_Spinner m_oBorderColorSpinner;
	// -----------------------
	//     UI item members
	// -----------------------
	/** Fill color list item array.*/
	private Item[] m_oFillColorItems;
	/** Border color list item array.*/
	private Item[] m_oBorderColorItems;

	/** Color image array.*/
	TypedArray m_oImageArray;
	
	/** Border preview.*/
	private UiUnit_BorderControl m_oBorderPreview;
	
	/** Button top border.*/
	private UiUnit_ToggleButton m_oTopButton;
	/** Button bottom border.*/
	private UiUnit_ToggleButton m_oBottomButton;
	/** Button left border.*/
	private UiUnit_ToggleButton m_oLeftButton;
	/** Button right border.*/
	private UiUnit_ToggleButton m_oRightButton;
	/** Button horizontal border.*/
	private UiUnit_ToggleButton m_oHorizontalButton;
	/** Button vertical border.*/
	private UiUnit_ToggleButton m_oVerticalButton;
	/** All button*/
	private UiUnit_ToggleButton m_oAllButton;

	/** Command listener instance.*/
	private OnCommandListener m_oCommandListener;
	
	// -----------------------
	//     Selection flag
	// -----------------------
	/**Flag if border color is selected.*/
	private boolean m_bIsBorderColorChosen = false;
	/**Flag if border style is selected.*/
	private boolean m_bIsBorderStyleChosen = false;
	/**Flag if fill color is selected.*/
	private boolean m_bIsFillColorChosen = false;

	// -----------------------
	//      Style value
	// -----------------------
	private BORDER_STYLE m_eLStyle;
	/**
	 * Per-edge styles, with m_eLStyle on the line above: T goes with the top button, R with right,
	 * B with bottom, V with the center (inner vertical) button and H with the middle (inner
	 * horizontal) button. An edge is off when its style is BORDER_STYLE_NONE.
	 */
	private BORDER_STYLE m_eTStyle;
	private BORDER_STYLE m_eRStyle;
	private BORDER_STYLE m_eBStyle;
	private BORDER_STYLE m_eVStyle;
	private BORDER_STYLE m_eHStyle;
	/**
	 * Style that the next edge click applies. It is seeded from the left edge and changed by the
	 * None, Thin and Medium radio buttons.
	 */
	private BORDER_STYLE m_eBorderStyle;
	
	// -----------------------
	//      Color value
	// -----------------------
	private int m_nLColor;
	/**
	 * Per-edge colors, copied from m_nBorderColorIndex when an edge is checked. Unchecking an edge
	 * sets only its style to NONE and leaves its last color here.
	 */
	private int m_nTColor;
	private int m_nRColor;
	private int m_nBColor;
	private int m_nVColor;
	private int m_nHColor;
	/**
	 * Holds a color value returned by getColor or by the color picker, not a list position. Edge
	 * clicks copy it into the per-edge color fields.
	 */
	private int m_nBorderColorIndex;
	/**
	 * Color value sent to fillCellColor. Index 0 in the fill list sets it to the transparent
	 * resource color.
	 */
	private int m_nCellColorIndex;

	/**
	 * One-shot flags, all set together by setButtonFlag(true) when the style switches between thin
	 * and medium. While an edge's flag is set, its next click keeps that edge checked and restyles
	 * it instead of toggling it off. The click also clears that one flag.
	 */
	private boolean m_bIsBorderStyleLeft = false;
	private boolean m_bIsBorderStyleRight = false;
	private boolean m_bIsBorderStyleCenter = false;
	private boolean m_bIsBorderStyleTop = false;
	private boolean m_bIsBorderStyleBottom = false;
	private boolean m_bIsBorderStyleMiddle = false;
	private boolean m_bIsBorderStyleAll = false;
	
	/**
	 * While true, the eUC_BorderALL handler and checkEachButtons do nothing. This lets code set
	 * the All button's state without restyling every edge.
	 */
	private boolean m_bIsCheckingAllbuttonStatus = false;
	/**
	 * Reported by the core. When false, the matching center or middle toggle button is never
	 * created and stays null, so every use of those buttons is guarded by these flags.
	 */
	private boolean m_bIsExistVerticalBorder;
	private boolean m_bIsExistHorizontalBorder;

	/**
	 * Constructor
	 * @param a_oActivity
	 */
	public UiSheetFillsBordersDialog (UxDocViewerBase a_oActivity)
	{
		// The activity must be assigned first, because everything below depends on it.
		m_oActivity = a_oActivity;
		if(m_oActivity instanceof UxDocViewerBase) {
			m_oCoreInterface = m_oActivity.getCoreInterface();
		}
		
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		// The layout holds the placeholder ids that the init methods fill with controls.
		m_oDialog = oUnitBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_word_fillsborders);
		m_oDialog.setIcon(R.drawable.ico_popup_fillsborders);
		m_oDialog.setTitle(R.string.string_word_fillborders);
		
		// Dialog button commands are routed to onCommand.
		m_oDialog.registerCommandListener(this);
		
		// Registered only here. onOnrientationChanged rebuilds the dialog but keeps this same
		// registration.
		m_oActivity.addOrientationChangedListener(this);		
		// Must run after m_oDialog exists, because each init method adds its control to the
		// dialog.
		initControls();
	}
	
	/**
	 * Show dialog
	 * @param a_bIsShowing
	 */
	public void show(boolean a_bIsShowing)
	{
		//This code should always be called before show( boolean ).
		m_oDialog.setPositionForSamsungUI();
		// Lets a tap outside the dialog cancel it.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bIsShowing);
		// Resets the guard so a stale true value cannot block the first All-button click.
		m_bIsCheckingAllbuttonStatus = false;
	}
	
	/**
	 * Initialize controls.
	 */
	protected void initControls() {
		FillBorderInfo oBorderInfo;
		// Sheet documents use a different core query; both return the same FillBorderInfo shape.
		switch(m_oActivity.getDocType()){
			// sheet document types
			case 5:
			case 20:
				oBorderInfo = m_oCoreInterface.getFillBorderStylesForSheet();
				break;
			default:		
				oBorderInfo = m_oCoreInterface.getFillBorderStyles();
				break;
		}		
		
		// The left edge's style seeds the current style and, below, its color seeds the current
		// border color. Both values are used by the controls built next.
		m_eBorderStyle = oBorderInfo.eLStyle;
		m_eLStyle = m_eBorderStyle;
		m_eTStyle = oBorderInfo.eTStyle;
		m_eRStyle = oBorderInfo.eRStyle;
		m_eBStyle = oBorderInfo.eBStyle;
		m_eVStyle = oBorderInfo.eVStyle;
		m_eHStyle = oBorderInfo.eHStyle;

		m_nBorderColorIndex = oBorderInfo.nLColor;
		m_nLColor = oBorderInfo.nLColor;
		// A zero left-edge color is replaced by 0xFF000000 before it reaches the border color
		// spinner. This also keeps the nonzero check on positive dismiss true unless the picker
		// later supplies 0.
		if(m_nBorderColorIndex == 0) {
			m_nBorderColorIndex = 0xFF000000;
		}
		
		m_nTColor = oBorderInfo.nTColor;
		m_nRColor = oBorderInfo.nRColor;
		m_nBColor = oBorderInfo.nBColor;
		m_nVColor = oBorderInfo.nVColor;
		m_nHColor = oBorderInfo.nHColor;
		
		m_nCellColorIndex = oBorderInfo.nFillColor;
		
		m_bIsExistVerticalBorder = oBorderInfo.isExistVerticalBorder;
		m_bIsExistHorizontalBorder = oBorderInfo.isExistHorizontalBorder;
		
		// Order matters. initBorderStyleControls turns a NONE current style into THIN, and this
		// must happen before the preview draws with it. initBorderSelectControls also needs the
		// preview's data and creates the All button that checkAllButtonStatus looks for.
		initFillColorControls();
		initBorderStyleControls();
		initBorderColorControls();
		
		initBorderPreviewControls();
		initBorderSelectControls();

		// Recycles the array that initBorderColorControls stored last in m_oImageArray.
		m_oImageArray.recycle();
	}

	/**
	 * Initialize border preview controls.
	 */
	protected void initBorderPreviewControls() {
		// A fresh preview is created on every initControls call, including rebuilds after
		// rotation.
		m_oBorderPreview = new UiUnit_BorderControl (m_oActivity, R.layout.frame_bordercontrol_common);
		m_oDialog.addComponent( R.id.holder_border_word_fillsborders_border, m_oBorderPreview);

		// Each line is shown when its edge style is not NONE. It uses that edge's own color but
		// the shared current style. For example, a medium top edge with a thin current style is
		// drawn thin.
		if(m_eLStyle != BORDER_STYLE.BORDER_STYLE_NONE)
			m_oBorderPreview.showLeftLine(true, m_nLColor, m_eBorderStyle);
		else
			m_oBorderPreview.showLeftLine(false, m_nLColor, m_eBorderStyle);

		// The center line is hidden whenever the selection has no inner vertical border, whatever
		// m_eVStyle holds.
		if(m_bIsExistVerticalBorder) {
			if(m_eVStyle != BORDER_STYLE.BORDER_STYLE_NONE)
				m_oBorderPreview.showCenterLine(true, m_nVColor, m_eBorderStyle);
			else
				m_oBorderPreview.showCenterLine(false, m_nVColor, m_eBorderStyle);
		}
		else
			m_oBorderPreview.showCenterLine(false, m_nVColor, m_eBorderStyle);

		if(m_eRStyle != BORDER_STYLE.BORDER_STYLE_NONE)
			m_oBorderPreview.showRightLine(true, m_nRColor, m_eBorderStyle);
		else
			m_oBorderPreview.showRightLine(false, m_nRColor, m_eBorderStyle);

		if(m_eTStyle != BORDER_STYLE.BORDER_STYLE_NONE)
			m_oBorderPreview.showTopLine(true, m_nTColor, m_eBorderStyle);
		else
			m_oBorderPreview.showTopLine(false, m_nTColor, m_eBorderStyle);

		if(m_bIsExistHorizontalBorder) {
			if(m_eHStyle != BORDER_STYLE.BORDER_STYLE_NONE)
				m_oBorderPreview.showMiddleLine(true, m_nHColor, m_eBorderStyle);
			else
				m_oBorderPreview.showMiddleLine(false, m_nHColor, m_eBorderStyle);
		}
		else
			m_oBorderPreview.showMiddleLine(false, m_nHColor, m_eBorderStyle);

		if(m_eBStyle != BORDER_STYLE.BORDER_STYLE_NONE)
			m_oBorderPreview.showBottomLine(true, m_nBColor, m_eBorderStyle);
		else
			m_oBorderPreview.showBottomLine(false, m_nBColor, m_eBorderStyle);
	}

	/**
	 * Fill color controls initialization.
	 */
	protected void initFillColorControls() {
		//list items
		m_oFillColorItems = Item.createFromArrays(m_oActivity, R.array.common_fill_color_names, R.array.common_fill_color_images);
		// Overwritten by initBorderColorControls, which runs later in initControls.
		m_oImageArray = m_oActivity.getResources().obtainTypedArray(R.array.common_font_color_images);
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		// The list position passed back in eUC_ItemSelect indexes this same m_oFillColorItems
		// array.
		m_oFillColorSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oFillColorItems));
		m_oFillColorSpinner.setSize(171, 37);
		m_oFillColorSpinner.setPrompt(R.string.string_word_fillborders_fill_color);
		// Starts the spinner on the document's current fill color rather than on a list entry.
		m_oFillColorSpinner.setContentColor(m_nCellColorIndex);
		
		// focusable, but does not take focus on touch
		m_oFillColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oFillColorSpinner.getNativeView().setFocusable(true);
		
		m_oDialog.addComponent(R.id.holder_spinner_word_fillsborders_fillcolor, m_oFillColorSpinner);
	}
	
	/**
	 * Border style controls initialization.
	 */
	protected void initBorderStyleControls() {
		//get resource to make background for ToggleButtons from theme
		TypedArray oTArray = m_oActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
		// Background resource read from the theme attribute at that index, or 0 if the attribute
		// is unset. The array is recycled right away, as TypedArray requires.
		int nBackgroundDrawableId = oTArray.getResourceId( 26, 0 );	//0 : default value		
		oTArray.recycle();

		// Group positions 0, 1 and 2 are None, Thin and Medium. Their click commands come back to
		// onCommand as eUC_BorderNone, eUC_BorderThin and eUC_BorderMedium.
		UiUnit_ToggleButtonGroup.Item[] oItems = new UiUnit_ToggleButtonGroup.Item[]
		{
				new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_none		, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderNone,		R.id.holder_togglebutton_sheet_fillsborders_1)
				, new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_style_normal	, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderThin,			R.id.holder_togglebutton_sheet_fillsborders_2)
				, new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_style_bold	, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderMedium,		R.id.holder_togglebutton_sheet_fillsborders_3)
		};

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		UiUnit_ToggleButtonGroup oButtonGroup = oBuilder.createToggleButtonGroup(EUnitStyle.eUS_ToggleButtonGroupRadio, R.layout.frame_togglebuttongroup_sheet_fillsborders, oItems);
		// Picks the radio position for the seeded style. For example, with a left style of NONE,
		// position 1 (Thin) is selected and the current style becomes THIN, so edge clicks draw a
		// line right away. Any style other than the three listed is treated the same way.
		switch (m_eBorderStyle) {
			case BORDER_STYLE_NONE:
				oButtonGroup.setSelected(1);
				// Set in every branch, so on positive dismiss the border color call depends on the
				// mask and the nonzero color.
				m_bIsBorderColorChosen = true;
				m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_THIN;
				break;

			case BORDER_STYLE_THIN:
				oButtonGroup.setSelected(1);
				m_bIsBorderColorChosen = true;
				break;

			case BORDER_STYLE_MEDIUM:
				oButtonGroup.setSelected(2);
				m_bIsBorderColorChosen = true;
				break;
	
			default:
				oButtonGroup.setSelected(1);
				m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_THIN;
				m_bIsBorderColorChosen = true;
				break;
		}
		m_oDialog.addComponent( R.id.holder_spinner_word_fillsborders_borderstyle, oButtonGroup);
	}

	/**
	 * Border color controls initialization.
	 */
	protected void initBorderColorControls() {
		//list items
		m_oBorderColorItems = Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
		// Replaces the array obtained in initFillColorControls, and initControls recycles this
		// one.
		m_oImageArray = m_oActivity.getResources().obtainTypedArray(R.array.common_font_color_images);

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		m_oBorderColorSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oBorderColorItems));
		m_oBorderColorSpinner.setSize(171, 37);
		m_oBorderColorSpinner.setPrompt(R.string.string_word_fillborders_border_color);
		// Shows the seeded color, which is never 0 after initControls.
		m_oBorderColorSpinner.setContentColor(m_nBorderColorIndex);
		
		// focusable, but does not take focus on touch
		m_oBorderColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oBorderColorSpinner.getNativeView().setFocusable(true);
		
		m_oDialog.addComponent(R.id.holder_spinner_word_fillsborders_bordercolor, m_oBorderColorSpinner);
	}
	
	/**
	 * Border select controls initialization.
	 */
	protected void initBorderSelectControls() {
		// Saved so the per-edge assignments below can be undone once the buttons are built.
		int nOrigColorIndex = m_nBorderColorIndex;
		BORDER_STYLE eOrigBorderStyle = m_eBorderStyle;
		
		m_oTopButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_top);
		m_oTopButton.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderTop);
		m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_top, m_oTopButton);
		// Each edge button is checked when the core reports a style for that edge.
		if(m_eTStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
			m_nBorderColorIndex = m_nTColor;
			m_eBorderStyle = m_eTStyle;
			m_oTopButton.setChecked(true);
		}
		
		m_oBottomButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_bottom);
		m_oBottomButton.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderBottom);
		m_oDialog.addComponent( R.id.holder_togglebutton_word_fillsborders_border_bottom, m_oBottomButton);
		if(m_eBStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
			m_nBorderColorIndex = m_nBColor;
			m_eBorderStyle = m_eBStyle;
			m_oBottomButton.setChecked(true);
		}
		
		m_oLeftButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_left);
		m_oLeftButton.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderLeft);
		m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_left, m_oLeftButton);
		if(m_eLStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
			m_nBorderColorIndex = m_nLColor;
			m_eBorderStyle = m_eLStyle;
			m_oLeftButton.setChecked(true);
		}
		
		m_oRightButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_right);
		m_oRightButton.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderRight);
		m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_right, m_oRightButton);
		if(m_eRStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
			m_nBorderColorIndex = m_nRColor;
			m_eBorderStyle = m_eRStyle;
			m_oRightButton.setChecked(true);
		}

		// The middle button exists only for selections with inner horizontal borders.
		if(m_bIsExistHorizontalBorder) {
			m_oHorizontalButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_middle);
			m_oHorizontalButton.setEvent(EUnitEvent.eUE_Click , EUnitCommand.eUC_BorderMiddle);
			m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_middle, m_oHorizontalButton);
			if(m_eHStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
				m_nBorderColorIndex = m_nHColor;
				m_eBorderStyle = m_eHStyle;
				m_oHorizontalButton.setChecked(true);
			}
		}
		
		if(m_bIsExistVerticalBorder) {
			m_oVerticalButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_2depth_border_center);
			m_oVerticalButton.setEvent(EUnitEvent.eUE_Click , EUnitCommand.eUC_BorderCenter);
			m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_center, m_oVerticalButton);
			if(m_eVStyle != BORDER_STYLE.BORDER_STYLE_NONE) {
				m_nBorderColorIndex = m_nVColor;
				m_eBorderStyle = m_eVStyle;
				m_oVerticalButton.setChecked(true);
			}
		}

		// The All button's icon reflects which inner borders exist. The four branches cover every
		// combination of the two flags.
		if(!m_bIsExistVerticalBorder && !m_bIsExistHorizontalBorder)
			m_oAllButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_toolbar_2depth_border_outline);
		else if(m_bIsExistVerticalBorder && !m_bIsExistHorizontalBorder)
			m_oAllButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_toolbar_2depth_border_columns);
		else if(!m_bIsExistVerticalBorder && m_bIsExistHorizontalBorder)
			m_oAllButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_toolbar_2depth_border_rows);
		else if(m_bIsExistVerticalBorder && m_bIsExistHorizontalBorder)
			m_oAllButton = new UiUnit_ToggleButton(m_oActivity, R.drawable.ico_toolbar_2depth_border_all);
		m_oAllButton.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_BorderALL);
		m_oDialog.addComponent(R.id.holder_togglebutton_word_fillsborders_border_all, m_oAllButton);
		// The All button starts checked only when all four outer edges are set, plus each inner
		// edge that exists.
		if(m_eTStyle != BORDER_STYLE.BORDER_STYLE_NONE &&
				m_eBStyle != BORDER_STYLE.BORDER_STYLE_NONE &&
				m_eLStyle != BORDER_STYLE.BORDER_STYLE_NONE &&
				m_eRStyle != BORDER_STYLE.BORDER_STYLE_NONE &&
				( (!m_bIsExistHorizontalBorder ) ||
				  (m_bIsExistHorizontalBorder && m_eHStyle != BORDER_STYLE.BORDER_STYLE_NONE)) &&
				( (!m_bIsExistVerticalBorder ) ||
						  (m_bIsExistVerticalBorder && m_eVStyle != BORDER_STYLE.BORDER_STYLE_NONE)))
		{
			// The guard keeps this programmatic check from being handled as a user click on All.
			m_bIsCheckingAllbuttonStatus =true;
			m_oAllButton.setChecked(true);
			m_bIsCheckingAllbuttonStatus =false;
		}
		
		// Restores the values saved at the top, so the current style and color stay as seeded.
		m_nBorderColorIndex = nOrigColorIndex;
		m_eBorderStyle = eOrigBorderStyle;

		// Starts with no changed edges, so confirming without touching an edge sends no border
		// calls.
		m_nChangedPositionMask = 0;
	}
	
	/**
	 * Handle UI commands here.
	 */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{
		// args[0] is the selected list position in the spinner passed as a_oView.
		case eUC_ItemSelect:
			UiUnit_Spinner oSpinner = (UiUnit_Spinner) a_oView;
			int nIndex = (int) (Integer) a_aoArgs[0];
			Resources oResources = m_oActivity.getResources();
			
			if(oSpinner == m_oFillColorSpinner){
				// Position 23 opens the custom color picker next to the spinner. The picked color
				// comes back later as eUC_ColorPicker_ColorChanged, with this spinner as args[1].
				if(nIndex == 23){
					m_oFillColorSpinner.setContentImage();
					//dialog for custom color
					UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
					oColorPicker.registerCommandListener(this);
					oColorPicker.setParentDialog(a_oView);
					oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_fill_color));
					
					int nLocationX = m_oFillColorSpinner.getLocationX();
					int nLocationY = m_oFillColorSpinner.getLocationY();

					oColorPicker.show(true, nLocationX, nLocationY);
					
				} else if(nIndex == 0) {
					m_oFillColorSpinner.setContentImage();
					m_nCellColorIndex = oResources.getColor(R.color.common_transparent);
				} else {
					// Each item's image resource id is read as a color resource to get the actual
					// color value.
					m_nCellColorIndex = oResources.getColor(m_oFillColorItems[nIndex].m_nImageResourceId);
				}
				// Set even when the picker was only opened, so positive dismiss still sends the
				// unchanged m_nCellColorIndex.
				m_bIsFillColorChosen = true;
			} else if(oSpinner == m_oBorderStyleSpinner) {
				// Maps list positions 0, 1 and 2 to none, thin and medium, the same order as the
				// radio group.
				switch(nIndex) {
				case 0: 
					m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					break;
				case 1: 
					m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_THIN;
					break;
				case 2: 
					m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_MEDIUM;
					break;
				}
				m_bIsBorderStyleChosen = true;
			} else if(oSpinner == m_oBorderColorSpinner) {
				// Same custom-color path as the fill spinner. Every other position is read from
				// the item's resource color.
				if(nIndex == 23) {
					m_oBorderColorSpinner.setContentImage();
					//dialog for custom color
					UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
					oColorPicker.registerCommandListener(this);
					oColorPicker.setParentDialog(a_oView);
					oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_border_color));
					
					int nLocationX = m_oBorderColorSpinner.getLocationX();
					int nLocationY = m_oBorderColorSpinner.getLocationY();
	
					oColorPicker.show(true, nLocationX, nLocationY);
				} else {
					m_nBorderColorIndex = oResources.getColor(m_oBorderColorItems[nIndex].m_nImageResourceId);
				}
				m_bIsBorderColorChosen = true;				
			}
			break;

			//Positive
		case eUC_DialogPositiveDismiss:
			// Fill color is sent only when the user chose one during this session.
			if(m_bIsFillColorChosen)
				m_oCoreInterface.fillCellColor(m_nCellColorIndex);

			// The outer listener is notified before the border styles and colors are sent to the
			// core.
			if(m_oCommandListener != null) {
				m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogPositiveDismiss, null);
			}

			// Border calls are made only when at least one edge was clicked. The mask tells the
			// core which of the passed per-edge values to use.
			if(m_nChangedPositionMask != 0) {
				m_oCoreInterface.setBorderStyle(m_nChangedPositionMask, m_eLStyle, m_eTStyle, m_eRStyle, m_eBStyle, m_eVStyle, m_eHStyle);
				// Colors follow the style call and are skipped when the current border color is 0.
				if(m_nBorderColorIndex != 0 && m_bIsBorderColorChosen){
					m_oCoreInterface.setBorderColor(m_nChangedPositionMask, m_nLColor, m_nTColor, m_nRColor, m_nBColor, m_nHColor, m_nVColor);
				}
				m_oActivity.removeOrientationChangedListener(this);
			}
			break;
		//default button
		case eUC_DialogNeutralDismiss:
			//dialog for custom color
			UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
			// The picker reports back to this object through eUC_ColorPicker_ColorChanged.
			oColorPicker.registerCommandListener(this);
			oColorPicker.setParentDialog(a_oView);
			
			//Show color picker for cell or fill color.
			if(a_oView == m_oFillColorSpinner) {
				oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_fill_color));
			}
			else {
				oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_fill_color));
			}
			oColorPicker.show(true);
			
			if(m_oCommandListener != null) {
				m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss, null);
			}
			
			m_oActivity.removeOrientationChangedListener(this);
			break;

			//Negative
		case eUC_DialogNegativeDismiss:
			// Cancel sends no fill or border values to the core.
			if(m_oCommandListener != null) {
				m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss, null);
			}

			m_oActivity.removeOrientationChangedListener(this);
			break;

		// Pattern shared by all six edge cases: read the button's new state, override it in two
		// cases, redraw that edge in the preview, store or clear the edge's style, refresh the All
		// button, and mark the edge in the mask.
		case eUC_BorderTop:
			UiUnit_ToggleButton oBorderButton = (UiUnit_ToggleButton) a_oView;
			boolean bIsCheked = oBorderButton.isChecked();

			// With a NONE current style an edge can only be turned off, so the button is forced
			// unchecked.
			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oTopButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleTop == true ) {
				m_bIsBorderStyleTop = false;
				bIsCheked = true;
				m_oTopButton.setChecked(bIsCheked);
			}

			m_oBorderPreview.showTopLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
			
			// Only a checked edge takes the current color. An unchecked edge keeps its old color
			// field.
			if(bIsCheked){
				m_eTStyle = m_eBorderStyle;
				m_nTColor = m_nBorderColorIndex;
			}else
				m_eTStyle = BORDER_STYLE.BORDER_STYLE_NONE;

			checkAllButtonStatus();
			// Top is bit 2 of the mask.
			m_nChangedPositionMask |= 2;
			break;
				
		case eUC_BorderMiddle:
			oBorderButton = (UiUnit_ToggleButton) a_oView;
			bIsCheked = oBorderButton.isChecked();

			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oHorizontalButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleMiddle == true ) {
				m_bIsBorderStyleMiddle = false;
				bIsCheked = true;
				m_oHorizontalButton.setChecked(bIsCheked);
			}
			
			m_oBorderPreview.showMiddleLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);

			if(bIsCheked){
				m_eHStyle = m_eBorderStyle;
				m_nHColor = m_nBorderColorIndex;
			}else
				m_eHStyle = BORDER_STYLE.BORDER_STYLE_NONE;

			checkAllButtonStatus();
			// Middle (inner horizontal) is bit 0x20.
			m_nChangedPositionMask |= 0x20;
			break;
				
		case eUC_BorderBottom:
			oBorderButton = (UiUnit_ToggleButton) a_oView;
			bIsCheked = oBorderButton.isChecked();

			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oBottomButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleBottom == true ) {
				m_bIsBorderStyleBottom = false;
				bIsCheked = true;
				m_oBottomButton.setChecked(bIsCheked);
			}
				
			m_oBorderPreview.showBottomLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);

			if(bIsCheked){
				m_eBStyle = m_eBorderStyle;
				m_nBColor = m_nBorderColorIndex;
			}else
				m_eBStyle = BORDER_STYLE.BORDER_STYLE_NONE;

			checkAllButtonStatus();
			// Bottom is bit 8.
			m_nChangedPositionMask |= 8;
			break;
													
		case eUC_BorderLeft:
			oBorderButton = (UiUnit_ToggleButton) a_oView;
			bIsCheked = oBorderButton.isChecked();
				
			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oLeftButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleLeft == true ) {
				m_bIsBorderStyleLeft = false;
				bIsCheked = true;
				m_oLeftButton.setChecked(bIsCheked);
			}
			
			m_oBorderPreview.showLeftLine(bIsCheked, m_nBorderColorIndex,  m_eBorderStyle);

			if(bIsCheked){
				m_eLStyle = m_eBorderStyle;
				m_nLColor = m_nBorderColorIndex;
			}else
				m_eLStyle = BORDER_STYLE.BORDER_STYLE_NONE;
				
			checkAllButtonStatus();
			// Left is bit 1.
			m_nChangedPositionMask |= 1;
			break;
				
		case eUC_BorderCenter:
			oBorderButton = (UiUnit_ToggleButton) a_oView;
			bIsCheked = oBorderButton.isChecked();

			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oVerticalButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleCenter == true ) {
				m_bIsBorderStyleCenter = false;
				bIsCheked = true;
				m_oVerticalButton.setChecked(bIsCheked);
			}
			
			m_oBorderPreview.showCenterLine(bIsCheked, m_nBorderColorIndex,  m_eBorderStyle);
		
			if(bIsCheked){
				m_eVStyle = m_eBorderStyle;
				m_nVColor = m_nBorderColorIndex;
			}else
				m_eVStyle = BORDER_STYLE.BORDER_STYLE_NONE;

			checkAllButtonStatus();
			// Center (inner vertical) is bit 0x10.
			m_nChangedPositionMask |= 0x10;
			break;
				
		case eUC_BorderRight:
			oBorderButton = (UiUnit_ToggleButton) a_oView;
			bIsCheked = oBorderButton.isChecked();
	
			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
				bIsCheked = false;
				m_oRightButton.setChecked(bIsCheked);
			} else if( m_bIsBorderStyleRight == true ) {
				m_bIsBorderStyleRight = false;
				bIsCheked = true;
				m_oRightButton.setChecked(bIsCheked);
			}
			m_oBorderPreview.showRightLine(bIsCheked, m_nBorderColorIndex,  m_eBorderStyle);
			
			if(bIsCheked){
				m_eRStyle = m_eBorderStyle;
				m_nRColor = m_nBorderColorIndex;
			}else
				m_eRStyle = BORDER_STYLE.BORDER_STYLE_NONE;

			checkAllButtonStatus();
			// Right is bit 4.
			m_nChangedPositionMask |= 4;
			break;
				
		case eUC_BorderALL:
			// Skipped while checkAllButtonStatus or initBorderSelectControls is setting the All
			// button's state, so only user clicks restyle every edge.
			if(m_bIsCheckingAllbuttonStatus == false) {

				oBorderButton = (UiUnit_ToggleButton) a_oView;
				bIsCheked = oBorderButton.isChecked();
			
				if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_NONE) {
					bIsCheked = false;
					m_oAllButton.setChecked(bIsCheked);
				} else if( m_bIsBorderStyleAll == true ) {
					m_bIsBorderStyleAll = false;
					bIsCheked = true;
					m_oAllButton.setChecked(bIsCheked);
					// Clears every edge's sticky flag too, because All has just restyled them all.
					setButtonFlag(m_bIsBorderStyleAll);
				}
				
				m_oBorderPreview.showTopLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
				m_oBorderPreview.showBottomLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
				m_oBorderPreview.showLeftLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
				m_oBorderPreview.showRightLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);

				// Inner lines are redrawn only when they exist in the selection.
				if(m_bIsExistHorizontalBorder) {
					m_oBorderPreview.showMiddleLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
				}

				if(m_bIsExistVerticalBorder) {
					m_oBorderPreview.showCenterLine(bIsCheked, m_nBorderColorIndex, m_eBorderStyle);
				}
				
				// Checked applies the current style and color to every existing edge. Unchecked
				// sets their styles to NONE and keeps their colors.
				if(bIsCheked){
					m_eTStyle = m_eBorderStyle;
					m_eBStyle = m_eBorderStyle;
					m_eLStyle = m_eBorderStyle;
					m_eRStyle = m_eBorderStyle;
					
					if(m_bIsExistHorizontalBorder){
						m_eHStyle = m_eBorderStyle;
					}

					if(m_bIsExistVerticalBorder){
						m_eVStyle = m_eBorderStyle;
					}

					m_nTColor = m_nBorderColorIndex;
					m_nBColor = m_nBorderColorIndex;
					m_nLColor = m_nBorderColorIndex;
					m_nRColor = m_nBorderColorIndex;
					
					if(m_bIsExistHorizontalBorder) {
						m_nHColor = m_nBorderColorIndex;
					}

					if(m_bIsExistVerticalBorder) {
						m_nVColor = m_nBorderColorIndex;
					}					
				}else{
					m_eTStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					m_eBStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					m_eLStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					m_eRStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					if(m_bIsExistHorizontalBorder)
						m_eHStyle = BORDER_STYLE.BORDER_STYLE_NONE;
					if(m_bIsExistVerticalBorder)
						m_eVStyle = BORDER_STYLE.BORDER_STYLE_NONE;
				}
				// Brings each edge button in line with the All button.
				checkEachButtons(bIsCheked);

				// Marks every existing edge. With both inner borders present the mask becomes
				// 1|4|2|8|0x20|0x10 = 0x3F. With neither present it becomes 0xF.
				m_nChangedPositionMask |= 1;
				m_nChangedPositionMask |= 4;
				m_nChangedPositionMask |= 2;
				m_nChangedPositionMask |= 8;
				if(m_bIsExistHorizontalBorder)
					m_nChangedPositionMask |= 0x20;
				if(m_bIsExistVerticalBorder)
					m_nChangedPositionMask |= 0x10;
			}
			break;
				
		case eUC_BorderNone:
			// None cancels any pending sticky restyle. It changes no edge until an edge is
			// clicked.
			setButtonFlag(false);
			m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_NONE;
			m_bIsBorderStyleChosen = true;
			break;
					
		case eUC_BorderThin:
			// Switching between thin and medium arms the sticky flags, so the next click on an
			// already-checked edge restyles it instead of unchecking it. Selecting the same style
			// again arms nothing.
			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_MEDIUM) {
				setButtonFlag(true);
			}
			m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_THIN;
			m_bIsBorderStyleChosen = true;
			break;
					
		case eUC_BorderMedium:
			if(m_eBorderStyle == BORDER_STYLE.BORDER_STYLE_THIN) {
				setButtonFlag(true);
			}
			m_eBorderStyle = BORDER_STYLE.BORDER_STYLE_MEDIUM;
			m_bIsBorderStyleChosen = true;
			break;
					
		// color chosen in UiColorPickerDialog
		case eUC_ColorPicker_ColorChanged:
			// args[1] is the spinner set as the picker's parent and args[0] is the picked color.
			// The spinner shows the color and it becomes the value used on confirm.
			if(a_aoArgs[1] == m_oFillColorSpinner){
				int nColor = ((Integer) a_aoArgs[0]).intValue();
				m_oFillColorSpinner.setContentColor(nColor);
				m_nCellColorIndex = nColor;
				m_bIsFillColorChosen = true;
			}
			if(a_aoArgs[1] == m_oBorderColorSpinner){
				int nColor = ((Integer) a_aoArgs[0]).intValue();
				m_oBorderColorSpinner.setContentColor(nColor);
				m_nBorderColorIndex = nColor;
				m_bIsBorderColorChosen = true;				
			}
			break;
		}
	}
	
	/**
	 * Set flag for border style button.
	 * @param a_bFlag
	 */
	public void setButtonFlag(boolean a_bFlag)
	{
		// Arms or clears the one-shot restyle flag of every edge button and the All button at
		// once.
		m_bIsBorderStyleLeft = a_bFlag;
		m_bIsBorderStyleRight = a_bFlag;
		m_bIsBorderStyleCenter = a_bFlag;
		m_bIsBorderStyleTop = a_bFlag;
		m_bIsBorderStyleBottom = a_bFlag;
		m_bIsBorderStyleMiddle = a_bFlag;
		m_bIsBorderStyleAll = a_bFlag;
	}
	
	/**
	 * Sets all existing edge buttons to the All button's state. It does nothing while the guard is
	 * set, and the inner buttons are touched only when they exist.
	 */
	public void checkEachButtons(boolean a_bCheck){
		if(m_bIsCheckingAllbuttonStatus == false){
			m_oLeftButton.setChecked(a_bCheck);
			m_oRightButton.setChecked(a_bCheck);
			m_oTopButton.setChecked(a_bCheck);
			m_oBottomButton.setChecked(a_bCheck);
			if(m_bIsExistHorizontalBorder)
				m_oHorizontalButton.setChecked(a_bCheck);
			if(m_bIsExistVerticalBorder)
				m_oVerticalButton.setChecked(a_bCheck);
		}
	}
	
	/**
	 * Recomputes the All button from the edge buttons after each edge click. The null check covers
	 * calls made before initBorderSelectControls has created the All button.
	 */
	public void checkAllButtonStatus() {
		if(m_oAllButton != null) {
			// Guard raised so the All handler ignores this programmatic change.
			m_bIsCheckingAllbuttonStatus = true; 
			if(m_oLeftButton.isChecked() && m_oRightButton.isChecked()
				   && m_oTopButton.isChecked() && m_oBottomButton.isChecked()
				   && ( (!m_bIsExistHorizontalBorder ) || (m_bIsExistHorizontalBorder && m_oHorizontalButton.isChecked()) )
				   && ( (!m_bIsExistVerticalBorder ) ||(m_bIsExistVerticalBorder && m_oVerticalButton.isChecked()) )	) {
				m_oAllButton.setChecked(true);
			}
			else
				m_oAllButton.setChecked(false);
			m_bIsCheckingAllbuttonStatus = false;
		}
	}
	
	/**
	 * Rebuilds the dialog for the new orientation and, if it was showing, shows it again.
	 */
	@Override
	public void onOnrientationChanged(int a_nNewOrientaion) {
		// Visibility is read before the old dialog is hidden, so show(true) runs only if the user
		// had it open.
		boolean bWasVisible = m_oDialog.isVisible();
		if(bWasVisible){
			m_oDialog.show(false);
		}
		
		// re-create dialog
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oUnitBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_word_fillsborders);
		m_oDialog.setIcon(R.drawable.ico_popup_fillsborders);
		m_oDialog.setTitle(R.string.string_word_fillborders);
		// The new dialog needs its own listener registration. The orientation listener is already
		// registered.
		m_oDialog.registerCommandListener(this);
			
		// Re-reads the fill and border state from the core and resets the mask. Choices not yet
		// confirmed are replaced by the document's current values.
		initControls();

		if(bWasVisible){
			show(true);
		}
	}
	
	/**
	 * Registers the listener to which dialog dismiss commands are delegated.
	 * @param a_oOnCommandListener Command Listener.
	 */
	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		// Receives the dialog-dismiss notifications from onCommand. Null means no one is notified.
		m_oCommandListener = a_oOnCommandListener;
	}	
}
