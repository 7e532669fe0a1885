/*
 * Builds and drives the pen toolbar shown over a slide show. createView places the toolbar in its
 * holder layout, restores the saved pen colour and size, and prepares the show and hide
 * animations. Button taps arrive in onCommand, which makes selection exclusive among the mode
 * buttons, forwards pen, eraser and panning choices to the registered listener, sends undo and
 * redo to the core interface, and opens the settings dialog. A Timer hides the toolbar three
 * seconds after it is shown unless a tap restarts the countdown, and it reaches the views only
 * through m_oHandler; createView must run before show, onCommand or getNativeView.
 */
package com.privenex.uxcontrol.uicontrol.slide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase.OnOrientationChangeListener;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ImageButton;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class UiSlideShowPainterToolbar implements OnCommandListener, OnOrientationChangeListener {

	/**
	 * Receives the pen, eraser, panning and apply-setting commands that onCommand passes on, so
	 * registerCommandListener must be called before the user can tap those buttons.
	 */
	private OnCommandListener m_oCommandListener;
	private Activity m_oActivity = null;
	private CoCoreFunctionInterface m_oCoreInterface = null;
	
	private boolean				m_bDialog;					//? 설정 다이얼로그를 보여주는 상태인가? 
	private UiUnit_Dialog		m_oVisibleDialog;
	private UiUnit_Toolbar		m_oUnitToolbar;
	private LinearLayout 		m_oToolbarLayout;
	
	private Animation 	m_oIncomingAnimation;
	private Animation 	m_oOutgoingAnimation;
	/**
	 * True only while the outgoing animation runs; onCommand checks it so a settings dialog is not
	 * opened just as the animation-end listener is about to close it.
	 */
	private boolean		m_isAnimating = false;
	
	/**
	 * Message codes for m_oHandler; their values only need to be distinct from each other.
	 */
	private final int	TOOLBAR_ORIENTATION_CHANGE 	= 1000;
	private final int 	TOOLBAR_ITEM_ENABLE			= 100;
	private final int 	TOOLBAR_HIDE 				= 10;
	/**
	 * Auto-hide delay in milliseconds, passed straight to Timer.schedule.
	 */
	private final int 	TOOLBAR_HIDE_TIME 			= 3000;
	
	/**
	 * Holds the single pending auto-hide timer, or null when none is scheduled; it is guarded by
	 * synchronized(this) because the TimerTask clears it from the Timer thread.
	 */
	Timer m_oTimer = null;
	
	private	UiSubToolbar		m_oVisibleSubmenu;
	private	ArrayList<UiUnit_ImageButton>	m_oPainterToolbarButtons;
	/**
	 * Wanted enabled state for each button, kept in the same index order as
	 * m_oPainterToolbarButtons, so both lists must be rebuilt together.
	 */
	private ArrayList<Boolean>				m_oToolbarState;
	private Toast 				m_oToolbarInfoToast;
	
	/**
	 * Created without a Looper argument, so it runs on the thread that builds this object; the
	 * Timer thread and setToolbarEnable post here so that view changes happen on that thread.
	 */
	private final Handler 		m_oHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
				case TOOLBAR_ORIENTATION_CHANGE:
					relocateSubToolbar();
					break;
				case TOOLBAR_ITEM_ENABLE:
					// arg1 is the button index, and the state is read at delivery time, so if two
					// quick calls target one index, the later value wins.
					m_oPainterToolbarButtons.get(msg.arg1).setEnable(m_oToolbarState.get(msg.arg1));
					break;
				case TOOLBAR_HIDE:
					// The auto-hide path always uses the animated hide, so the outgoing listener
					// also closes any open settings dialog.
					show(false, true);
					break;
			}
		}
		 
	 };
	
	UiSlideShowPainterSettingDialog m_oSettingDialog;
	
	public UiSlideShowPainterToolbar(Activity _oActivity)
	{
		m_oActivity = _oActivity;
		m_oCoreInterface = CoCoreFunctionInterface.getInstance();
		m_oToolbarState = new ArrayList<Boolean>();
	}
	
	/**
	 * Rebuilds the toolbar from scratch each call: the old views in the holder are removed, every
	 * button is reset to enabled, and button 0 is marked selected. Animations, saved pen settings
	 * and the info toast are set up only when the builder returns at least one button.
	 */
	public void createView()
	{
		EUnitStyle nToolbarStyle = EUnitStyle.eUS_SlideShowPainter;
		closeAllSubMenu();
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		m_oUnitToolbar = oBuilder.createToolbar(nToolbarStyle);
		
		m_oToolbarLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_slide_show_paint_toolbar);
		
		m_oToolbarLayout.removeAllViews();
		m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);
		m_oUnitToolbar.registerCommandListener(this);
		
		m_oPainterToolbarButtons = oBuilder.getPainterToolbar();
		if(m_oPainterToolbarButtons.size() != 0 )
		{
			m_oToolbarState.clear();
			for(int i = 0 ; i < m_oPainterToolbarButtons.size(); i++)
				m_oToolbarState.add(true);
			//현재 선택되어진 Button을 알기 위해 기본 Button을 임의로 Selected처리함
			m_oPainterToolbarButtons.get(0).getNativeView().setSelected(true);

			m_oIncomingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.localfile_softkey_incoming_animation);
			m_oOutgoingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.localfile_softkey_outgoing_animation);
						
			m_oIncomingAnimation.setAnimationListener(new AnimationListener() {
				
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
			
			m_oOutgoingAnimation.setAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					// Set only by the outgoing animation; the incoming animation does not block
					// the settings button.
					m_isAnimating = true;
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					m_isAnimating = false;
					// The layout is hidden only after the slide-out ends, so the toolbar stays
					// visible while it animates away.
					m_oToolbarLayout.setVisibility(View.GONE);
					if(m_oSettingDialog != null)
					{
						m_oSettingDialog.show(false);
						m_bDialog = false;
					}
				}
			});	
			
			// 펜 설정값 읽어오기 
			SharedPreferences oPreference =  m_oActivity.getSharedPreferences("SLIDE_SHOW_PEN_PROP", Activity.MODE_PRIVATE);
			// Reads the saved pen settings, defaulting to red and size 10 when no value has been
			// stored.
			int pencolor = oPreference.getInt("PENCOLOR_KEY", Color.RED); // 디폴트는 레드 
			int pensize = oPreference.getInt("PENSIZE_KEY", 10); //  디폴트는 10
			
			LinearLayout oChosenColor = (LinearLayout)m_oToolbarLayout.findViewById(R.id.pen_chosen_color);
			oChosenColor.setBackgroundColor(pencolor);
			m_oCoreInterface.setFreeDrawingPenColor(pencolor);
			// The core receives one third of the stored size using integer division, e.g. 10 gives
			// 3 and 14 gives 4.
			m_oCoreInterface.setFreeDrawingPenSize(pensize / 3);
			
			m_oToolbarInfoToast = new Toast( m_oActivity );
			
			LinearLayout oLayout = (LinearLayout) m_oActivity.getLayoutInflater().inflate(R.layout.frame_toast_common_toolbar_info, null);
			m_oToolbarInfoToast.setView(oLayout);
			m_oToolbarInfoToast.setGravity(Gravity.CENTER, 0, 0);
			
			m_bDialog = false;
		}
		
	}
	
	public void requestFocus()
	{
		// Makes button 0 focusable even in touch mode, so it can take focus without a prior key
		// event; defocus undoes both flags.
		if(m_oPainterToolbarButtons!=null && m_oPainterToolbarButtons.get(0) !=null)
		{
			m_oPainterToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(true);
			m_oPainterToolbarButtons.get(0).getNativeView().setFocusable(true);
			m_oPainterToolbarButtons.get(0).getNativeView().requestFocus();
		}
		
	}
	public void defocus()
	{
		if(m_oPainterToolbarButtons!=null && m_oPainterToolbarButtons.get(0) !=null)
		{
			m_oPainterToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(false);
			m_oPainterToolbarButtons.get(0).getNativeView().setFocusable(false);
		}
	}
	/**
	 * The state is stored at once but applied to the button later through the handler, so this may
	 * be called from any thread.
	 */
	public void setToolbarEnable(int a_nIndex, boolean a_bEnable)
	{
		Message oMessage = new Message();
		oMessage.what = TOOLBAR_ITEM_ENABLE;
		oMessage.arg1 = a_nIndex;
		m_oToolbarState.set(a_nIndex, a_bEnable);
		m_oHandler.sendMessage(oMessage);
	}

	/**
	 * Hides the button's parent view with GONE, so the row collapses instead of leaving a gap.
	 */
	public void setToolbarvisiblity(int a_nIndex, boolean a_bVisible)
	{		
		if(a_bVisible)
		{
			((View) m_oPainterToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.VISIBLE);
		}
		else
		{
			((View) m_oPainterToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Re-applies the stored enable states directly on the calling thread, unlike setToolbarEnable.
	 */
	public void updateToolbar()
	{
		for(int nIndex = 0; nIndex < m_oToolbarState.size(); nIndex++)
		{
			m_oPainterToolbarButtons.get(nIndex).setEnable(m_oToolbarState.get(nIndex));
		}
	}
	
	/**
	 * Does nothing before createView. Showing an already visible toolbar returns early, so the
	 * auto-hide timer is not rearmed.
	 */
	public void show(boolean _bShow)
	{
		if( m_oUnitToolbar == null )
		{
			return;
		}
		
		if( _bShow )
		{
			if( m_oToolbarLayout.getVisibility() == View.VISIBLE )
			{
				return;
			}
			m_oToolbarLayout.setVisibility( View.VISIBLE );
			m_oToolbarLayout.startAnimation( m_oIncomingAnimation);
			HideDialogTimerStart();
		}
		else
		{
			if( m_oToolbarLayout.getVisibility() != View.GONE )
			{
				// Animates the toolbar view rather than the holder; the holder becomes GONE in the
				// outgoing listener once the animation ends.
				m_oUnitToolbar.getNativeView().startAnimation(m_oOutgoingAnimation);
			}
		}
	}
	
	public void registerCommandListener(OnCommandListener _oOnCommandListener) 
	{
		m_oCommandListener = _oOnCommandListener;
	}
	
	/**
	 * Without animation, showing always reselects button 0, even when the toolbar is already
	 * visible. Hiding sets GONE at once and leaves any settings dialog open.
	 */
	public void show( boolean _bShow, boolean _bAnimation )
	{
 		if( _bAnimation )
		{
 			show( _bShow );
		}
		else
		{
			if( _bShow )
			{
				m_oPainterToolbarButtons.get(0).getNativeView().setSelected(true);
				if( m_oToolbarLayout.getVisibility() == View.VISIBLE )
				{
					return;
				}
				m_oToolbarLayout.setVisibility( View.VISIBLE );
				HideDialogTimerStart();
			}
			else
			{
				if( m_oToolbarLayout.getVisibility() != View.GONE )
				{
					m_oToolbarLayout.setVisibility( View.GONE );
				}
			}
		}
	}
	
	
	@Override
	public void onCommand(UiUnitView _oView, EUnitCommand _eCommand, Object... _aoArgs) 
	{
		int nCurrentLocation[] = new int[2];
		if(null != _oView)
		{
			UiUnit_ImageButton oButton = (UiUnit_ImageButton) _oView;
			oButton.getNativeView().getLocationOnScreen(nCurrentLocation);	
			// Undo, redo, settings and info taps leave button selection alone; any other tap
			// toggles its own button.
			if( _eCommand != EUnitCommand.eUC_PainterToolbarRedo &&
				_eCommand != EUnitCommand.eUC_PainterToolbarUndo &&
				_eCommand != EUnitCommand.eUC_PainterToolbarSetting &&
				_eCommand != EUnitCommand.eUC_ShowToolbarInfo )
			{
				// Tapping the selected button deselects it and returns, so that tap's command is
				// not forwarded; tapping another button selects it and clears all the others.
				if(oButton.getNativeView().isSelected())
				{
					oButton.getNativeView().setSelected(false);
					return;
				}
				else
				{
					oButton.getNativeView().setSelected(true);
					for(int nIndex=0; nIndex<m_oPainterToolbarButtons.size(); nIndex++)
					{
						UiUnit_ImageButton oDeselectButton = m_oPainterToolbarButtons.get(nIndex); 
						if (oDeselectButton != oButton)
						{
							oDeselectButton.getNativeView().setSelected(false);
						}
					}
				}
			}
		}
		
		
		switch(_eCommand)
		{
			// Sent back by the settings dialog when it closes without applying, so the toolbar may
			// auto-hide again.
			case eUC_DialogNeutralDismiss:
			case eUC_DialogNegativeDismiss:
				
				m_bDialog = false;
				HideDialogTimerStart();
				break;
			case eUC_PainterToolbarPen:
				// 펜으로 변경 
				m_oCommandListener.onCommand(_oView, EUnitCommand.eUC_PainterToolbarPen, _aoArgs);	
				// Passing true cancels and restarts the countdown, so each tap gives another full
				// three seconds.
				HideDialogTimercancel(true);
				break;
			case eUC_PainterToolbarEraser:
				// 지우개로 변경 
				m_oCommandListener.onCommand(_oView, EUnitCommand.eUC_PainterToolbarEraser, _aoArgs);
				HideDialogTimercancel(true);
				break;
			case eUC_PainterToolbarPanning:
				// 손바닥으로 변경 
				m_oCommandListener.onCommand(_oView, EUnitCommand.eUC_PainterToolbarPanning, _aoArgs);
				HideDialogTimercancel(true);
				break;
			case eUC_PainterToolbarSetting:
				// A second settings tap while the dialog is open opens no new dialog; it only
				// clears the selection on the button at index 3. Opening the dialog stops the
				// auto-hide timer without restarting it.
				if(m_isAnimating != true)
				{
					// 설정창 다이얼로그를 띄운다 
					if(m_bDialog == false)
					{
						m_oSettingDialog = new UiSlideShowPainterSettingDialog(m_oActivity);
						m_oSettingDialog.registerCommandListener(this);
						m_oSettingDialog.show(true);
						m_bDialog = true;
						HideDialogTimercancel(false);
					}
					else
					{
						m_oPainterToolbarButtons.get(3).getNativeView().setSelected(false);	
					}
				}
				break;
			case eUC_PainterToolbarUndo:
				// 언두
				m_oCoreInterface.unDo();
				HideDialogTimercancel(true);
				break;
			case eUC_PainterToolbarRedo:
				// 리두 
				m_oCoreInterface.reDo();
				HideDialogTimercancel(true);
				break;
			case eUC_PainterApplySetting:
				
				// 현재 설정 정보를 반영하여 펜 설정을 변경한다. 
				int nPenColor = (Integer) _aoArgs[0];
				int nPenSize  = (Integer) _aoArgs[1];

				m_oCoreInterface.setFreeDrawingPenColor(nPenColor);
				// 전달받은 크기의 3분의 1을 적용 
				m_oCoreInterface.setFreeDrawingPenSize(nPenSize / 3);
				// 현재 선택된 펜 색 반영.
				LinearLayout oChosenColor = (LinearLayout)m_oToolbarLayout.findViewById(R.id.pen_chosen_color);
				oChosenColor.setBackgroundColor(nPenColor);
				
				// Only the colour is passed on to the listener, not the size.
				m_oCommandListener.onCommand(_oView, EUnitCommand.eUC_PainterApplySetting, nPenColor);
				break;
		}
	}
	
	private void relocateSubToolbar()
	{

	}
	
	@Override
	public void onOnrientationChanged(int a_nNewOrientaion)
	{
		closeAllSubMenu();
		
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		// Uses a different style and holder than createView and does not reload animations, pen
		// settings or the toast.
		m_oUnitToolbar = oBuilder.createToolbar(EUnitStyle.eUS_ToolbarPainter);
		m_oToolbarLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_word_maintoolbar);
		m_oToolbarLayout.removeAllViews();
		m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);
		m_oUnitToolbar.registerCommandListener(this);
		
		m_oPainterToolbarButtons = oBuilder.getPainterToolbar();
		// Rebuilt beside the new button list so that the indices still match.
		m_oToolbarState.clear();
		for(int i = 0 ; i < m_oPainterToolbarButtons.size(); i++)
			m_oToolbarState.add(true);
		
		// Posted so that the relocation step runs on the handler's thread after the rebuild.
		m_oHandler.sendEmptyMessage(TOOLBAR_ORIENTATION_CHANGE);
	}
	
	private void closeAllSubMenu()
	{
		m_oVisibleSubmenu = null;
	}
	
	/**
	 * Fills the toast view inflated in createView with the button's drawable and the given name,
	 * so createView must have built the toast first.
	 */
	private void showToolbarInfoToast(UiUnit_ImageButton a_oImageButton, String a_strName) {
		LinearLayout oLayout = (LinearLayout) m_oToolbarInfoToast.getView();

		ImageView oImageView = (ImageView) oLayout.findViewById(R.id.image);
		oImageView.setImageDrawable(a_oImageButton.getNativeView()
				.getDrawable());

		TextView oTextView = (TextView) oLayout.findViewById(R.id.text);
		oTextView.setText(a_strName);

		m_oToolbarInfoToast.show();
	}
		
	/**
	 * Schedules only when no timer is pending, so repeated calls do not push the hide time back;
	 * use HideDialogTimercancel(true) for that.
	 */
	void HideDialogTimerStart()
	{
		synchronized (this)
		{
			if(m_oTimer == null)
			{
				m_oTimer = new Timer();
				m_oTimer.schedule( new TimerTask() {	
					@Override
					public void run() {
						// 툴바 숨기는 메시지를 보낸 후 타이머를 종료한다
						m_oHandler.sendEmptyMessage(TOOLBAR_HIDE);
						m_oTimer.cancel();
						m_oTimer = null;
					}
				},TOOLBAR_HIDE_TIME);				
			}
		}
	}
	
	/**
	 * Drops any pending timer; true schedules a fresh three-second countdown, while false leaves
	 * the toolbar up with no auto-hide, as while the settings dialog is open.
	 */
	void HideDialogTimercancel(boolean a_boolean)
	{
		synchronized (this)
		{
			if(m_oTimer != null)
			{
				m_oTimer.cancel();
			}
		}
		
		m_oTimer = null;
		if(a_boolean)
			HideDialogTimerStart();
	}
	
	/**
	 * Valid only after createView or onOnrientationChanged has built m_oUnitToolbar.
	 */
	public View getNativeView()
	{
		return m_oUnitToolbar.getNativeView();
	}

}
