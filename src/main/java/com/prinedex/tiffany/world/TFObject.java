package com.prinedex.tiffany.world;

import javax.microedition.khronos.opengles.GL10;

/**
 * Node of the scene: a location, two angles (0: turn about Y, 1: tilt about X), a parent holder
 * or the world, and a timed rotation effect.
 */
public class TFObject {

	/** Interpolation modes of {@link #rotate}. */
	public static final int INTERPOLATE_ACCELERATE = 1;
	public static final int INTERPOLATE_DECELERATE = 2;

	protected final float[] mLocation = new float[3];
	/**
	 * Angles are in degrees.
	 */
	protected final float[] mAngle = new float[2];

	protected TFObject mParent;
	protected TFWorld mWorld;
	protected boolean mHandleEventByParent = false;

	protected TFWorld.OnEffectFinishListener mEffectFinishListener;
	protected RotateEffect mRotateEffect;

	public void locate(float x, float y, float z) {
		mLocation[0] = x;
		mLocation[1] = y;
		mLocation[2] = z;
		TFWorld.requestRender();
	}

	public float getLocation(int axis) {
		return mLocation[axis];
	}

	public void look(float angle0, float angle1) {
		mAngle[0] = angle0;
		mAngle[1] = angle1;
		TFWorld.requestRender();
	}

	public float getAngle(int axis) {
		return mAngle[axis];
	}

	/**
	 * Turns the object to the absolute angles over durationMs; the effect finish listeners are
	 * called when it ends.
	 */
	public void rotate(float angle0, float angle1, long durationMs, int mode0, int mode1) {
		if (mWorld == null) {
			// Nothing drives frames outside a world: the object takes the angles at once.
			mRotateEffect = null;
			look(angle0, angle1);
			return;
		}
		mRotateEffect = new RotateEffect(angle0, angle1, durationMs, mode0, mode1);
		mWorld.startAnimation();
	}

	public void attachTo(TFWorld world) {
		if (world != null)
			world.addObject(this);
	}

	public void attachTo(TFObject parent) {
		// Parents that hold no objects throw IllegalArgumentException from addChild.
		parent.addChild(this);
	}

	public void detachFrom(TFWorld world) {
		if (world != null)
			world.removeObject(this);
		// The world is cleared even when world is null.
		setWorld(null);
	}

	public TFWorld getWorld() {
		return mWorld;
	}

	public void setEffectFinishListener(TFWorld.OnEffectFinishListener listener) {
		mEffectFinishListener = listener;
	}

	public void setHandleEventByParent(boolean byParent) {
		mHandleEventByParent = byParent;
	}

	public boolean isHandleEventByParent() {
		return mHandleEventByParent;
	}

	protected void addChild(TFObject child) {
		throw new IllegalArgumentException(getClass().getSimpleName() + " holds no objects");
	}

	void setWorld(TFWorld world) {
		mWorld = world;
	}

	/**
	 * Advances the running effects by ticks ms. Returns true while something still moves.
	 */
	boolean onStep(int ticks) {
		RotateEffect effect = mRotateEffect;
		if (effect == null)
			return false;
		// While the target is not yet reached, the object still counts as moving.
		if (!effect.step(ticks))
			return true;
		// Cleared first: a listener may start the next rotation.
		mRotateEffect = null;
		fireEffectFinish();
		// True only if a listener started a new rotation.
		return mRotateEffect != null;
	}

	protected void fireEffectFinish() {
		if (mEffectFinishListener != null)
			mEffectFinishListener.onEffectFinish(this);
		if (mWorld != null)
			mWorld.onEffectFinish(this);
	}

	/** Angle 0 used for drawing and picking. */
	protected float getDrawAngle0() {
		return mAngle[0];
	}

	/**
	 * Maps a point in this object's space into world space (tilt about X, turn about Y, move,
	 * then the same for every parent).
	 */
	public void transformToWorld(float[] p) {
		TFObject obj = this;
		while (obj != null) {
			obj.transformToParent(p);
			obj = obj.mParent;
		}
	}

	protected void transformToParent(float[] p) {
		double a1 = Math.toRadians(mAngle[1]);
		double a0 = Math.toRadians(getDrawAngle0());
		// Tilt about X is applied first, then the turn about Y. A turn of 90 degrees takes (1, 0,
		// 0) to (0, 0, -1).
		float y = (float) (p[1] * Math.cos(a1) - p[2] * Math.sin(a1));
		float z = (float) (p[1] * Math.sin(a1) + p[2] * Math.cos(a1));
		float x = (float) (p[0] * Math.cos(a0) + z * Math.sin(a0));
		z = (float) (-p[0] * Math.sin(a0) + z * Math.cos(a0));
		p[0] = x + mLocation[0];
		p[1] = y + mLocation[1];
		p[2] = z + mLocation[2];
	}

	/** Applies the same transform as {@link #transformToParent} to the GL model view. */
	protected void applyTransform(GL10 gl) {
		// GL applies these to vertices in reverse order (X tilt, Y turn, then the move), matching
		// transformToParent; keep the two in step for picking.
		gl.glTranslatef(mLocation[0], mLocation[1], mLocation[2]);
		gl.glRotatef(getDrawAngle0(), 0f, 1f, 0f);
		gl.glRotatef(mAngle[1], 1f, 0f, 0f);
	}

	void draw(GL10 gl, boolean reflection) {
	}

	/** Puts pending provider content on slot objects (holders). */
	void bindPendingItems() {
	}

	/**
	 * t runs from 0 to 1. At t = 0.5, accelerate gives 0.25 and decelerate gives 0.75.
	 */
	static float interpolate(float t, int mode) {
		switch (mode) {
		case INTERPOLATE_ACCELERATE:
			return t * t;
		case INTERPOLATE_DECELERATE:
			return 1f - (1f - t) * (1f - t);
		default:
			return t;
		}
	}

	protected class RotateEffect {
		/**
		 * The start angles are taken when the effect is created, that is, when rotate is called.
		 */
		final float mFrom0 = mAngle[0], mFrom1 = mAngle[1];
		final float mTo0, mTo1;
		final long mDuration;
		final int mMode0, mMode1;
		long mElapsed = 0;

		RotateEffect(float to0, float to1, long duration, int mode0, int mode1) {
			mTo0 = to0;
			mTo1 = to1;
			// A duration of at least 1 avoids division by zero; a duration of 0 reaches the target
			// on the first step.
			mDuration = Math.max(duration, 1);
			mMode0 = mode0;
			mMode1 = mode1;
		}

		/** Returns true when the target is reached. */
		boolean step(int ticks) {
			// Negative ticks count as 0. Clamping keeps t at or below 1, so the angles end exactly
			// on the target.
			mElapsed = Math.min(mDuration, mElapsed + Math.max(ticks, 0));
			float t = (float) mElapsed / mDuration;
			mAngle[0] = mFrom0 + (mTo0 - mFrom0) * interpolate(t, mMode0);
			mAngle[1] = mFrom1 + (mTo1 - mFrom1) * interpolate(t, mMode1);
			return mElapsed >= mDuration;
		}
	}
}
