/*
 * Shows a dialog for choosing the slide-show pen's stroke width and color, and keeps both in
 * shared preferences under PEN_PROP. The constructor builds the dialog and loads the saved size
 * and color. It then wires a seek bar, a color spinner and a bitmap preview of a sample curve.
 * Each size or color change redraws the preview and sends color and size to the registered
 * listener as eUC_PainterApplySetting. On dismissal the current values are saved, or the values
 * loaded at construction are restored, the listener gets eUC_DialogNegativeDismiss, and destroy
 * clears the view and drawing references.
 */
package com.privenex.uxcontrol.uicontrol.slide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;

import java.util.Arrays;

/**
 * @brief Painter pen size, color setting dialog class.
 */
public class UiSlideShowPainterSettingDialog implements UiUnitView.OnCommandListener, UxDocViewerBase.OnOrientationChangeListener {

	private UiUnit_Dialog m_oDialog;
	public static final String PEN_PROP = "SLIDE_SHOW_PEN_PROP";
	public static final String PENSIZE_KEY = "PENSIZE_KEY";
	public static final String PENCOLOR_KEY = "PENCOLOR_KEY";

	/**
	 * Lowest pen size the seek bar listener accepts; a smaller progress value is pushed back up to
	 * this.
	 */
	public static final int PROGRESS_MIN_VALUE = 2;
	
	private Activity m_oActivity;
	private ImageView m_oPreview = null;
	private SeekBar m_oPenSizeBar = null;

	private Drawable m_oProgressBarDrawable = null;
	private Path m_oPreviewPath = null;
	private Paint m_oPaint = null;
	private Canvas m_oCanvas = null;

	/**
	 * Current stroke width and color; these defaults stay only when preferences hold no saved
	 * value.
	 */
	private int m_nPenSize = 10;
	private int m_nCurColor = Color.RED;

	/**
	 * Snapshot taken at load time, written back by applyPaintSetting(true) when negative dismissal
	 * reports false.
	 */
	private int m_nPrePenSize = 10;
	private int m_nPreCurColor = Color.RED;
	
	private UiUnitView.OnCommandListener m_oCommandListener;

	private UiUnit_Spinner m_oLineColorSpinner;
	private UiUnit_GridControl.Item[] m_oLineColorItems;
	
	/**
	 * Orientation last seen, compared in onOnrientationChanged to decide whether to re-show the
	 * dialog.
	 */
	private int m_nOrientation = -1;
	
	/**
	 *@brief Constructor.
	 */
	public UiSlideShowPainterSettingDialog(Activity a_oActivity){
		m_oActivity = a_oActivity;
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		
		m_oDialog = oUnitBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2ButtonWithLayout,  R.layout.frame_dialog_painter_setting);
		m_oDialog.setIcon(R.drawable.ico_toolbar_freedraw_setting);
		m_oDialog.setTitle(R.string.string_freedraw_pen_setting);
		m_oDialog.registerCommandListener(this);
		m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;

		FrameLayout oFrameLayout = (FrameLayout)m_oDialog.getNativeDialog().findViewById(R.id.content);
		oFrameLayout.setPadding(0,  0,  0,  0);
		
		
		// Runs after the dialog exists because every control is looked up in the dialog's view.
		initPenSettingPanel();
	}
	
	/**
	 *@brief	Dialog Show
	 */
	public void show(boolean a_bShow){
		m_oDialog.setPositionForBottomSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);		
		m_oDialog.show(a_bShow);
	}
	
	/**
	 * After this call, updatePreview, setCurColor and setPenSize would dereference null fields, so
	 * none of them may run again on this instance.
	 */
	public void destroy(){
		m_oPreview = null;
		m_oPenSizeBar = null;

		m_oProgressBarDrawable = null;
		m_oPreviewPath = null;
		m_oPaint = null;
		m_oCanvas = null;
	}
	
	//get painter settings
	public int getPenColor()
	{
		return m_nCurColor;
	}
	
	public int getPenSize()
	{
		return m_nPenSize;
	}

	//load saved pen setting
	private void initPenSettingPanel() {
		SharedPreferences oPreference = m_oActivity.getSharedPreferences(PEN_PROP, Context.MODE_PRIVATE);
	    m_nPenSize 			= oPreference.getInt(PENSIZE_KEY, m_nPenSize);
	    m_nCurColor 		= oPreference.getInt(PENCOLOR_KEY, m_nCurColor);
	    // Kept apart from the live values so a negative dismissal can roll back to them.
	    m_nPrePenSize 		= m_nPenSize;
	    m_nPreCurColor 		= m_nCurColor;
	    initControls(m_nPenSize, m_nCurColor);
	}
	
	/**
	 * Preview path and paint must exist before setCurColor and updatePreview, which dereference
	 * m_oPaint, m_oPreview and m_oPreviewPath; this is why initPaintandCanvas comes before
	 * setCurColor.
	 */
	private void initControls(int initialPenSize, int initialPenColor) {
		initPreview();
		initPenSizeBar(initialPenSize);
		initLineColorControls(initialPenColor);
		initPaintandCanvas();
		setCurColor(initialPenColor);
		updatePreview();
	}	
	
	//SeekBar setup and onProgressChanged listener setting for change preview and pensize 
	private void initPenSizeBar(int initialPenSize) {
		m_oPenSizeBar 			= (SeekBar)m_oDialog.getNativeView().findViewById(R.id.seekbar_pen_size);			
		// The listener is attached afterwards, so this initial value fires no callback; the loaded
		// size reaches the paint through updatePreview in initControls.
		m_oPenSizeBar.setProgress(initialPenSize);
		m_oPenSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override public void onStopTrackingTouch(SeekBar seekBar) { }
			@Override public void onStartTrackingTouch(SeekBar seekBar) { }
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// For example, dragging to 0 moves the bar back to 2 and sets size 2; the inner
				// setProgress may call this method again with 2, which repeats the same work.
				if( progress < PROGRESS_MIN_VALUE ) { // minimum pen size is 2
					progress = PROGRESS_MIN_VALUE;
					seekBar.setProgress(progress);
				}
				setPenSize(progress);
				updatePreview();
			}			
		});
	}

	protected void initLineColorControls(int a_nPenColor) {
		// Items come from parallel name and image arrays; in eUC_ItemSelect the selected item's
		// image resource id is read back as a color resource.
		m_oLineColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oLineColorSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerGridDropDown,  R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oLineColorItems));
		m_oLineColorSpinner.setSize(244, 42);
		m_oLineColorSpinner.setPrompt(R.string.string_slide_shape_line_color);
		m_oLineColorSpinner.setContentColor(a_nPenColor);
		m_oLineColorSpinner.getNativeView().setFocusableInTouchMode(false);
		m_oLineColorSpinner.getNativeView().setFocusable(true);
		m_oDialog.addComponent(R.id.holder_spinner_pen_color, m_oLineColorSpinner);	
	}
	
	//builds the sample curve drawn in the preview
	private void initPreview() {
		m_oPreview		 		= (ImageView)m_oDialog.getNativeView().findViewById(R.id.preview_curved_line);
		m_oPreviewPath 			= new Path();
		m_oPreviewPath.reset();		
		m_oPreviewPath.moveTo(80.0f, 40.0f);
		m_oPreviewPath.cubicTo(200.0f, 120.0f, 220.0f, -10.0f, 360.0f, 70.0f);
	}
	
	private void initPaintandCanvas() {
		m_oPaint 				= new Paint();
		m_oPaint.setStrokeCap(Paint.Cap.ROUND);
		m_oPaint.setAntiAlias(true);
		m_oCanvas				= new Canvas();
	}
	
	//redraw the preview bitmap and notify the listener
	private void updatePreview() {
		// A fresh bitmap each call means the previous stroke never lingers; its 440 by 109 size
		// frames the curve's x range of 80 to 360.
		Bitmap oBackground = Bitmap.createBitmap(440, 109, Bitmap.Config.ARGB_8888);
		m_oPaint.setStrokeWidth(m_nPenSize);
		m_oPaint.setStyle(Paint.Style.STROKE);
		m_oCanvas.setBitmap(oBackground);
		m_oCanvas.drawPath(m_oPreviewPath, m_oPaint);
		m_oPreview.setImageBitmap(oBackground);
		m_oPreview.invalidate();
		
		// Fired on every redraw, so size and color changes reach the listener live, before any
		// dismissal.
		if(m_oCommandListener!=null)
			m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_PainterApplySetting, m_nCurColor, m_nPenSize);
	}
	
	private void setCurColor(int a_nColor) {
		m_nCurColor = a_nColor;
		m_oPaint.setColor(m_nCurColor);
	}
	
	private void setPenSize(int a_nSize) {
		m_nPenSize = a_nSize;
		m_oPaint.setStrokeWidth(m_nPenSize);
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand){
		case eUC_ColorPicker_ColorChanged:/*custom picker*/{
			// Arguments are the new color and the parent view set through setParentDialog; only
			// the picker opened from the line color spinner is handled.
			if(a_aoArgs[1] == m_oLineColorSpinner){
				m_oLineColorSpinner.setContentColor((Integer)a_aoArgs[0]);
				setCurColor((Integer)a_aoArgs[0]);
				updatePreview();
				applyPaintSetting(false);
			}
			break;
		}
		case eUC_ItemSelect:/*Default picker*/{
			int nIndex = (Integer)a_aoArgs[0];
			if(a_oView == m_oLineColorSpinner){
				// item 23 opens the custom color picker
				if(nIndex == 23){
					// The picker reports its choice back to this method as
					// eUC_ColorPicker_ColorChanged, with the spinner as the second argument.
					m_oLineColorSpinner.setContentImage();
					UiSlideShowColorPickerDialog oColorPicker = new UiSlideShowColorPickerDialog(m_oActivity);
					oColorPicker.registerCommandListener(this);
					oColorPicker.setParentDialog(a_oView);
					oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_border_color));
					int nLocationX = m_oLineColorSpinner.getLocationX();
					int nLocationY = m_oLineColorSpinner.getLocationY();
					oColorPicker.show(true, nLocationX, nLocationY);
				}else{
					// Any index other than 23 is taken as a preset, and its image resource doubles
					// as the color value.
					setCurColor(m_oActivity.getResources().getColor(m_oLineColorItems[nIndex].m_nImageResourceId));
					updatePreview();
					applyPaintSetting(false);
				}
			}				
			break;
		}
		// Saves the current values, then reports eUC_DialogNegativeDismiss, the same command a
		// negative dismissal sends.
		case eUC_DialogPositiveDismiss:
			applyPaintSetting(false);
			if(m_oCommandListener!=null)
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, (Object[])null);				
			destroy();
			break;
		case eUC_DialogNegativeDismiss:
			// True keeps and saves the current values; false restores the snapshot taken at load
			// time.
			Boolean isCancel = (Boolean)a_aoArgs[0];
			if(isCancel)
				applyPaintSetting(false);
			else		
				applyPaintSetting(true);
			
			if(m_oCommandListener!=null)
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, (Object[])null);				
			destroy();
			break;
		default:
				break;
		}
		
	}
	
	/**
	 * Both branches write size and color with commit, which is synchronous, then report the
	 * applied pair to the listener.
	 */
	private void applyPaintSetting(boolean a_bCancelSetting){
		
		if(a_bCancelSetting){
			SharedPreferences.Editor prefs = m_oActivity.getSharedPreferences(PEN_PROP, Context.MODE_PRIVATE).edit();
			prefs.putInt(PENSIZE_KEY, m_nPrePenSize);
			prefs.putInt(PENCOLOR_KEY, m_nPreCurColor);
			prefs.commit();		
			
			if(m_oCommandListener!=null)
			m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_PainterApplySetting, m_nPreCurColor, m_nPrePenSize);
		}else{
			SharedPreferences.Editor prefs = m_oActivity.getSharedPreferences(PEN_PROP, Context.MODE_PRIVATE).edit();
			prefs.putInt(PENSIZE_KEY, m_nPenSize);
			prefs.putInt(PENCOLOR_KEY, m_nCurColor);
			prefs.commit();
			
			if(m_oCommandListener!=null)
			m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_PainterApplySetting,m_nCurColor,m_nPenSize);
		}
	}
	
	@Override
	public void onOnrientationChanged(int a_nOrientation){
		// A changed orientation hides and re-shows the dialog so it is laid out again; an
		// unchanged one only hides it.
		if(m_nOrientation != a_nOrientation){
			m_oDialog.show(false);
			m_oDialog.show(true);
			m_nOrientation = a_nOrientation;			
		}else
			m_oDialog.show(false);
	}
	
	/**
	 * Only one listener is held; a later call replaces the earlier one.
	 */
	public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener) {
		m_oCommandListener = a_oOnCommandListener;
	}

	
}
