/*
 * Shows the word editor's paragraph dialog, where the user picks horizontal alignment and types
 * indent and spacing values, each sent to the document core as soon as it changes. Construction
 * reads the current ParagraphInfo from the core and fills an alignment toggle group and six
 * numeric edits from it. On screens whose smallest width is 600dp it also adds three tabs that
 * flip pages of the layout. Each edit's TextWatcher clamps its text and calls
 * applyParagraphChangedValue, which copies every edit into the shared ParagraphInfo and sends it
 * on. The first change sets an undo mark, so cancelling can roll changes back.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.privenex.common.UserClasses.ALIGN_MODE;
import com.privenex.common.UserClasses.ParagraphInfo;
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
import com.privenex.uxcontrol.uiunit.UiUnit_ToggleButtonGroup.Item;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 
 * Document에서 사용 하는 Paragraph Spacing Controller
 * 
 *
 */
class UiWordParagraphColumnsDialog implements OnCommandListener
{
	/**
	 * sequence control, Application life cycle, Keep CoreInterface
	 */
	private Activity m_oActivity = null;
	/**
	 * Supplies and receives the ParagraphInfo. It is set only when the activity is a
	 * UxDocViewerBase, but initControls_Paragraph dereferences it, so the dialog must be built
	 * from such an activity.
	 */
	private CoCoreFunctionInterface m_oCoreInterface;
	
	/**
	 * Dialog Holder, Paragraph Menu Group.
	 */
			
	private UiUnit_Dialog 	m_oDialog = null;		// Control Holder
	/**
	 * Working copy of the paragraph settings, fetched once from the core in
	 * initControls_Paragraph. Alignment commands and applyParagraphChangedValue write into it and
	 * then send the whole object back to the core.
	 */
	private ParagraphInfo 	m_oParagraphInfo = null;		// Paragraph Menu Group		
	/**
	 * Stays false until the first change is sent. That first send goes through
	 * setParagraphUndoMarking, and cancelling calls cancelTaskUndo only when this is true, so
	 * opening and cancelling without edits leaves undo alone.
	 */
	private boolean 		m_bUndoEnable = false;

	/**
	 * Indent Edit Control of Columns Menu Group
	 */
	UiUnit_Edit	m_oEditIndentLeft = null;
	/**
	 * Together with m_oEditIndentLeft these are read back by applyParagraphChangedValue. The right
	 * indent is clamped to -100..100 like the left, and the first-line edit to -20..100.
	 */
	UiUnit_Edit m_oEditIndentRight = null;
	UiUnit_Edit m_oEditIndentFirstLine = null;
	
	
	/**
	 * Spacing Edit Control of Columns Menu Group
	 */
	UiUnit_Edit m_oEditSpacingLine = null;
	/**
	 * Before and after spacing share LinespacingInputValidator with m_oEditSpacingLine, so all
	 * three accept 0..500.
	 */
	UiUnit_Edit m_oEditSpacingBefore = null;
	UiUnit_Edit m_oEditSpacingAfter = null;
	
	/**
	 * The single outside listener. It is told of positive and negative dismissal, always with a
	 * null view and a null argument array.
	 */
	private OnCommandListener m_oCommandListener = null;
	/**
	 * Native edits whose text is a lone minus sign. The positive button stays disabled while this
	 * set is non-empty, and a later edit in any field turns such entries back into 0.
	 */
	private HashSet<EditText> m_setInvalidateEdits = null;

	/************************************* Commond api shared **************************************/
	/**
	 * Tablet、Mobile、phone 
	 * Controller commmond.
	 * @param a_oView
	 * @param a_eCommand
	 * @param a_aoArgs
	 */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// Alignment commands come from the toggle items built in initControls_Paragraph_Alignment.
		// Each sets eHAlignMode and pushes the whole ParagraphInfo at once.
		switch (a_eCommand)
		{
		case eUC_DialogPositiveDismiss:
			if(m_oCommandListener != null)
			{
				// Only forwards the dismissal; values already sent to the core stay as they are.
				m_oCommandListener.onCommand( null, EUnitCommand.eUC_DialogPositiveDismiss, null);
			}
			break;

		case eUC_DialogNegativeDismiss:
			// When the first argument is true, this negative dismissal is handled exactly like a
			// positive one and the changes are kept.
			boolean bButtonFirstDismiss = (Boolean) a_aoArgs[0];
			if(bButtonFirstDismiss)
			{
				// No extra arguments are passed, which is fine because the positive case never
				// reads a_aoArgs.
				onCommand( a_oView, EUnitCommand.eUC_DialogPositiveDismiss);
			}
			else
			{				
				// This is the cancel path. Undo is rolled back only if applyParagraphChangedValue
				// has run and placed the undo mark.
				if(m_bUndoEnable)
				{
					m_oCoreInterface.cancelTaskUndo();	
				}
				
				if(m_oCommandListener != null)
				{
					m_oCommandListener.onCommand( null, EUnitCommand.eUC_DialogNegativeDismiss, null);
				}
			}
			break;
		case eUC_AlignmentLeft:
			m_oParagraphInfo.eHAlignMode = ALIGN_MODE.ALIGN_LEFT;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentCenterHorizontal:
			m_oParagraphInfo.eHAlignMode = ALIGN_MODE.ALIGN_CENTER;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentRight:
			m_oParagraphInfo.eHAlignMode = ALIGN_MODE.ALIGN_RIGHT;
			applyParagraphChangedValue(false);
			break;
		case eUC_AlignmentJustify:
			m_oParagraphInfo.eHAlignMode = ALIGN_MODE.ALIGN_JUSTIFY;
			applyParagraphChangedValue(false);		
			break;
		}
	}	
	
	/**
	 * Tablet、Mobile、Phone Menu Layout View
	 */
	public UiWordParagraphColumnsDialog(Activity a_oActivity)
	{	
		m_oActivity = a_oActivity;	
		
		// Created before initControls because the validators attached there read and write this
		// set.
		m_setInvalidateEdits = new HashSet<EditText>();
		
		if(m_oActivity instanceof UxDocViewerBase)
			m_oCoreInterface = ((UxDocViewerBase)m_oActivity).getCoreInterface();							
				
		// The tab background ids are read here and stored before initControls runs, because
		// initTabs applies them through setTabState.
		TypedArray oTArray = m_oActivity.obtainStyledAttributes( R.styleable.buttonDrawable);
		nButtonResId = oTArray.getResourceId( 6, 0);
		
		int nTabNormalResId = oTArray.getResourceId( 16, 0);
		int nTabPresssedResId = oTArray.getResourceId( 17, 0);
		int nTabSelectedResId = oTArray.getResourceId( 18, 0);	
		
		// Stored by TabInfo state constant, so getTabStateDrawable(TabInfo.PRESSED) returns the
		// pressed background.
		m_nTabStateDrawable[TabInfo.NORMAL] = nTabNormalResId;	
		m_nTabStateDrawable[TabInfo.PRESSED] = nTabPresssedResId;
		m_nTabStateDrawable[TabInfo.SELECTED] = nTabSelectedResId;
		
		// A TypedArray must be recycled once read. The same style is obtained again in
		// initControls_Paragraph_Alignment.
		oTArray.recycle();		
		
		initControls();			
	}
	
	/**
	 * Tablet、Mobile、Phone Layout Control Init
	 */
	private void initControls()
	{		
		UiUnitBuilder oUnitBuilder = new UiUnitBuilder(m_oActivity);
		
		// The dialog is created first because every later step adds components to it or finds
		// views inside it.
		m_oDialog = oUnitBuilder.createDialog(
												EUnitStyle.eUS_Dialog2Button,  
												R.layout.frame_dialog_word_paragraphcolumns);		
		// Routes the dialog's dismissal commands to onCommand above.
		m_oDialog.registerCommandListener(this);	
		
		m_oDialog.setTitle(R.string.string_word_paragraph);	
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		initControls_Paragraph(oBuilder);	
		
		// Tabs are built only when the smallest screen width is exactly 600dp. Other widths keep
		// the dialog title and get no tab handling.
		if (Utils.getSmallestScreenWidthDp() == 600)
			initTabs();
	}		
	
	private void initControls_Paragraph(UiUnitBuilder a_oBuilder)
	{		
		// Fetched before any control is built, since each control takes its starting value from
		// it.
		m_oParagraphInfo = m_oCoreInterface.getParagraphInfo();

		// Control Init
		initControls_Paragraph_Alignment(a_oBuilder);
		initControls_Paragraph_Indent(a_oBuilder);
		initControls_Paragraph_Spacing(a_oBuilder);
	}
	
	private void initControls_Paragraph_Alignment(UiUnitBuilder a_oBuilder)
	{
		TypedArray oTArray = m_oActivity.obtainStyledAttributes( R.styleable.buttonDrawable);
		int nBackgroundDrawableId = oTArray.getResourceId( 26, 0);
		oTArray.recycle();
		
		// The item order fixes the indices passed to setSelected below: 0 left, 1 center, 2 right,
		// 3 justify.
		Item[] oItems = { 
				new Item(	R.drawable.ico_2depth_alignment_left,
							nBackgroundDrawableId, 
							EUnitEvent.eUE_Click, 
							EUnitCommand.eUC_AlignmentLeft, 
							R.id.holder_togglebutton_word_paragraph_alignment_left ),
				new Item(	R.drawable.ico_2depth_alignment_center,
							nBackgroundDrawableId, 
							EUnitEvent.eUE_Click, 
							EUnitCommand.eUC_AlignmentCenterHorizontal, 
							R.id.holder_togglebutton_word_paragraph_alignment_center ),
				new Item(	R.drawable.ico_2depth_alignment_right,
							nBackgroundDrawableId, 
							EUnitEvent.eUE_Click, 
							EUnitCommand.eUC_AlignmentRight, 
							R.id.holder_togglebutton_word_paragraph_alignment_right ),
				new Item (	R.drawable.ico_2depth_alignment_justify,
							nBackgroundDrawableId, 
							EUnitEvent.eUE_Click, 
							EUnitCommand.eUC_AlignmentJustify, 
							R.id.holder_togglebutton_word_paragraph_alignment_justify ) 
		};
		UiUnit_ToggleButtonGroup	oButtonGroup = 
			a_oBuilder.createToggleButtonGroup( EUnitStyle.eUS_ToggleButtonGroupRadio,  
				R.layout.frame_togglebuttongroup_word_paragraph_alignment, oItems );
		
		// Preselects the button that matches the current alignment. Any other mode leaves no
		// button selected.
		switch( m_oParagraphInfo.eHAlignMode)
		{
			case ALIGN_LEFT:
				oButtonGroup.setSelected( 0);
				break;
			case ALIGN_RIGHT:
				oButtonGroup.setSelected( 2);
				break;
			case ALIGN_CENTER:
				oButtonGroup.setSelected( 1);
				break;
			case ALIGN_JUSTIFY:
				oButtonGroup.setSelected( 3);
				break;
		}
		
		m_oDialog.addComponent( R.id.holder_togglebuttongroup_word_paragraph_alignment, oButtonGroup);
	}
	
	private void initControls_Paragraph_Indent(UiUnitBuilder a_oBuilder)
	{	
		m_oEditIndentLeft = new UiUnit_Edit(m_oActivity, 0);
		m_oEditIndentLeft.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// The watcher keeps the starting value as its last text, so only edits that differ from it
		// are sent to the core.
		m_oEditIndentLeft.getNativeView().addTextChangedListener(new IndentInputValidator(m_oEditIndentLeft, Integer.toString(m_oParagraphInfo.nLeftIndent)));
		m_oEditIndentLeft.setText(Integer.toString(m_oParagraphInfo.nLeftIndent));	
		// Only the left indent puts the cursor at the end of its text.
		m_oEditIndentLeft.setSelectionAtEnd();
		m_oEditIndentLeft.getNativeView().setTextSize(16);
		m_oEditIndentLeft.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent( R.id.holder_edit_word_paragraph_indent_left, m_oEditIndentLeft);
	
		m_oEditIndentRight = new UiUnit_Edit(m_oActivity, 0);
		m_oEditIndentRight.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		m_oEditIndentRight.getNativeView().addTextChangedListener(new IndentInputValidator(m_oEditIndentRight, Integer.toString(m_oParagraphInfo.nRightIndent)));
		m_oEditIndentRight.setText(Integer.toString(m_oParagraphInfo.nRightIndent));
		m_oEditIndentRight.getNativeView().setTextSize(16);
		m_oEditIndentRight.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_indent_right, m_oEditIndentRight);

		m_oEditIndentFirstLine = new UiUnit_Edit(m_oActivity, 0);
		m_oEditIndentFirstLine.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// First line uses its own validator, which allows -20..100 and replaces a lone minus sign
		// at once instead of waiting for digits.
		m_oEditIndentFirstLine.getNativeView().addTextChangedListener(new FirstLineIndentInputValidator(m_oEditIndentFirstLine, Integer.toString(m_oParagraphInfo.nFirstLineIndent)));
		m_oEditIndentFirstLine.setText(Integer.toString(m_oParagraphInfo.nFirstLineIndent));
		m_oEditIndentFirstLine.getNativeView().setTextSize(16);
		m_oEditIndentFirstLine.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_indent_firstline, m_oEditIndentFirstLine);
	}
	
	private void initControls_Paragraph_Spacing(UiUnitBuilder a_oBuilder)
	{		
		m_oEditSpacingLine = new UiUnit_Edit(m_oActivity, 0);
		m_oEditSpacingLine.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// Line, before and after spacing all use LinespacingInputValidator, with range 0..500.
		m_oEditSpacingLine.getNativeView().addTextChangedListener(new LinespacingInputValidator(m_oEditSpacingLine, Integer.toString(m_oParagraphInfo.nLineSpace)));
		m_oEditSpacingLine.setText(Integer.toString(m_oParagraphInfo.nLineSpace));
		m_oEditSpacingLine.getNativeView().setTextSize(16);
		m_oEditSpacingLine.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_spacing_line, m_oEditSpacingLine);
	
		m_oEditSpacingBefore = new UiUnit_Edit(m_oActivity, 0);
		m_oEditSpacingBefore.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// Here the text is set before the watcher is attached; the other edits attach the watcher
		// first.
		m_oEditSpacingBefore.setText(Integer.toString(m_oParagraphInfo.nBeforeParagraph));
		m_oEditSpacingBefore.getNativeView().addTextChangedListener(new LinespacingInputValidator(m_oEditSpacingBefore, Integer.toString(m_oParagraphInfo.nBeforeParagraph)));
		m_oEditSpacingBefore.getNativeView().setTextSize(16);
		m_oEditSpacingBefore.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_spacing_before, m_oEditSpacingBefore);

		m_oEditSpacingAfter = new UiUnit_Edit(m_oActivity, 0);
		m_oEditSpacingAfter.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		m_oEditSpacingAfter.getNativeView().addTextChangedListener(new LinespacingInputValidator(m_oEditSpacingAfter, Integer.toString(m_oParagraphInfo.nAfterParagraph)));
		m_oEditSpacingAfter.setText(Integer.toString(m_oParagraphInfo.nAfterParagraph));
		m_oEditSpacingAfter.getNativeView().setTextSize(16);
		m_oEditSpacingAfter.getNativeView().setTextColor(Color.BLACK);
		m_oDialog.addComponent(R.id.holder_edit_word_paragraph_spacing_after, m_oEditSpacingAfter);
	}
	
	public void show(boolean a_bShow)
	{		
		m_oDialog.setPositionForSamsungUI();
		
		// Touching outside the dialog cancels it.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}
	
	/**
	 * Always sends the whole ParagraphInfo, so every edit that has text is read back on each call,
	 * not just the one that changed. The early return means a watcher callback that runs while the
	 * dialog is hidden never reaches the core.
	 */
	private void applyParagraphChangedValue(boolean a_bByEditable)
	{
		if(!m_oDialog.isVisible())
			return;
		
		Editable oEditable = null;
		
		// Empty edits are skipped and keep their stored value. A lone minus sign is rewritten to 0
		// in the edit itself before parsing, so Integer.parseInt never sees '-'. For example, '-'
		// in the left indent becomes '0' and nLeftIndent becomes 0.
		if( m_oEditIndentLeft != null && m_oEditIndentLeft.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditIndentLeft.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nLeftIndent = Integer.parseInt(oEditable.toString());
		}
		
		if(m_oEditIndentRight != null && m_oEditIndentRight.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditIndentRight.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nRightIndent = Integer.parseInt(oEditable.toString());
		}
		
		if(m_oEditIndentFirstLine!= null && m_oEditIndentFirstLine.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditIndentFirstLine.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nFirstLineIndent = Integer.parseInt(oEditable.toString());	
		}

		if(m_oEditSpacingLine!= null && m_oEditSpacingLine.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditSpacingLine.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nLineSpace = Integer.parseInt(oEditable.toString());
		}
		
		if(m_oEditSpacingBefore != null && m_oEditSpacingBefore.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditSpacingBefore.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nBeforeParagraph = Integer.parseInt(oEditable.toString());	
		}
		if (m_oEditSpacingAfter != null && m_oEditSpacingAfter.getNativeView().getText().length() != 0)
		{
			oEditable = m_oEditSpacingAfter.getNativeView().getText();
			if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
				oEditable.replace(0, 1, "0");
			m_oParagraphInfo.nAfterParagraph = Integer.parseInt(oEditable.toString());
		}
	
		// The first push places the undo mark and flips m_bUndoEnable. Every later push while the
		// dialog is open uses plain setParagraph, so the mark is placed only once, before the
		// first change.
		if(m_bUndoEnable == false)
		{
			m_bUndoEnable = true;	
			m_oCoreInterface.setParagraphUndoMarking(m_oParagraphInfo);
		}
		else 
		{
			m_oCoreInterface.setParagraph(m_oParagraphInfo);
		}	
	}	
	
	/**
	 * Indent 텍스트 변경 시 숫자인지 검사 및 최대, 최소 값을 검사하는 클레스 
	 * 변경된 값을 Core에 전달
	 * - 변경 최대값 : 100
	 * - 변경 최소값 : -100
	 */
	private class IndentInputValidator implements TextWatcher {
		/**
		 * Native view of the watched edit; it is the key added to and removed from
		 * m_setInvalidateEdits.
		 */
		private EditText m_oEditText;
		/**
		 * Last text sent on, or the starting value. A change is pushed only when the cleaned text
		 * differs from it.
		 */
		private String m_strBeforeText;
		
		public IndentInputValidator(UiUnit_Edit a_oEditText, String a_strBeforeText) {
			m_oEditText = a_oEditText.getNativeView();
			m_strBeforeText = a_strBeforeText;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			
			if (s == null)
				return;
			
			// An emptied field becomes '0', fully selected, so the next digit typed replaces it.
			// Replacing text inside afterTextChanged runs this watcher again on '0', and that
			// inner call pushes 0 if it differs from the last value.
			if (s.length() == 0)
			{
				s.replace(0, s.length(), "0");
				m_oEditText.setSelection(0, 1);
				
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				
				checkDialogInvalidation();
			}
			else
			{
				int nLength = s.length();
				
				// More than four characters can never be in range, since the longest valid text,
				// '-100', has four. So the field is reset: '12345' becomes '0'. The replace
				// re-enters the watcher with '0', so this call returns at once.
				if (nLength > 4)
				{
					s.replace(0, nLength, Integer.toString(0));
					Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
					return;
				}
				
				// Strips a redundant zero: '-0' becomes '-' and '07' becomes '7'. The delete
				// re-enters the watcher with the shorter text, which is why the length is read
				// again below.
				if (nLength == 2 && s.charAt(0) == '-' && s.charAt(1) == '0')
					s.delete(1, 2);
				else if (s.charAt(0) == '0' && nLength > 1)
					s.delete(0, 1);
				
				nLength = s.length();

				// Every field in the set that still holds a lone '-' is reset to '0' and dropped
				// from the set. Replacing its text runs that field's own watcher.
				Iterator<EditText> it = m_setInvalidateEdits.iterator();
				while(it.hasNext()) {
					EditText oEditText = it.next();
					Editable oEditable = oEditText.getText();
					
					if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
					{
						it.remove();
						oEditable.replace(0, 1, "0");
					}
				}
				
				// A lone '-' is an unfinished negative number. The field is marked invalid and the
				// positive button is disabled. Nothing is parsed or sent until a digit follows.
				if (nLength == 1 && s.charAt(0) == '-')
				{
					m_setInvalidateEdits.add(m_oEditText);
					checkDialogInvalidation();
					return;
				}
				
				// At most four characters remain, so parsing cannot overflow. For example, '150'
				// becomes '100' and '-250' becomes '-100', each with a -100..100 toast. The
				// replace re-enters the watcher with the clamped text.
				int nValue = Integer.parseInt(s.toString());
				
				if (nValue < -100)
				{
					s.replace(0, nLength, "-100");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
				}
				else if (nValue > 100)
				{
					s.replace(0, nLength, "100");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
				}
				
				// A parsed number means this field is valid again, so it leaves the set and the
				// positive button is re-checked.
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				
				checkDialogInvalidation();

				// If an earlier replace already re-entered the watcher, that inner call pushed the
				// value and updated m_strBeforeText. This outer call then sees no change and does
				// not push a second time.
				String after = s.toString();
				if(!m_strBeforeText.equalsIgnoreCase(after))
					applyParagraphChangedValue(true);
				m_strBeforeText = after;
			}
		}
	}
		
	/**
	 * Firstline Indent 텍스트 변경 시 숫자인지 검사 및 최대, 최소 값을 검사하는 클레스 
	 * 변경된 값을 Core에 전달
	 * - 변경 최대값 : 100
	 * - 변경 최소값 : -20	 
	 */
	private class FirstLineIndentInputValidator implements TextWatcher {
		private EditText m_oEditText;
		/**
		 * Same role as in IndentInputValidator: the last text pushed, used to skip unchanged
		 * values.
		 */
		private String m_strBeforeText;
		
		public FirstLineIndentInputValidator(UiUnit_Edit a_oEditText, String a_strBeforeText) {
			m_oEditText = a_oEditText.getNativeView();
			m_strBeforeText = a_strBeforeText;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			
			if (s == null)
				return;
			
			if (s.length() == 0)
			{
				s.replace(0, s.length(), "0");
				m_oEditText.setSelection(0, 1);
				
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				
				checkDialogInvalidation();
			}
			else
			{
				int nLength = s.length();
				
				// Same four-character cutoff as the indent validator; any longer text resets the
				// field to '0'.
				if (nLength > 4)
				{
					s.replace(0, nLength, Integer.toString(0));
					Utils.popupInputLimitationToast(m_oEditText.getContext(), -100, 100);
					return;
				}
				
				if (nLength == 2 && s.charAt(0) == '-' && s.charAt(1) == '0')
					s.delete(1, 2);
				else if (s.charAt(0) == '0' && nLength > 1)
					s.delete(0, 1);
				
				nLength = s.length();

				Iterator<EditText> it = m_setInvalidateEdits.iterator();
				while(it.hasNext()) {
					EditText oEditText = it.next();
					Editable oEditable = oEditText.getText();
					
					if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
					{
						it.remove();
						oEditable.replace(0, 1, "0");
					}
				}
				
				// Unlike the other validators, a lone '-' is not held as pending input. It is
				// replaced by '0' at once with a toast, and the re-entered watcher then pushes 0
				// if that is a change.
				if (nLength == 1 && s.charAt(0) == '-')
				{
					s.replace(0, 1, "0");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 100);
					return;
				}
				
				// Values are clamped to -20..100. For example, '-35' becomes '-20' and '120'
				// becomes '100', and the replace re-enters the watcher with the clamped text.
				int nValue = Integer.parseInt(s.toString());
				
				if (nValue < -20)
				{
					s.replace(0, nLength, "-20");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 100);
				}
				else if (nValue > 100)
				{
					s.replace(0, nLength, "100");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 100);
				}
				
				// As in the indent validator, the field becomes valid, the button is re-checked
				// and only a real change is pushed.
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				
				checkDialogInvalidation();

				String after = s.toString();
				if(!m_strBeforeText.equalsIgnoreCase(after))
					applyParagraphChangedValue(true);
				m_strBeforeText = after;
			}
		}
	}

	/**
	 * Spacing 텍스트 변경 시 숫자인지 검사 및 최대, 최소 값을 검사하는 클레스 
	 * 변경된 값을 Core에 전달
	 * - 변경 최대값 : 500
	 * - 변경 최소값 : 0	 
	 */
	private class LinespacingInputValidator implements TextWatcher {
		private EditText m_oEditText;
		private String m_strBeforeText;
		
		public LinespacingInputValidator(UiUnit_Edit a_oEditText, String a_strBeforeText) {
			m_oEditText = a_oEditText.getNativeView();
			m_strBeforeText = a_strBeforeText;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			
			if (s == null)
				return;
			
			// An emptied field becomes a selected '0'. This branch itself does not re-check the
			// button, but the watcher call re-entered for '0' does.
			if (s.length() == 0)
			{
				s.replace(0, s.length(), "0");
				m_oEditText.setSelection(0, 1);
				
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
			}
			else
			{
				int nLength = s.length();
				
				// Any text longer than three characters is set to 500, so '1000' and '-500' both
				// become '500' with a 0..500 toast. The replace re-enters the watcher on '500'.
				if (nLength > 3)
				{
					s.replace(0, nLength, Integer.toString(500));
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
					return;
				}
				
				if (nLength == 2 && s.charAt(0) == '-' && s.charAt(1) == '0')
					s.delete(1, 2);
				else if (s.charAt(0) == '0' && nLength > 1)
					s.delete(0, 1);
				
				nLength = s.length();

				Iterator<EditText> it = m_setInvalidateEdits.iterator();
				while(it.hasNext()) {
					EditText oEditText = it.next();
					Editable oEditable = oEditText.getText();
					
					if (oEditable.length() == 1 && oEditable.charAt(0) == '-')
					{
						it.remove();
						oEditable.replace(0, 1, "0");
					}
				}
				
				// As in IndentInputValidator, a lone '-' is held as pending input and disables the
				// positive button until a digit follows.
				if (nLength == 1 && s.charAt(0) == '-')
				{
					m_setInvalidateEdits.add(m_oEditText);
					checkDialogInvalidation();
					return;
				}
				
				int nValue = Integer.parseInt(s.toString());
				
				// Clamps to 0..500. For example, '-5' becomes '0' and '750' becomes '500'.
				if (nValue < 0)
				{
					s.replace(0, nLength, "0");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
				}
				else if (nValue > 500)
				{
					s.replace(0, nLength, "500");
					Utils.popupInputLimitationToast(m_oEditText.getContext(), 0, 500);
				}
				
				if (m_setInvalidateEdits.contains(m_oEditText))
					m_setInvalidateEdits.remove(m_oEditText);
				
				checkDialogInvalidation();

				// The same guard as in the other validators keeps a re-entered replace from
				// pushing the value twice.
				String after = s.toString();
				if(!m_strBeforeText.equalsIgnoreCase(after))
					applyParagraphChangedValue(true);
				m_strBeforeText = after;
			}
		}
	}

	private int nButtonResId;
	
	/**
	 * Dialog가 열려 있는 경우 Dialog Invalidation 중복 체크 
	 * 
	 */
	private void checkDialogInvalidation()
	{
		// The positive button is enabled only while no edit is waiting on a lone minus sign.
		if (m_setInvalidateEdits.size() > 0)
			m_oDialog.setButtonEnabled(Dialog.BUTTON_POSITIVE, false);
		else
			m_oDialog.setButtonEnabled(Dialog.BUTTON_POSITIVE, true);
	}
	
	/**
	 * 컨트롤에서 발생한 이벤트를 받는 listener 단 1개만 유지
	 * 
	 */
	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{		
		// Replaces any earlier listener, since only one is kept. Passing null stops forwarding,
		// because onCommand checks for null.
		m_oCommandListener = a_oOnCommandListener;
	}
	
	// Tablet Tab Menu Instance	
	
	private int[] m_nTabStateDrawable = new int[3];
	/**
	 * Indexed by TabInfo state constants, like m_nTabStateDrawable. initTabs takes the SELECTED
	 * entry for the underline.
	 */
	private int[] m_nTabUnderlineStateDrawable = {R.drawable.popup_tab_selected_line, R.drawable.popup_tab_pressed_line, R.drawable.popup_tab_selected_line }; 
	/**
	 * Tab label colour resource per state: normal and pressed share one, selected has its own.
	 * updateTabState resolves it to a colour.
	 */
	private int[] m_nTabNameStateColor = {R.color.common_tab_name_normal, R.color.common_tab_name_normal, R.color.common_tab_name_selected};
	
	/**
	 * Tab currently shown; null until initTabs makes the first setSelectedTab call.
	 */
	private TabInfo m_oSelectedTab;	
	private TabInfo[] m_oTabs;
	private LinearLayout m_oTabUndeline;
	
	// Tab-supported Methods		
	private int getTabStateDrawable(int a_nState)
	{
		// a_nState must be TabInfo.NORMAL, PRESSED or SELECTED, which are 0, 1 or 2.
		return m_nTabStateDrawable[a_nState];
	}
	
	private void setSelectedTab(TabInfo a_oTab)
	{				
		// The new tab is marked selected first. The previous tab is reset to NORMAL only when it
		// differs, so reselecting the same tab keeps it selected.
		setTabState(a_oTab, TabInfo.SELECTED);
		
		if (m_oSelectedTab != null && !a_oTab.equals(m_oSelectedTab))
		{
			setTabState(m_oSelectedTab, TabInfo.NORMAL);
			m_oSelectedTab = a_oTab;
		}
		
		// On the first call from initTabs there is no previous tab, so this only records the new
		// one.
		if (m_oSelectedTab == null)
			m_oSelectedTab = a_oTab;	
		
		// A tab's index is the flipper child it shows; tab 1, for example, displays the second
		// page.
		ViewFlipper oFlipper = (ViewFlipper) m_oDialog.getNativeView().findViewById( R.id.frame_viewflipper_common_paragraphcolumns);
		oFlipper.setDisplayedChild(a_oTab.m_nIndex);
		InputMethodManager imm = (InputMethodManager)m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		if(imm != null)
		{
			  ViewGroup oViewGroup = m_oDialog.getNativeView();
			  
			  if( oViewGroup != null )
			  {
				  // The soft keyboard is hidden on every tab switch, so a keyboard opened for an
				  // edit on another page is closed.
				  imm.hideSoftInputFromWindow( oViewGroup.getWindowToken(), 0);
			  }
		}		
	}
	
	private void setTabState(TabInfo a_oTab, int a_nState)
	{
		// Background and stored state change together, then updateTabState recolours the label
		// from the new state.
		a_oTab.m_oLayout.setBackgroundResource(getTabStateDrawable(a_nState));
		a_oTab.m_nState = a_nState;		
		updateTabState(a_oTab);
	}
	
	private void updateTabState(TabInfo a_oTab)
	{
		// Each tab layout must contain a TextView with id name, or setTextColor fails.
		TextView oName = (TextView)a_oTab.m_oLayout.findViewById(R.id.name);
		
		int nColor = m_oActivity.getResources().getColor(m_nTabNameStateColor[a_oTab.m_nState]); 
		oName.setTextColor(nColor);
	}
						
	// Tab-supported Classes
	private class OnTabTouchListener implements View.OnTouchListener
	{		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{			
			// Pressing only swaps the background and leaves m_nState unchanged. Releasing selects
			// the tab found through the view's tag, which the TabInfo constructor sets.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				v.setBackgroundResource(getTabStateDrawable(TabInfo.PRESSED));
			else if (event.getAction() == MotionEvent.ACTION_UP)
				setSelectedTab((TabInfo)v.getTag());
			
			// Returning true consumes the gesture, so the up event also reaches this listener.
			return true;
		}				
	}
	
	private int getTabUndelineStateDrawable(int a_nState)
	{
		return m_nTabUnderlineStateDrawable[a_nState];
	}
	
	private void initTabs()
	{		
		// With tabs, the dialog's title area and title line are hidden and the content padding is
		// removed.
		LinearLayout oTitleTextAreaLayout = (LinearLayout)m_oDialog.getNativeDialog().findViewById( R.id.titleTextArea);
		oTitleTextAreaLayout.setVisibility(View.GONE);
		
		LinearLayout oTitleLineLayout = (LinearLayout)m_oDialog.getNativeDialog().findViewById( R.id.titleline);
		oTitleLineLayout.setVisibility(View.GONE);		
		
		FrameLayout oFrameLayout = (FrameLayout)m_oDialog.getNativeDialog().findViewById( R.id.content);
		oFrameLayout.setPadding(0, 0, 0, 0);
		
		// Three tabs, whose holders are named for alignment, indent and spacing, with indices 0 to
		// 2 matching the flipper pages.
		m_oTabs = new TabInfo[3];
		
		m_oTabs[0] = new TabInfo(0, R.id.holder_tab_common_paragraphcolumns_alignment, new int[] { R.drawable.ico_tab_bullet_normal, R.drawable.ico_tab_bullet_normal, R.drawable.ico_tab_bullet_selected });
		setTabState(m_oTabs[0], TabInfo.NORMAL);
			
		m_oTabs[1] = new TabInfo(1, R.id.holder_tab_common_paragraphcolumns_indent, new int[] { R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_selected });
		setTabState(m_oTabs[1], TabInfo.NORMAL);
		
		m_oTabs[2] = new TabInfo(2, R.id.holder_tab_common_paragraphcolumns_spacing, new int[] { R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_normal, R.drawable.ico_tab_numbering_selected });
		setTabState(m_oTabs[2], TabInfo.NORMAL);
		
		// The underline gets the selected drawable but is left invisible.
		m_oTabUndeline = (LinearLayout) m_oDialog.getNativeView().findViewById(R.id.holder_tab_common_paragraphcolumns_underline);
		m_oTabUndeline.setBackgroundResource(getTabUndelineStateDrawable(TabInfo.SELECTED));
		m_oTabUndeline.setVisibility(View.INVISIBLE);
		// Tab 0 starts selected, which also shows the first flipper page.
		setSelectedTab(m_oTabs[0]);
		
	}
	
	/**
	 * Bundles a tab's flipper index, its layout view and its current state. The state constants
	 * double as indices into the state arrays above.
	 */
	private class TabInfo
	{
		static final int NORMAL = 0;
		static final int PRESSED = 1;
		static final int SELECTED = 2;
		
		int m_nIndex;
		LinearLayout m_oLayout;
		int[] m_anIconStateDrawables; // normal/pressed/selected
		int m_nState;
		
		public TabInfo(int a_nIndex, int a_nLayoutId, int[] a_anIconStateDrawables)
		{
			m_nIndex = a_nIndex;
			// Looks the layout up in the dialog, so the dialog must already exist. The tab stores
			// itself as the view's tag for OnTabTouchListener to read.
			m_oLayout = (LinearLayout)m_oDialog.getNativeView().findViewById(a_nLayoutId);
			m_oLayout.setOnTouchListener(new OnTabTouchListener());
			m_oLayout.setTag(this);
			m_anIconStateDrawables = a_anIconStateDrawables;
			m_nState = NORMAL;
		}			
	}
	
}
