package com.prinedex.tiffany.world;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Rectangular model, width x height centred on its location; face 0 shows to +z, face 1 to -z.
 */
public class TFPanel extends TFModel {

	protected float mWidth;
	protected float mHeight;
	protected boolean mFaceFront = false;
	protected boolean mBeautyReflection = false;

	private FloatBuffer mQuadVertex;
	private FloatBuffer mQuadTexCoord;

	public TFPanel(float width, float height) {
		mWidth = width;
		mHeight = height;
	}

	/** Creates the panel as the next slot object of holder. */
	public TFPanel(TFSimpleHolder holder, float width, float height) {
		this(width, height);
		attachTo(holder);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** With true the panel keeps turned to the viewer whatever its holders' turn. */
	public void setFaceFront(boolean faceFront) {
		mFaceFront = faceFront;
		TFWorld.requestRender();
	}

	/** With true the reflection fades with the distance from the floor. */
	public void setBeautyReflection(boolean beautyReflection) {
		mBeautyReflection = beautyReflection;
	}

	@Override
	protected float getDrawAngle0() {
		if (!mFaceFront)
			return mAngle[0];
		// Cancels the sum of the parents' turns. Parents turned 30 and 15 give -45.
		float sum = 0f;
		for (TFObject p = mParent; p != null; p = p.mParent)
			sum += p.mAngle[0];
		return -sum;
	}

	@Override
	protected float[] getOutline() {
		float w = mWidth * 0.5f, h = mHeight * 0.5f;
		// The corners run counter-clockwise seen from +z, starting bottom-left.
		return new float[] { -w, -h, 0, w, -h, 0, w, h, 0, -w, h, 0 };
	}

	/** Selects the winding that faces the viewer for the front (face 0) or back face. */
	protected void setFrontFace(GL10 gl, int face) {
		// The back face or a mirrored world flips the winding; both together give CCW again.
		boolean cw = (face == 1) ^ (mWorld != null && mWorld.mMirrored);
		gl.glFrontFace(cw ? GL10.GL_CW : GL10.GL_CCW);
	}

	@Override
	protected void drawFaces(GL10 gl, boolean reflection) {
		if (mQuadVertex == null) {
			float w = mWidth * 0.5f, h = mHeight * 0.5f;
			// Strip order is top-left, bottom-left, top-right, bottom-right.
			mQuadVertex = newBuffer(new float[] { -w, h, 0, -w, -h, 0, w, h, 0, w, -h, 0 });
			// The first 8 floats are face 0; the second 8 mirror u for face 1.
			mQuadTexCoord = newBuffer(new float[] { 0, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0 });
		}
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mQuadVertex);
		for (int face = 0; face < 2; ++face) {
			setFrontFace(gl, face);
			bindTexture(gl, face);
			// glTexCoordPointer reads from the position, so face 1 starts at float 8.
			mQuadTexCoord.position(face * 8);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mQuadTexCoord);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
		mQuadTexCoord.position(0);
		gl.glFrontFace(GL10.GL_CCW);
	}

	static FloatBuffer newBuffer(float[] values) {
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values);
		b.position(0);
		return b;
	}
}
