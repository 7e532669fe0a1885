package com.prinedex.tiffany.world;

import javax.microedition.khronos.opengles.GL10;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.opengl.GLUtils;

/**
 * Drawable object with two faces (0 front, 1 back), one image per face, an opacity and the index
 * of the provider item it shows. Textures are uploaded on the GL thread from the kept bitmaps.
 */
public class TFModel extends TFObject {
	private static final String TAG = "TFModel";

	protected final Bitmap[] mFaceImage = new Bitmap[2];
	protected final int[] mTextureAlignMode = new int[2];
	protected final int[] mTextureId = new int[2];
	protected final boolean[] mTextureDirty = new boolean[2];

	protected float mOpacity = 1.0f;
	/**
	 * -1 means no item is bound.
	 */
	protected int mItemIndex = -1;
	protected boolean mItemShown = true;

	/**
	 * Takes a copy of bmp for the face; the caller may recycle bmp when this returns true.
	 */
	public boolean setImageResource(int face, Bitmap bmp) {
		if (bmp == null || bmp.isRecycled())
			return false;
		Bitmap copy;
		try {
			// getConfig() can be null for some formats, so the copy falls back to ARGB_8888. The
			// copy is immutable and is owned by the model from here.
			copy = bmp.copy(bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888, false);
		} catch (OutOfMemoryError e) {
			reportError(TFMessage.OUT_OF_MEMORY);
			return false;
		}
		// Bitmap.copy may return null when it cannot copy.
		if (copy == null)
			return false;
		setFaceImage(face, copy, 0);
		return true;
	}

	public boolean setImageResource(int face, Resources res, int resId, int textureAlignMode) {
		Bitmap bmp;
		try {
			// decodeResource returns null for resources that are not bitmaps.
			bmp = BitmapFactory.decodeResource(res, resId);
			if (bmp == null) {
				// Not a bitmap (a shape or a selector): draw the drawable into one.
				Drawable d = res.getDrawable(resId);
				// Drawables without an intrinsic size report -1, so they are drawn at 64 pixels.
				int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 64;
				int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 64;
				bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				d.setBounds(0, 0, w, h);
				d.draw(new Canvas(bmp));
			}
		} catch (OutOfMemoryError e) {
			reportError(TFMessage.OUT_OF_MEMORY);
			return false;
		} catch (Resources.NotFoundException e) {
			TFLog.e(TAG, "no image resource " + resId);
			return false;
		}
		setFaceImage(face, bmp, textureAlignMode);
		return true;
	}

	/**
	 * This holds the same lock as bindTexture, so a bitmap is never recycled while it is being
	 * uploaded.
	 */
	protected synchronized void setFaceImage(int face, Bitmap bmp, int textureAlignMode) {
		Bitmap old = mFaceImage[face];
		mFaceImage[face] = bmp;
		mTextureAlignMode[face] = textureAlignMode;
		mTextureDirty[face] = true;
		// Setting the same bitmap again must not recycle the one now in use.
		if (old != null && old != bmp)
			old.recycle();
		TFWorld.requestRender();
	}

	/** The face bitmap; it stays after {@link #deleteAllImageResource()}. */
	public Bitmap getFaceImage(int face) {
		return mFaceImage[face];
	}

	/** Frees the face textures; the bitmaps are kept and uploaded again when drawn. */
	public synchronized void deleteAllImageResource() {
		for (int face = 0; face < 2; ++face) {
			if (mTextureId[face] != 0 && mWorld != null)
				mWorld.deleteTexture(mTextureId[face]);
			mTextureId[face] = 0;
			mTextureDirty[face] = true;
		}
	}

	/** Frees textures and bitmaps of both faces. */
	public synchronized void clearImages() {
		deleteAllImageResource();
		for (int face = 0; face < 2; ++face) {
			// Recycled bitmaps are dropped, so bindTexture sees null and draws untextured.
			if (mFaceImage[face] != null)
				mFaceImage[face].recycle();
			mFaceImage[face] = null;
		}
	}

	public void setOpacity(float opacity) {
		mOpacity = opacity;
		TFWorld.requestRender();
	}

	public int getItemIndex() {
		return mItemIndex;
	}

	/** Records the item a holder bound; shown is false where the slot has no item. */
	void setItemIndex(int itemIndex, boolean shown) {
		mItemIndex = itemIndex;
		mItemShown = shown;
	}

	public boolean isVisible() {
		// An item-less slot or zero opacity hides the model, so nothing is drawn.
		return mItemShown && mOpacity > 0f;
	}

	/**
	 * Corners of the model's outline in its own space (x, y, z per corner, in order round the
	 * outline), or null when it has no area to be tapped.
	 */
	protected float[] getOutline() {
		return null;
	}

	protected void reportError(TFMessage error) {
		TFLog.e(TAG, "error " + error);
		if (mWorld != null)
			mWorld.reportError(error);
	}

	/** Sets the draw colour; in the reflection pass scaled by the floor and world rates. */
	protected void onSetOpacity(GL10 gl, float opacity, boolean reflection) {
		float o = opacity;
		// With a floor rate of 0.5 and a reflection opacity of 0.4, the reflection is drawn at 0.2
		// of the model's opacity.
		if (reflection && mWorld != null)
			o *= mWorld.mFloorRate * mWorld.mReflectionOpacity;
		// Every channel gets o, so under GL's default modulate texture mode the colour fades
		// together with alpha.
		gl.glColor4f(o, o, o, o);
	}

	@Override
	void draw(GL10 gl, boolean reflection) {
		if (!isVisible())
			return;
		gl.glPushMatrix();
		applyTransform(gl);
		onSetOpacity(gl, mOpacity, reflection);
		drawFaces(gl, reflection);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glPopMatrix();
	}

	protected void drawFaces(GL10 gl, boolean reflection) {
	}

	/** Binds the texture of face (face 0 when face has no image). Returns false without one. */
	protected synchronized boolean bindTexture(GL10 gl, int face) {
		// A back face without its own image shows the front image.
		if (mFaceImage[face] == null || mFaceImage[face].isRecycled())
			face = 0;
		Bitmap bmp = mFaceImage[face];
		if (bmp == null || bmp.isRecycled()) {
			gl.glDisable(GL10.GL_TEXTURE_2D);
			return false;
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Texture id 0 means no texture yet. A new name starts empty, so it must be uploaded.
		if (mTextureId[face] == 0) {
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId[face] = ids[0];
			mTextureDirty[face] = true;
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[face]);
		if (mTextureDirty[face]) {
			try {
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				// The scaled copy is recycled once GLUtils has handed its pixels to GL; the kept
				// bitmap never is.
				Bitmap pot = toPowerOfTwo(bmp);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, pot, 0);
				if (pot != bmp)
					pot.recycle();
				// The flag clears only after a successful upload, so a failed one is tried again
				// on the next draw.
				mTextureDirty[face] = false;
			} catch (OutOfMemoryError e) {
				reportError(TFMessage.OUT_OF_MEMORY);
				return false;
			} catch (RuntimeException e) {
				reportError(TFMessage.TEXTURE_LOAD_FAILED);
				return false;
			}
		}
		return true;
	}

	/** GL ES 1 textures want power-of-two sizes: other bitmaps are scaled up. */
	static Bitmap toPowerOfTwo(Bitmap bmp) {
		// A 300 x 256 bitmap gives 256 and 256; 256 is below 300, so the width doubles to 512 and
		// the result is 512 x 256.
		int w = Integer.highestOneBit(bmp.getWidth());
		int h = Integer.highestOneBit(bmp.getHeight());
		if (w < bmp.getWidth())
			w <<= 1;
		if (h < bmp.getHeight())
			h <<= 1;
		if (w == bmp.getWidth() && h == bmp.getHeight())
			return bmp;
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	/** After the GL context was lost every texture must be uploaded again. */
	synchronized void invalidateTextures() {
		for (int face = 0; face < 2; ++face) {
			// Ids are zeroed without deleting them, since the old names went with the lost
			// context.
			mTextureId[face] = 0;
			mTextureDirty[face] = true;
		}
	}
}
