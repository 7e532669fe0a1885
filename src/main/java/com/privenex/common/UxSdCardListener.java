/*
 * registerListener and unregisterListener are a pair, and m_oReceiver guards both, so repeated
 * calls to either one do nothing. The mount action reports false, and every other action in the
 * filter reports true.
 */
package com.privenex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for media mount, unmount, eject and removal broadcasts and passes them to a
 * UxSdCardHandler.
 */
public class UxSdCardListener
{
	private final Context			m_oContext;
	private final UxSdCardHandler	m_oHandler;
	private BroadcastReceiver		m_oReceiver = null;

	public UxSdCardListener( Context a_oContext, UxSdCardHandler a_oHandler )
	{
		m_oContext = a_oContext;
		m_oHandler = a_oHandler;
	}

	public void registerListener()
	{
		if( m_oReceiver != null )
			return;
		m_oReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive( Context a_oContext, Intent a_oIntent )
			{
				String strAction = a_oIntent.getAction();
				// Only the mount action counts as present, so unmount, eject, removed and bad
				// removal all report the card as removed.
				if( Intent.ACTION_MEDIA_MOUNTED.equals( strAction ) )
					m_oHandler.onSdCardStatusChanged( false );
				else
					m_oHandler.onSdCardStatusChanged( true );
			}
		};
		IntentFilter oFilter = new IntentFilter();
		oFilter.addAction( Intent.ACTION_MEDIA_MOUNTED );
		oFilter.addAction( Intent.ACTION_MEDIA_UNMOUNTED );
		oFilter.addAction( Intent.ACTION_MEDIA_EJECT );
		oFilter.addAction( Intent.ACTION_MEDIA_REMOVED );
		oFilter.addAction( Intent.ACTION_MEDIA_BAD_REMOVAL );
		// Media broadcasts carry a file URI as their data, and a filter with no data scheme would
		// not match them.
		oFilter.addDataScheme( "file" );
		m_oContext.registerReceiver( m_oReceiver, oFilter );
	}

	public void unregisterListener()
	{
		if( m_oReceiver == null )
			return;
		m_oContext.unregisterReceiver( m_oReceiver );
		// Cleared so that registerListener can register a new receiver later.
		m_oReceiver = null;
	}
}
