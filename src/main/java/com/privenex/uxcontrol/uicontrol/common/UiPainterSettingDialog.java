/*
 * Shows a pen settings dialog where the user picks a stroke width with a seek bar and a colour
 * from a grid spinner or a colour picker, and sees a preview curve drawn with those values. The
 * constructor builds the dialog and loads the saved width and colour from private preferences. It
 * keeps a copy of them so a cancel can restore them, then wires up the controls. Colour choices
 * and dismissals save the values and send them to the registered listener as
 * eUC_PainterApplySetting. Dismissing also releases the drawing objects and stops listening for
 * orientation changes.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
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
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;

import java.util.Arrays;

public class UiPainterSettingDialog implements UiUnitView.OnCommandListener, UxDocViewerBase.OnOrientationChangeListener{
    /**
     * The preferences file name and keys are shared by initPenSettingPanel, which reads them, and
     * applyPaintSetting, which writes them back.
     */
    public final static String PEN_PROP = "PEN_PROP";
    public final static String PENSIZE_KEY = "PENSIZE_KEY";
    public final static String PENCOLOR_KEY = "PENCOLOR_KEY";
    /**
     * Seek bar progress below this is raised to it in onProgressChanged, so the stroke width never
     * goes under 2.
     */
    protected final static int PROGRESS_MIN_VALUE = 2;
    private ImageView m_oPreview = null;
    private SeekBar m_oPenSizeBar = null;
    private Drawable m_oProgressBarDrawable = null;
    private Path m_oPreviewPath = null;
    private Paint m_oPaint = null;
    private Canvas m_oCanvas = null;
    /**
     * These defaults of width 10 and red apply only when the preferences hold no saved value.
     */
    private int m_nPenSize = 10;
    private int m_nCurColor = Color.RED;
    /**
     * These are the values written back when the dialog is cancelled; initPenSettingPanel reloads
     * them from preferences before any edit.
     */
    private int m_nPrePenSize = m_nPenSize;
    private int m_nPreCurColor = m_nCurColor;
    /**
     * This stays -1 until the constructor reads the current configuration, which gives
     * onOnrientationChanged a value to compare against.
     */
    private int m_nOrientation = -1;
    private UxDocViewerBase m_oActivity;
    private UiUnit_Dialog m_oDialog;
    private UiUnitView.OnCommandListener m_oCommandListener;
    private UiUnit_Spinner m_oLineColorSpinner;
    private UiUnit_GridControl.Item m_oLineColorItems[];

    public UiPainterSettingDialog(UxDocEditorBase a_oActivity){
        m_oActivity = a_oActivity;
        UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
        m_oDialog = oUnitBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2ButtonWithLayout, R.layout.frame_dialog_painter_setting);
        m_oDialog.setIcon(R.drawable.ico_toolbar_freedraw_setting);
        m_oDialog.setTitle(R.string.string_freedraw_pen_setting);
        m_oDialog.registerCommandListener(this);
        m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
        m_oActivity.addOrientationChangedListener(this);
        // The dialog's content frame has its padding cleared before the panel is filled.
        FrameLayout oFrameLayout = (FrameLayout)m_oDialog.getNativeDialog().findViewById(R.id.content);
        oFrameLayout.setPadding(0, 0, 0, 0);
        initPenSettingPanel();
    }

    public void show(final boolean a_bShow){
        m_oDialog.setPositionForSamsungUI();
        m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
        m_oDialog.show(a_bShow);
    }

    /**
     * Only the drawing objects and widget references are released here; the dialog and listener
     * stay set. It runs only on the dismiss paths, after the last applyPaintSetting, because
     * updatePreview and setCurColor need these objects.
     */
    public void destroy(){
        m_oPreview = null;
        m_oPenSizeBar = null;
        m_oProgressBarDrawable = null;
        m_oPreviewPath = null;
        m_oPaint = null;
        m_oCanvas = null;
    }

    public int getPenColor(){
        return m_nCurColor;
    }

    public int getPenSize(){
        return m_nPenSize;
    }

    private void initPenSettingPanel() {
        // Saved values are read before the controls are built, so the seek bar, spinner and
        // preview start from them.
        SharedPreferences oPreference = m_oActivity.getSharedPreferences(PEN_PROP, Activity.MODE_PRIVATE);
        m_nPenSize = oPreference.getInt(PENSIZE_KEY, m_nPenSize);
        m_nCurColor = oPreference.getInt(PENCOLOR_KEY, m_nCurColor);

        // The starting values are kept so that a cancel in applyPaintSetting(true) can restore
        // them.
        m_nPrePenSize = m_nPenSize;
        m_nPreCurColor = m_nCurColor;
        initControls(m_nPenSize, m_nCurColor);
    }

    /**
     * The order matters: updatePreview needs the ImageView and path from initPreview, and
     * setCurColor and updatePreview both need the Paint that initPaintandCanvas creates.
     */
    private void initControls(int initialPenSize, int initialPenColor) {
        initPreview();
        initPenSizeBar(initialPenSize);
        initLineColorControls(initialPenColor);
        initPaintandCanvas();

        setCurColor(initialPenColor);
        updatePreview();
    }

    private void initPenSizeBar(int initialPenSize) {
        m_oPenSizeBar = (SeekBar) m_oDialog.getNativeView().findViewById(R.id.seekbar_pen_size);
        // Progress is set before the listener is attached, so no callback reaches setPenSize while
        // m_oPaint is still null.
        m_oPenSizeBar.setProgress(initialPenSize);
        m_oPenSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, dragging to 0 sets progress to 2; setProgress then fires this
                // callback again with 2, which passes the check. Width changes only redraw the
                // preview, and they are saved when the dialog is dismissed.
                if (progress < PROGRESS_MIN_VALUE) {
                    progress = PROGRESS_MIN_VALUE;
                    seekBar.setProgress(progress);
                }

                setPenSize(progress);
                updatePreview();
            }
        });
    }

    /**
     * Line Color Spinner Control 초기화.
     */
    protected void initLineColorControls(int initialColor) {
        // 1-1. 색상 데이터를 연결한다.
        m_oLineColorItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_font_color_names, R.array.common_font_color_images);
        // The spinner lists the colour items loaded from the two arrays and opens as a grid.
        UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
        m_oLineColorSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerGridDropDown, R.layout.frame_gridcontrol_slide_listitem_color_centered, Arrays.asList(m_oLineColorItems));
        // The spinner's size is fixed at 244 by 42.
        m_oLineColorSpinner.setSize(244, 42);
        m_oLineColorSpinner.setPrompt(R.string.string_slide_shape_line_color);
        m_oLineColorSpinner.setContentColor(initialColor);
        m_oLineColorSpinner.getNativeView().setFocusableInTouchMode(false);
        m_oLineColorSpinner.getNativeView().setFocusable(true);
        m_oDialog.addComponent(R.id.holder_spinner_pen_color, m_oLineColorSpinner);
    }

    private void initPreview() {
        m_oPreview = (ImageView) m_oDialog.getNativeView().findViewById(R.id.preview_curved_line);

        m_oPreviewPath = new Path();
        m_oPreviewPath.reset();
        // The curve is a fixed cubic from (80,40) to (360,70) and is drawn into the 440x109
        // preview bitmap.
        m_oPreviewPath.moveTo(80, 40);
        m_oPreviewPath.cubicTo(200, 120, 220, -10, 360, 70);
    }

    private void initPaintandCanvas() {
        m_oPaint = new Paint();
        m_oPaint.setStrokeCap (Paint.Cap.ROUND);
        m_oPaint.setAntiAlias(true);

        m_oCanvas = new Canvas();
    }

    private void updatePreview() {
        // A fresh bitmap starts transparent, so each call draws only the current stroke and does
        // not stack on the old one.
        Bitmap bitmap = Bitmap.createBitmap(440, 109 , Bitmap.Config.ARGB_8888);
        m_oPaint.setStrokeWidth(m_nPenSize);
        m_oPaint.setStyle(Paint.Style.STROKE);
        m_oCanvas.setBitmap(bitmap);
        m_oCanvas.drawPath(m_oPreviewPath, m_oPaint);
        m_oPreview.setImageBitmap(bitmap);
        m_oPreview.invalidate();
    }

    private void setCurColor(int color) {
        m_nCurColor = color;
        m_oPaint.setColor(m_nCurColor);
    }

    private void setPenSize(int size) {
        m_nPenSize = size;
        m_oPaint.setStrokeWidth(m_nPenSize);
    }

    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
        switch(a_eCommand) {
        case eUC_ItemSelect:
            // The first argument is the index of the selected item.
            int nIndex = (Integer)a_aoArgs[0];
            // 2-1. Line Color Colorpicker Spinner.
            if(a_oView == m_oLineColorSpinner) {
                // 23번 항목은 색상 선택기를 연다.
                if(nIndex == 23) {
                    m_oLineColorSpinner.setContentImage();
                    UiColorPickerDialog oColorPicker = new UiColorPickerDialog(m_oActivity);
                    oColorPicker.registerCommandListener(this);
                    oColorPicker.setParentDialog(a_oView);
                    oColorPicker.setTitle(m_oActivity.getResources().getString(R.string.string_word_fillborders_border_color));
                    int nLocationX = m_oLineColorSpinner.getLocationX();
                    int nLocationY = m_oLineColorSpinner.getLocationY();
                    oColorPicker.show(true, nLocationX, nLocationY);
                }
                else {
                    // The item's image resource id is passed to getColor to get the pen colour.
                    setCurColor(m_oActivity.getResources().getColor(m_oLineColorItems[nIndex].m_nImageResourceId));
                    updatePreview();
                    // Unlike width changes, each colour choice is saved and reported right away.
                    applyPaintSetting(false);
                }
            }
            break;
        case eUC_DialogPositiveDismiss:
            // Current values are saved before the listener hears of the dismissal.
            applyPaintSetting(false);
            if(m_oCommandListener != null) {
                m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, null);
            }
            destroy();
            m_oActivity.removeOrientationChangedListener(this);
            break;
        case eUC_DialogNegativeDismiss:
            // A true first argument keeps the edited values, while false writes back the snapshot
            // taken in initPenSettingPanel.
            if((Boolean)a_aoArgs[0] == true) {
                applyPaintSetting(false);
            } else {
                applyPaintSetting(true);
            }
            if(m_oCommandListener != null) {
                m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, null);
            }
            destroy();
            m_oActivity.removeOrientationChangedListener(this);
            break;
        case eUC_ColorPicker_ColorChanged:
            // 5-1. 선택된 색으로 그린다.
            if(a_aoArgs[1] == m_oLineColorSpinner) {
                // The spinner shows the custom colour, since the picker entry has no grid colour
                // of its own.
                m_oLineColorSpinner.setContentColor((Integer)a_aoArgs[0]);
                setCurColor((Integer)a_aoArgs[0]);
                updatePreview();
                applyPaintSetting(false);
            }
            break;
        default:
            break;
        }
    }

    private void applyPaintSetting(boolean a_bCancelSetting) {
        // Both branches persist with commit and then report the colour first and the width second.
        // They differ only in whether the snapshot values or the current ones are used.
        if(a_bCancelSetting == true) {
            SharedPreferences.Editor prefs = m_oActivity.getSharedPreferences(PEN_PROP, Activity.MODE_PRIVATE).edit();
            prefs.putInt(PENSIZE_KEY, m_nPrePenSize);
            prefs.putInt(PENCOLOR_KEY, m_nPreCurColor);
            prefs.commit();
            if(m_oCommandListener != null) {
                m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_PainterApplySetting, m_nPreCurColor, m_nPrePenSize);
            }
        } else {
            SharedPreferences.Editor prefs = m_oActivity.getSharedPreferences(PEN_PROP, Activity.MODE_PRIVATE).edit();
            prefs.putInt(PENSIZE_KEY, m_nPenSize);
            prefs.putInt(PENCOLOR_KEY, m_nCurColor);
            prefs.commit();
            if(m_oCommandListener != null) {
                m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_PainterApplySetting, m_nCurColor, m_nPenSize);
            }
        }
    }

    @Override
    public void onOnrientationChanged(int a_nNewOrientaion){
        // On a real orientation change the dialog is hidden and shown again so it lays out for the
        // new orientation. If the orientation is the same, it is only hidden.
        if(m_nOrientation != a_nNewOrientaion){
            m_oDialog.show(false);
            m_oDialog.show(true);
            m_nOrientation = a_nNewOrientaion;
        } else {
            m_oDialog.show(false);
        }
    }

    /**
     * Only one listener is held, so a new registration replaces the old one. Until one is set, all
     * notifications are skipped.
     */
    public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener){
        m_oCommandListener = a_oOnCommandListener;
    }
}
