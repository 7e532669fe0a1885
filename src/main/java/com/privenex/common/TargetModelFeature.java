package com.privenex.common;

/**
 * Features that depend on the device model.
 */
public class TargetModelFeature {

	/** Free drawing needs a pen or finger input surface, which every tablet target has. */
	public static boolean isSupportFreeDrawing() {
		// Always true, so callers do no model-specific check.
		return true;
	}
}
