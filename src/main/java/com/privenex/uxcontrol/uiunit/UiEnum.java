/*
 * Constants of the UI toolkit held as nested enums and string holders, with no behaviour of their
 * own. EUnitCommand values travel through UiUnitView.OnCommandListener, EUnitStyle selects how the
 * builder and the units build themselves, and EUnitEvent values are the keys of each unit's
 * event-to-command map. Two nested classes hold intent extra names and values.
 */
package com.privenex.uxcontrol.uiunit;

/**
 * Constants of the UI toolkit: the commands units send to their listeners, the styles the
 * builder creates units in, and the native events a unit maps to a command.
 */
public final class UiEnum
{

	/**
	 * The values are compared by identity in switch statements; the first group is sent by toolkit
	 * units themselves, and the rest name application actions routed through the same listener.
	 */
	public enum EUnitCommand
	{
		// sent by the toolkit's own units
		eUC_ItemSelect,
		/**
		 * UiWordTableSizeDialog applies its values on the positive dismiss and only hides its
		 * toast on the negative dismiss.
		 */
		eUC_DialogPositiveDismiss,
		eUC_DialogNeutralDismiss,
		eUC_DialogNegativeDismiss,
		eUC_EditTextChange,
		eUC_AfterTextChange,
		eUC_UserValueInput,
		eUC_ColorPicker_ColorChanged,
		eUC_ProgressCancel,
		eUC_ShowToolbarInfo,

		// application commands routed through OnCommandListener
		eUC_Account_Add,
		eUC_Account_Add_Check_Network,
		eUC_Account_Delete_Comfirm,
		eUC_Account_Edit,
		eUC_Account_Lead_To_BoxNet,
		eUC_Account_Login,
		eUC_Account_Login_Fail,
		eUC_Account_Name_Edit_Comfirm,
		eUC_AlignmentBottom,
		eUC_AlignmentCenterHorizontal,
		eUC_AlignmentCenterVertical,
		eUC_AlignmentJustify,
		eUC_AlignmentLeft,
		eUC_AlignmentRight,
		eUC_AlignmentTop,
		eUC_BorderALL,
		eUC_BorderBottom,
		eUC_BorderCenter,
		eUC_BorderLeft,
		eUC_BorderMedium,
		eUC_BorderMiddle,
		eUC_BorderNone,
		eUC_BorderRight,
		eUC_BorderThin,
		eUC_BorderTop,
		eUC_CellFormat_Separator,
		eUC_Drag_Cancel,
		eUC_Drag_Copy,
		eUC_Drag_Move,
		eUC_File_ContextCopy,
		eUC_File_ContextExtract,
		eUC_File_ContextMove,
		eUC_File_ContextSend,
		eUC_File_Preview_Zip,
		eUC_File_Property_Close,
		eUC_File_SaveAsOverwite,
		eUC_File_SelectAccount,
		eUC_FindNext,
		eUC_FindOption,
		eUC_FindPrev,
		eUC_FontPositionNormal,
		eUC_FontPositionSubscript,
		eUC_FontPositionSuperscript,
		eUC_FontSizeChange,
		eUC_FontStyleBold,
		eUC_FontStyleEmboss,
		eUC_FontStyleEngrave,
		eUC_FontStyleItalic,
		eUC_FontStyleOutline,
		eUC_FontStyleStrike,
		eUC_FontStyleUnderline,
		eUC_LiveUpdate_Confirm,
		eUC_LiveUpdate_StatusChanged,
		eUC_Multiple_Cancel,
		eUC_Multiple_Close,
		eUC_OutOfMemory,
		eUC_PainterApplySetting,
		eUC_PainterToolbarEraser,
		eUC_PainterToolbarPanning,
		eUC_PainterToolbarPen,
		eUC_PainterToolbarRedo,
		eUC_PainterToolbarSetting,
		eUC_PainterToolbarUndo,
		eUC_Save_to_2003_format_Confirm,
		eUC_Save_to_2003_format_No,
		eUC_SearchClose,
		eUC_Setting_ClearRecentFiles_Confirm,
		eUC_ShapeStyle_Select_Bold,
		eUC_ShapeStyle_Select_None,
		eUC_ShapeStyle_Select_Normal,
		eUC_SheetMergeConfirm,
		eUC_SlideToolbarBulletNumbering,
		eUC_SlideToolbarEdit,
		eUC_SlideToolbarFillsBorders,
		eUC_SlideToolbarFillsLines,
		eUC_SlideToolbarFont,
		eUC_SlideToolbarInsert,
		eUC_SlideToolbarParagaph,
		eUC_SlideToolbarRedo,
		eUC_SlideToolbarSave,
		eUC_SlideToolbarTable,
		eUC_SlideToolbarUndo,
		eUC_TTS_Not_Enable,
		eUC_TTS_Select_Play_Complete,
		eUC_TTS_Show_Play_Button,
		eUC_TTS_Show_Stop_Button,
		eUC_TTS_Toolbar_Hide,
		/**
		 * UiWordMainToolbar treats this command, when it comes with a null source, as a request to
		 * focus the editing surface before the toolbar is refreshed.
		 */
		eUC_WordToolbarsetFocus,
		eUC_Zip_Operate
	}

	/**
	 * UiUnitBuilder.createToolbar adds buttons only for eUS_ToolbarSlide, eUS_ToolbarPainter and
	 * eUS_SlideShowPainter; the word sub-toolbars are created with eUS_ToolbarWord.
	 */
	public enum EUnitStyle
	{
		eUS_None,
		eUS_Dialog1Button,
		eUS_Dialog1CancelButton,
		eUS_Dialog2Button,
		eUS_Dialog2ButtonWithLayout,
		eUS_Dialog3Button,
		eUS_DialogContextMenu,
		eUS_DialogContextMenuNoTitle,
		eUS_SpinnerDropDown,
		eUS_SpinnerGridDropDown,
		eUS_SpinnerCompositedDropDown,
		eUS_SpinnerListButton,
		eUS_ToggleButtonGroupRadio,
		eUS_ToggleButtonGroupCheckBox,
		eUS_ToolbarWord,
		eUS_ToolbarSheet,
		eUS_ToolbarSlide,
		eUS_ToolbarPainter,
		eUS_SlideShowPainter,
		eUS_Submenu_Align_Left,
		eUS_Word,
		eUS_Slide
	}

	/**
	 * The builder maps eUE_Click on every toolbar button to that button's command.
	 */
	public enum EUnitEvent
	{
		eUE_Click,
		eUE_ItemSelected,
		eUE_EditTextChanged
	}

	/** Intent extra names passed between activities. */
	public static final class ACTIVITY_EXTRATYPE
	{
		/**
		 * Value of this extra is one of the ACTIVITY_EXTRAVALUE constants.
		 */
		public static final String EXTRATYPE_SLIDESHOW = "extratype_slideshow";
	}

	/** Values of the intent extras in ACTIVITY_EXTRATYPE. */
	public static final class ACTIVITY_EXTRAVALUE
	{
		public static final String EXTRAVALUE_SLIDESHOW_FIRST = "slideshow_first";
		public static final String EXTRAVALUE_SLIDESHOW_CURRENT = "slideshow_current";
	}
}
