package com.privenex.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privenex.common.CoCoreFunctionInterface;

/**
 * Surface of the slide show. The engine draws the current slide into the page bitmap handed out
 * by GetBitmap. The pen's and eraser's touches go to the engine in the slide's own pixels, as the
 * editors' free drawing does: it keeps the strokes per slide (so its undo and redo act on them)
 * and draws them with the slide. drawContents puts the slide, fitted to the view, on the surface.
 */
public class UxAnnotationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private Bitmap					m_oPageBitmap = null;

	private final Matrix			m_oPageMatrix = new Matrix();
	private final Paint				m_oBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int						m_nTool = -1;	// free-drawing tool of the stroke under way, or -1
	private float					m_fLastX, m_fLastY;

	public UxAnnotationSurfaceView(Context a_oContext, AttributeSet a_oAttrs) {
		super(a_oContext, a_oAttrs);
		getHolder().addCallback(this);
	}

	/** The bitmap the engine draws the slide into; made anew when the engine asks for another size. */
	public Bitmap GetBitmap(int a_nWidth, int a_nHeight) {
		// Non-positive sizes give null, since createBitmap throws on them.
		if( a_nWidth <= 0 || a_nHeight <= 0 )
			return null;
		// The same size reuses the bitmap, so the engine draws over the previous slide. A new size
		// replaces it.
		if( m_oPageBitmap == null || m_oPageBitmap.getWidth() != a_nWidth || m_oPageBitmap.getHeight() != a_nHeight )
			m_oPageBitmap = Bitmap.createBitmap(a_nWidth, a_nHeight, Bitmap.Config.ARGB_8888);
		return m_oPageBitmap;
	}

	/** The engine has drawn a slide with its strokes: it goes on the surface. */
	public void drawContents() {
		repaint();
	}

	private void repaint() {
		Canvas oCanvas = null;
		try {
			oCanvas = getHolder().lockCanvas();
		} catch( RuntimeException e ) {
			oCanvas = null;
		}
		if( oCanvas == null )
			return;
		try {
			drawFrame(oCanvas);
		} finally {
			// Posting in finally keeps the surface from staying locked when drawing throws.
			getHolder().unlockCanvasAndPost(oCanvas);
		}
	}

	/** Paints the slide, fitted to the canvas and centred on black. */
	public void drawFrame(Canvas a_oCanvas) {
		a_oCanvas.drawColor(Color.BLACK);
		if( m_oPageBitmap == null )
			return;
		updateMatrix(a_oCanvas.getWidth(), a_oCanvas.getHeight());
		a_oCanvas.drawBitmap(m_oPageBitmap, m_oPageMatrix, m_oBitmapPaint);
	}

	private void updateMatrix(int a_nWidth, int a_nHeight) {
		m_oPageMatrix.reset();
		if( m_oPageBitmap == null || a_nWidth <= 0 || a_nHeight <= 0 )
			return;
		// Fits the whole slide: a 1024x768 bitmap in a 1280x800 view scales by min(1.25, 1.0417) =
		// 1.0417. It is then 1066.7 wide, shifted 106.7 right and 0 down.
		float fScale = Math.min((float)a_nWidth / m_oPageBitmap.getWidth(), (float)a_nHeight / m_oPageBitmap.getHeight());
		m_oPageMatrix.setScale(fScale, fScale);
		m_oPageMatrix.postTranslate((a_nWidth - m_oPageBitmap.getWidth() * fScale) / 2, (a_nHeight - m_oPageBitmap.getHeight() * fScale) / 2);
	}

	/** A point of the view in the slide's own pixels. */
	private float[] toPage(float a_fX, float a_fY) {
		// Rebuilt from the view's own size, so touches map through the same fit drawFrame uses, as
		// long as the canvas has the view's size.
		updateMatrix(getWidth(), getHeight());
		Matrix oInverse = new Matrix();
		float[] afPoint = { a_fX, a_fY };
		// If the matrix cannot be inverted, the view point is used as it is.
		if( m_oPageMatrix.invert(oInverse) )
			oInverse.mapPoints(afPoint);
		return afPoint;
	}

	/** Starts a stroke of the pen, or of the eraser when a_bErase, at a view point. */
	public void beginStroke(float a_fX, float a_fY, boolean a_bErase) {
		if( m_oPageBitmap == null )
			return;
		// Set before drawTo, which sends m_nTool to the engine.
		m_nTool = a_bErase ? CoCoreFunctionInterface.FREE_DRAW_ERASER : CoCoreFunctionInterface.FREE_DRAW_PEN;
		drawTo(MotionEvent.ACTION_DOWN, a_fX, a_fY);
	}

	public void continueStroke(float a_fX, float a_fY) {
		if( m_nTool >= 0 )
			drawTo(MotionEvent.ACTION_MOVE, a_fX, a_fY);
	}

	/** Ends the stroke at a view point. */
	public void endStroke(float a_fX, float a_fY) {
		if( m_nTool >= 0 )
			drawTo(MotionEvent.ACTION_UP, a_fX, a_fY);
		// Reset even when no stroke was running.
		m_nTool = -1;
	}

	/** Breaks off the stroke where it got to. */
	public void endStroke() {
		if( m_nTool >= 0 )
			CoCoreFunctionInterface.getInstance().freeDrawing(m_nTool, MotionEvent.ACTION_CANCEL, Math.round(m_fLastX), Math.round(m_fLastY));
		m_nTool = -1;
	}

	public boolean isStroking() {
		return m_nTool >= 0;
	}

	private void drawTo(int a_nAction, float a_fX, float a_fY) {
		float[] afPoint = toPage(a_fX, a_fY);
		m_fLastX = afPoint[0];
		// Kept so that a cancel can be sent at the last point.
		m_fLastY = afPoint[1];
		// The engine takes whole slide pixels, so the point is rounded.
		CoCoreFunctionInterface.getInstance().freeDrawing(m_nTool, a_nAction, Math.round(m_fLastX), Math.round(m_fLastY));
	}

	@Override
	public void surfaceCreated(SurfaceHolder a_oHolder) {
		repaint();
	}

	@Override
	public void surfaceChanged(SurfaceHolder a_oHolder, int a_nFormat, int a_nWidth, int a_nHeight) {
		repaint();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder a_oHolder) {
	}
}
