package com.privenex.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privenex.evengine.ICoEngineInterface;

/**
 * Surface of the slide show. The engine draws the current slide into the page bitmap handed out
 * by GetBitmap; the pen's ink is kept per slide in a layer over it. drawContents puts the slide,
 * fitted to the view, and its ink on the surface.
 */
public class UxAnnotationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private Bitmap					m_oPageBitmap = null;
	private final SparseArray<Bitmap> m_oInkBitmaps = new SparseArray<Bitmap>();
	private int						m_nPage = 0;

	private final Matrix			m_oPageMatrix = new Matrix();
	private final Paint				m_oBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint				m_oInkPaint = new Paint();
	private Path					m_oStroke = null;
	private float					m_fLastX, m_fLastY;

	public UxAnnotationSurfaceView(Context a_oContext, AttributeSet a_oAttrs) {
		super(a_oContext, a_oAttrs);
		getHolder().addCallback(this);
		m_oInkPaint.setAntiAlias(true);
		m_oInkPaint.setStyle(Paint.Style.STROKE);
		m_oInkPaint.setStrokeCap(Paint.Cap.ROUND);
		m_oInkPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/** The bitmap the engine draws the slide into; made anew when the engine asks for another size. */
	public Bitmap GetBitmap(int a_nWidth, int a_nHeight) {
		if( a_nWidth <= 0 || a_nHeight <= 0 )
			return null;
		if( m_oPageBitmap == null || m_oPageBitmap.getWidth() != a_nWidth || m_oPageBitmap.getHeight() != a_nHeight ) {
			m_oPageBitmap = Bitmap.createBitmap(a_nWidth, a_nHeight, Bitmap.Config.ARGB_8888);
			m_oInkBitmaps.clear();
		}
		return m_oPageBitmap;
	}

	/** The engine has drawn a slide: its ink layer becomes the current one and both go on the surface. */
	public void drawContents() {
		m_nPage = ICoEngineInterface.getInterface().IGetConfig().nCurPage;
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
			getHolder().unlockCanvasAndPost(oCanvas);
		}
	}

	/** Paints the slide, fitted to the canvas and centred on black, with the slide's ink on top. */
	public void drawFrame(Canvas a_oCanvas) {
		a_oCanvas.drawColor(Color.BLACK);
		if( m_oPageBitmap == null )
			return;
		updateMatrix(a_oCanvas.getWidth(), a_oCanvas.getHeight());
		a_oCanvas.drawBitmap(m_oPageBitmap, m_oPageMatrix, m_oBitmapPaint);
		Bitmap oInk = m_oInkBitmaps.get(m_nPage);
		if( oInk != null )
			a_oCanvas.drawBitmap(oInk, m_oPageMatrix, m_oBitmapPaint);
	}

	private void updateMatrix(int a_nWidth, int a_nHeight) {
		m_oPageMatrix.reset();
		if( m_oPageBitmap == null || a_nWidth <= 0 || a_nHeight <= 0 )
			return;
		float fScale = Math.min((float)a_nWidth / m_oPageBitmap.getWidth(), (float)a_nHeight / m_oPageBitmap.getHeight());
		m_oPageMatrix.setScale(fScale, fScale);
		m_oPageMatrix.postTranslate((a_nWidth - m_oPageBitmap.getWidth() * fScale) / 2, (a_nHeight - m_oPageBitmap.getHeight() * fScale) / 2);
	}

	/** A point of the view in the slide's own pixels. */
	private float[] toPage(float a_fX, float a_fY) {
		updateMatrix(getWidth(), getHeight());
		Matrix oInverse = new Matrix();
		float[] afPoint = { a_fX, a_fY };
		if( m_oPageMatrix.invert(oInverse) )
			oInverse.mapPoints(afPoint);
		return afPoint;
	}

	private Bitmap inkOfPage() {
		if( m_oPageBitmap == null )
			return null;
		Bitmap oInk = m_oInkBitmaps.get(m_nPage);
		if( oInk == null ) {
			oInk = Bitmap.createBitmap(m_oPageBitmap.getWidth(), m_oPageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			m_oInkBitmaps.put(m_nPage, oInk);
		}
		return oInk;
	}

	/** Starts a stroke at a view point: ink of the colour and width given, or erasing when a_bErase. */
	public void beginStroke(float a_fX, float a_fY, int a_nColor, float a_fWidth, boolean a_bErase) {
		if( m_oPageBitmap == null )
			return;
		float[] afPoint = toPage(a_fX, a_fY);
		m_oInkPaint.setColor(a_nColor);
		m_oInkPaint.setStrokeWidth(a_fWidth);
		m_oInkPaint.setXfermode(a_bErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
		m_oStroke = new Path();
		m_oStroke.moveTo(afPoint[0], afPoint[1]);
		m_fLastX = afPoint[0];
		m_fLastY = afPoint[1];
		// A tap leaves a dot.
		m_oStroke.lineTo(afPoint[0] + 0.1f, afPoint[1]);
		drawStroke();
	}

	public void continueStroke(float a_fX, float a_fY) {
		if( m_oStroke == null )
			return;
		float[] afPoint = toPage(a_fX, a_fY);
		m_oStroke.lineTo(afPoint[0], afPoint[1]);
		m_fLastX = afPoint[0];
		m_fLastY = afPoint[1];
		drawStroke();
	}

	public void endStroke() {
		m_oStroke = null;
	}

	public boolean isStroking() {
		return m_oStroke != null;
	}

	private void drawStroke() {
		Bitmap oInk = inkOfPage();
		if( oInk == null )
			return;
		new Canvas(oInk).drawPath(m_oStroke, m_oInkPaint);
		// Each piece is drawn once; the next one starts where this one ended.
		m_oStroke.reset();
		m_oStroke.moveTo(m_fLastX, m_fLastY);
		repaint();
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
