/*
 * Shows a TFWorld on a GL surface by forwarding the renderer callbacks, touches and view size to
 * whichever world is set at that moment. The renderer is installed on the first setWorld call, and
 * the translucent format can only be chosen then. Frames are drawn only when requested.
 */
package com.prinedex.tiffany.world;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Surface view that shows a {@link TFWorld}: it renders the world and hands its touches and size
 * to it.
 */
public class TFView extends GLSurfaceView {

	private TFWorld mWorld;
	/**
	 * GLSurfaceView accepts setRenderer only once, and requestRender needs a renderer first, so
	 * this flag guards both calls.
	 */
	private boolean mRendererSet = false;

	/** Forwards to the world shown now, so a later world can take over the view. */
	private final Renderer mRenderer = new Renderer() {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// The world is read once into a local because setWorld on the UI thread may change
			// mWorld while the GL thread is inside this callback.
			TFWorld world = mWorld;
			if (world != null)
				world.onSurfaceCreated(gl, config);
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			TFWorld world = mWorld;
			if (world != null)
				world.onSurfaceChanged(gl, width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			TFWorld world = mWorld;
			if (world != null)
				world.onDrawFrame(gl);
		}
	};

	public TFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
	}

	void setWorld(TFWorld world, boolean translucent) {
		mWorld = world;
		// The EGL config and surface format take effect only before setRenderer, so the
		// translucent flag passed by any later world is ignored.
		if (!mRendererSet) {
			if (translucent) {
				setEGLConfigChooser(8, 8, 8, 8, 16, 0);
				getHolder().setFormat(PixelFormat.TRANSLUCENT);
			}
			setRenderer(mRenderer);
			setRenderMode(RENDERMODE_WHEN_DIRTY);
			mRendererSet = true;
		}
		// The view may already be laid out, in which case onSizeChanged will not run again, so the
		// new world gets the current size here.
		if (world != null && getWidth() > 0 && getHeight() > 0)
			world.onViewSizeChanged(getWidth(), getHeight());
	}

	TFWorld getWorld() {
		return mWorld;
	}

	void requestFrame() {
		if (mRendererSet)
			requestRender();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TFWorld world = mWorld;
		if (world == null)
			return super.onTouchEvent(event);
		// Returning true claims the gesture, so MOVE and UP events keep arriving for the queued
		// touch handling.
		world.queueTouchEvent(event);
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		TFWorld world = mWorld;
		if (world != null)
			world.onViewSizeChanged(w, h);
	}
}
