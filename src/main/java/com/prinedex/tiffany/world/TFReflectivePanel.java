/*
 * Draws a panel's reflection as a stack of horizontal vertex pairs whose height and fade can be
 * shaped. Each pair i takes its vertex and texture-coordinate y from mReflectionPoints[i] and an
 * alpha factor from mReflectionRates[i]. The setters edit those arrays, and buildAllArray copies
 * the points into the inherited mesh arrays and rebuilds both faces' buffers. onSetOpacity writes
 * the faded alphas into mColorBuffer just before drawing. Rates are read at draw time, so rate
 * changes need no rebuild, while point changes reach the mesh only through buildAllArray.
 */
package com.prinedex.tiffany.world;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TFReflectivePanel extends TFCustomPanel {
	protected static final String TAG = "TFReflectivePanel";

	/**
	 * Number of steps; the two arrays below hold mStepCount + 1 entries, one per vertex pair.
	 */
	protected final int mStepCount;

	/**
	 * Alpha factor per vertex pair, multiplied into the reflection opacity in onSetOpacity.
	 */
	protected final float mReflectionRates[];
	protected final float mReflectionPoints[]; // interpolated tex coord y, vertex y

	/**
	 * RGBA per mesh grid vertex, four floats each, stored row by row.
	 */
	protected float mMeshColor[];
	/**
	 * Colors in strip order for two faces, each face taking 4 * mFaceOffset floats.
	 */
	protected FloatBuffer mColorBuffer;

	public TFReflectivePanel(float width, float height) {
		this(width, height, 3);
	}

	public TFReflectivePanel(float width, float height, int stepCount) {
		super(width, height, 1, stepCount);

		// Choose gradient curve between stepCount
		this.mStepCount = stepCount;
		this.mReflectionRates = new float[this.mStepCount + 1];
		this.mReflectionPoints = new float[this.mStepCount + 1];

		// With stepCount 3 the rates come out 1, 0.5, 0, 0 and the points 0, 0.5, 1, 1; the extra
		// last pair is pinned at point 1 with rate 0.
		for (int i = 0; i < this.mReflectionRates.length; ++i) {
			if (i < this.mStepCount) {
				this.mReflectionRates[i] = 1f - (1f / (this.mStepCount - 1)) * i;
				this.mReflectionPoints[i] = (1f / (this.mStepCount - 1)) * i;
			} else {
				this.mReflectionPoints[i] = 1f;
				this.mReflectionRates[i] = 0f;
			}
			TFLog.d(TAG, "Reflection rate at step " + i + ": " + this.mReflectionRates[i]);
		}

		this.mRequestUpdateTexCoordCount = 0; // Don't update texcoord array buffer

		setBeautyReflection(true);

		int vertexCount = (mMeshHeight + 1) * (mMeshWidth + 1);
		mMeshColor = new float[4 * vertexCount];
		// Every vertex starts as opaque black; onSetOpacity later overwrites the first face's
		// colors.
		loadIdentityColor(mMeshColor);

		int arraySize = mFaceOffset * 2;
		mColorBuffer = newFloatBuffer(arraySize * 4);
		buildColorArray(0);
		buildColorArray(1);
	}

	public void setReflectionLength(float reflectionLength) {
		// An in-range length becomes point mStepCount - 1 and lowers any of points 1 to mStepCount
		// - 1 that lie above it, keeping the points non-decreasing; e.g. with stepCount 3, 0.4
		// turns 0, 0.5, 1, 1 into 0, 0.4, 0.4, 1. mReflectionPoints[mStepCount] is not touched
		// here.
		if(0f <= reflectionLength && reflectionLength <= 1f) {
			mReflectionPoints[mStepCount - 1] = reflectionLength;

			for (int i = 1; i < this.mStepCount; ++i) {
				if (reflectionLength < this.mReflectionPoints[i]) {
					this.mReflectionPoints[i] = reflectionLength;
				}
			}
		} else {
			// Out-of-range lengths collapse that point to 0 without adjusting the others.
			mReflectionPoints[mStepCount - 1] = 0f;
		}

		buildAllArray();
	}

	protected void buildAllArray() {
		for(int i = 0; i < this.mStepCount + 1; ++i) {
			// Both vertices of pair i share the same vertex Y and texture Y
			final int faceIndex = 0;
			// Pair i is vertices 2i and 2i+1, three floats each in mMeshVertex and two in
			// mMeshTexCoord, so only their y entries change.
			final int i1 = faceIndex + (i * 2);
			final int i2 = i1 + 1;

			this.mMeshVertex[i2 * 3 + 1] =
					this.mMeshVertex[i1 * 3 + 1] =
					this.mReflectionPoints[i];

			this.mMeshTexCoord[i2 * 2 + 1] =
					this.mMeshTexCoord[i1 * 2 + 1] =
					this.mReflectionPoints[i];
		}

		// The new y values reach GL only after both faces' buffers are rebuilt from the mesh
		// arrays.
		buildVertexArray(0);
		buildVertexArray(1);

		buildColorArray(0);
		buildColorArray(1);

		buildTexCoordArray(0);
		buildTexCoordArray(1);
	}

	// Interpolated tex-coord/vertex y point between inflectionPoint == i-1 and i+1
	public void setInflectionPointPosition(int inflectionPoint, float position) {

		if (inflectionPoint + 1 <= 0 && inflectionPoint + 1 >= mStepCount - 2) {
			// Inflection Point가 mStepCount -1 기준으로 처음과 마지막에 오지 못하게 함.
			TFLog.e(TAG, "setInflectionPoint() ERROR. Argument inflectionPoint must be a positive integer less than the (number of steps -1).");
			return;
		} else {

			// Previous Inflection Points will be force positioned under position  
			for (int i = inflectionPoint + 1; mReflectionPoints[i - 1] > position;) {
				mReflectionPoints[--i] = position;
			}

			// Next Inflection Points will be force positioned above position  
			for (int i = inflectionPoint + 1; mReflectionPoints[i + 1] < position;) {
				mReflectionPoints[++i] = position;
			}

			if (position < mReflectionPoints[inflectionPoint] 
					|| mReflectionPoints[inflectionPoint + 2] < position) {
				TFLog.e(TAG, "setInflectionPoint() ERROR. Argument position is invalid.");
				return;
			}

			// Inflection point k is pair k + 1. Only mReflectionPoints changes; the mesh sees it
			// on the next buildAllArray.
			mReflectionPoints[inflectionPoint + 1] = position;

		}

	}

	public void setInflectionPointRelfectionRate(int reflectionInflectionPoint, float inflectionOpacity) {

	    if (reflectionInflectionPoint + 1 <= 0 && reflectionInflectionPoint + 1 >= mStepCount - 2) {
		TFLog.e(TAG, "setInflectionPointRelfectionRate() ERROR. Argument reflectionInflectionPoint must be a positive integer less than the number of steps.");
		return;
	    } else {			
		// Same k + 1 offset as the position setter; the rate is read on the next onSetOpacity, so
		// no rebuild is needed.
		mReflectionRates[reflectionInflectionPoint + 1] = inflectionOpacity;
	    }

	}

	protected void loadIdentityColor(final float c[]) {
		final int sx = mMeshWidth;
		final int sy = mMeshHeight;

		int i, j;
		int loc;
		for (j = 0; j <= sy; ++j) {
			// Row j starts (sx + 1) * j vertices in, four floats each.
			loc = (sx + 1) * j * 4;
			for (i = 0; i <= sx; ++i) {
				c[loc + 0] = 0f;
				c[loc + 1] = 0f;
				c[loc + 2] = 0f;
				c[loc + 3] = 1f;
				loc += 4;
			}
		}
	}

	protected void buildColorArray(final int faceIndex) {

		final int sx = mMeshWidth;
		final int sy = mMeshHeight;

		final int w = mMeshWidth + 1;
		final int offset = 4 * mFaceOffset;

		int i, j;
		int loc_v1, loc_v2;

		FloatBuffer buffer = mColorBuffer;
		float a[] = mTempFloat8;

		// Each face's block begins at faceIndex * 4 * mFaceOffset floats.
		buffer.position(faceIndex * offset);

		for (j = 0; j < sy; ++j) {
			// For every column the vertex in row j + 1 is emitted before the one in row j, so each
			// strip interleaves upper and lower vertices.
			loc_v1 = (j + 1) * w * 4;
			loc_v2 = j * w * 4;
			for (i = 0; i <= sx; ++i) {
				a[0] = mMeshColor[loc_v1 + 0];
				a[1] = mMeshColor[loc_v1 + 1];
				a[2] = mMeshColor[loc_v1 + 2];
				a[3] = mMeshColor[loc_v1 + 3];
				a[4] = mMeshColor[loc_v2 + 0];
				a[5] = mMeshColor[loc_v2 + 1];
				a[6] = mMeshColor[loc_v2 + 2];
				a[7] = mMeshColor[loc_v2 + 3];
				buffer.put(a);
				loc_v1 += 4;
				loc_v2 += 4;
			}
		}

		// Rewound so glColorPointer in onSetOpacity reads from the start.
		buffer.position(0);
	}

	@Override
	protected void onSetOpacity(GL10 gl, float opacity, boolean reflection) {

		// Ignore plane reflection rate value
		if (reflection && mBeautyReflection) {
			// E.g. opacity 1 and world reflection opacity 0.5 with rates 1, 0.5, 0, 0 give pair
			// alphas 0.5, 0.25, 0, 0.
			float o = opacity * mWorld.mReflectionOpacity;

			// Force-On GlColorArray 
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

			for (int i = 0; i < mStepCount + 1; ++i) {

				float alpha = o * mReflectionRates[i];
				TFLog.d(TAG, "ReflectionOpaicty value of vertex Pair "+ i + ": "+ alpha);

				// With a mesh one cell wide, strip j holds color vertices 4j to 4j+3: upper row at
				// 4j and 4j+2, lower row at 4j+1 and 4j+3. Pair i is the lower row of strip i and,
				// for i > 0, the upper row of strip i - 1; all four channels get alpha, in the
				// first face only.
				if (i < mStepCount) {
					final int idx = i * 4 + 1;
					final int idx2 = i * 4 + 3;
					mColorBuffer.put(idx * 4 + 0, alpha);
					mColorBuffer.put(idx * 4 + 1, alpha);
					mColorBuffer.put(idx * 4 + 2, alpha);
					mColorBuffer.put(idx * 4 + 3, alpha);
					mColorBuffer.put(idx2 * 4 + 0, alpha);
					mColorBuffer.put(idx2 * 4 + 1, alpha);
					mColorBuffer.put(idx2 * 4 + 2, alpha);
					mColorBuffer.put(idx2 * 4 + 3, alpha);
				}

				if (i > 0) {
					final int idx = (i - 1) * 4;
					final int idx2 = (i - 1) * 4 + 2;
					mColorBuffer.put(idx * 4 + 0, alpha);
					mColorBuffer.put(idx * 4 + 1, alpha);
					mColorBuffer.put(idx * 4 + 2, alpha);
					mColorBuffer.put(idx * 4 + 3, alpha);
					mColorBuffer.put(idx2 * 4 + 0, alpha);
					mColorBuffer.put(idx2 * 4 + 1, alpha);
					mColorBuffer.put(idx2 * 4 + 2, alpha);
					mColorBuffer.put(idx2 * 4 + 3, alpha);
				}
			}

			gl.glColorPointer(4, GL10.GL_FLOAT, 0, mColorBuffer);
		} else {
			super.onSetOpacity(gl, opacity, reflection);
		}
	}

	public void logVertexArray() {
		if (mMeshVertex != null) {
			// Prints (x, y, z) triples, two per line, so one vertex pair per line.
			String s = "-------------------- VertexArray -------------------------\n";
			for (int i = 0; i < mMeshVertex.length; i++) {
				if (i % 3 == 0) {
					s += "(" + mMeshVertex[i] + ",";
				} else if (i % 3 == 1) {
					s += " " + mMeshVertex[i] + ",";
				} else {
					s += " " + mMeshVertex[i] + ")";
				}
				if (i % 6 == 5) {
					s += "\n";
				}
			}
			TFLog.d(TAG, s);
		}
	}

	public void logTexArray() {
		if (mMeshTexCoord != null) {
			// Prints (u, v) pairs, two per line.
			String s = "-------------------- TexArray -------------------------\n";
			for (int i = 0; i < mMeshTexCoord.length; i++) {
				if (i % 2 == 0) {
					s += "(" + mMeshTexCoord[i] + ",";
				} else {
					s += " " + mMeshTexCoord[i] + ")";
				}
				if (i % 4 == 3) {
					s += "\n";
				}
			}
			TFLog.d(TAG, s);
		}
	}
}
