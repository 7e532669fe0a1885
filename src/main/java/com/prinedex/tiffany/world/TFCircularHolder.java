package com.prinedex.tiffany.world;

/**
 * Holder whose slots lie evenly round a horizontal ring of the given radius, the head slot at the
 * front (+z, toward the viewer), each object turned to face outward. Horizontal drags turn it, a
 * leftward drag brings the items on the right to the front.
 */
public class TFCircularHolder extends TFSimpleHolder {

	protected float mRadius;

	public TFCircularHolder(float radius) {
		super(false);
		mRadius = radius;
	}

	/** Angle of slot modelIndex in degrees. */
	@Override
	protected float getModelPosition(int modelIndex) {
		int n = getSlotCount();
		// With no slots every angle is 0, which avoids dividing by zero. Four slots sit at 0, 90,
		// 180 and 270 degrees.
		return n > 0 ? modelIndex * 360f / n : 0f;
	}

	@Override
	protected void locateObject(TFObject object, float objectPos, int slotIndex) {
		double a = Math.toRadians(objectPos);
		// At angle 0, sin is 0 and cos is 1, so slot 0 lands at (0, h, radius), the front of the
		// ring.
		object.locate((float) (mRadius * Math.sin(a)), standingHeight(object), (float) (mRadius * Math.cos(a)));
		object.look(objectPos, object.getAngle(1));
	}

	/** Slots past half the ring show the items before the head. */
	@Override
	protected int getSlotItemOffset(int slot, int slotCount) {
		// Offsets wrap to the nearer side of the head. With 5 slots and head 0 they are 0, 1, 2,
		// -2, -1; with 4 slots they are 0, 1, 2, -1, so an even count puts the extra slot after
		// the head.
		int r = slot - getHeadSlotIndex(slotCount);
		if (r > slotCount / 2)
			r -= slotCount;
		else if (r < -((slotCount - 1) / 2))
			r += slotCount;
		return r;
	}
}
