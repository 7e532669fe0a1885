/*
 * Runs a slide paragraph-formatting dialog. It reads the current paragraph settings once from the
 * core interface and fills two alignment toggle groups and six numeric edit fields with them. It
 * writes the shared ParagraphInfo back to the core on every accepted change, so edits take effect
 * while the dialog is still open. Alignment commands arrive through onCommand, and typed values
 * pass through two TextWatcher validators that clamp them, track fields holding a lone minus sign
 * and enable or disable the positive button. The first applied change sets an undo mark, and a
 * negative dismiss calls cancelTaskUndo only if that mark was set. On screens whose smallest width
 * is 600dp, three touch-driven tabs switch a ViewFlipper between the sections.
 */
package com.privenex.uxcontrol.uicontrol.slide;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses;
import com.privenex.common.Utils;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup;

import java.util.HashSet;

/**
 * Registers itself with its own dialog in initControls, so alignment clicks and dismiss buttons
 * both reach onCommand.
 */
public class UiSlideParagraphDialog implements OnCommandListener {

	private UxDocViewerBase		m_oActivity;
	/**
	 * Stays null unless initTabs ran, which happens only on the 600dp screen width.
	 */
	private TabInfo[]			m_oTabs;
	private LinearLayout		m_oTabUndeline;
	/**
	 * The tab currently in SELECTED state; null until the first call to setSelectedTab.
	 */
	private TabInfo				m_oSelectedTab;
	private CoCoreFunctionInterface	m_oCoreInterface;
	
	/**
	 * One object fetched in initControls and mutated in place by onCommand and
	 * applyParagraphChangedValue; the same instance is passed to setParagraph on every change.
	 */
	private UserClasses.ParagraphInfo	m_oParagraphInfo;
	private int nButtonResId;

	/**
	 * Becomes true on the first applied change and is never reset, so the undo mark is set once
	 * per dialog instance and negative dismiss knows whether there is anything to cancel.
	 */
	private boolean m_bUndoEnable = false;
	/**
	 * Indexed by TabInfo.NORMAL, PRESSED and SELECTED; filled in the constructor from styled
	 * attributes.
	 */
	private int m_nTabStateDrawable[] = new int[3];
	private int m_nTabUnderlineStateDrawable[] = { R.drawable.popup_tab_selected_line, R.drawable.popup_tab_pressed_line, R.drawable.popup_tab_selected_line };
	/**
	 * NORMAL and PRESSED share one name color, so only the selected tab's label changes color.
	 */
	private int m_nTabNameStateColor[] = { R.color.common_tab_name_normal, R.color.common_tab_name_normal, R.color.common_tab_name_selected };

	UiUnit_Edit 				m_oEditIndentLeft;
	UiUnit_Edit 				m_oEditIndentRight;
	UiUnit_Edit 				m_oEditIndentFirstLine;
	UiUnit_Edit 				m_oEditSpacingLine;
	UiUnit_Edit 				m_oEditSpacingBefore;
	UiUnit_Edit 				m_oEditSpacingAfter;
	
	private UiUnit_Dialog 		m_oDialog;	

	/**
	 * Native edit views whose text is currently just "-"; while it is non-empty,
	 * checkDialogInvalidation keeps the positive button disabled.
	 */
	private HashSet<EditText> m_setInvalidateEdits;
	/**
	 * Outer listener that receives dismiss commands only, always with a null view and null
	 * arguments.
	 */
	private OnCommandListener m_oCommandListener;


	/**
	 * The tab drawables must be stored before initControls, because initTabs calls setTabState,
	 * which reads m_nTabStateDrawable.
	 */
	public UiSlideParagraphDialog( final UxDocViewerBase activity) {
		m_oActivity = activity;
		m_oCoreInterface	= m_oActivity.getCoreInterface();
		m_setInvalidateEdits = new HashSet<EditText>();
		
		TypedArray tArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		nButtonResId = tArray.getResourceId(6, 0);
		int nTabNormalResId		= tArray.getResourceId(16, 0);
		int nTabPresssedResId	= tArray.getResourceId(17, 0);
		int nTabSelectedResId	= tArray.getResourceId(18, 0);
		m_nTabStateDrawable[TabInfo.NORMAL] = nTabNormalResId;
		m_nTabStateDrawable[TabInfo.PRESSED] = nTabPresssedResId;
		m_nTabStateDrawable[TabInfo.SELECTED] = nTabSelectedResId;
		
		// The TypedArray is released right after the four ids are copied out; the init methods
		// obtain their own arrays.
		tArray.recycle();		
		initControls();
	}
	
	/**
	 * Touching outside the dialog cancels it.
	 */
	public void show( boolean bshow ) {		
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside( true );
		m_oDialog.show(bshow);
	}	
	
	protected void initControls() {

		// Must run first: every init*Controls method below reads its starting values from this
		// object.
		m_oParagraphInfo	= m_oCoreInterface.getParagraphInfo();
		
		UiUnitBuilder unitBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog	= unitBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_slide_paragraph);
		m_oDialog.setIcon(R.drawable.ico_popup_paragraph);
		m_oDialog.setTitle(R.string.string_word_paragraph);
		m_oDialog.registerCommandListener(this);

		initAlignmentControls();
		initIndentControls();
		initSpacingControls();
		
		// Only on this exact smallest width are the title hidden and the tab strip wired up;
		// elsewhere m_oTabs stays null and the tab code never runs.
		if (Utils.getSmallestScreenWidthDp() == 600)
			initTabs();
	}
	
	/**
	 * Adds a top-left-aligned edit view into the preview holder of the layout.
	 */
	protected void initPreviewControls() {
		UiUnit_Edit EditStylePreview = new UiUnit_Edit(m_oActivity, R.drawable.txt_preview_bg);
		
		EditStylePreview.getNativeView().setGravity(Gravity.LEFT | Gravity.TOP);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_preview, EditStylePreview);
	}
	
	protected void initAlignmentControls(){
		TypedArray tArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nBackgroundDrawableId = tArray.getResourceId(26, 0);
		tArray.recycle();				

		// The array order fixes the indices used by setSelected below: 0 left, 1 center, 2 right.
		UiUnit_ToggleButtonGroup.Item[] horizontalItems = {new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_left, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentLeft, R.id.holder_togglebutton_sheet_alignment_1),
				new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_center, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentCenterHorizontal, R.id.holder_togglebutton_sheet_alignment_2), 
				new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_right, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentRight, R.id.holder_togglebutton_sheet_alignment_3) };		
		UiUnitBuilder unitBuilder = new UiUnitBuilder(m_oActivity);
		UiUnit_ToggleButtonGroup 	horizontalButtonGroup = unitBuilder.createToggleButtonGroup(EUnitStyle.eUS_ToggleButtonGroupRadio, R.layout.frame_togglebuttongroup_slide_alignment, horizontalItems);
		// Align modes not listed leave no button selected in the group.
		switch(m_oParagraphInfo.eHAlignMode) {
			case ALIGN_LEFT:
				horizontalButtonGroup.setSelected(0);
				break;
			case ALIGN_RIGHT:
				horizontalButtonGroup.setSelected(2);
				break;
			case ALIGN_CENTER:
				horizontalButtonGroup.setSelected(1);
				break;
		}
		m_oDialog.addComponent(R.id.holder_togglebuttongroup_slide_paragraph_alignment_horizontal, horizontalButtonGroup);

		UiUnit_ToggleButtonGroup.Item[] verticalItems = {new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_top, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentTop, R.id.holder_togglebutton_sheet_alignment_1),
				new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_middle, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentCenterVertical, R.id.holder_togglebutton_sheet_alignment_2), 
				new UiUnit_ToggleButtonGroup.Item(R.drawable.ico_toolbar_2depth_alignment_bottom, nBackgroundDrawableId, EUnitEvent.eUE_Click, EUnitCommand.eUC_AlignmentBottom, R.id.holder_togglebutton_sheet_alignment_3) };		
		UiUnit_ToggleButtonGroup 	verticalButtonGroup = unitBuilder.createToggleButtonGroup(EUnitStyle.eUS_ToggleButtonGroupRadio, R.layout.frame_togglebuttongroup_slide_alignment, verticalItems);
		// Same index mapping as the horizontal group: 0 top, 1 middle, 2 bottom.
		switch(m_oParagraphInfo.eVAlignMode) {
			case ALIGN_TOP:
				verticalButtonGroup.setSelected(0);
				break;
			case ALIGN_BOTTOM:
				verticalButtonGroup.setSelected(2);
				break;
			case ALIGN_MIDDLE:
				verticalButtonGroup.setSelected(1);
				break;
		}
		m_oDialog.addComponent(R.id.holder_togglebuttongroup_slide_paragraph_alignment_vertical, verticalButtonGroup);
	}
		
	protected void initIndentControls() {
		TypedArray tArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nResId = tArray.getResourceId(11, 0);
		tArray.recycle();

		m_oEditIndentLeft = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditIndentLeft.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// The watcher is seeded with the current value as its last text. The setText that follows
		// runs the watcher once, finds the text unchanged and so pushes nothing to the core.
		m_oEditIndentLeft.getNativeView().addTextChangedListener( new IndentInputValidator(m_oEditIndentLeft, Integer.toString(m_oParagraphInfo.nLeftIndent)));
		m_oEditIndentLeft.setText(Integer.toString(m_oParagraphInfo.nLeftIndent));
		// Only the left indent field gets its cursor moved to the end.
		m_oEditIndentLeft.setSelectionAtEnd();
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_indent_left, m_oEditIndentLeft);

		m_oEditIndentRight = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditIndentRight.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		m_oEditIndentRight.getNativeView().addTextChangedListener( new IndentInputValidator(m_oEditIndentRight, Integer.toString(m_oParagraphInfo.nRightIndent)));
		m_oEditIndentRight.setText(Integer.toString(m_oParagraphInfo.nRightIndent));
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_indent_right, m_oEditIndentRight);

		m_oEditIndentFirstLine = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditIndentFirstLine.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		m_oEditIndentFirstLine.getNativeView().addTextChangedListener( new IndentInputValidator(m_oEditIndentFirstLine, Integer.toString(m_oParagraphInfo.nFirstLineIndent)));
		m_oEditIndentFirstLine.setText(Integer.toString(m_oParagraphInfo.nFirstLineIndent));
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_indent_firstline, m_oEditIndentFirstLine);
	}
	
	protected void initSpacingControls() {
		TypedArray tArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);
		int nResId = tArray.getResourceId(11, 0);
		tArray.recycle();

		m_oEditSpacingLine = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditSpacingLine.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// Line spacing, before and after all use LinespacingInputValidator, so they share the 0 to
		// 500 range.
		m_oEditSpacingLine.getNativeView().addTextChangedListener( new LinespacingInputValidator(m_oEditSpacingLine, Integer.toString(m_oParagraphInfo.nLineSpace)));
		m_oEditSpacingLine.setText(Integer.toString(m_oParagraphInfo.nLineSpace));
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_spacing_line, m_oEditSpacingLine);

		m_oEditSpacingBefore = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditSpacingBefore.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// Here the text is set before the watcher is attached, so this initial value does not pass
		// through the validator.
		m_oEditSpacingBefore.setText(Integer.toString(m_oParagraphInfo.nBeforeParagraph));
		m_oEditSpacingBefore.getNativeView().addTextChangedListener( new LinespacingInputValidator(m_oEditSpacingBefore, Integer.toString(m_oParagraphInfo.nBeforeParagraph)));
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_spacing_before, m_oEditSpacingBefore);

		m_oEditSpacingAfter = new UiUnit_Edit(m_oActivity, nResId);
		m_oEditSpacingAfter.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		m_oEditSpacingAfter.getNativeView().addTextChangedListener( new LinespacingInputValidator(m_oEditSpacingAfter, Integer.toString(m_oParagraphInfo.nAfterParagraph)));
		m_oEditSpacingAfter.setText(Integer.toString(m_oParagraphInfo.nAfterParagraph));
		m_oDialog.addComponent(R.id.holder_edit_slide_paragraph_spacing_after, m_oEditSpacingAfter);
	}
	
	@Override
	public void onCommand(UiUnitView view, EUnitCommand eCommand, Object... objects) {
		// Each alignment case updates one field of the shared paragraph info and applies it at
		// once. The edit-field values are re-read at the same time, so pending valid text is
		// applied too.
		switch(eCommand) {
		case eUC_AlignmentTop:
			m_oParagraphInfo.eVAlignMode = UserClasses.ALIGN_MODE.ALIGN_TOP;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentCenterVertical:
			m_oParagraphInfo.eVAlignMode = UserClasses.ALIGN_MODE.ALIGN_MIDDLE;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentBottom:
			m_oParagraphInfo.eVAlignMode = UserClasses.ALIGN_MODE.ALIGN_BOTTOM;
			applyParagraphChangedValue(false);
			break;		
		case eUC_AlignmentLeft:
			m_oParagraphInfo.eHAlignMode = UserClasses.ALIGN_MODE.ALIGN_LEFT;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentCenterHorizontal:
			m_oParagraphInfo.eHAlignMode = UserClasses.ALIGN_MODE.ALIGN_CENTER;
			applyParagraphChangedValue(false);
			break;		
		case eUC_AlignmentRight:
			m_oParagraphInfo.eHAlignMode = UserClasses.ALIGN_MODE.ALIGN_RIGHT;
			applyParagraphChangedValue(false);
			break;
		case eUC_DialogPositiveDismiss:
			// Positive dismiss only forwards to the outer listener. The live changes already
			// pushed to the core are kept.
			if( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogPositiveDismiss, null );
			break;
		case eUC_DialogNegativeDismiss:
			// A true first argument turns a negative dismiss into a positive one by calling this
			// method again. Otherwise any undo task that was started is cancelled before the outer
			// listener is told.
			if( (Boolean)objects[0] ){			
				// positive				
				onCommand(view, EUnitCommand.eUC_DialogPositiveDismiss);
				break;
			}
			
			if(m_bUndoEnable)
				m_oCoreInterface.cancelTaskUndo();
			if(m_oCommandListener != null)
				m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNegativeDismiss, null);
			break;
		}
	}
	
	/**
	 * Copies all six edit fields into the paragraph info and sends it to the core. An empty field
	 * leaves its stored value unchanged. A lone "-" is rewritten to "0" before parsing, because
	 * Integer.parseInt("-") would throw; that rewrite also fires the field's own watcher.
	 */
	private void applyParagraphChangedValue(boolean useEditCheck) {
		if(m_oEditIndentLeft != null && m_oEditIndentLeft.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditIndentLeft.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nLeftIndent = Integer.parseInt(editable.toString());
		}
		
		if(m_oEditIndentRight != null && m_oEditIndentRight.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditIndentRight.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nRightIndent = Integer.parseInt(editable.toString());
		}
		
		if(m_oEditIndentFirstLine != null && m_oEditIndentFirstLine.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditIndentFirstLine.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nFirstLineIndent = Integer.parseInt(editable.toString());
		}
				
		if(m_oEditSpacingLine != null && m_oEditSpacingLine.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditSpacingLine.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nLineSpace =  Integer.parseInt(editable.toString());
		}
		
		if(m_oEditSpacingBefore != null && m_oEditSpacingBefore.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditSpacingBefore.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nBeforeParagraph = Integer.parseInt(editable.toString());
		}
		
		if(m_oEditSpacingAfter != null && m_oEditSpacingAfter.getNativeView().getText().length() != 0) {
			Editable editable = m_oEditSpacingAfter.getNativeView().getText();
			if(editable.length() == 1 && editable.charAt(0) == '-')
				editable.replace(0, 1, "0");
			m_oParagraphInfo.nAfterParagraph =  Integer.parseInt(editable.toString());
		}
		
		// The undo mark is set only before the first setParagraph of this dialog; later changes go
		// straight to setParagraph.
		if( m_bUndoEnable == false) {
			m_bUndoEnable = true;
			m_oCoreInterface.setParagraphUndoMarking(m_oParagraphInfo);
		}
		
		m_oCoreInterface.setParagraph(m_oParagraphInfo);
	}
	
	// if any edit view has invalidate value, disable ok button
	private void checkDialogInvalidation(){
		// Called by both validators after they change the set, so the button tracks the set's
		// size.
		if(m_setInvalidateEdits.size() > 0){
			m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
		}
		else{
			m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
		}
	}
	
	/**
	 * Keeps an indent field within -100 to 100, accepts at most four characters, and applies each
	 * changed value live.
	 */
	private class IndentInputValidator implements TextWatcher {
		
		private EditText m_oEditText;
		/**
		 * Last text seen for this field; a change is sent to the core only when the new text
		 * differs from it.
		 */
		private String m_strBeforeText;
		
		public IndentInputValidator(UiUnit_Edit oEdit, String beforeText) {
			m_oEditText = oEdit.getNativeView();
			m_strBeforeText = beforeText;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Edits made to s inside this method run the watcher again on the new text, so each
			// rewrite below is followed by a fresh pass of all checks.
			if(s == null)
				return;
			
			// An empty field becomes a selected "0", so the next digit typed replaces it. The
			// field also stops counting as invalid.
			if(s.length() == 0) {
				int cursorPos = 0;
				s.replace(cursorPos, s.length(), "0");
				m_oEditText.setSelection(0,1);
				if(m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				checkDialogInvalidation();
				return;
			}
			
			int length = s.length();
			// Any text longer than four characters, for example "-1000", resets to "0" with the
			// range toast. Four-character input such as "-101" or "1000" falls through to the
			// clamp below.
			if(length > 4) {
				// case : length > 4
				s.replace(0, length, Integer.toString(0));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
				return;
			}
			
			// remove leading zero
			if(length == 2 && s.charAt(0) == '-' && s.charAt(1) == '0') {
				// "-0" becomes "-", which the nested pass then treats as a lone minus.
				s.delete(1, 2);
			} 
			else if(s.charAt(0) == '0' && length > 1) {
				// "05" becomes "5". Since each deletion reruns the watcher, "007" goes to "07" and
				// then to "7".
				s.delete(0, 1);
			}
			
			// Recomputed because a deletion above may have shortened the text.
			length = s.length();
			// remove another invalidate edit text's flag and set to 0
			for(EditText editText : m_setInvalidateEdits) {
				// Any field still holding only "-" is reset to "0" and dropped from the invalid
				// set whenever another valid edit arrives.
				Editable editable = editText.getText();
				if(editable.length() == 1 && editable.charAt(0) == '-') {
					m_setInvalidateEdits.remove(editText);
					editable.replace(0, 1, "0");
				}
			}
			
			// A lone minus is kept so a negative number can still be typed. The field is marked
			// invalid, the OK button is disabled, and nothing is applied or parsed.
			if(length == 1 && s.charAt(0) == '-') {
				m_setInvalidateEdits.add(m_oEditText);
				checkDialogInvalidation();
				return;
			}
			
			// Example: "-150" parses to -150 and is clamped to "-100"; "250" is clamped to "100".
			// Each clamp shows the -100 to 100 toast.
			int num = Integer.parseInt(s.toString());
			if(num < -100) {
				// case : -101 
				s.replace(0, length, Integer.toString(-100));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
			}
			else if(num > 100) {
				// case : 101
				s.replace(0, length, Integer.toString(100));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
			}
			
			// At this point the text is a parseable number in range, so this field no longer
			// blocks the OK button.
			if(m_setInvalidateEdits.contains(m_oEditText))
				m_setInvalidateEdits.remove(m_oEditText);
			checkDialogInvalidation();
			
			String s1 = s.toString();
			// Digits and minus signs have no case, so this behaves like equals. Unchanged text,
			// such as the initial setText, triggers no apply.
			if(!m_strBeforeText.equalsIgnoreCase(s1)) 
				applyParagraphChangedValue(true);
			
			m_strBeforeText = s1;
		}
	}

	/**
	 * Same flow as IndentInputValidator, but for the 0 to 500 spacing range, with at most three
	 * characters.
	 */
	private class LinespacingInputValidator implements TextWatcher {
		
		private EditText m_oEditText;
		private String m_strBeforeText;
		
		public LinespacingInputValidator(UiUnit_Edit oEdit, String beforeText) {
			m_oEditText = oEdit.getNativeView();
			m_strBeforeText = beforeText;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			if(s == null)
				return;
			
			// Empty text becomes a selected "0" and the field leaves the invalid set; the OK
			// button state is left as it is.
			if(s.length() == 0) {
				int cursorPos = 0;
				s.replace(cursorPos, s.length(), "0");
				m_oEditText.setSelection(0, 1);
				if(m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				return;
			}
			
			int length = s.length();
			// Four or more characters become "500". Example: both "1000" and "-100" are four
			// characters long, so both end as "500".
			if(length > 3) {
				// case : length > 3
				s.replace(0, length, Integer.toString(500));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
				return;
			}
			
			// remove leading zero
			if(length == 2 && s.charAt(0) == '-' && s.charAt(1) == '0') {
				s.delete(1, 2);
			} 
			else if(s.charAt(0) == '0' && length > 1) {
				s.delete(0, 1);
			}
			
			length = s.length();
			// remove another invalidate edit text's flag and set to 0
			for(EditText editText : m_setInvalidateEdits) {
				Editable editable = editText.getText();
				if(editable.length() == 1 && editable.charAt(0) == '-') {
					m_setInvalidateEdits.remove(editText);
					editable.replace(0, 1, "0");
				}
			}
			
			// A lone minus is still accepted as an in-progress value here, even though this range
			// has no negatives.
			if(length == 1 && s.charAt(0) == '-') {
				m_setInvalidateEdits.add(m_oEditText);
				checkDialogInvalidation();
				return;
			}
			
			// Example: "-50" parses to -50 and becomes "0"; "600" becomes "500"; both show the 0
			// to 500 toast.
			int num = Integer.parseInt(s.toString());
			if(num < 0) {
				// case : less than 0 
				s.replace(0, length, Integer.toString(0));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
			}
			else if(num > 500) {
				// case : 501
				s.replace(0, length, Integer.toString(500));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
			}
			
			if(m_setInvalidateEdits.contains(m_oEditText))
				m_setInvalidateEdits.remove(m_oEditText);
			checkDialogInvalidation();
			
			String s1 = s.toString();
			// As in the indent validator, only text that differs from the last seen text is pushed
			// to the core.
			if(!m_strBeforeText.equalsIgnoreCase(s1)) 
				applyParagraphChangedValue(true);
			
			m_strBeforeText = s1;
		}
	}
	
	public void registerCommandListener( OnCommandListener listener ){
		// Only one listener is held; a later call replaces the earlier one.
		m_oCommandListener = listener;
	}
	
	private int getTabStateDrawable( int state ) {
		return m_nTabStateDrawable[state];
	}
	
	/**
	 * The new tab is marked SELECTED first; the previous tab is reset only when it is a different
	 * one. Selecting the current tab again leaves it selected.
	 */
	private void setSelectedTab( TabInfo tab ) {
		setTabState( tab, TabInfo.SELECTED );
		
		if( m_oSelectedTab != null && tab.equals( m_oSelectedTab ) == false ) {
			setTabState( m_oSelectedTab, TabInfo.NORMAL );
			m_oSelectedTab = tab;
		}
		if(m_oSelectedTab == null)
			m_oSelectedTab = tab;

		// The flipper child shown is the tab's index, so tab indices must follow the order of the
		// flipper's children.
		ViewFlipper flipper = (ViewFlipper)m_oDialog.getNativeView().findViewById( R.id.frame_viewflipper_common_paragraphcolumns );
		flipper.setDisplayedChild( tab.m_nIndex );
		
		// Hides the soft keyboard for the dialog window on every tab change.
		InputMethodManager imm = (InputMethodManager)m_oActivity.getSystemService( Context.INPUT_METHOD_SERVICE );
		if(null != imm) {
			ViewGroup viewGroup = m_oDialog.getNativeView();
			if(null != viewGroup)
				imm.hideSoftInputFromWindow( viewGroup.getWindowToken(), 0 );
		}
	}
	
	/**
	 * Sets both the background and the recorded state, then refreshes the label color from that
	 * state.
	 */
	private void setTabState( TabInfo tab, int state ) {
		tab.m_oLayout.setBackgroundResource( getTabStateDrawable( state ) );
		tab.m_nState = state;
		
		updateTabState( tab );
	}
	
	private void updateTabState( TabInfo tab ) {
		TextView nameView = (TextView)tab.m_oLayout.findViewById( R.id.name );
		// m_nState indexes m_nTabNameStateColor, so it must stay within NORMAL..SELECTED.
		int nameColor = m_oActivity.getResources().getColor( m_nTabNameStateColor[tab.m_nState] );
		nameView.setTextColor( nameColor );		
	}
	
	private int getTabUndelineStateDrawable( int state ) {
		return m_nTabUnderlineStateDrawable[state];
	} 
	
	/**
	 * Hides the dialog title area and title line and removes the content padding. It then builds
	 * the three tabs in NORMAL state and selects the first one.
	 */
	private void initTabs() {
		LinearLayout titleTextAreaLayout = (LinearLayout)m_oDialog.getNativeDialog().findViewById( R.id.titleTextArea );
		titleTextAreaLayout.setVisibility( View.GONE );
		LinearLayout titlelineLayout = (LinearLayout)m_oDialog.getNativeDialog().findViewById( R.id.titleline );
		titlelineLayout.setVisibility( View.GONE );
		
		FrameLayout frameLayout = (FrameLayout)m_oDialog.getNativeDialog().findViewById( R.id.content );
		frameLayout.setPadding(0, 0, 0, 0);
		
		// Indices 0, 1 and 2 stand for the alignment, indent and spacing holders and are used as
		// ViewFlipper child numbers.
		m_oTabs = new TabInfo[3];
		m_oTabs[0] = new TabInfo( 0, R.id.holder_tab_common_paragraphcolumns_alignment, new int[] { R.drawable.ico_tab_bullet_normal, R.drawable.ico_tab_bullet_normal, R.drawable.ico_tab_bullet_selected } );
		setTabState( m_oTabs[0], TabInfo.NORMAL );
		m_oTabs[1] = new TabInfo( 1, R.id.holder_tab_common_paragraphcolumns_indent, new int[] { R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_selected } );
		setTabState( m_oTabs[1], TabInfo.NORMAL );
		m_oTabs[2] = new TabInfo( 2, R.id.holder_tab_common_paragraphcolumns_spacing, new int[] { R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_selected } );
		setTabState( m_oTabs[2], TabInfo.NORMAL );
		m_oTabUndeline = (LinearLayout)m_oDialog.getNativeView().findViewById( R.id.holder_tab_common_paragraphcolumns_underline );
		// The underline gets the selected-line drawable but is then made invisible.
		m_oTabUndeline.setBackgroundResource( getTabUndelineStateDrawable( TabInfo.SELECTED ) );
		m_oTabUndeline.setVisibility( View.INVISIBLE );
		
		// Because m_oSelectedTab is still null here, this call simply records tab 0 as selected.
		setSelectedTab( m_oTabs[0] );
	}
	
	/**
	 * Holds one tab's layout, its flipper index and its current state.
	 */
	private class TabInfo {
		/**
		 * These values index m_nTabStateDrawable, m_nTabUnderlineStateDrawable and
		 * m_nTabNameStateColor.
		 */
		static final int NORMAL		= 0;
		static final int PRESSED		= 1;
		static final int SELECTED	= 2;
		
		int m_nIndex;
		LinearLayout m_oLayout;
		int m_anIconStateDrawables[];
		int m_nState;
		
		public TabInfo( int index, int layoutId, int[] iconStateDrawables ) {
			m_nIndex = index;
			// Looks the layout up in the dialog's view, so m_oDialog must already exist. The tag
			// lets the touch listener map the touched view back to this TabInfo.
			m_oLayout = (LinearLayout)m_oDialog.getNativeView().findViewById( layoutId );
			
			m_oLayout.setOnTouchListener( new OnTabTouchListener() );
			m_oLayout.setTag( this );
			
			m_anIconStateDrawables = iconStateDrawables;
			m_nState = NORMAL;
		}
	}
	
	/**
	 * Shows the pressed background on touch down without changing m_nState, and selects the tab on
	 * touch up.
	 */
	private class OnTabTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch( View view, MotionEvent event ) {
			TabInfo tab;
			
			if( event.getAction() == MotionEvent.ACTION_DOWN ) {
				view.setBackgroundResource( getTabStateDrawable( TabInfo.PRESSED ) );
			} else if( event.getAction() == MotionEvent.ACTION_UP ) {
				tab = (TabInfo)view.getTag();
				setSelectedTab( tab );
			}
			
			// Returning true consumes the whole gesture, which is what lets ACTION_UP reach this
			// listener after ACTION_DOWN.
			return true;
		}
	}
}
