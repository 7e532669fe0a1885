package com.privenex.filemanager.webstorage;

/**
 * Failure of a web storage operation. The message "403" means the server refused the
 * credentials; "bad network state" means any other HTTP failure at login.
 */
public class WebStorageException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * FmWebFileOperatorThread.getErrorCode reads only the message, so it must be exactly "403" or
	 * "404" to map to a specific error.
	 */
	public WebStorageException(String a_strMessage, Throwable a_oCause)
	{
		super(a_strMessage, a_oCause);
	}

	/**
	 * The message is taken from the cause's toString(), or is null without a cause. It therefore
	 * maps to -1 unless that text is exactly "403" or "404".
	 */
	public WebStorageException(Throwable a_oCause)
	{
		super(a_oCause);
	}
}
