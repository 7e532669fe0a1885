package com.privenex.common;

/**
 * Told when the SD card is mounted (false) or removed, unmounted or ejected (true).
 */
public interface UxSdCardHandler
{
	/**
	 * Every media action except mounted arrives here as true.
	 */
	void onSdCardStatusChanged( boolean a_bRemoved );
}
