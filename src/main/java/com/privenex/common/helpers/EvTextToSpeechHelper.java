/*
 * initialize creates the engine, which reports through onInit. onInit installs the progress
 * listener, marks the helper ready, picks a language and speaks any text queued before then. speak
 * queues text in m_strPending and starts initialization when the engine is not ready. Utterance
 * callbacks are posted to the main thread. In reading mode each finished utterance fetches the
 * next sentence with EV_TTS_NEXT, until an empty one ends playback. m_bPlaying stops a late onDone
 * from going on after stop.
 */
package com.privenex.common.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.evengine.E;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.util.Locale;

/**
 * Reads the document aloud through android.speech.tts. In selection mode it reads the selected
 * text once; otherwise it reads sentence by sentence from the engine, going on to the next one when
 * a sentence is done. The panel is told through its command listener which button to show.
 */
public class EvTextToSpeechHelper implements TextToSpeech.OnInitListener, E.EV_TTS_MODE
{
	/**
	 * Every utterance uses this one id, and QUEUE_FLUSH drops whatever was still queued.
	 */
	private static final String UTTERANCE_ID = "EvTextToSpeech";

	private Activity m_oActivity;
	private boolean m_bSelectionMode;
	private CoCoreFunctionInterface m_oCoreInterface;
	private UiUnitView.OnCommandListener m_oCommandListener = null;
	private TextToSpeech m_oTTS = null;
	private boolean m_bReady = false;
	private boolean m_bPlaying = false;
	/**
	 * Holds only the latest text spoken before the engine was ready; a newer speak call overwrites
	 * it.
	 */
	private String m_strPending = null;
	/**
	 * Utterance callbacks may arrive on another thread, so they are posted here to reach the panel
	 * and engine on the main thread.
	 */
	private final Handler m_oHandler = new Handler(Looper.getMainLooper());

	public EvTextToSpeechHelper( Activity a_oActivity, boolean a_bSelectionMode )
	{
		m_oActivity = a_oActivity;
		m_bSelectionMode = a_bSelectionMode;
		m_oCoreInterface = CoCoreFunctionInterface.getInstance();
	}

	public void registerCommandListener( UiUnitView.OnCommandListener a_oListener )
	{
		m_oCommandListener = a_oListener;
	}

	private void sendCommand( UiEnum.EUnitCommand a_eCommand )
	{
		if( m_oCommandListener != null )
			m_oCommandListener.onCommand(null, a_eCommand);
	}

	public void initialize()
	{
		if( m_oTTS == null )
			m_oTTS = new TextToSpeech(m_oActivity, this);
	}

	@Override
	public void onInit( int a_nStatus )
	{
		// If the engine failed, or was shut down before this callback, the panel is told to hide
		// the toolbar.
		if( a_nStatus != TextToSpeech.SUCCESS || m_oTTS == null )
		{
			sendCommand(UiEnum.EUnitCommand.eUC_TTS_Toolbar_Hide);
			return;
		}
		m_oTTS.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart( String a_strId ) { }

			@Override
			public void onDone( String a_strId )
			{
				m_oHandler.post(new Runnable() {
					public void run() { onSpeechDone(); }
				});
			}

			@Override
			public void onError( String a_strId )
			{
				m_oHandler.post(new Runnable() {
					public void run() { endOfSpeech(); }
				});
			}
		});
		m_bReady = true;
		// When no language is usable, m_bReady is false again and the pending text is left
		// unspoken.
		if( !reloadLanguage() )
			return;
		if( m_strPending != null )
		{
			String strText = m_strPending;
			m_strPending = null;
			speak(strText);
		}
	}

	private boolean reloadLanguage()
	{
		// Tries the device locale first and falls back to US English; only when both report
		// missing data or no support is speech disabled.
		int nResult = m_oTTS.setLanguage(m_oActivity.getResources().getConfiguration().locale);
		if( nResult == TextToSpeech.LANG_MISSING_DATA || nResult == TextToSpeech.LANG_NOT_SUPPORTED )
			nResult = m_oTTS.setLanguage(Locale.US);
		if( nResult == TextToSpeech.LANG_MISSING_DATA || nResult == TextToSpeech.LANG_NOT_SUPPORTED )
		{
			m_bReady = false;
			sendCommand(UiEnum.EUnitCommand.eUC_TTS_Not_Enable);
			return false;
		}
		return true;
	}

	private void onSpeechDone()
	{
		// After stop or an error, a late onDone is ignored rather than reading on.
		if( !m_bPlaying )
			return;
		if( m_bSelectionMode )
		{
			m_bPlaying = false;
			sendCommand(UiEnum.EUnitCommand.eUC_TTS_Select_Play_Complete);
		}
		else
			speak(m_oCoreInterface.getTextToSpeechString(EV_TTS_NEXT));
	}

	private void endOfSpeech()
	{
		m_bPlaying = false;
		if( m_bSelectionMode )
			sendCommand(UiEnum.EUnitCommand.eUC_TTS_Select_Play_Complete);
		else
			sendCommand(UiEnum.EUnitCommand.eUC_TTS_Show_Play_Button);
	}

	private void speak( String a_strText )
	{
		// Null or blank text, such as "  " or the empty string the engine returns after the last
		// sentence, ends playback instead of speaking.
		if( a_strText == null || a_strText.trim().length() == 0 )
		{
			endOfSpeech();
			return;
		}
		m_bPlaying = true;
		// m_bPlaying is already true here, so the text is spoken by onInit once the engine is
		// ready.
		if( !m_bReady || m_oTTS == null )
		{
			m_strPending = a_strText;
			initialize();
			return;
		}
		m_oTTS.speak(a_strText, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
	}

	private void play( int a_nMode )
	{
		// The stop button is shown first; if the engine returns no text, speak calls endOfSpeech,
		// which switches straight back.
		sendCommand(UiEnum.EUnitCommand.eUC_TTS_Show_Stop_Button);
		speak(m_oCoreInterface.getTextToSpeechString(a_nMode));
	}

	public void DoTTSPlay()
	{
		play(EV_TTS_CURRENT);
	}

	public void DoTTSPrev()
	{
		play(EV_TTS_PREV);
	}

	public void DoTTSNext()
	{
		play(EV_TTS_NEXT);
	}

	public void DoTTSStop()
	{
		stop();
		sendCommand(UiEnum.EUnitCommand.eUC_TTS_Show_Play_Button);
	}

	/** Reads a string the engine handed to the viewer (ViewerListener.OnTextToSpeachString). */
	public void speechString( String a_strText )
	{
		speak(a_strText);
	}

	public void speechSeletionString()
	{
		speak(m_oCoreInterface.getSelectedString());
	}

	public void stop()
	{
		// Clearing the pending text keeps a later onInit from speaking after stop.
		m_bPlaying = false;
		m_strPending = null;
		if( m_oTTS != null )
			m_oTTS.stop();
	}

	public void reloadTTSLanguage()
	{
		// Only runs once onInit has succeeded; before that, onInit picks the language itself.
		if( m_oTTS != null && m_bReady )
			reloadLanguage();
	}

	@Override
	public void finalize()
	{
		// Stops any speech and releases the engine; initialize can make a new one afterwards.
		stop();
		if( m_oTTS != null )
		{
			m_oTTS.shutdown();
			m_oTTS = null;
		}
		m_bReady = false;
	}
}
