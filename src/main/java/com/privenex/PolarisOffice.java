package com.privenex;

import android.app.Application;

import com.privenex.common.UxDocViewerBase;

public class PolarisOffice extends Application {
	/**
	 * Set in onCreate; null before the application object is created.
	 */
	private static PolarisOffice m_oInstance = null;
	private UxDocViewerBase m_oCurrentViewer = null;

	@Override
	public void onCreate() {
		super.onCreate();
		m_oInstance = this;
	}

	public static PolarisOffice getInstance() {
		return m_oInstance;
	}

	public UxDocViewerBase getCurrentViewer() {
		return m_oCurrentViewer;
	}

	public void setCurrentViewer(UxDocViewerBase a_oViewer) {
		m_oCurrentViewer = a_oViewer;
	}

	/** Forgets a_oViewer if it is still the current one (a newer viewer may already have replaced it). */
	public void clearCurrentViewer(UxDocViewerBase a_oViewer) {
		// Compared by reference, so a viewer closing late can't clear a newer one.
		if( m_oCurrentViewer == a_oViewer )
			m_oCurrentViewer = null;
	}
}
