package com.prinedex.tiffany.world;

/**
 * Holder whose slots lie evenly along a straight line of the given length, running from the
 * holder's origin away from the viewer (-z); the head slot is the nearest. Vertical drags scroll
 * it, a downward drag brings the next items forward.
 */
public class TFLinearHolder extends TFSimpleHolder {

	protected float mLength;

	public TFLinearHolder(float length) {
		super(false);
		mLength = length;
	}

	@Override
	protected float getModelPosition(int modelIndex) {
		int n = getSlotCount();
		// A single slot sits at 0, avoiding division by zero. Length 6 with 4 slots gives 0, 2, 4,
		// 6.
		return n > 1 ? modelIndex * mLength / (n - 1) : 0f;
	}

	@Override
	protected void locateObject(TFObject object, float objectPos, int slotIndex) {
		// Positions grow away from the viewer, so slot 0, the head, is nearest.
		object.locate(0f, standingHeight(object), -objectPos);
	}

	@Override
	protected float calcTouchVectorMagnitude(float[] d, int tickPassed) {
		// This is end y minus start y in screen pixels. A downward drag is positive and scrolls
		// forward.
		return d[5] - d[1];
	}
}
