package com.privenex.slide;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.privenex.PolarisOfficeForTablet.R;

/**
 * Touches on the slide show. Panning mode (0) turns the slides: a swipe to the left or a tap goes
 * to the next slide, a swipe to the right to the previous one, through the show's own page
 * buttons. Pen mode (1) draws ink in the pen the toolbar set, eraser mode (2) takes strokes away.
 */
public class UxSlideShowGestureDetector implements View.OnTouchListener {
	public static final int PEN_MODE_PANNING	= 0;
	public static final int PEN_MODE_PEN		= 1;
	public static final int PEN_MODE_ERASER		= 2;

	private final Activity					m_oActivity;
	private final UxAnnotationSurfaceView	m_oSurfaceView;
	private int								m_nPenMode = PEN_MODE_PANNING;
	private float							m_fDownX, m_fDownY;
	private final int						m_nTouchSlop;

	public UxSlideShowGestureDetector(Activity a_oActivity, UxAnnotationSurfaceView a_oSurfaceView) {
		m_oActivity = a_oActivity;
		m_oSurfaceView = a_oSurfaceView;
		m_nTouchSlop = ViewConfiguration.get(a_oActivity).getScaledTouchSlop();
	}

	public void setPenMode(int a_nPenMode) {
		// A stroke under way is cancelled before the mode changes, so it never ends in the new
		// mode.
		m_oSurfaceView.endStroke();
		m_nPenMode = a_nPenMode;
	}

	@Override
	public boolean onTouch(View a_oView, MotionEvent a_oEvent) {
		switch( a_oEvent.getActionMasked() ) {
		case MotionEvent.ACTION_DOWN:
			m_fDownX = a_oEvent.getX();
			m_fDownY = a_oEvent.getY();
			if( m_nPenMode == PEN_MODE_PEN || m_nPenMode == PEN_MODE_ERASER )
				m_oSurfaceView.beginStroke(m_fDownX, m_fDownY, m_nPenMode == PEN_MODE_ERASER);
			return true;
		case MotionEvent.ACTION_MOVE:
			if( m_oSurfaceView.isStroking() )
				m_oSurfaceView.continueStroke(a_oEvent.getX(), a_oEvent.getY());
			return true;
		case MotionEvent.ACTION_UP:
			// Tests the stroke, not the mode. A pen or eraser touch whose stroke never began (no
			// page bitmap) ends here doing nothing.
			if( m_oSurfaceView.isStroking() )
				m_oSurfaceView.endStroke(a_oEvent.getX(), a_oEvent.getY());
			else if( m_nPenMode == PEN_MODE_PANNING ) {
				float fDx = a_oEvent.getX() - m_fDownX;
				float fDy = a_oEvent.getY() - m_fDownY;
				// Movement within the touch slop on both axes counts as a tap, which goes forward.
				if( Math.abs(fDx) <= m_nTouchSlop && Math.abs(fDy) <= m_nTouchSlop )
					movePage(true);
				else if( Math.abs(fDx) > Math.abs(fDy) )
					movePage(fDx < 0);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			m_oSurfaceView.endStroke();
			return true;
		default:
			// Other actions, such as extra pointers, are consumed and ignored.
			return true;
		}
	}

	/** Turns the slide as the show's forward and back buttons do, so the show ends after its last slide. */
	private void movePage(boolean a_bNext) {
		View oButton = m_oActivity.findViewById(a_bNext ? R.id.forward_page_button : R.id.back_page_button);
		if( oButton != null )
			oButton.performClick();
	}
}
