package com.privenex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The document view of every document screen. The engine draws the page into the bitmap this
 * view hands out (ViewerListener.GetBitmap) and then reports OnDrawBitmap, upon which the view
 * shows it.
 */
public class UxDocSurfaceView extends View {
	private Bitmap m_oBitmap = null;
	private int m_nBackgroundColor = Color.LTGRAY;

	public UxDocSurfaceView(Context a_oContext) {
		super(a_oContext);
		// Being focusable in touch mode lets requestFocus work after a tap, so the soft keyboard
		// can attach to this view.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** The bitmap the engine draws into, recreated when the requested size changes. */
	public Bitmap getBitmap(int a_nWidth, int a_nHeight) {
		// A zero or negative size gets null and keeps the current bitmap.
		if( a_nWidth <= 0 || a_nHeight <= 0 )
			return null;
		if( m_oBitmap == null || m_oBitmap.getWidth() != a_nWidth || m_oBitmap.getHeight() != a_nHeight ) {
			// The old bitmap is recycled before it is replaced; onDraw skips a recycled one.
			if( m_oBitmap != null )
				m_oBitmap.recycle();
			m_oBitmap = Bitmap.createBitmap(a_nWidth, a_nHeight, Bitmap.Config.ARGB_8888);
		}
		return m_oBitmap;
	}

	/** The last page drawn by the engine, or null before the first draw. */
	public Bitmap getBitmap() {
		return m_oBitmap;
	}

	@Override
	public void setBackgroundColor(int a_nColor) {
		m_nBackgroundColor = a_nColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas a_oCanvas) {
		a_oCanvas.drawColor(m_nBackgroundColor);
		if( m_oBitmap != null && !m_oBitmap.isRecycled() )
			a_oCanvas.drawBitmap(m_oBitmap, 0, 0, null);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// True makes input methods treat this view as a text editor and offer the keyboard.
		return true;
	}

	/**
	 * The soft keyboard types into the document as key events on this view: committed text
	 * arrives as the keys of its characters, and a deletion as Backspace or Delete presses.
	 */
	@Override
	public InputConnection onCreateInputConnection(EditorInfo a_oOutAttrs) {
		a_oOutAttrs.inputType = InputType.TYPE_CLASS_TEXT;
		a_oOutAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		// With false, the connection sends committed text as key events, which onSurfaceKey takes
		// as ACTION_MULTIPLE or as single keys.
		return new BaseInputConnection(this, false) {
			@Override
			public boolean sendKeyEvent(KeyEvent a_oEvent) {
				return dispatchKeyEvent(a_oEvent);
			}

			@Override
			public boolean deleteSurroundingText(int a_nBefore, int a_nAfter) {
				// Backspaces come first, then Deletes. (2, 1) sends DEL, DEL, FORWARD_DEL, downs
				// only, which is all onSurfaceKey acts on.
				for( int i = 0; i < a_nBefore + a_nAfter; i++ )
					sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, i < a_nBefore ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_FORWARD_DEL));
				return true;
			}
		};
	}

	public void release() {
		if( m_oBitmap != null ) {
			m_oBitmap.recycle();
			m_oBitmap = null;
		}
	}
}
