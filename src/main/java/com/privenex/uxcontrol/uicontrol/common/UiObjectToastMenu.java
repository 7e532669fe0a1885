/*
 * Shows a floating menu of actions next to a selected object or text range in the document editor.
 * create inflates the item layout into a non-focusable PopupWindow, enables each item through
 * checkEnable and sends clicks to the core interface, the activity or an external search intent.
 * show and update compute a position relative to the document surface, pick an arrow background
 * and animation from the PopupStyle bits, and add the surface's screen location. create must run
 * before show or update, because both use m_oLayout and m_oPopupWindow.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.sheet.UiChartInsertDialog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class UiObjectToastMenu {
	/**
	 * onBaidu appends the selected text to this prefix as it is, with no escaping.
	 */
	static final String BAIDU_SEARCH_QUERY = "http://baidu.mobi/s?vit=union&from=124l&word=";

	protected UxDocEditorBase m_oActivity = null;
	protected LinearLayout m_oLayout = null;
	protected PopupWindow m_oPopupWindow = null;
	private PopupStyle m_oPopupStyle = null;
	protected CoCoreFunctionInterface m_oCoreInterface = null;

	/**
	 * Offsets relative to the document surface, written by the init*Location methods. show and
	 * update add the surface's screen location to them.
	 */
	private int m_nPopupLeft;
	private int m_nPopupTop;

	/**
	 * Layout resource passed to the last create call, returned by getResID.
	 */
	private int m_nResID = 0;

	public UiObjectToastMenu(UxDocEditorBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_oPopupStyle = new PopupStyle();
	}

	// Updates the caret when the popup window is dismissed.
	private PopupWindow.OnDismissListener m_oDismissListener = new PopupWindow.OnDismissListener() {

		@Override
		public void onDismiss() {
			m_oActivity.getCaretTask().updateCaret();
		}
	};

	/**
	 * Returns true only if at least one direct child item ended up enabled, so a caller can skip
	 * showing an empty menu. Each call builds a new layout and a new window.
	 */
	public boolean create(int a_nResID){
		m_nResID = a_nResID;
		m_oLayout = (LinearLayout)View.inflate(m_oActivity, a_nResID, null);
		// The old window is dismissed before its reference is replaced, so it does not stay on
		// screen with no way to close it.
		if (m_oPopupWindow != null && m_oPopupWindow.isShowing()){
            m_oPopupWindow.dismiss();
	    }
		m_oPopupWindow = new PopupWindow(m_oLayout);
		m_oPopupWindow.setClippingEnabled(true);
		m_oPopupWindow.setFocusable(false);
		m_oPopupWindow.setOutsideTouchable(true);
		m_oPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		m_oPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
	    m_oPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	            // A down touch outside the window bounds dismisses it; for a 300-pixel-wide
	            // window, a touch at x=320 or x=-5 qualifies. Returning false lets the event go on
	            // to normal handling.
	            if (event.getAction() == MotionEvent.ACTION_DOWN
	                    && (event.getX() < 0 
	                            || event.getY() < 0
	                            || event.getX() > m_oPopupWindow.getWidth()
	                            || event.getY() > m_oPopupWindow.getHeight() )) {
				m_oPopupWindow.setFocusable(false);
				m_oPopupWindow.setTouchable(true);
	            m_oPopupWindow.setOutsideTouchable(true);
	            m_oPopupWindow.dismiss();
	            }
	            return false;
	        }
	    });
		
		// Click Event
		int nChildCount = m_oLayout.getChildCount();
		int nEnableChildCount = 0;
		// Only direct children of the layout are visited; views nested inside a child get no click
		// listener and no enable check.
		for( int i=0; i<nChildCount; i++ ){
			View oChildView = m_oLayout.getChildAt(i);		
			if( oChildView instanceof View ){
				// The enabled state is decided once here, so it only changes if create is called
				// again.
				oChildView.setEnabled(checkEnable(oChildView.getId()));
				oChildView.setOnClickListener(m_oMenuClickListener);
				if( oChildView.isEnabled() )
					nEnableChildCount++;
			}
		}
		
		return nEnableChildCount != 0 ? true : false;
	}

	/**
	 * Dispatches on the clicked view id; ids without a case do nothing.
	 */
	private View.OnClickListener m_oMenuClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View a_oView) {
			switch(a_oView.getId()){
			case R.id.toast_menuitem_editchart:
				onEditChart();
				break;
				
			case R.id.toast_menuitem_delete:
				onDelete();
				break;
				
			case R.id.toast_menuitem_cut:
				onCut();
				break;
			case R.id.toast_menuitem_copy:
				onCopy();
				break;
			case R.id.toast_menuitem_paste:
				onPaste();
				break;
				
			case R.id.toast_menuitem_bringforward:
				onBringForward();
				break;
			case R.id.toast_menuitem_sendbackward:
				onSendBackward();
				break;
				
			case R.id.toast_menuitem_edittext:
				onEditText();
				break;
			
			case R.id.toast_menuitem_tts:
				onTTS();
				break;
				
			case R.id.toast_menuitem_google:
				onGoogle();
				break;
			case R.id.toast_menuitem_wikipedia:
				onWikipedia();
				break;
			case R.id.toast_menuitem_baidu:
				onBaidu();
				break;
			default:
				break;
			}
			// Reached after every click, including unmatched ids, so the menu always closes after
			// a selection.
			m_oPopupWindow.dismiss();
		}
		
		private void onCopy(){m_oCoreInterface.copy();}
		private void onCut(){m_oCoreInterface.cut();}
		private void onPaste(){m_oCoreInterface.paste();}
		
		private void onTTS(){m_oActivity.onContextMenuTTSSelect();}
		
		private void onDictionary(){
		}
		
		private void onGoogle() {
			String strSearch = m_oCoreInterface.getSelectedString();

			// An empty selection starts no activity.
			if(strSearch.length() > 0) {
				Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
				intent.putExtra(SearchManager.QUERY, strSearch);
				m_oActivity.startActivity(intent);
			}
		}
		private void onBaidu() {
			String strSeletedString = m_oCoreInterface.getSelectedString();
			if (strSeletedString != null && strSeletedString.length() >= 1) {

				// The selection is read a second time here for the URL.
				String szUrl = BAIDU_SEARCH_QUERY + m_oCoreInterface.getSelectedString();
				Charset oCharset = Charset.defaultCharset();
				String szCharset = oCharset.displayName();
				String szUtf8Url = null;
				// On a platform whose default charset is not UTF-8, the URL is encoded with the
				// default charset and those bytes are decoded as UTF-8. Otherwise the URL is used
				// unchanged.
				if(!szCharset.equals("UTF-8")) {
					try {
						szUtf8Url = new String(szUrl.getBytes(Charset.defaultCharset()), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}else {
					szUtf8Url = szUrl;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(szUtf8Url));
				m_oActivity.startActivity(intent);
			}
		}
		private void onWikipedia(){
			UiWikiDictionary oWikiDic = m_oActivity.getWikiDictionary();
			
			// The dictionary is placed at the touch-down point, moved 63 pixels lower.
			oWikiDic.operateDictionary(m_oCoreInterface.getSelectedSeparateString(), null, m_oActivity.m_oObjectHandler.GetDownPosition().x, m_oActivity.m_oObjectHandler.GetDownPosition().y + 63);
		}
		
		private void onDelete(){m_oCoreInterface.setObjectDelete();}
		private void onBringForward(){m_oCoreInterface.setObjectZOrder(true);}
		private void onSendBackward(){m_oCoreInterface.setObjectZOrder(false);}
		private void onEditText(){
			m_oCoreInterface.setObjectTextEdit();
			// After entering text edit mode, message -268 is posted to the activity handler with a
			// 300 ms delay.
			m_oActivity.m_oHandler.sendEmptyMessageDelayed(-268, 300);
		}
		private void onEditChart(){
			UiChartInsertDialog oChartDialog = new UiChartInsertDialog(m_oActivity, true);
			oChartDialog.show(true);
		}
	};
	
	/**
	 * Places the popup for control type 3 around the toast position. It is centred horizontally,
	 * then put above or below. For example, with toast y=40 and height 60, nTopOver = -40+90 = 50
	 * > 0, so it goes below with top = 40+30 = 70.
	 */
	private void initLineMarkingPopupLocation(){
		// Measuring with 0 specs (UNSPECIFIED) gives the layout's natural size, which the
		// arithmetic below depends on.
		m_oLayout.measure(0, 0);
		RelativeLayout oSurfaceLayout = (RelativeLayout)m_oActivity.findViewById(R.id.holder_layout_word_document_view);

		m_nPopupLeft = m_oActivity.m_oObjectHandler.GetToastPosition().x - m_oLayout.getMeasuredWidth()/2;
		m_nPopupTop = m_oActivity.m_oObjectHandler.GetToastPosition().y;

		// A positive value means the popup's right edge passes the surface. For example, toast
		// x=500 and width 200 give left=400 and right=600; with a surface right of 560,
		// nRightOver=40.
		int nRightOver = (m_nPopupLeft+ m_oLayout.getMeasuredWidth()) - oSurfaceLayout.getRight();
		int nTopOver = -m_nPopupTop + m_oLayout.getMeasuredHeight()*3/2;
		int nMidPoint = 0;
		
		int pObjectSPointX = m_oActivity.m_oObjectHandler.GetObjCtrlSPosition().x; 
		int oSizeX = m_oActivity.m_oObjectHandler.GetObjCtrlSize().x;
		int pObjectEPointX = m_oActivity.m_oObjectHandler.GetObjCtrlEPosition().x;
		
		if( nTopOver > 0 ){
			// When the anchor sits on the text start bar, the popup moves by moveToastY and shifts
			// right by the object's horizontal span. nRightOver is shifted by the same amount so
			// the overflow check stays consistent.
			if(m_oActivity.m_oObjectHandler.GetToastPosition().y == m_oActivity.m_oObjectHandler.GetTextSBarPosition().y){
				m_nPopupTop += m_oActivity.m_oObjectHandler.moveToastY();
				m_nPopupLeft += (pObjectEPointX - pObjectSPointX);
				nRightOver += (pObjectEPointX - pObjectSPointX);
				
			}
			m_oPopupStyle.setVertical(PopupStyle.BOTTOM);
			m_nPopupTop += m_oLayout.getMeasuredHeight() * 1/2;
		}else{
			// Anchor on the text end position: the popup is first raised by moveToastY, then the
			// code checks whether it still fits above.
			if(m_oActivity.m_oObjectHandler.GetToastPosition().y == m_oActivity.m_oObjectHandler.GetTextEPosition().y){
				m_nPopupTop -= m_oActivity.m_oObjectHandler.moveToastY();
				
				int[] location = new int[2];
				oSurfaceLayout.getLocationOnScreen(location);

				// Compares the raised top, in screen coordinates, against the surface height. If
				// the check passes, the raise is undone and the popup goes below; otherwise it
				// stays above, shifted left by the object's span.
				if( (m_nPopupTop - m_oLayout.getMeasuredHeight()*3/2) + location[1] < oSurfaceLayout.getHeight() ){
					m_nPopupTop += m_oActivity.m_oObjectHandler.moveToastY();
					
					m_oPopupStyle.setVertical(PopupStyle.BOTTOM);
					m_nPopupTop += m_oLayout.getMeasuredHeight() * 1/2;
				}else{
					m_nPopupLeft += (pObjectSPointX - pObjectEPointX);
					nRightOver += (pObjectSPointX - pObjectEPointX);
					
					m_oPopupStyle.setVertical(PopupStyle.TOP);
					m_nPopupTop -= m_oLayout.getMeasuredHeight()*3/2;
				}
			}else{
				m_oPopupStyle.setVertical(PopupStyle.TOP);
				m_nPopupTop -= m_oLayout.getMeasuredHeight()*3/2;
			}
		}
		
		// horizontal
		if( m_nPopupLeft < 0 ){
			// Clamped to the left edge. The arrow is then chosen by comparing the object's x range
			// with half the popup width: LEFT when the object ends before that point, with the
			// popup moved to the object's start x, and CENTER when the object spans it. Otherwise
			// the style set earlier is kept.
			m_nPopupLeft = 0;
			nMidPoint = m_oLayout.getMeasuredWidth()*1/2;
			if( pObjectEPointX < nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.LEFT);
				m_nPopupLeft += pObjectSPointX;
			}else if( pObjectEPointX >= nMidPoint && pObjectSPointX <= nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.HORIZONTAL_CENTER);
			}
		}else if( nRightOver > 0 ){
			// Midpoint of the popup once it has been pulled back inside the surface. With
			// left=400, nRightOver=40 and width 200, nMidPoint=460.
			nMidPoint = (m_nPopupLeft -nRightOver) + m_oLayout.getMeasuredWidth()*1/2;
			if( pObjectSPointX > nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.RIGHT);
				
				// For a right arrow, the popup is pushed further left by the gap between the
				// surface's right edge and the object's predicted right edge, capped at that edge.
				// With surface right 560, end x 480 and size 50, the predicted edge is 530 and
				// nRightOver grows by 30.
				int nPreDictedRight = Math.min(pObjectEPointX + oSizeX, oSurfaceLayout.getRight());
				nRightOver += oSurfaceLayout.getRight() - nPreDictedRight;
			}else if( pObjectEPointX >= nMidPoint && pObjectSPointX <= nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.HORIZONTAL_CENTER);
			}
			
			m_nPopupLeft -= nRightOver;
		}
	}

	/**
	 * Same vertical and horizontal rules as the line-marking version, but anchored at the
	 * touch-down position and without the text-bar adjustments.
	 */
	private void initPopupLocation(){
		m_oLayout.measure(0, 0);
		RelativeLayout oSurfaceLayout = (RelativeLayout)m_oActivity.findViewById(R.id.holder_layout_word_document_view);
		
		m_nPopupLeft = m_oActivity.m_oObjectHandler.GetDownPosition().x - m_oLayout.getMeasuredWidth()/2;
		m_nPopupTop = m_oActivity.m_oObjectHandler.GetDownPosition().y;
		
		int nRightOver = (m_nPopupLeft+ m_oLayout.getMeasuredWidth()) - oSurfaceLayout.getRight();
		int nTopOver = -m_nPopupTop + m_oLayout.getMeasuredHeight()*3/2;
		
		Point pObjectSPoint = m_oActivity.m_oObjectHandler.GetObjCtrlSPosition();
		Point oSize = m_oActivity.m_oObjectHandler.GetObjCtrlSize();  
		Point pObjectEPoint = m_oActivity.m_oObjectHandler.GetObjCtrlEPosition();
		
		int nMidPoint = 0;
		
		// vertical
		if( nTopOver > 0 ){
			m_oPopupStyle.setVertical(PopupStyle.BOTTOM);
			m_nPopupTop += m_oLayout.getMeasuredHeight() * 1/2;
		}else{
			m_oPopupStyle.setVertical(PopupStyle.TOP);
			m_nPopupTop -= m_oLayout.getMeasuredHeight()*3/2;
		}
		
		// horizontal
		if( m_nPopupLeft < 0 ){
			m_nPopupLeft = 0;
			nMidPoint = m_oLayout.getMeasuredWidth()*1/2;
			if( pObjectEPoint.x < nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.LEFT);
				m_nPopupLeft += pObjectSPoint.x;
			}else if( pObjectEPoint.x >= nMidPoint && pObjectSPoint.x <= nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.HORIZONTAL_CENTER);
			}
		}else if( nRightOver > 0 ){
			nMidPoint = (m_nPopupLeft -nRightOver) + m_oLayout.getMeasuredWidth()*1/2;
			if( pObjectSPoint.x > nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.RIGHT);
				
				int nPreDictedRight = Math.min(pObjectEPoint.x + oSize.x, oSurfaceLayout.getRight());
				nRightOver += oSurfaceLayout.getRight() - nPreDictedRight;
			}else if( pObjectEPoint.x >= nMidPoint && pObjectSPoint.x <= nMidPoint ){
				m_oPopupStyle.setHorizontal(PopupStyle.HORIZONTAL_CENTER);
			}
			
			m_nPopupLeft -= nRightOver;
		}
	}
	
	/**
	 * Returns false for every item when there is no toolbar updater, and true for ids not listed
	 * below. The four selection-based items need a selected string that is not blank after
	 * trimming.
	 */
	protected boolean checkEnable(int a_nViewId){
		boolean bEnable = false;

		UxToolBarUpdater oToolbarUpdater = m_oActivity.getToolBarUpdater();
		
		if (oToolbarUpdater != null) {
			bEnable = true;
			
			switch(a_nViewId){
			case R.id.toast_menuitem_cut:bEnable = oToolbarUpdater.canCopyCut();break;
			case R.id.toast_menuitem_copy:bEnable = oToolbarUpdater.canCopyCut();break;
			case R.id.toast_menuitem_paste:bEnable = oToolbarUpdater.canPaste();break;
			case R.id.toast_menuitem_bringforward:bEnable = oToolbarUpdater.canObjectZOrder();break;
			case R.id.toast_menuitem_sendbackward:bEnable = oToolbarUpdater.canObjectZOrder();break;
			case R.id.toast_menuitem_tts:bEnable = m_oCoreInterface.getSelectedString().trim().length() > 0 ? true : false; break;
			case R.id.toast_menuitem_google:bEnable = m_oCoreInterface.getSelectedString().trim().length() > 0 ? true : false; break;
			case R.id.toast_menuitem_wikipedia:bEnable = m_oCoreInterface.getSelectedString().trim().length() > 0 ? true : false; break;
			case R.id.toast_menuitem_baidu:bEnable = m_oCoreInterface.getSelectedString().trim().length() > 0 ? true : false; break;
			}
		}

		return bEnable;
	}
	
	/**
	 * The style is reset to TOP|HORIZONTAL_CENTER before placement, so arrow bits from an earlier
	 * show do not carry over. Control type 3 uses the line-marking placement.
	 */
	public void show(boolean a_bShow){
		if(a_bShow){
			int[] location = new int[2];
			RelativeLayout oSurfaceLayout = (RelativeLayout)m_oActivity.findViewById(R.id.holder_layout_word_document_view);
			LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
			oSurfaceLayout.getLocationOnScreen(location);
			m_oPopupStyle.initSytle();

			if( m_oActivity.m_oObjectHandler.GetObjCtrlType() == 3){
				initLineMarkingPopupLocation();
			}else{
				initPopupLocation();
			}

			// Runs after placement because the background depends on the style bits chosen there.
			// It also sets the window size that showAtLocation uses.
			initBackgroundResource();

			// oMainLayout only supplies the window token; the coordinates are surface-relative
			// offsets converted to screen coordinates.
			m_oPopupWindow.showAtLocation(oMainLayout, Gravity.NO_GRAVITY, m_nPopupLeft + location[0], m_nPopupTop + location[1]);
		}
		else{
			m_oPopupWindow.dismiss();
		}
	}
	
	public boolean isShow(){
		// Returns false before create has built a window.
		return m_oPopupWindow != null ? m_oPopupWindow.isShowing() : false;
	}
	
	/**
	 * Always uses the line-marking placement, whatever the control type. The window is moved only
	 * while the toast position lies strictly inside the surface, excluding 0, the width and the
	 * height; otherwise it is dismissed.
	 */
	public void update(){
		int[] location = new int[2];
		RelativeLayout oSurfaceLayout = (RelativeLayout)m_oActivity.findViewById(R.id.holder_layout_word_document_view);
		oSurfaceLayout.getLocationOnScreen(location);
		m_oPopupStyle.initSytle();
		initLineMarkingPopupLocation();
		initBackgroundResource();
		
		if ((m_oActivity.m_oObjectHandler.GetToastPosition().x > 0) && (m_oActivity.m_oObjectHandler.GetToastPosition().x < oSurfaceLayout.getWidth()) &&
				(m_oActivity.m_oObjectHandler.GetToastPosition().y > 0) && (m_oActivity.m_oObjectHandler.GetToastPosition().y < oSurfaceLayout.getHeight())) {
			m_oPopupWindow.update(m_nPopupLeft + location[0], m_nPopupTop + location[1], m_oPopupWindow.getWidth(), m_oPopupWindow.getHeight());
		} else {
			m_oPopupWindow.dismiss();
		}
		
		
	}
	
	public int getResID(){return m_nResID;};
	
	/**
	 * Only dismisses the window; no position is recomputed, so the menu must be shown again.
	 */
	public void onConfigurationChanged()
	{
        if (m_oPopupWindow != null)
        {
            m_oPopupWindow.dismiss();
        }
	}
	
	/**
	 * Maps the six vertical and horizontal combinations to an arrow drawable and an animation. Any
	 * other combination keeps the previous background.
	 */
	private void initBackgroundResource(){
		int nPopupHStyle = m_oPopupStyle.getHorizontalStyle();
		int nPopupVStyle = m_oPopupStyle.getVerticalStyle();
		if( nPopupVStyle == PopupStyle.BOTTOM && nPopupHStyle == PopupStyle.LEFT ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_down_left);
			m_oPopupWindow.setAnimationStyle(R.style.toast_leftbottom_animation);
		}else if( nPopupVStyle == PopupStyle.BOTTOM && nPopupHStyle == PopupStyle.HORIZONTAL_CENTER ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_down_center);
			m_oPopupWindow.setAnimationStyle(R.style.toast_centerbottom_animation);
		}else if( nPopupVStyle == PopupStyle.BOTTOM && nPopupHStyle == PopupStyle.RIGHT ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_down_right);
			m_oPopupWindow.setAnimationStyle(R.style.toast_rightbottom_animation);
		}else if( nPopupVStyle == PopupStyle.TOP && nPopupHStyle == PopupStyle.LEFT ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_up_left);
			m_oPopupWindow.setAnimationStyle(R.style.toast_lefttop_animation);
		}else if( nPopupVStyle == PopupStyle.TOP && nPopupHStyle == PopupStyle.HORIZONTAL_CENTER ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_up_center);
			m_oPopupWindow.setAnimationStyle(R.style.toast_centertop_animation);
		}else if( nPopupVStyle == PopupStyle.TOP && nPopupHStyle == PopupStyle.RIGHT ){
			m_oLayout.setBackgroundResource(R.drawable.popuptoast_bg_up_right);
			m_oPopupWindow.setAnimationStyle(R.style.toast_righttop_animation);
		}
		
		// Remeasured because the new background's padding can change the layout's size; the window
		// size is copied from the result.
		m_oLayout.measure(0, 0);
		m_oPopupWindow.setWidth(m_oLayout.getMeasuredWidth());
		m_oPopupWindow.setHeight(m_oLayout.getMeasuredHeight());
	}
	/**
	 * Holds one horizontal flag (0x01, 0x02 or 0x04) and one vertical flag (0x08 or 0x10) in a
	 * single int.
	 */
	public class PopupStyle {
		static final int LEFT = 0x01;
		static final int RIGHT = 0x02;
		static final int HORIZONTAL_CENTER = 0x04;
		static final int BOTTOM = 0x08;
		static final int TOP = 0x10;
		
		private int m_nPopupStyle;
		
		public PopupStyle(){ initSytle(); }
		public void initSytle(){ m_nPopupStyle = TOP | HORIZONTAL_CENTER;	}
		public void setHorizontal(int nStyle){
			// Values up to HORIZONTAL_CENTER replace the horizontal bits and keep the vertical
			// ones; larger values are ignored. For example, 0x14 (TOP|CENTER) with LEFT becomes
			// 0x11.
			if( HORIZONTAL_CENTER >= nStyle ){
				m_nPopupStyle &= (BOTTOM|TOP);
				m_nPopupStyle |= nStyle;
			}
		}
		public void setVertical(int nStyle){
			// Values of BOTTOM or more replace the vertical bits and keep the horizontal ones. For
			// example, 0x11 with BOTTOM becomes 0x09.
			if( BOTTOM <= nStyle ){
				m_nPopupStyle &= (LEFT|RIGHT|HORIZONTAL_CENTER);
				m_nPopupStyle |= nStyle;
			}
		}
		public int getHorizontalStyle(){ return m_nPopupStyle & (LEFT|RIGHT|HORIZONTAL_CENTER); }
		public int getVerticalStyle(){ return m_nPopupStyle & (BOTTOM|TOP); }
	}
}
