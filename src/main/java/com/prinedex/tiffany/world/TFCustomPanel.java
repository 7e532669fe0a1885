package com.prinedex.tiffany.world;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Panel drawn from a meshWidth x meshHeight grid that effects ({@link Blender}) may deform.
 * The grid is a unit square, row-major, y up; each row j becomes a triangle strip that emits
 * vertex (j+1, i) then (j, i) for every column i. Face f starts at f * mFaceOffset.
 */
public class TFCustomPanel extends TFPanel {

	protected int mMeshWidth;
	protected int mMeshHeight;
	protected float[] mMeshVertex;
	protected float[] mMeshTexCoord;
	protected int mFaceOffset;
	protected float[] mTempFloat8 = new float[8];
	/** Pending rebuilds of the tex coord strips from mMeshTexCoord; 0 means none. */
	protected int mRequestUpdateTexCoordCount;
	protected boolean mRequestUpdateVertex = false;

	protected FloatBuffer mVertexBuffer;
	protected FloatBuffer mTexCoordBuffer;

	public TFCustomPanel(float width, float height, int meshWidth, int meshHeight) {
		super(width, height);
		mMeshWidth = meshWidth;
		mMeshHeight = meshHeight;
		int vertexCount = (meshWidth + 1) * (meshHeight + 1);
		mMeshVertex = new float[vertexCount * 3];
		mMeshTexCoord = new float[vertexCount * 2];
		// This is the vertex count of one face: meshHeight strips of (meshWidth + 1) * 2 vertices.
		// A 2 x 2 mesh gives 2 * 3 * 2 = 12.
		mFaceOffset = meshHeight * (meshWidth + 1) * 2;
		// Both faces share one buffer, face 1 following face 0, at 3 floats per vertex for
		// positions and 2 for tex coords.
		mVertexBuffer = newFloatBuffer(mFaceOffset * 2 * 3);
		mTexCoordBuffer = newFloatBuffer(mFaceOffset * 2 * 2);
		loadIdentityVertex(mMeshVertex);
		loadIdentityTexCoord(mMeshTexCoord);
		buildVertexArray(0);
		buildVertexArray(1);
		buildTexCoordArray(0);
		buildTexCoordArray(1);
		// The first draw rebuilds the tex coord strips once more, so changes made to mMeshTexCoord
		// after construction are picked up.
		mRequestUpdateTexCoordCount = 1;
	}

	public int getMeshWidth() {
		return mMeshWidth;
	}

	public int getMeshHeight() {
		return mMeshHeight;
	}

	public float[] getVertex() {
		return mMeshVertex;
	}

	/** The strips are rebuilt from {@link #getVertex()} before the next draw. */
	public void requestUpdateVertex() {
		mRequestUpdateVertex = true;
		TFWorld.requestRender();
	}

	/** Flat unit grid: vertex (i, j) = (i / meshWidth, j / meshHeight, 0). */
	public void loadIdentityVertex(float[] v) {
		int loc = 0;
		for (int j = 0; j <= mMeshHeight; ++j) {
			for (int i = 0; i <= mMeshWidth; ++i) {
				// meshWidth and meshHeight must be positive; a zero divisor gives NaN or infinite
				// coordinates.
				v[loc++] = (float) i / mMeshWidth;
				v[loc++] = (float) j / mMeshHeight;
				v[loc++] = 0f;
			}
		}
	}

	protected void loadIdentityTexCoord(float[] t) {
		int loc = 0;
		for (int j = 0; j <= mMeshHeight; ++j) {
			for (int i = 0; i <= mMeshWidth; ++i) {
				t[loc++] = (float) i / mMeshWidth;
				t[loc++] = (float) j / mMeshHeight;
			}
		}
	}

	protected FloatBuffer newFloatBuffer(int floatCount) {
		return ByteBuffer.allocateDirect(floatCount * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/** Writes face's strip positions, the unit grid scaled to the panel and centred. */
	protected void buildVertexArray(int faceIndex) {
		final int w = mMeshWidth + 1;
		FloatBuffer buffer = mVertexBuffer;
		// The position is counted in floats: face offset in vertices times 3.
		buffer.position(faceIndex * mFaceOffset * 3);
		for (int j = 0; j < mMeshHeight; ++j) {
			for (int i = 0; i <= mMeshWidth; ++i) {
				// Emitting the upper vertex first makes the first triangle of each strip
				// counter-clockwise seen from +z, which matches the CCW winding that setFrontFace
				// picks for face 0.
				putVertex(buffer, ((j + 1) * w + i) * 3);
				putVertex(buffer, (j * w + i) * 3);
			}
		}
		// The GL pointer calls read from the buffer's current position, so it must be back at 0.
		buffer.position(0);
	}

	private void putVertex(FloatBuffer buffer, int loc) {
		buffer.put((mMeshVertex[loc] - 0.5f) * mWidth);
		buffer.put((mMeshVertex[loc + 1] - 0.5f) * mHeight);
		buffer.put(mMeshVertex[loc + 2]);
	}

	/** Writes face's strip tex coords; the back face mirrors u so it reads right from behind. */
	protected void buildTexCoordArray(int faceIndex) {
		final int w = mMeshWidth + 1;
		FloatBuffer buffer = mTexCoordBuffer;
		buffer.position(faceIndex * mFaceOffset * 2);
		for (int j = 0; j < mMeshHeight; ++j) {
			for (int i = 0; i <= mMeshWidth; ++i) {
				int l1 = ((j + 1) * w + i) * 2, l2 = (j * w + i) * 2;
				// On the back face u becomes 1 - u, so 0.3 turns into 0.7.
				buffer.put(faceIndex == 1 ? 1f - mMeshTexCoord[l1] : mMeshTexCoord[l1]);
				buffer.put(mMeshTexCoord[l1 + 1]);
				buffer.put(faceIndex == 1 ? 1f - mMeshTexCoord[l2] : mMeshTexCoord[l2]);
				buffer.put(mMeshTexCoord[l2 + 1]);
			}
		}
		buffer.position(0);
	}

	@Override
	protected void drawFaces(GL10 gl, boolean reflection) {
		// Strips are rebuilt here inside the draw, from the current mesh arrays.
		if (mRequestUpdateVertex) {
			mRequestUpdateVertex = false;
			buildVertexArray(0);
			buildVertexArray(1);
		}
		if (mRequestUpdateTexCoordCount > 0) {
			mRequestUpdateTexCoordCount--;
			buildTexCoordArray(0);
			buildTexCoordArray(1);
		}
		// A mesh 4 wide gives 10 vertices per strip. Strip j of face f starts at f * mFaceOffset +
		// j * stripLength.
		final int stripLength = (mMeshWidth + 1) * 2;
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoordBuffer);
		for (int face = 0; face < 2; ++face) {
			setFrontFace(gl, face);
			bindTexture(gl, face);
			for (int j = 0; j < mMeshHeight; ++j)
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, face * mFaceOffset + j * stripLength, stripLength);
		}
		// setFrontFace may leave CW selected, so the default winding is restored for later draws.
		gl.glFrontFace(GL10.GL_CCW);
	}

	/** Effect that deforms the panel's mesh frame by frame. */
	public static abstract class Blender {
		public Blender() {
		}

		public abstract void onStart();

		public abstract void onFrame(int ticks);

		public abstract void onEnd();

		public abstract boolean hasEnded();
	}

	/**
	 * Tick counter: {@link #update} adds the ticks passed and reports true each time a whole
	 * interval has gone by.
	 */
	public static class Time {
		private int mTicks;
		private int mInterval;
		private int mPending;

		public Time() {
		}

		public void start(int startTicks, int interval) {
			mTicks = startTicks;
			// The interval is at least 1, so the modulo below never divides by zero.
			mInterval = Math.max(interval, 1);
			mPending = 0;
		}

		public boolean update(int ticks) {
			mTicks += ticks;
			mPending += ticks;
			if (mPending < mInterval)
				return false;
			// A single update reports at most one interval and keeps the remainder. With interval
			// 30 and 70 pending ticks it returns true and keeps 10.
			mPending %= mInterval;
			return true;
		}

		public int getTicks() {
			return mTicks;
		}
	}
}
