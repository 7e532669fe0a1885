/*
 * Factory for toolkit units, all made against one activity. Dialogs, spinners and toggle groups
 * are passed straight to their constructors. createToolbar builds a horizontal bar in code, adds
 * one holder frame and image button per row of a static button table, and maps each button's click
 * to that row's command; the painter styles also insert a colour swatch. The button list of the
 * last slide or painter toolbar built is kept and can be read back; each new build of that kind
 * replaces the list rather than adding to it.
 */
package com.privenex.uxcontrol.uiunit;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes units in a style: dialogs, spinners, toggle groups and whole main toolbars. The buttons
 * of the last toolbar it built are kept (getSlideToolbar, getPainterToolbar).
 */
public class UiUnitBuilder
{
	private Activity						m_oActivity;
	/**
	 * Both lists start empty, so the getter of a kind never built returns an empty list, not null.
	 */
	private ArrayList<UiUnit_ImageButton>	m_oSlideToolbar = new ArrayList<UiUnit_ImageButton>();
	private ArrayList<UiUnit_ImageButton>	m_oPainterToolbar = new ArrayList<UiUnit_ImageButton>();

	// holder id, image, disabled image, tooltip string, command
	private static final Object[][] SLIDE_BUTTONS = {
		{ R.id.holder_slide_imagebutton_save, R.drawable.ico_toolbar_save, R.drawable.ico_toolbar_save_disable, R.string.string_toolbar_tip_save, EUnitCommand.eUC_SlideToolbarSave },
		{ R.id.holder_slide_imagebutton_undo, R.drawable.ico_toolbar_undo, R.drawable.ico_toolbar_undo_disable, R.string.string_toolbar_tip_undo, EUnitCommand.eUC_SlideToolbarUndo },
		{ R.id.holder_slide_imagebutton_redo, R.drawable.ico_toolbar_redo, R.drawable.ico_toolbar_redo_disable, R.string.string_toolbar_tip_redo, EUnitCommand.eUC_SlideToolbarRedo },
		{ R.id.holder_slide_imagebutton_edit, R.drawable.ico_toolbar_edit, R.drawable.ico_toolbar_edit_disable, R.string.string_toolbar_tip_edit, EUnitCommand.eUC_SlideToolbarEdit },
		{ R.id.holder_slide_imagebutton_font, R.drawable.ico_toolbar_font, R.drawable.ico_toolbar_font_disable, R.string.string_toolbar_tip_font, EUnitCommand.eUC_SlideToolbarFont },
		{ R.id.holder_slide_imagebutton_paragraph, R.drawable.ico_toolbar_paragraph, R.drawable.ico_toolbar_paragraph_disable, R.string.string_toolbar_tip_paragraph, EUnitCommand.eUC_SlideToolbarParagaph },
		{ R.id.holder_slide_imagebutton_bulletnumbering, R.drawable.ico_toolbar_bullets_numbering, R.drawable.ico_toolbar_bullets_numbering_disable, R.string.string_toolbar_tip_bulletnumbering, EUnitCommand.eUC_SlideToolbarBulletNumbering },
		{ R.id.holder_slide_imagebutton_insert, R.drawable.ico_toolbar_insert, R.drawable.ico_toolbar_insert_disable, R.string.string_toolbar_tip_insert, EUnitCommand.eUC_SlideToolbarInsert },
		{ R.id.holder_slide_imagebutton_fillsBorders, R.drawable.ico_toolbar_fills_borders, R.drawable.ico_toolbar_fills_borders_disable, R.string.string_toolbar_tip_fillsborders, EUnitCommand.eUC_SlideToolbarFillsBorders },
		{ R.id.holder_slide_imagebutton_fillsLines, R.drawable.ico_toolbar_fills_lines, R.drawable.ico_toolbar_fills_lines_disable, R.string.string_toolbar_tip_fillslines, EUnitCommand.eUC_SlideToolbarFillsLines },
		{ R.id.holder_slide_imagebutton_table, R.drawable.ico_toolbar_table, R.drawable.ico_toolbar_table_disable, R.string.string_toolbar_tip_table, EUnitCommand.eUC_SlideToolbarTable },
	};

	/**
	 * Rows of both tables are holder id, image, disabled image, tooltip string id and command;
	 * addButtons casts by position, so a value of another type there throws ClassCastException.
	 */
	private static final Object[][] PAINTER_BUTTONS = {
		{ R.id.holder_painter_imagebutton_pen, R.drawable.ico_toolbar_freedraw_pen, R.drawable.ico_toolbar_freedraw_pen_disable, R.string.string_toolbar_tip_pen, EUnitCommand.eUC_PainterToolbarPen },
		{ R.id.holder_painter_imagebutton_eraser, R.drawable.ico_toolbar_freedraw_eraser, R.drawable.ico_toolbar_freedraw_eraser_disable, R.string.string_toolbar_tip_eraser, EUnitCommand.eUC_PainterToolbarEraser },
		{ R.id.holder_painter_imagebutton_panning, R.drawable.ico_toolbar_freedraw_panning, R.drawable.ico_toolbar_freedraw_panning_disable, R.string.string_toolbar_tip_panning, EUnitCommand.eUC_PainterToolbarPanning },
		{ R.id.holder_painter_imagebutton_setting, R.drawable.ico_toolbar_freedraw_setting, R.drawable.ico_toolbar_freedraw_setting_disable, R.string.string_toolbar_tip_setting, EUnitCommand.eUC_PainterToolbarSetting },
		{ R.id.holder_painter_imagebutton_undo, R.drawable.ico_toolbar_pen_undo, R.drawable.ico_toolbar_pen_undo_disable, R.string.string_toolbar_tip_undo, EUnitCommand.eUC_PainterToolbarUndo },
		{ R.id.holder_painter_imagebutton_redo, R.drawable.ico_toolbar_pen_redo, R.drawable.ico_toolbar_pen_redo_disable, R.string.string_toolbar_tip_redo, EUnitCommand.eUC_PainterToolbarRedo },
	};

	public UiUnitBuilder(Activity a_oActivity)
	{
		m_oActivity = a_oActivity;
	}

	/** A dialog of the style's buttons; layout 0 leaves the content empty for setNativeView. */
	public UiUnit_Dialog createDialog(EUnitStyle a_eStyle, int a_nContentLayoutId)
	{
		// The style decides which buttons the dialog gets; the content layout is inflated by the
		// dialog itself.
		return new UiUnit_Dialog(m_oActivity, a_eStyle, a_nContentLayoutId);
	}

	/** Items are UiUnit_GridControl.Item for eUS_SpinnerGridDropDown, UiUnit_ListControl.Item otherwise. */
	public UiUnit_Spinner createSpinner(EUnitStyle a_eStyle, int a_nItemLayoutId, List<?> a_oItems)
	{
		return new UiUnit_Spinner(m_oActivity, a_eStyle, a_nItemLayoutId, a_oItems);
	}

	public UiUnit_Spinner createSpinner(EUnitStyle a_eStyle, UiCustomAdapter<?> a_oAdapter)
	{
		return new UiUnit_Spinner(m_oActivity, a_eStyle, a_oAdapter);
	}

	public UiUnit_ToggleButtonGroup createToggleButtonGroup(EUnitStyle a_eStyle, int a_nLayoutId, UiUnit_ToggleButtonGroup.Item[] a_aoItems)
	{
		return new UiUnit_ToggleButtonGroup(m_oActivity, a_eStyle, a_nLayoutId, a_aoItems);
	}

	/** A main toolbar with one image button per entry of the style; other styles give an empty bar. */
	public UiUnit_Toolbar createToolbar(EUnitStyle a_eStyle)
	{
		// The bar and the toolbar are made for every style, so a style without a case returns a
		// toolbar with no buttons.
		LinearLayout oBar = new LinearLayout(m_oActivity);
		oBar.setOrientation(LinearLayout.HORIZONTAL);
		oBar.setGravity(Gravity.CENTER_VERTICAL);
		UiUnit_Toolbar oToolbar = new UiUnit_Toolbar(m_oActivity, oBar);

		switch (a_eStyle)
		{
		case eUS_ToolbarSlide:
			oBar.setId(R.id.frame_toolbar_slide_maintoolbar);
			// Assigning here replaces the list from any earlier slide toolbar built by this
			// builder.
			m_oSlideToolbar = addButtons(oToolbar, oBar, SLIDE_BUTTONS);
			break;
		case eUS_ToolbarPainter:
		// Both painter styles share the same bar id and buttons.
		case eUS_SlideShowPainter:
			oBar.setId(R.id.frame_toolbar_painter_maintoolbar);
			m_oPainterToolbar = addButtons(oToolbar, oBar, PAINTER_BUTTONS);
			// The swatch is 24 by 24 pixels with 8-pixel side margins, inserted at child index 1,
			// which puts it right after the pen holder and before the eraser.
			LinearLayout oChosenColor = new LinearLayout(m_oActivity);
			oChosenColor.setId(R.id.pen_chosen_color);
			LinearLayout.LayoutParams oParams = new LinearLayout.LayoutParams(24, 24);
			oParams.setMargins(8, 0, 8, 0);
			oBar.addView(oChosenColor, 1, oParams);
			break;
		default:
			break;
		}
		return oToolbar;
	}

	private ArrayList<UiUnit_ImageButton> addButtons(UiUnit_Toolbar a_oToolbar, LinearLayout a_oBar, Object[][] a_aoButtons)
	{
		ArrayList<UiUnit_ImageButton> oButtons = new ArrayList<UiUnit_ImageButton>();
		for (Object[] aoButton : a_aoButtons)
		{
			// Each button gets its own holder frame whose id comes from the table and is set
			// before the holder joins the bar; addComponent then receives that id.
			FrameLayout oHolder = new FrameLayout(m_oActivity);
			oHolder.setId((Integer)aoButton[0]);
			a_oBar.addView(oHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// The button is created with 0 as its second argument, the same as the edit fields in
			// the table size dialog.
			UiUnit_ImageButton oButton = new UiUnit_ImageButton(m_oActivity, 0);
			oButton.setImage((Integer)aoButton[1]);
			oButton.setCanDisable((Integer)aoButton[2]);
			// The tooltip string resource id is stored as the button's user data, an Integer, for
			// whoever reads it back.
			oButton.setUserData(aoButton[3]);
			// Through UiUnitView.sendEvent, a click then sends this command to the toolbar's
			// listener with the button as source.
			oButton.setEvent(EUnitEvent.eUE_Click, (EUnitCommand)aoButton[4]);
			a_oToolbar.addComponent(oHolder.getId(), oButton);
			oButtons.add(oButton);
		}
		return oButtons;
	}

	public ArrayList<UiUnit_ImageButton> getSlideToolbar()
	{
		// The kept list itself is returned, so changes made by the caller show up in later calls.
		return m_oSlideToolbar;
	}

	public ArrayList<UiUnit_ImageButton> getPainterToolbar()
	{
		return m_oPainterToolbar;
	}
}
