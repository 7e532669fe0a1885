/*
 * Wraps OpenGL ES 1.1 user clip plane 0, building its equation from a normal and a point on the
 * plane. initWithGL must run first to read GL_MAX_CLIP_PLANES, because setClipPlane and
 * clearClipPlane do nothing while that count is not positive. The side helpers pass axis-aligned
 * normals. A context that is not GL11 is logged and skipped.
 */
package com.prinedex.tiffany.world;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Clipping Plane
 *
 */
public class TFClipPlane {
	public static final String TAG = "TFClipPlane";
	
	/**
	 * Stays -1 until initWithGL succeeds.
	 */
	protected int mMaxClipPlanes = -1;
	protected float[] mClipPlaneEquation = null;
	protected boolean mIsEnabled = false;
	
	protected boolean checkGL11(GL10 gl) {
		boolean bRet = false;
		
		if (gl instanceof GL11) {
			bRet = true;
		} else {
			TFLog.w(TAG, "GL10 can't use clip plane");
		}
		
		return bRet;
	}
	
	protected boolean checkClipPlaneCount() {
		boolean bRet = false;
		
		if (mMaxClipPlanes > 0) {
			bRet = true;
		} else {
			TFLog.w(TAG, "MAX_CLIP_PLANES: " + mMaxClipPlanes);
		}
		
		return bRet;
	}
	
	public void initWithGL(GL10 gl) {
		if (checkGL11(gl) == false)
			return;
		
		GL11 gl11 = (GL11)gl;
		
		int[] value = new int[1];
		gl11.glGetIntegerv(GL11.GL_MAX_CLIP_PLANES, value, 0);
		mMaxClipPlanes = value[0];
		TFLog.i(TAG, "MAX_CLIP_PLANES: " + mMaxClipPlanes);
		
	}
	
	public void setClipPlane(
			GL10 gl,
			float planeX, float planeY, float planeZ,
			float positionX, float positionY, float positionZ) {
		if (checkGL11(gl) == false)
			return;
		
		if (checkClipPlaneCount() == false)
			return;
		
		GL11 gl11 = (GL11)gl;
		
		if (mClipPlaneEquation == null)
			mClipPlaneEquation = new float[4];
		
		mClipPlaneEquation[0] = planeX;
		mClipPlaneEquation[1] = planeY;
		mClipPlaneEquation[2] = planeZ;
		// d = -(n·p), so points on the plane evaluate to zero; normal (1,0,0) at position (2,5,0)
		// gives d = -2, keeping x >= 2.
		mClipPlaneEquation[3] =
			- (planeX * positionX
			 + planeY * positionY
			 + planeZ * positionZ);
		
		gl11.glEnable(GL11.GL_CLIP_PLANE0);
		
		// OpenGL transforms the equation by the modelview matrix current at this call.
		gl11.glClipPlanef(GL11.GL_CLIP_PLANE0, mClipPlaneEquation, 0);
		
		mIsEnabled = true;
		
		// Any pending error, including one left by earlier calls, throws after mIsEnabled is
		// already true.
		int code = gl11.glGetError();
		if (code != GL10.GL_NO_ERROR)
			throw new RuntimeException();
	}
	
	public void clearClipPlane(GL10 gl) {
		if (checkGL11(gl) == false)
			return;
		
		if (checkClipPlaneCount() == false)
			return;
		
		GL11 gl11 = (GL11)gl;
		
		gl11.glDisable(GL11.GL_CLIP_PLANE0);
		
		mIsEnabled = false;
	}
	
	public boolean isEnabled() {
		return mIsEnabled;
	}
	
	public void setLeftClipPlane(
			GL10 gl,
			float positionX, float positionY, float positionZ) {
		// Normal +X keeps x >= positionX.
		setClipPlane(gl, 1, 0, 0, positionX, positionY, positionZ);
	}
	
	public void setRightClipPlane(
			GL10 gl,
			float positionX, float positionY, float positionZ) {
		// Keeps x <= positionX.
		setClipPlane(gl, -1, 0, 0, positionX, positionY, positionZ);
	}
	
	public void setTopClipPlane(
			GL10 gl,
			float positionX, float positionY, float positionZ) {
		// Keeps y <= positionY.
		setClipPlane(gl, 0, -1, 0, positionX, positionY, positionZ);
	}
	
	public void setBottomClipPlane(
			GL10 gl,
			float positionX, float positionY, float positionZ) {
		// Keeps y >= positionY.
		setClipPlane(gl, 0, 1, 0, positionX, positionY, positionZ);
	}
	
}
