package com.privenex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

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
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** The bitmap the engine draws into, recreated when the requested size changes. */
	public Bitmap getBitmap(int a_nWidth, int a_nHeight) {
		if( a_nWidth <= 0 || a_nHeight <= 0 )
			return null;
		if( m_oBitmap == null || m_oBitmap.getWidth() != a_nWidth || m_oBitmap.getHeight() != a_nHeight ) {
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

	public void release() {
		if( m_oBitmap != null ) {
			m_oBitmap.recycle();
			m_oBitmap = null;
		}
	}
}
