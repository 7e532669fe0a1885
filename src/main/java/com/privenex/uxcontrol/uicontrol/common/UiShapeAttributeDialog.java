/*
 * Builds a two-button dialog that edits a shape's fill color, border thickness, border color and
 * dash style, and applies each change to the shape as soon as it is chosen. The constructor
 * creates a UiShapeContext, fills each control from that context's getters, and registers this
 * object as the dialog's command listener and as an orientation listener. Every selection,
 * color-picker result and toggle click arrives in onCommand, which updates the context and then
 * calls applyShapeAttr. The first apply in a session sets one undo mark, so a negative dismiss can
 * cancel every change made since the dialog opened.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.ImageView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.Arrays;

/**
 * Acts as the command listener for its own dialog, for the toggle group and for any color picker
 * it opens, so all input funnels through onCommand.
 */
public class UiShapeAttributeDialog implements UiUnitView.OnCommandListener, UxDocViewerBase.OnOrientationChangeListener
{
	// parent
	private UxDocViewerBase m_oActivity;
	/**
	 * Used in onCommand to turn color resource ids from the grid items into color values.
	 */
	private Resources m_oResources;
	
	// shape
	private UiShapeContext m_oShapeContext;
	/**
	 * Taken from the activity and handed to UiShapeContext, which does the actual work on the
	 * shape.
	 */
	private CoCoreFunctionInterface m_oCoreInterface;
	
	// units
	private UiUnit_Dialog m_oDialog;
	private UiUnit_Spinner m_oFillColorSpinner;				// 채우기색 
	private UiUnit_Spinner m_oLineStyleSpinner;				// 선스타일
	private UiUnit_Spinner m_oLineColorSpinner;				// 선색  
	/**
	 * Its selected index is used as a BorderStyle ordinal, both when the control is set up and
	 * when a selection arrives.
	 */
	private UiUnit_Spinner m_oDashesSpinner;					// 대시
	
	// controller resource
	private UiUnit_GridControl.Item[] m_oFillColorItems;
	/**
	 * Indexed by the model index from eUC_ItemSelect, so its order must match the line color
	 * spinner's items.
	 */
	private UiUnit_GridControl.Item[] m_oLineColorItems;
	/**
	 * Each init method overwrites this field, and the constructor recycles whatever it holds once
	 * initControls returns.
	 */
	private TypedArray m_oImageArray;									// array from image
	/**
	 * True once applyShapeAttr has set an undo mark in the current session; both dismiss paths
	 * clear it so the next session marks again.
	 */
	private boolean m_bUndoEnable = false;
	
	// command listener
	private UiUnitView.OnCommandListener m_oCommandListener;

	/**
	 * Constructor 
	 */
	public UiShapeAttributeDialog( UxDocViewerBase a_oActivity )
	{
		// init.
		m_oActivity = a_oActivity;
		// The core interface must be fetched before the shape context is built, because the
		// context is constructed from it.
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_oResources = m_oActivity.getResources();
		
		// init context
		m_oShapeContext = new UiShapeContext( m_oCoreInterface );
		// Runs before initControls, because each control reads its starting value from this
		// context's getters.
		m_oShapeContext.initContext();
		
		// init dialog
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder( m_oActivity );
		m_oDialog = oUnitBuilder.createDialog( UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_slide_shape_shape );			
		m_oDialog.setIcon( R.drawable.ico_popup_shape );
		m_oDialog.setTitle( R.string.string_slide_shape );
		m_oDialog.registerCommandListener( this );		
		// Removed again in both dismiss branches of onCommand.
		m_oActivity.addOrientationChangedListener(this);
		
		// init controls
		initControls();

		// release
		if( m_oImageArray != null)
			m_oImageArray.recycle();
	}

	public void show( boolean show )
	{
		m_oDialog.setPositionForSamsungUI();
		// Touching outside the dialog cancels it.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside( true );
		m_oDialog.show( show );	
	}

	/**
	 * Controls Initialize
	 */
	protected void initControls()
	{
		/*
		 * create units
		 */
		initFillColorControls();
		// Each init method adds its control to a separate holder id in the dialog layout, so the
		// order of these calls does not affect where the controls appear.
		initLineStyleControls();
		initLineColorControls();
		initDashesControls();
	}
	
		
	/**
	 * FillColor Initialize
	 */
	protected void initFillColorControls()
	{
		// create adapters
		m_oFillColorItems = UiUnit_GridControl.Item.createFromArrays( m_oActivity, R.array.common_fill_color_names, R.array.common_fill_color_images);
		
		// array from image
		m_oImageArray = m_oActivity.getResources().obtainTypedArray( R.array.common_fill_color_images );
		
		// create units
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		
		// create units
		m_oFillColorSpinner = oBuilder.createSpinner( UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList( m_oFillColorItems ) );
		m_oFillColorSpinner.setSize( 244, 42 );
		// Shows the shape's current fill color in the closed spinner.
		m_oFillColorSpinner.setContentColor( m_oShapeContext.getFillColor() );
		m_oFillColorSpinner.getNativeView().setFocusableInTouchMode( false );
		m_oFillColorSpinner.getNativeView().setFocusable( true );				
		m_oFillColorSpinner.setPrompt( R.string.string_slide_shape_fill_color );
		
		// add units
		m_oDialog.addComponent( R.id.holder_spinner_slide_shape_fill_color, m_oFillColorSpinner );
	}

	/**
	 * LineStyle Initialize
	 */
	protected void initLineStyleControls()
	{
		// create adapters
		TypedArray oTArray = m_oActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
		// Reads one resource id from the styled attributes, defaulting to 0, and uses it as the
		// background for all three toggle buttons.
		int nBackgroundDrawableId = oTArray.getResourceId( 26, 0 );
		oTArray.recycle();
		
		// Button order none, normal, bold must match BorderThickness ordinals 0, 1 and 2, because
		// setSelected below and the eUC_ShapeStyle cases in onCommand both index by that order.
		UiUnit_ToggleButtonGroup.Item[] oItems = new UiUnit_ToggleButtonGroup.Item[] {
			new UiUnit_ToggleButtonGroup.Item( R.drawable.ico_toolbar_2depth_none, nBackgroundDrawableId, UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_ShapeStyle_Select_None, R.id.holder_togglebutton_line_style_none ),
			new UiUnit_ToggleButtonGroup.Item( R.drawable.ico_toolbar_2depth_style_normal, nBackgroundDrawableId, UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_ShapeStyle_Select_Normal, R.id.holder_togglebutton_line_style_normal ),
			new UiUnit_ToggleButtonGroup.Item( R.drawable.ico_toolbar_2depth_style_bold, nBackgroundDrawableId, UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_ShapeStyle_Select_Bold, R.id.holder_togglebutton_line_style_bold )			
		};
		
		// create units
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		UiUnit_ToggleButtonGroup oButtonGroup = oBuilder.createToggleButtonGroup( UiEnum.EUnitStyle.eUS_ToggleButtonGroupRadio, R.layout.frame_togglebuttongroup_common_shape_line_style, oItems );
		// Selects the button whose index equals the current thickness ordinal; for example,
		// ordinal 2 selects the bold button.
		oButtonGroup.setSelected( m_oShapeContext.getBorderThickness().ordinal() );
		
		// add units
		m_oDialog.addComponent( R.id.holder_spinner_slide_shape_line_style, oButtonGroup );
	}
	
	
	/**
	 * LineColor Initialize
	 */
	protected void initLineColorControls()
	{
		// create adapters
		m_oLineColorItems = UiUnit_GridControl.Item.createFromArrays( m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
		
		// array from image
		m_oImageArray = m_oActivity.getResources().obtainTypedArray( R.array.common_font_color_images );
		
		// create units
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		m_oLineColorSpinner = oBuilder.createSpinner( UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList( m_oLineColorItems ) );
		m_oLineColorSpinner.setSize( 244, 42 );
		m_oLineColorSpinner.setPrompt( R.string.string_slide_shape_line_color );
		// Shows the shape's current border color in the closed spinner.
		m_oLineColorSpinner.setContentColor( m_oShapeContext.getBorderColor() );		
		m_oLineColorSpinner.getNativeView().setFocusableInTouchMode( false );
		m_oLineColorSpinner.getNativeView().setFocusable( true );
		
		// add units
		m_oDialog.addComponent( R.id.holder_spinner_slide_shape_line_color, m_oLineColorSpinner );
	}	
	
	
	/**
	 * Dashes Initialize
	 */
	protected void initDashesControls()
	{
		// create adapters
		UiUnit_ListControl.Item[] oItems = UiUnit_ListControl.Item.createFromArrays( m_oActivity, R.array.common_contextmenu_line_style_names, 0, R.array.common_contextmenu_arrow_line_style_images );
				
		// create units
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		// Plain drop-down list built from the line style names and images, unlike the grid
		// drop-downs used for the two color spinners.
		m_oDashesSpinner = oBuilder.createSpinner( UiEnum.EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_image, Arrays.asList( oItems ) );
		m_oDashesSpinner.setSize( 244, 42 );
		m_oDashesSpinner.setPrompt( R.string.string_slide_shape_line_dashes );
		// The spinner index is the current BorderStyle ordinal, so list order must follow that
		// enum.
		m_oDashesSpinner.setCurrentIndex( m_oShapeContext.getBorderStyle().ordinal() );
		m_oDashesSpinner.getNativeView().setFocusableInTouchMode( false );
		m_oDashesSpinner.getNativeView().setFocusable( true );
		
		
		
		// Sets the selected-line image to 161 by 37; the same resize is repeated in onCommand
		// after every dash selection.
		ImageView oImageView = (ImageView) m_oDashesSpinner.getContentView().findViewById( R.id.image );
		oImageView.getLayoutParams().width = 161;
		oImageView.getLayoutParams().height = 37;
		
		// add units
		m_oDialog.addComponent( R.id.holder_spinner_slide_shape_line_dashes, m_oDashesSpinner );
	}
	
	/**
	 * Apply Shape Attribute
	 */
	 private void applyShapeAttr()
	 {
	     // Marks undo only on the first apply, so three successive color changes share one mark
	     // and a single cancelTaskUndo reverts them all.
	     if( m_bUndoEnable == false )
	     {
	         m_bUndoEnable = true;
	         m_oShapeContext.setShapeUndoMarking();
	     }
	     
	     // apply shape attribute
	     m_oShapeContext.apply();
	 }
	
	/**
	 * On Command
	 */
	@Override
	public void onCommand( UiUnitView view, UiEnum.EUnitCommand command, Object... aoArg )
	{
		// Routes by command; the spinners, the toggle group, the dialog buttons and any color
		// picker all report here.
		switch( command )
		{
			// aoArg[0] carries the selected model index as an Integer.
			case eUC_ItemSelect:
				{
					// get model index
					int nIndex = (Integer)aoArg[0];
					
					// Uses reference comparison to find which spinner raised the event.
					if( view == m_oFillColorSpinner )
					{	
						// custom
						if( nIndex == 23 )
						{
							// Index 23 does not set a color here: it opens a picker, and the color
							// arrives later as eUC_ColorPicker_ColorChanged.
							m_oFillColorSpinner.setContentImage();
							
							UiColorPickerDialog oColorPicker = new UiColorPickerDialog( m_oActivity );
							oColorPicker.registerCommandListener( this );
							// The picker keeps this spinner as its parent, and the
							// eUC_ColorPicker_ColorChanged case compares aoArg[1] with each
							// spinner to decide which attribute to set.
							oColorPicker.setParentDialog( view );
							oColorPicker.setTitle( m_oActivity.getResources().getString( R.string.string_word_fillborders_fill_color ) );			
														
							int nLocationX = m_oFillColorSpinner.getLocationX();
							int nLocationY = m_oFillColorSpinner.getLocationY();
							oColorPicker.show( true, nLocationX, nLocationY );
						}
						else if( nIndex == 0 )
						{
							m_oFillColorSpinner.setContentImage();
							// Index 0 clears the fill through setFillNoneColor, passing the
							// transparent color resource.
							m_oShapeContext.setFillNoneColor( m_oResources.getColor( R.color.common_transparent ) );
						}
						else
						{
							// Any other index looks up the item's image resource id as a color;
							// for example, index 5 reads the color for
							// m_oFillColorItems[5].m_nImageResourceId.
							m_oShapeContext.setFillColor( m_oResources.getColor( m_oFillColorItems[nIndex].m_nImageResourceId ) );
						}
					}
					else if( view == m_oLineStyleSpinner )
					{
						m_oShapeContext.setBorderThickness( UiShapeContext.BorderThickness.values()[nIndex] );
					}
					else if( view == m_oLineColorSpinner )
					{
						// custom
						if( nIndex == 23 )
						{
							m_oLineColorSpinner.setContentImage();
							
							UiColorPickerDialog oColorPicker = new UiColorPickerDialog( m_oActivity );
							oColorPicker.registerCommandListener( this );
							oColorPicker.setParentDialog( view );
							oColorPicker.setTitle( m_oActivity.getResources().getString( R.string.string_word_fillborders_border_color ) );			
														
							int nLocationX = m_oLineColorSpinner.getLocationX();
							int nLocationY = m_oLineColorSpinner.getLocationY();
							oColorPicker.show( true, nLocationX, nLocationY );
						}
						else
						{
							// Same lookup as the fill color, using the line color items.
							m_oShapeContext.setBorderColor( m_oResources.getColor( m_oLineColorItems[nIndex].m_nImageResourceId ) );
						}
					}
					else if( view == m_oDashesSpinner )
					{
						// The list index maps directly to a BorderStyle ordinal.
						m_oShapeContext.setBorderStyle( UiShapeContext.BorderStyle.values()[nIndex] );
												
						ImageView oImageView = (ImageView) m_oDashesSpinner.getContentView().findViewById( R.id.image );
						oImageView.getLayoutParams().width = 161;
						oImageView.getLayoutParams().height = 37;
					}

                    // Runs after every eUC_ItemSelect, including the case where index 23 only
                    // opened the color picker.
                    applyShapeAttr();
				}
				break;
				
			// Accepting keeps the applied changes: it notifies the outer listener, clears the undo
			// flag and stops listening for rotation.
			case eUC_DialogPositiveDismiss:                  
				if( m_oCommandListener != null )
					m_oCommandListener.onCommand( null, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss, null );
				m_bUndoEnable = false;
				
				m_oActivity.removeOrientationChangedListener( this );
				break;
				
			case eUC_DialogNegativeDismiss:
				// aoArg[0] must be a Boolean; true is handled as a positive dismiss by calling
				// onCommand again with that command.
				boolean bPositive = (Boolean)aoArg[0];

				if( bPositive )
					onCommand( view, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss );
				else
				{
				    // Undo is cancelled only if something was applied, which is when an undo mark
				    // exists.
				    if( m_bUndoEnable )
				        m_oShapeContext.cancelTaskUndo();
				    m_bUndoEnable = false;
				    
					if( m_oCommandListener != null )
						m_oCommandListener.onCommand( null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, null );
				}
				
				m_oActivity.removeOrientationChangedListener( this );
				break;			
				
			// aoArg[0] is the chosen color as an Integer, and aoArg[1] is the parent view given to
			// the picker.
			case eUC_ColorPicker_ColorChanged:				
				if( aoArg[1] == m_oFillColorSpinner )
				{
					m_oFillColorSpinner.setContentColor( (Integer)aoArg[0] );	
					m_oShapeContext.setFillColor( (Integer)aoArg[0] );
				}
				if( aoArg[1] == m_oLineColorSpinner )
				{
					m_oLineColorSpinner.setContentColor( (Integer)aoArg[0] );
					m_oShapeContext.setBorderColor( (Integer)aoArg[0] );
				} 
				
				applyShapeAttr();
				break;
				
			// The three style commands set thickness by ordinal 0, 1 or 2, matching the toggle
			// order built in initLineStyleControls.
			case eUC_ShapeStyle_Select_None:
				m_oShapeContext.setBorderThickness( UiShapeContext.BorderThickness.values()[0] );
				applyShapeAttr();
				break;
				
			case eUC_ShapeStyle_Select_Normal:
				m_oShapeContext.setBorderThickness( UiShapeContext.BorderThickness.values()[1] );
				applyShapeAttr();
				break;
				
			case eUC_ShapeStyle_Select_Bold:
				m_oShapeContext.setBorderThickness( UiShapeContext.BorderThickness.values()[2] );
				applyShapeAttr();
				break;

			default:
				break;
		}
	}
	
	/**
	 * Holds a single listener; a second call replaces the first.
	 */
	public void registerCommandListener( UiUnitView.OnCommandListener listener )
	{
		this.m_oCommandListener = listener;
	}

	@Override
	public void onOnrientationChanged( int newOrientaion )
	{
		// Hides the dialog and then shows it again, so it is displayed afresh under the new
		// orientation.
		m_oDialog.show( false );
		m_oDialog.show( true );
	}
}
