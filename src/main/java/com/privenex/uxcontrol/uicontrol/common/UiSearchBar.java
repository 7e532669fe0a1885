/*
 * Builds and runs a find toolbar for a document viewer: a text field, previous and next buttons,
 * an options control and a close button, placed into a holder layout of the activity. createView
 * must run first, because show, isVisible, destroy, onCommand and getNativeView all use the views
 * it creates. Screen orientation decides where the two search flags come from. Landscape shows two
 * inline checkboxes, while portrait shows an option button that opens UiSearchOptionMenu, and
 * changeOrientation copies the flag values across when it switches. Each search sends the text,
 * both flags and a direction to the core interface, stopping the core's current search first
 * whenever the text has changed.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.sheet.UxSheetEditorActivity;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_ImageButton;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

/**
 * Registered as the toolbar's command listener, so button clicks and text edits on the toolbar
 * arrive in onCommand.
 */
public class UiSearchBar implements UiUnitView.OnCommandListener
{
	protected UiUnit_Toolbar            m_oToolbar;
	protected UiUnit_ImageButton        m_oButtonOption;
	protected UiUnit_Edit               m_oEditFindText;
	protected UiUnit_ImageButton        m_oButtonFindNext;
	protected UiUnit_ImageButton        m_oButtonClose;
	/**
	 * Found in the activity layout by createView; its visibility is what isVisible reports.
	 */
	protected LinearLayout              m_oHolderLayout;
	protected UiSearchOptionMenu        m_oOptionMenu;
	
    /**
     * Last text sent to the core; starts empty so the first non-empty search counts as a change
     * and stops any earlier search.
     */
    protected String 					m_szSearchText = "";
    protected boolean					m_bState;
    
    /**
     * The counter warnings in onCommand start at ten below this limit, which is 30 characters.
     */
    protected final int MAX_INPUT_LENGTH = 40;
    
	/**
	 * Set only by the landscape branch of changeOrientation and stay null until a landscape layout
	 * has been applied.
	 */
	protected CheckBox m_oCheck1;
	protected CheckBox m_oCheck2;
	
	private UiUnit_ImageButton        m_oButtonFindPrev;
	
	protected UxDocViewerBase m_oActivity;
	protected CoCoreFunctionInterface m_oCoreInterface;
	protected Toast mToast;
	
    public UiSearchBar(UxDocViewerBase a_oActivity)
    {
    	m_oActivity = a_oActivity;
    	m_oCoreInterface = m_oActivity.getCoreInterface();
    }
    
    public void createView()
    {
    	// The toolbar must exist before changeOrientation is called below, since that method does
    	// nothing while m_oToolbar is null.
    	m_oToolbar = new UiUnit_Toolbar(m_oActivity, R.layout.frame_toolbar_common_search);
    	m_oToolbar.registerCommandListener(this);
    	
        TypedArray oTArray = null;


        // get style 정보
        oTArray = m_oActivity.obtainStyledAttributes(R.styleable.buttonDrawable);

        // The styled array is read by index, and the result becomes the option button's background
        // resource; 0 is returned if the attribute is absent.
        int nResId = oTArray.getResourceId(21, 0);
        m_oButtonOption = new UiUnit_ImageButton(m_oActivity, nResId);
        m_oButtonOption.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_FindOption);
        m_oButtonOption.setImage(R.drawable.find_replace_icon_more);
        m_oToolbar.addComponent(R.id.holder_imagebutton_common_find_option, m_oButtonOption);
        
 		// 문서 종류에 따라 두 번째 Option text 변경
 		TextView oTextView = (TextView)m_oToolbar.getNativeView().findViewById(R.id.text_second);
 		// View modes 2 and 4 label the second option "entire cell"; every other mode uses "whole
 		// words only".
 		if(m_oActivity.getViewMode() == 2 || m_oActivity.getViewMode() == 4)
        	oTextView.setText(m_oActivity.getResources().getString(R.string.string_common_search_option_entire_cell));
        else
        	oTextView.setText(m_oActivity.getResources().getString(R.string.string_common_search_option_whole_words_only));
 		// Runs before m_oOptionMenu is created, so the null checks skip every step that reads or
 		// writes the option menu here.
 		changeOrientation(false);

 		nResId = oTArray.getResourceId(19, 0);
        m_oEditFindText = new UiUnit_Edit(m_oActivity, nResId);
        m_oEditFindText.setHint(m_oActivity.getResources().getString(R.string.string_word_contextmenu_view_find));
        m_oEditFindText.setEvent(EUnitEvent.eUE_EditTextChanged, EUnitCommand.eUC_EditTextChange);
        m_oToolbar.addComponent(R.id.holder_edit_common_find_text, m_oEditFindText);
        
        // Reloads index 21 for the previous and next buttons, so they share the option button's
        // background.
        nResId = oTArray.getResourceId(21, 0);
        m_oEditFindText.getNativeView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView a_oEdit, int actionId, KeyEvent a_oEvent)
			{
				boolean bResult = false;
				// Either the IME done action or a hardware Enter key-down runs a forward search;
				// returning true consumes the event, and any other key or action is left to the
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					findText();
					bResult = true;
				}
				else if (a_oEvent != null && a_oEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && a_oEvent.getAction() == KeyEvent.ACTION_DOWN)
				{
					findText();
					bResult = true;
				}
				return bResult;
			}
		});

    	// Both direction buttons start disabled and use a separate disabled image; onCommand
    	// enables them once the field holds text.
    	m_oButtonFindPrev = new UiUnit_ImageButton(m_oActivity, nResId);
    	m_oButtonFindPrev.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_FindPrev);
        m_oButtonFindPrev.setImage(R.drawable.find_replace_arrow_back);
        m_oButtonFindPrev.setCanDisable(R.drawable.find_replace_arrow_back_disable);
        m_oButtonFindPrev.setEnable(false);
        m_oToolbar.addComponent(R.id.holder_imagebutton_common_find_previous, m_oButtonFindPrev);
    	
    	m_oButtonFindNext = new UiUnit_ImageButton(m_oActivity, nResId);
    	m_oButtonFindNext.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_FindNext);
        m_oButtonFindNext.setImage(R.drawable.find_replace_arrow_forward);
        m_oButtonFindNext.setCanDisable(R.drawable.find_replace_arrow_forward_disable);
        m_oButtonFindNext.setEnable(false);
        m_oToolbar.addComponent(R.id.holder_imagebutton_common_find_next, m_oButtonFindNext);
    	
        nResId = oTArray.getResourceId(47, 0);
        // The close button uses a transparent color as its background and takes its icon from
        // styled index 47 instead.
        m_oButtonClose = new UiUnit_ImageButton(m_oActivity, R.color.common_transparent);
        m_oButtonClose.setEvent(EUnitEvent.eUE_Click, EUnitCommand.eUC_SearchClose);
        m_oButtonClose.setImage(nResId);
        m_oButtonClose.setEnable(true);
        m_oToolbar.addComponent(R.id.holder_imagebutton_common_close, m_oButtonClose);
    	
		m_oHolderLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_common_searchbar);
		// FILL_PARENT in both directions makes the toolbar fill the holder.
		LinearLayout.LayoutParams oLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT); 
		m_oHolderLayout.addView(m_oToolbar.getNativeView(), oLayoutParams);
		
		m_oOptionMenu = new UiSearchOptionMenu(m_oActivity, m_oToolbar);
		
		// Recycled only after the last index read, since the array must not be used after recycle.
		oTArray.recycle();
		
		// A single toast is created with no text and reused for every message, so setText plus
		// cancel and show restarts one toast instead of stacking new ones.
		mToast = Toast.makeText(m_oActivity, null, Toast.LENGTH_SHORT);
		
    }
    
    public void changeOrientation(boolean a_bState) {
    	if (m_oToolbar != null) {

    		// Reads the current configuration on each call, so callers only need to call again
    		// after a rotation.
    		Configuration config = m_oActivity.getResources().getConfiguration();
    		m_bState = a_bState;
    		
    		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    			
    			LinearLayout oOptionLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
    			LinearLayout oTextFieldLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_option_field);

                // In landscape the option button and any open menu are hidden, and the inline
                // checkbox field takes their place.
                if (oOptionLayout!=null && oOptionLayout.getVisibility() == View.VISIBLE) {
                	oOptionLayout.setVisibility(View.GONE);
				}

                if (m_oOptionMenu!=null && m_oOptionMenu.isVisible()) {
                	m_oOptionMenu.show(false);
				}
                
                if (oTextFieldLayout!=null) {
                	oTextFieldLayout.setVisibility(View.VISIBLE);
                    
                    m_oCheck1 = (CheckBox)oTextFieldLayout.findViewById(R.id.checkbox_first);
        			m_oCheck2 = (CheckBox)oTextFieldLayout.findViewById(R.id.checkbox_second);
        			
        			// Copies the menu's current flags into the checkboxes so a switch from
        			// portrait keeps the user's choices.
        			if (m_oOptionMenu != null)
        			{
        				if (m_oCheck1 != null)
        					m_oCheck1.setChecked(m_oOptionMenu.shouldMatchCase());
        	        	if (m_oCheck2 != null)
        	        		m_oCheck2.setChecked(m_oOptionMenu.shouldMatchWholeWordsOnly());
        			}

        			//check box click listener
        			LinearLayout oFirstToggleArea = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.layout_checkbox_first);
        			// Tapping anywhere in the row toggles the checkbox. Each landscape call
        			// installs a new listener that replaces the previous one.
        			oFirstToggleArea.setOnClickListener(new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v)
        				{
        					m_oCheck1.setChecked(!m_oCheck1.isChecked());
        				}
        			});
        			
        			LinearLayout oSecondToggleArea = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.layout_checkbox_second);
        			oSecondToggleArea.setOnClickListener(new View.OnClickListener() {
        				
        				@Override
        				public void onClick(View v)
        				{
        					m_oCheck2.setChecked(!m_oCheck2.isChecked());
        				}
        			});
                }
			}
			else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
				
				// Stays false when a checkbox has never been found, so the menu flags are cleared
				// in that case.
				boolean bIsBox1Checked = false;
				boolean bIsBox2Checked = false;

    			LinearLayout oOptionLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
    			LinearLayout oTextFieldLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_option_field);
    			
    			if (m_oCheck1!=null) {
    				bIsBox1Checked = m_oCheck1.isChecked();
    			}
    			
    			if (m_oCheck2!=null) {
    				bIsBox2Checked = m_oCheck2.isChecked();
    			}
    			
                if (oTextFieldLayout!=null && oTextFieldLayout.getVisibility()==View.VISIBLE) {
                	oTextFieldLayout.setVisibility(View.GONE);
                }
                
    			if (oOptionLayout!=null) {
    				oOptionLayout.setVisibility(View.VISIBLE);
				}
    			
    			// Pushes the checkbox states into the menu, since portrait searches read their
    			// flags from the menu.
    			if (m_oOptionMenu!=null) {
    				m_oOptionMenu.checkMatchCase(bIsBox1Checked);
    				m_oOptionMenu.checkMatchWholeWordsOnly(bIsBox2Checked);
				}
			}
		}
    }
    
    public void show(boolean a_bShow)
    {
    	if (a_bShow)
		{
    		// Reapplies the orientation layout on every show so the option controls match the
    		// screen at that moment.
    		changeOrientation(true);
			m_oHolderLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hides the soft keyboard tied to the toolbar window before the bar disappears.
			InputMethodManager oInputMethodManager = (InputMethodManager)m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (oInputMethodManager != null)
				oInputMethodManager.hideSoftInputFromWindow(m_oToolbar.getNativeView().getWindowToken(), 0);
			m_oHolderLayout.setVisibility(View.GONE);
			if (m_oOptionMenu.isVisible())
				m_oOptionMenu.show(false);
			
		}
    	// Both showing and hiding update the activity's search mode and stop any core search in
    	// progress.
    	m_oActivity.setSearchMode(a_bShow);
		m_oCoreInterface.findTextStop();
    }
    
    public boolean isVisible()
    {
    	return m_oHolderLayout.getVisibility() == View.VISIBLE;
    }
    
    public void destroy()
    {
		// Removes the toolbar from the holder; calling createView again would add a new one.
		m_oHolderLayout.removeAllViews();
		m_oHolderLayout.setVisibility(View.GONE);
    }
    
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch(a_eCommand)
		{
		case eUC_EditTextChange :
			// 글자수 제한 토스트 

			if (m_oEditFindText.getNativeView().getText().length() != 0){
                
                Editable edit = m_oEditFindText.getNativeView().getText();
                
                int nPosition = (Integer)a_aoArgs[1]; // 변경된 부분의 시작위치
                // The changed span's length is the difference between the third and second extra
                // arguments.
                int nLength = (Integer)a_aoArgs[3] - (Integer)a_aoArgs[2]; // 변경된 부분의 길이
                
                if (edit.length() > MAX_INPUT_LENGTH) { // 최대 입력 문자길이 초과시
                    // Trims only the overflow from the end of the inserted span. For example,
                    // pasting 5 characters at position 10 into 38 characters gives length 43, so
                    // characters 12 to 15 are deleted, keeping the first 2 pasted characters and
                    // 40 in total.
                    edit.delete((nLength - (edit.length() - MAX_INPUT_LENGTH)) + nPosition, nPosition + nLength); // 최대문자길이를 초과한 부분만큼 제거
                    
                    String strToastMsg = m_oActivity.getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH); // 최대입력길이만큼 허용가능합니다
                    mToast.setText(strToastMsg);
                    
                    if (mToast.getView().isShown()) {
                        mToast.cancel();
                    }
                    
                    mToast.show();
                    
                } else if (edit.length() < MAX_INPUT_LENGTH - 10) { // 경고메시지 길이미만은 toast 숨김
                	
                    if (mToast.getView().isShown())
                        mToast.cancel();
                } else if (edit.length() >= MAX_INPUT_LENGTH - 10 && edit.length() < MAX_INPUT_LENGTH) { // 경고메시지 길이이상부터에서 최대길이까지
                    // From 30 to 39 characters the toast shows how many remain; at 35 it reports
                    // 5.
                    String strToastMsg = String.format(m_oActivity.getText(R.string.filemanager_filename_alert_msg).toString(), Integer.toString(MAX_INPUT_LENGTH - edit.length()));
                    mToast.setText(strToastMsg);
                    
                    if (mToast.getView().isShown())
                        mToast.cancel();
                    
                    mToast.show();
                    
                } else if (edit.length() == MAX_INPUT_LENGTH) {
                    String strToastMsg = m_oActivity.getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH);
                    mToast.setText(strToastMsg);
                    
                    if (mToast.getView().isShown())
                        mToast.cancel();
                    
                    mToast.show();
                }
                
				m_oButtonFindNext.setEnable(true);
				m_oButtonFindPrev.setEnable(true);
			} else {
				m_oButtonFindNext.setEnable(false);
				m_oButtonFindPrev.setEnable(false);
			}
			break;
				
		case eUC_FindNext :
			// An empty field shows a warning toast and returns before the keyboard is hidden or
			// the core is called.
			if (m_oEditFindText.getNativeView().getText().length() == 0)
	        {
				if (mToast.getView().isShown())
					mToast.cancel();
				mToast.setText(m_oActivity.getString(R.string.string_common_search_keyword_empty));
				mToast.show();
	        	return ;
	        }
			
			InputMethodManager imm = (InputMethodManager)m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		    // The keyboard is hidden only when the input method is active and some view holds
		    // focus, which avoids using a null window token.
		    if (imm.isActive()) {
		        if (m_oActivity.getCurrentFocus() != null ) {
		            imm.hideSoftInputFromWindow(m_oActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		        }
		    }
			
			// The core search is stopped only when the text differs from the last one sent; with
			// the same text, findText runs without a stop.
			if (m_szSearchText.equals(m_oEditFindText.getNativeView().getText().toString()) == false)
			{
				m_szSearchText = m_oEditFindText.getNativeView().getText().toString();
				m_oCoreInterface.findTextStop();
			}

			LinearLayout oOptionLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
			LinearLayout oTextFieldLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_option_field);
			
			// The option button is visible in portrait, so the flags come from the menu; in
			// landscape the inline checkboxes supply them. If neither layout is visible, no search
			// runs. The final argument is true here for next.
			if (oOptionLayout.getVisibility() == View.VISIBLE) {
				m_oCoreInterface.findText(m_szSearchText, m_oOptionMenu.shouldMatchCase(), m_oOptionMenu.shouldMatchWholeWordsOnly(), true);
			}
			else if (oTextFieldLayout.getVisibility() == View.VISIBLE) {
				m_oCoreInterface.findText(m_szSearchText, m_oCheck1.isChecked(), m_oCheck2.isChecked(), true);
			}

			break;
			
		// Mirrors the next-search case step for step, but passes false as the direction argument.
		case eUC_FindPrev :
			if (m_oEditFindText.getNativeView().getText().length() == 0)
	        {
				if (mToast.getView().isShown())
					mToast.cancel();
				mToast.setText(m_oActivity.getString(R.string.string_common_search_keyword_empty));
				mToast.show();
	        	return ;
	        }
			
			InputMethodManager imm2 = (InputMethodManager)m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		    if (imm2.isActive()) {
		        if (m_oActivity.getCurrentFocus() != null ) {
		            imm2.hideSoftInputFromWindow(m_oActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		        }
		    }
			
			if (m_szSearchText.equals(m_oEditFindText.getNativeView().getText().toString()) == false)
			{
				m_szSearchText = m_oEditFindText.getNativeView().getText().toString();
				m_oCoreInterface.findTextStop();
			}

			LinearLayout oOptionLayout2 = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
			LinearLayout oTextFieldLayout2 = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_option_field);
			
			if (oOptionLayout2.getVisibility() == View.VISIBLE) {
				m_oCoreInterface.findText(m_szSearchText, m_oOptionMenu.shouldMatchCase(), m_oOptionMenu.shouldMatchWholeWordsOnly(), false);
			}
			else if (oTextFieldLayout2.getVisibility() == View.VISIBLE) {
				m_oCoreInterface.findText(m_szSearchText, m_oCheck1.isChecked(), m_oCheck2.isChecked(), false);
			}
			
			break;

		case eUC_FindOption :
			// Opens the option menu and drops the keyboard so the menu is not covered.
			m_oOptionMenu.show(true);
			
			InputMethodManager oInputMethodManager = (InputMethodManager)m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (oInputMethodManager != null)
				oInputMethodManager.hideSoftInputFromWindow(m_oToolbar.getNativeView().getWindowToken(), 0);
			break;
			
		case eUC_SearchClose :
			// After the bar closes, the sheet editor gets its sheet bar back; other activities
			// need no extra step.
			show(false);
			if(m_oActivity instanceof UxSheetEditorActivity)
				((UxSheetEditorActivity)m_oActivity).showSheetBar();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Called from the editor action listener; unlike the next-button path, it skips the empty-text
	 * check and leaves the keyboard open, then always searches forward.
	 */
	private void findText()
	{
		if (m_szSearchText.equals(m_oEditFindText.getNativeView().getText().toString()) == false)
		{
			m_szSearchText = m_oEditFindText.getNativeView().getText().toString();
			m_oCoreInterface.findTextStop();
		}

		LinearLayout oOptionLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
		LinearLayout oTextFieldLayout = (LinearLayout)m_oToolbar.getNativeView().findViewById(R.id.holder_option_field);
		
		if (oOptionLayout.getVisibility() == View.VISIBLE)
			m_oCoreInterface.findText(m_szSearchText, m_oOptionMenu.shouldMatchCase(), m_oOptionMenu.shouldMatchWholeWordsOnly(), true);
		else if (oTextFieldLayout.getVisibility() == View.VISIBLE)
			m_oCoreInterface.findText(m_szSearchText, m_oCheck1.isChecked(), m_oCheck2.isChecked(), true);

	}
	
	/**
	 * Returns the toolbar's root view, so createView must have run first.
	 */
	public ViewGroup getNativeView()
	{
		return m_oToolbar.getNativeView();
	}
}
