package com.privenex;

import android.app.Application;

public class PolarisOffice extends Application {
	private static PolarisOffice m_oInstance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		m_oInstance = this;
	}

	public static PolarisOffice getInstance() {
		return m_oInstance;
	}
}
