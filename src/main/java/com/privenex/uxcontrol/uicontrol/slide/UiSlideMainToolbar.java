/*
 * Builds the slide editor's main toolbar inside the activity's toolbar holder and turns its button
 * commands into editor actions, submenus and dialogs. createView must run first: it builds the
 * toolbar, takes its button list, gives each button an enabled flag in a parallel list, creates
 * the clipboard, insert and table submenus, and loads the show and hide animations. onCommand
 * receives commands from the toolbar, the submenus and every dialog it opens, and acts only while
 * the activity's view mode is 3 and no progress flag is set. Enable changes are stored at once and
 * applied to the button later through a Handler message.
 */
package com.privenex.uxcontrol.uicontrol.slide;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.Utils;
import com.privenex.common.UxDocEditorBase;
import com.privenex.uxcontrol.uicontrol.common.UiCellSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiClipboardSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiFillsBordersDialog;
import com.privenex.uxcontrol.uicontrol.common.UiInsertSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiLineAttributeDialog;
import com.privenex.uxcontrol.uicontrol.common.UiShapeAttributeDialog;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uicontrol.word.UiBulletsNumberingDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ImageButton;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

import java.util.ArrayList;

/**
 * Registered as listener on the toolbar, each submenu and each dialog it opens, so all their
 * commands arrive in the one onCommand below.
 */
public class UiSlideMainToolbar implements UiUnitView.OnCommandListener {

	private UxDocEditorBase 			m_oActivity;
	private LinearLayout 				m_oToolbarLayout;
	private UiUnit_Toolbar 				m_oUnitToolbar;
	private UiClipboardSubToolbar 		m_oClipboardSubMenu;									// Edit SubMenu
	private UiInsertSubToolbar 			m_oInsertSubMenu;									// Insert SubMenu
	private UiCellSubToolbar 			m_oTableSubMenu;									// Table SubMenu
	private UiSubToolbar				m_oVisibleSubmenu;
	private CoCoreFunctionInterface 	m_oCoreInterface;
	
	private Animation					m_oIncomingAnimation;
	private Animation					m_oOutgoingAnimation;
	
	/**
	 * Parallel lists: entry i of m_oToolbarState is the enabled flag of button i, and createView
	 * makes their sizes equal.
	 */
	private ArrayList<UiUnit_ImageButton> 	m_oSlideToolbarButtons;
	private ArrayList<Boolean> 				m_oToolbarState;
	
	private Toast						m_oToolbarInfoToast;

	private final int 		TOOLBAR_ORIENTATION_CHANGE 	= 1000;
	/**
	 * The only message code the Handler below acts on.
	 */
	private final int 		TOOLBAR_ITEM_ENABLE			= 100;
	
	public UiSlideMainToolbar(UxDocEditorBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		// Starts empty; setToolbarEnable calls set(index), which needs createView to have filled
		// one flag per button first.
		m_oToolbarState = new ArrayList<Boolean>();
	}
	
	public void createView(){
		UiEnum.EUnitStyle nToolbarStyle = UiEnum.EUnitStyle.eUS_ToolbarSlide;
		Resources oResources = m_oActivity.getResources();
		closeAllSubMenu();
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oUnitToolbar = oBuilder.createToolbar(nToolbarStyle);
		m_oToolbarLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_word_maintoolbar);
		// Clearing the holder means a second createView replaces the old toolbar view instead of
		// adding another.
		m_oToolbarLayout.removeAllViews();
		m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);
		
		m_oUnitToolbar.registerCommandListener(this);
		m_oSlideToolbarButtons = oBuilder.getSlideToolbar();
		
		// With no buttons, the state list, submenus and animations are left as they were.
		if(m_oSlideToolbarButtons.size() != 0) {
			
			// Clear then refill so each createView resets every button to enabled.
			m_oToolbarState.clear();
			for(int i=0; i<m_oSlideToolbarButtons.size(); i++) {
				m_oToolbarState.add(true);
			}

			m_oClipboardSubMenu = new UiClipboardSubToolbar(m_oActivity, nToolbarStyle);
			m_oClipboardSubMenu.createView();
			// getDimensionPixelSize rounds, while the other two submenus cast getDimension and
			// truncate; 200.6 px gives 201 here but 200 there.
			m_oClipboardSubMenu.setWidth(oResources.getDimensionPixelSize(R.dimen.popup_common_width));
			m_oClipboardSubMenu.setAlignStyle(UiEnum.EUnitStyle.eUS_Submenu_Align_Left);
			m_oClipboardSubMenu.registerCommandListener(this);

			m_oInsertSubMenu = new UiInsertSubToolbar(m_oActivity, nToolbarStyle);
			m_oInsertSubMenu.createView();
			m_oInsertSubMenu.setWidth((int)oResources.getDimension(R.dimen.popup_slide_insert));
			m_oInsertSubMenu.setAlignStyle(UiEnum.EUnitStyle.eUS_Submenu_Align_Left);
			m_oInsertSubMenu.registerCommandListener(this);

			m_oTableSubMenu = new UiCellSubToolbar(m_oActivity, nToolbarStyle);
			m_oTableSubMenu.createView();
			m_oTableSubMenu.setWidth((int)oResources.getDimension(R.dimen.popup_common_width));
			m_oTableSubMenu.setAlignStyle(UiEnum.EUnitStyle.eUS_Submenu_Align_Left);
			m_oTableSubMenu.registerCommandListener(this);
			
	        // Loaded once per createView and shared by every animated show call.
	        m_oIncomingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.bookclip_incoming_animation);
	        m_oOutgoingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.bookclip_outgoing_animation);
	        
	        m_oIncomingAnimation.setAnimationListener(new Animation.AnimationListener() {
	        	// Animation Listener
	        	@Override
	        	public void onAnimationStart(Animation animation) {
	        	}
	        	
	        	@Override
	        	public void onAnimationRepeat(Animation animation) {
	        		
	        	}
	        	
	        	@Override
	        	public void onAnimationEnd(Animation animation) {
	        		
				}
			});
	        
	        m_oOutgoingAnimation.setAnimationListener(new Animation.AnimationListener() {
	        	@Override
	        	public void onAnimationStart(Animation animation) {
	        		
	        	}
	        	
	        	@Override
	        	public void onAnimationRepeat(Animation animation) {
	        		
	        	}
	        	
	        	@Override
	        	public void onAnimationEnd(Animation animation) {
	        		// Hiding only takes effect when the outgoing animation ends; show(false) just
	        		// starts it.
	        		m_oToolbarLayout.setVisibility(LinearLayout.GONE);
	        	}
			});
		}
	}
	
	/**
	 * The flag is stored at once and applied later on the Handler's thread; setToolbarEnable(2,
	 * false) stores false at index 2, posts arg1 = 2, and the Handler then disables button 2.
	 */
	public void setToolbarEnable(int a_nIndex, boolean a_bEnable) {
		Message oMessage = new Message();
		oMessage.what = TOOLBAR_ITEM_ENABLE;
		oMessage.arg1 = a_nIndex;
		m_oToolbarState.set(a_nIndex, a_bEnable);
		m_oHandler.sendMessage(oMessage);
	}

	/**
	 * Hides or shows the button's parent view, so its container takes no space when GONE.
	 */
	public void setToolbarvisiblity(int a_nIndex, boolean a_bVisible) {
		if(a_bVisible) {
			((View) m_oSlideToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.VISIBLE);
		} else {
			((View) m_oSlideToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reapplies every stored flag right away on the calling thread, without the Handler.
	 */
	public void updateToolbar(){
		for(int nIndex= 0; nIndex< m_oToolbarState.size(); nIndex++){
			m_oSlideToolbarButtons.get(nIndex).setEnable(m_oToolbarState.get(nIndex));
		}
	}
	
	/**
	 * Does nothing before createView. Showing animates the whole holder; hiding animates only the
	 * toolbar view and relies on the outgoing listener to set the holder GONE.
	 */
	public void show(boolean show) {
		if(m_oUnitToolbar != null) {
			if(show) {
				if(m_oToolbarLayout.getVisibility() != LinearLayout.VISIBLE) {
					m_oToolbarLayout.setVisibility(LinearLayout.VISIBLE);
					m_oToolbarLayout.startAnimation(m_oIncomingAnimation);
				}
				
			} else {
				if(m_oToolbarLayout.getVisibility() != LinearLayout.GONE) {
					m_oUnitToolbar.getNativeView().startAnimation(m_oOutgoingAnimation);
				}
			}
		}
	}
	
	/**
	 * Without animation the holder's visibility is switched at once.
	 */
	public void show(boolean show, boolean isAnimation) {
		
		if(isAnimation) {
			show(show);
		} else {
			if(show) {
				if(m_oToolbarLayout.getVisibility() != LinearLayout.VISIBLE) {
					m_oToolbarLayout.setVisibility(LinearLayout.VISIBLE);
				}
			} else {
				if(m_oToolbarLayout.getVisibility() != LinearLayout.GONE) {
					m_oToolbarLayout.setVisibility(LinearLayout.GONE);
				}
			}
		}
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		// Every command is dropped unless view mode equals 3 and the global progress flag is
		// clear; undo and redo set that flag, so commands stay blocked until it is cleared.
		if(m_oActivity.m_nEV_VIEW_MODE == 3 && !UxDocEditorBase.g_bProgressFlag) {

			UiUnit_ImageButton oButton;
			// Stays {0, 0} when no view is given, so a submenu opened that way is placed at the
			// screen origin.
			int[] nCurrentLocation = new int[2];
			
			if(a_oView != null) {
				oButton = (UiUnit_ImageButton) a_oView;
				oButton.getNativeView().getLocationOnScreen(nCurrentLocation);
				// Save, undo and redo never change the selected state. For other buttons, pressing
				// a selected one again deselects it and returns before the switch, so its command
				// does not run.
				if(a_eCommand == UiEnum.EUnitCommand.eUC_SlideToolbarSave ||
					a_eCommand == UiEnum.EUnitCommand.eUC_SlideToolbarRedo ||
					a_eCommand == UiEnum.EUnitCommand.eUC_SlideToolbarUndo) {
				} else {
					if(oButton.getNativeView().isSelected()) {			// Dialog를 띄우지 않는 Toolbar는 Dialog를 종료하지 않음....
						oButton.getNativeView().setSelected(false);
						return;
					} else {
						oButton.getNativeView().setSelected(true);
					}
				}
			}
			
			switch(a_eCommand) {
			// Dialogs opened below report their dismissal here; clearing every selection lets the
			// next press of any button act again.
			case eUC_DialogPositiveDismiss:
			case eUC_DialogNeutralDismiss:
			case eUC_DialogNegativeDismiss:
				for(int nIndex = 0; nIndex<m_oSlideToolbarButtons.size(); nIndex++) {
					m_oSlideToolbarButtons.get(nIndex).getNativeView().setSelected(false);
				}
				break;
			case eUC_ShowToolbarInfo:
				// Needs a non-null view whose user data is an Integer string resource id.
				String strName = m_oActivity.getString((Integer) a_oView.getUserData());
				oButton = (UiUnit_ImageButton) a_oView;
				oButton.getNativeView().getLocationOnScreen(nCurrentLocation);
				
				showToolbarInfoToast(nCurrentLocation, strName);
				
				// The block above has just selected the button, so selections are cleared to keep
				// the tooltip from leaving it selected.
				for(int nIndex = 0; nIndex<m_oSlideToolbarButtons.size(); nIndex++) {
					m_oSlideToolbarButtons.get(nIndex).getNativeView().setSelected(false);
				}
				
				break;
			case eUC_SlideToolbarSave:
				// The soft keyboard is hidden through the surface view's window token before
				// saving.
				Utils.hideIme(m_oActivity, m_oActivity.getSurfaceView().getWindowToken());
				m_oActivity.doSave();
				break;
			case eUC_SlideToolbarUndo:
				// The progress flag is set before the message and the undo call so that commands
				// arriving meanwhile are dropped.
				UxDocEditorBase.g_bProgressFlag = true;
				m_oActivity.m_oHandler.sendEmptyMessage(-285);
				m_oCoreInterface.unDo();
				break;
			case eUC_SlideToolbarRedo:
				UxDocEditorBase.g_bProgressFlag = true;
				m_oActivity.m_oHandler.sendEmptyMessage(-285);
				m_oCoreInterface.reDo();
				break;
			case eUC_SlideToolbarEdit:
				// Toggles the submenu, opening it at the pressed button's screen position.
				if(m_oClipboardSubMenu.isVisible()) {
					m_oClipboardSubMenu.show(false);
				} else {
					m_oClipboardSubMenu.setPosition(nCurrentLocation[0], nCurrentLocation[1]);
					m_oClipboardSubMenu.show(true);
				}
				break;
			case eUC_SlideToolbarFont:
				// A new dialog is built for each press and registered here so its dismiss commands
				// come back to this listener.
				UiSlideFontDialog oFontDilaog = new UiSlideFontDialog(m_oActivity);
				oFontDilaog.registerCommandListener(this);
				oFontDilaog.show(true);
				break;
			case eUC_SlideToolbarParagaph:
				UiSlideParagraphDialog oParagraphDialog = new UiSlideParagraphDialog(m_oActivity);
				oParagraphDialog.registerCommandListener(this);
				oParagraphDialog.show(true);
				break;
			case eUC_SlideToolbarBulletNumbering:
				UiBulletsNumberingDialog oBulletNumDilaog = new UiBulletsNumberingDialog(m_oActivity);
					oBulletNumDilaog.registerCommandListener(this);
					oBulletNumDilaog.show(true);
				break;
			case eUC_SlideToolbarInsert:
				if(m_oInsertSubMenu.isVisible()) {
					m_oInsertSubMenu.show(false);
				} else {
					m_oInsertSubMenu.setPosition(nCurrentLocation[0], nCurrentLocation[1]);
					m_oInsertSubMenu.show(true);
				}
				break;
			case eUC_SlideToolbarFillsBorders:
				UiFillsBordersDialog oFillsBorders = new UiFillsBordersDialog(m_oActivity);
				oFillsBorders.registerCommandListener(this);
				oFillsBorders.show(true);
				break;
			case eUC_SlideToolbarFillsLines:
				// The dialog depends on the selected object's control type: 9 opens the line
				// dialog, 6, 7 or 10 the shape dialog, and any other type opens nothing.
				if(m_oActivity.m_oObjectHandler.GetObjCtrlType() == 9) {
					UiLineAttributeDialog oFillsLines = new UiLineAttributeDialog(m_oActivity);
					oFillsLines.registerCommandListener(this);
					oFillsLines.show(true);
				} else if(m_oActivity.m_oObjectHandler.GetObjCtrlType() == 6 
						|| m_oActivity.m_oObjectHandler.GetObjCtrlType() == 7 
						|| m_oActivity.m_oObjectHandler.GetObjCtrlType() == 10) {
					UiShapeAttributeDialog oShapeDialog = new UiShapeAttributeDialog(m_oActivity);
					oShapeDialog.registerCommandListener(this);
					oShapeDialog.show(true);
				} break;
			case eUC_SlideToolbarTable:
				if(m_oTableSubMenu.isVisible()) {
					m_oTableSubMenu.show(false);
				} else {
					m_oTableSubMenu.setPosition(nCurrentLocation[0], nCurrentLocation[1]);
					m_oTableSubMenu.show(true);
				}
				break;
			default:
				break;
			}
		}
	}

	public View getNativeView() {
		return m_oUnitToolbar.getNativeView();
	}
	
	/**
	 * One Toast is reused; later calls only move it and replace its text. It sits under the
	 * button: a button at (120, 40) on a 56 px toolbar puts the toast's top-left at (120, 96).
	 */
	private void showToolbarInfoToast(int[] nCurrentLocation, String a_strName) {
		if(m_oToolbarInfoToast == null) {
			m_oToolbarInfoToast = Toast.makeText(m_oActivity, a_strName, Toast.LENGTH_SHORT);
			m_oToolbarInfoToast.setGravity(Gravity.TOP | Gravity.LEFT, nCurrentLocation[0], nCurrentLocation[1] + m_oUnitToolbar.getNativeView().getHeight());
		} else {
			m_oToolbarInfoToast.setGravity(Gravity.TOP | Gravity.LEFT, nCurrentLocation[0], nCurrentLocation[1] + m_oUnitToolbar.getNativeView().getHeight());
			m_oToolbarInfoToast.setText(a_strName);
			m_oToolbarInfoToast.setDuration(Toast.LENGTH_SHORT);
		}
		m_oToolbarInfoToast.show();
	}
	
	private void closeAllSubMenu(){
	}
	
	/**
	 * Touch-mode focusability is enabled first because requestFocus fails in touch mode on a view
	 * without it.
	 */
	public void requestFocus(){
		if( m_oSlideToolbarButtons != null)
			if( m_oSlideToolbarButtons.get(0) != null){
				m_oSlideToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(true);
				m_oSlideToolbarButtons.get(0).getNativeView().setFocusable(true);
				m_oSlideToolbarButtons.get(0).getNativeView().requestFocus();
			}
	}
	
	/**
	 * Only removes focusability of the first button; clearFocus is not called.
	 */
	public void defocus(){
		if( m_oSlideToolbarButtons != null)
			if( m_oSlideToolbarButtons.get(0) != null){
				m_oSlideToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(false);
				m_oSlideToolbarButtons.get(0).getNativeView().setFocusable(false);
			}
	}
	
	
	/*****************************************************
	 * 	Handler
	 *****************************************************/
	private final Handler m_oHandler = new Handler() {
		// Reads the flag at handling time, so several queued messages for one index all apply its
		// latest stored value.
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case TOOLBAR_ITEM_ENABLE:	
				m_oSlideToolbarButtons.get(msg.arg1).setEnable(m_oToolbarState.get(msg.arg1));
				break;
			default:
				break;
			}
		}
	};
}
