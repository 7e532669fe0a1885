/*
 * Builds and drives a text-to-speech control bar: it inflates a menu with previous, play/stop and
 * next buttons plus a volume seek bar, and forwards button presses to EvTextToSpeechHelper. The
 * helper reports playback state back through onCommand, which swaps the play button icon and
 * m_bPlayButtonToggle together so the icon and the next action stay in step. The volume bar
 * mirrors the system music stream. syncSystemVolume copies the stream level onto the bar, and user
 * moves on the bar write back to the stream. show attaches the menu to a holder layout looked up
 * in the activity, so that holder must exist in the activity's current layout before show runs.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.helpers.EvTextToSpeechHelper;
import com.privenex.evengine.E;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

public class UiTextToSpeechPanel implements UiUnitView.OnCommandListener, E.EV_DOCEXTENSION_TYPE
{
	private final static String TAG = "UiTextToSpeechPanel";
	final int eTTSStatus_Play_Auto		= 0;
	final int eTTSStatus_Pause			= 1;
	final int eTTSStatus_Play_UserPrev 	= 2;
	final int eTTSStatus_Play_UserNext	= 3;
	final int eTTSStatus_Play_AutoCur	= 4;
	
	EvTextToSpeechHelper mTTSHelper;
	LinearLayout m_oTTSMenyView;
	SeekBar m_VolumeBar;
	AudioManager m_audioManager;
	boolean m_bEnablePrevNext;
	
	LinearLayout m_oHolderLayout;
	
	Activity mActivity;
	
	boolean m_bShow;
	
	Button m_EvTTSPreButton;		
	Button m_EvTTSPlayButton;		
	Button m_EvTTSNextButton;
	
	boolean m_bSelectionMode;
	
	/**
	 * True while the button shows the play icon and the next press starts speech. False while it
	 * shows the stop icon and the next press stops it.
	 */
	boolean m_bPlayButtonToggle = true;
	
	LinearLayout m_oTTSRightBlank = null;
	LinearLayout m_oTTSCenterBlank = null;
	LinearLayout m_oTTSButtonMargin1 = null;
	LinearLayout m_oTTSButtonMargin2 = null;
	/**
	 * Flipped by ENTER on the volume bar. While true, D-pad left/right fall through to the seek
	 * bar's own key handling. While false, they move or hold focus instead.
	 */
	boolean m_bVolumeControlMode = false;
	/**
	 * True only inside syncSystemVolume, so the change listener can ignore progress set by code.
	 */
	boolean m_bSyncingVolume = false;
	
	
	/************************************************************************/
	/* Public Interface	                                                    */
	/************************************************************************/
	public UiTextToSpeechPanel( Activity a_oActivity ,  boolean a_bSelectionMode )
	{
		// Activity 
		mActivity = a_oActivity;
		// Fixed for the panel's lifetime. It is handed to the helper and decides both button
		// visibility and what play does.
		m_bSelectionMode = a_bSelectionMode;
		
		// Inflate Menu View
		m_oTTSMenyView = (LinearLayout) mActivity.getLayoutInflater().inflate( R.layout.frame_panel_tts_menu, null);
		
		// Create TTS Helper
		mTTSHelper = new EvTextToSpeechHelper( mActivity, m_bSelectionMode );
		
		// 오른쪽 여백위치 조정을 위한거
		m_oTTSRightBlank = (LinearLayout) m_oTTSMenyView.findViewById(R.id.tts_menu_center_blank);
		m_oTTSCenterBlank = (LinearLayout) m_oTTSMenyView.findViewById(R.id.tts_menu_center_blank);
		
		m_oTTSButtonMargin1 = (LinearLayout) m_oTTSMenyView.findViewById(R.id.tts_menu_button1_blank);
		m_oTTSButtonMargin2 = (LinearLayout) m_oTTSMenyView.findViewById(R.id.tts_menu_button2_blank);
		
		
		// Set Event Handler
		setEventHandler();
	}
	
	/**
	 * The holder is looked up once and cached. removeAllViews runs before addView because the menu
	 * view cannot be added while it still has a parent. Hiding also stops speech.
	 */
	public void show( boolean a_bShow )
	{
		// Find Holder View
		if( m_oHolderLayout == null )
			m_oHolderLayout = (LinearLayout) mActivity.findViewById(R.id.holder_panel_tts_menu);
		
		if(a_bShow)
		{
			m_oHolderLayout.removeAllViews();
			m_oHolderLayout.addView( m_oTTSMenyView );
			
			// The bar is resynced on every show, since the system volume may have changed while
			// the panel was hidden.
			syncSystemVolume();
			m_oHolderLayout.setVisibility(View.VISIBLE);
			m_bShow = true;
		}
		else
		{
			m_oHolderLayout.removeAllViews();
			m_oHolderLayout.setVisibility(View.GONE);
			m_bShow = false;
			
			mTTSHelper.DoTTSStop();
		}
	}
	
	
	private void setEventHandler()
	{
		m_EvTTSPreButton = (Button) m_oTTSMenyView.findViewById(R.id.tts_pre_button);
		m_EvTTSPreButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mTTSHelper.DoTTSPrev();
			}
		});
		
		m_EvTTSNextButton = (Button) m_oTTSMenyView.findViewById(R.id.tts_next_button);
		m_EvTTSNextButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mTTSHelper.DoTTSNext();
			}
		});
		
		m_EvTTSPlayButton = (Button) m_oTTSMenyView.findViewById( R.id.tts_play_button );	
		
		// The icon is resolved from the activity theme's buttonDrawable attributes. getResourceId
		// returns 0 when the attribute is not set.
		TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
		int nResId = oTArray.getResourceId( 37, 0 );// tts_play 37
		oTArray.recycle(); 
		m_EvTTSPlayButton.setBackgroundResource( nResId );
		
		m_EvTTSPlayButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
				int nPauseBtnResId = oTArray.getResourceId( 38, 0 );//tts_stop 38
				int nPlayBtnResId = oTArray.getResourceId( 37, 0 );// tts_play 37
				
				// For example, a first press with the flag true shows the stop icon, clears the
				// flag and starts speech: the selection in selection mode, otherwise the document.
				// A second press restores the play icon, sets the flag and stops speech.
				if( m_bPlayButtonToggle )
				{
					m_EvTTSPlayButton.setBackgroundResource( nPauseBtnResId );
					m_bPlayButtonToggle = false;
					
					if( m_bSelectionMode )
						mTTSHelper.speechSeletionString();
					else
						mTTSHelper.DoTTSPlay();
				}
				else
				{
					m_EvTTSPlayButton.setBackgroundResource( nPlayBtnResId );
					m_bPlayButtonToggle = true;
					
					mTTSHelper.DoTTSStop();
				}
				
				oTArray.recycle(); 
			}}); 
		
		// 선택된 문자열 읽어주기에서는 이전 / 다음을 표시하지 않는다.
		if( m_bSelectionMode )
		{
			// GONE also frees their layout space. The volume bar's D-pad left handler then sends
			// focus to the play button instead of next.
			m_EvTTSPreButton.setVisibility( View.GONE );
			m_EvTTSNextButton.setVisibility( View.GONE );
		}
		else
		{
			m_EvTTSPreButton.setVisibility( View.VISIBLE );
			m_EvTTSNextButton.setVisibility( View.VISIBLE );
		}
		
		// This call is what looks up m_VolumeBar, so it must come before the listener is attached.
		syncSystemVolume();
		m_VolumeBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,	boolean fromUser) 
			{
				// Copying the system level onto the bar is not a volume change.
				if( m_bSyncingVolume )
					return;
				
				if (m_audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) 
				{
					//AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE	: To NORMAL
					m_audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		        }
				// Progress maps one-to-one to the stream level because the bar's max equals the
				// stream max. Flags 0 requests no system volume UI.
				m_audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, progress, 0);
			}
		});
		
		// 볼륨바 조정시 버튼을 눌러 컨트롤 하게 하기 위한 코드..
		m_VolumeBar.setOnFocusChangeListener( new View.OnFocusChangeListener () {
			@Override
			public void onFocusChange(View arg0, boolean isFocused) {
				 // Any focus change, gained or lost, returns the bar to focus-navigation mode.
				 m_bVolumeControlMode = false;
			}
		});
		
		// Only ACTION_DOWN is handled, and returning true consumes the key. In navigation mode,
		// left moves focus to next (or play), right is swallowed so focus stays, and up/down pass
		// through. In volume mode, left/right pass through to the seek bar and up/down are
		// swallowed. ENTER toggles between the two modes.
		m_VolumeBar.setOnKeyListener( new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keycode, KeyEvent keyevent) {
				
				int currentMode = keyevent.getAction();
	
				boolean retCode = false;
				
				if(currentMode == KeyEvent.ACTION_DOWN)
				{
					switch( keycode )
					{
					case KeyEvent.KEYCODE_DPAD_LEFT:
						if( !m_bVolumeControlMode )
						{
							if( m_EvTTSNextButton != null 
								&& m_EvTTSNextButton.getVisibility() == View.VISIBLE )
								m_EvTTSNextButton.requestFocus();
							else if( m_EvTTSPlayButton != null )
								m_EvTTSPlayButton.requestFocus();
							
							retCode = true;
						} 
						break;
						
					case KeyEvent.KEYCODE_DPAD_RIGHT:						
						if( !m_bVolumeControlMode )
							retCode = true;
						break;
						
					case KeyEvent.KEYCODE_DPAD_UP:
					case KeyEvent.KEYCODE_DPAD_DOWN:
						retCode = m_bVolumeControlMode;
						break;
					
					case KeyEvent.KEYCODE_ENTER:
						m_bVolumeControlMode = !m_bVolumeControlMode;
						retCode = true;
						break;
					}
				}
				
				return retCode;
			}
		});
		
		// Registering here makes the helper's state changes arrive in onCommand.
		mTTSHelper.registerCommandListener(this);
	}
	
	public boolean isVisible()
	{
		return m_bShow;
	}
	
	public void initialize()
    {
    	mTTSHelper.initialize();
    }

	/**
	 * Forwards to the helper's finalize, whether this is run by the garbage collector or called
	 * directly.
	 */
	@Override
	public void finalize()
    {
		mTTSHelper.finalize();
    }
	
	/**
	 * Speech stops and the button returns to the play state, so the first press after resuming
	 * starts playback.
	 */
	public void onPause()
	{
		mTTSHelper.stop();
		
		// 버튼 아이콘 재생으로 변경
		TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
		int nPlayBtnResId = oTArray.getResourceId( 37, 0 );// tts_play 37
		m_EvTTSPlayButton.setBackgroundResource( nPlayBtnResId );
		m_bPlayButtonToggle = true;
	}
	
	/**
	 * The helper's TTS language is reloaded, then the bar is resynced with any volume change made
	 * while paused.
	 */
	public void onResume()
	{
		if( mTTSHelper != null )
			mTTSHelper.reloadTTSLanguage();
		
		// 시스템 볼륨과 동기화한다.
		syncSystemVolume();
	}
	
	/**
	 * Widths are reread from dimension resources, so values chosen for the current configuration
	 * replace the previous ones.
	 */
	public void changeOrientation()
	{
		ViewGroup.LayoutParams oRightParams = m_oTTSRightBlank.getLayoutParams();
		oRightParams.width = mActivity.getResources().getDimensionPixelSize(R.dimen.tts_menu_right_width);
		
		ViewGroup.LayoutParams oCenterParams = m_oTTSCenterBlank.getLayoutParams();
		oCenterParams.width = mActivity.getResources().getDimensionPixelSize(R.dimen.tts_menu_center_width);
		
		ViewGroup.LayoutParams oFButtonParams = m_oTTSButtonMargin1.getLayoutParams();
		oFButtonParams.width = mActivity.getResources().getDimensionPixelSize(R.dimen.tts_button1_right_margin);
		
		ViewGroup.LayoutParams oSButtonParams = m_oTTSButtonMargin2.getLayoutParams();
		oSButtonParams.width = mActivity.getResources().getDimensionPixelSize(R.dimen.tts_button2_right_margin);
	}
	
	/**
	 * In selection mode the argument is ignored and the helper reads its own selection.
	 */
	public void speechString( String string )
	{
		if( m_bSelectionMode )
			mTTSHelper.speechSeletionString();
		else
			mTTSHelper.speechString( string );
	}

	/**
	 * Show_Play_Button and Select_Play_Complete both reset the button to play with the flag true.
	 * Show_Stop_Button sets the stop icon with the flag false. Toolbar_Hide goes through
	 * show(false), which also stops speech. Not_Enable disables all three buttons, and no code
	 * here enables them again.
	 */
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{		
		case eUC_TTS_Show_Play_Button:
			if( m_EvTTSPlayButton != null )
			{	
				TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
				int nResId = oTArray.getResourceId( 37, 0 );// tts_play
				oTArray.recycle(); 
				m_EvTTSPlayButton.setBackgroundResource( nResId );
				m_bPlayButtonToggle = true;
			}
			break;
			
		case eUC_TTS_Show_Stop_Button:
			if( m_EvTTSPlayButton != null )
			{	
				TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
				int nResId = oTArray.getResourceId( 38, 0 );
				oTArray.recycle(); 
				m_EvTTSPlayButton.setBackgroundResource( nResId );
				m_bPlayButtonToggle = false;
			}
			break;
			
		case eUC_TTS_Select_Play_Complete:			
			if( m_EvTTSPlayButton != null )
			{	
				// TTS 플레이가 완료되면 버튼을 Play 아이콘으로 바꿔준다. 
				TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
				int nResId = oTArray.getResourceId( 37, 0 );// tts_play
				oTArray.recycle(); 
				m_EvTTSPlayButton.setBackgroundResource( nResId );
				m_bPlayButtonToggle = true;
			}
			break;
			
		case eUC_TTS_Toolbar_Hide:
			show( false );
			break;
		case eUC_TTS_Not_Enable:
			if( m_EvTTSPreButton != null )
			{
				m_EvTTSPreButton.setEnabled( false );
			}
			if( m_EvTTSPlayButton != null )
			{
				m_EvTTSPlayButton.setEnabled( false );
			}
			if( m_EvTTSNextButton != null )
			{
				m_EvTTSNextButton.setEnabled( false );
			}
			break;
			
		default:
			break;
		}
	}

	/**
	 * SeekBar clamps progress to the range 0 to max, so at 0 the bar stays at 0 and no change
	 * fires. Otherwise the listener writes the new level to the stream and may switch the ringer
	 * to normal.
	 */
	public void volumeDown() 
	{
		if( m_VolumeBar != null )
		{
			int nCurrent = m_VolumeBar.getProgress();
			m_VolumeBar.setProgress( --nCurrent );
		}
	}

	/**
	 * Mirrors volumeDown. At max, the clamped progress is unchanged and the stream is not touched.
	 */
	public void volumeUp() 
	{
		if( m_VolumeBar != null )
		{
			int nCurrent = m_VolumeBar.getProgress();
			m_VolumeBar.setProgress( ++nCurrent );
		}
	}
	
	/**
	 * The AudioManager and seek bar are fetched on first use. If either is unavailable, the method
	 * returns without syncing.
	 */
	private void syncSystemVolume()
	{
		if( m_audioManager == null )
		{
			m_audioManager = (AudioManager) mActivity.getSystemService( Context.AUDIO_SERVICE );
			if( m_audioManager == null )
				return;
		}
		
		if ( m_VolumeBar == null )
		{
			m_VolumeBar = (SeekBar) m_oTTSMenyView.findViewById( R.id.tts_volume_seekbar );
			if( m_VolumeBar == null )
				return;
		}
		
		int nMaxVolume = m_audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		int nCurrentVolume = m_audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
		// The guard covers both calls because setMax can itself clamp progress and fire the
		// listener. setMax runs first, so the level is checked against the stream's range: with
		// max 15 and level 10, progress becomes 10.
		m_bSyncingVolume = true;
		m_VolumeBar.setMax( nMaxVolume );
		m_VolumeBar.setProgress( nCurrentVolume );
		m_bSyncingVolume = false;
	}
	
	/**
	 * Only a permanent AUDIOFOCUS_LOSS is acted on, by resetting the button to play and stopping
	 * speech. Transient losses fall through unhandled.
	 */
	private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener()
	{
		@Override
		public void onAudioFocusChange(int focusChange)
		{
			switch( focusChange )
			{
			case AudioManager.AUDIOFOCUS_LOSS:
				{
				TypedArray oTArray = mActivity.obtainStyledAttributes( R.styleable.buttonDrawable );
				int nResId = oTArray.getResourceId( 37, 0 );// tts_play
				m_EvTTSPlayButton.setBackgroundResource( nResId );
				oTArray.recycle(); 
				m_bPlayButtonToggle = true;
				mTTSHelper.DoTTSStop();
				}
				break;
				
			}
		}
	};
}
