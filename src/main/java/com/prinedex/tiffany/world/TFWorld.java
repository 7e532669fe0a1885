/*
 * Keeps a 3D scene of objects in front of a background, mirrored in an optional floor, and draws
 * it through a GLSurfaceView renderer. Stepping of effects and scrolls, content binding, touch
 * handling and listener calls all run as runnables on a main-looper Handler, so that state belongs
 * to the UI thread. The GL thread only draws, deletes the textures queued for deletion, and
 * records the surface size. Picking projects each model's outline with the same camera numbers
 * that onDrawFrame gives to glFrustumf, so a tap and the drawing agree. show, pause, resume and
 * stop drive the life cycle.
 */
package com.prinedex.tiffany.world;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The scene: a background, the attached objects, a reflecting floor and the camera. Frames of the
 * effects and scrolls, touches and content binding run on the UI thread; the renderer only draws.
 * The camera sits on the z axis at eyeDistance looking at the origin; viewSize is the half height
 * of the view in the plane z = 0 and nearDistance the distance of the near clip plane.
 */
public class TFWorld implements GLSurfaceView.Renderer {
	private static final String TAG = "TFWorld";

	public static interface OnSelectListener {
		boolean onSelected(TFModel model, int button);
	}

	public static interface OnViewSizeChangeListener {
		void onViewSizeChanged(int width, int height);
	}

	public static interface OnEffectFinishListener {
		void onEffectFinish(TFObject obj);
	}

	public static interface OnErrorListener {
		void handleError(TFMessage error);
	}

	/**
	 * Delay between ticker runs, about 60 frames per second; FAR_DEPTH puts the far clip plane
	 * that far past the origin.
	 */
	private static final int FRAME_TICKS = 16;
	private static final float FAR_DEPTH = 30f;

	/**
	 * Static so that the static requestRender can reach the view shown last by any world; stop
	 * clears it only when it is this world's view.
	 */
	private static TFView sView;

	/** Opacity of the reflections in the floor. */
	public float mReflectionOpacity = 0.35f;
	float mFloorRate = 1f;
	/**
	 * True only while the reflected pass of onDrawFrame draws the objects.
	 */
	boolean mMirrored = false;

	protected final float mViewSize;
	protected final float mNearDistance;
	protected final float mEyeDistance;

	protected final TFPanel mBackground = new TFPanel(2f, 2f);
	protected final CopyOnWriteArrayList<TFObject> mObjects = new CopyOnWriteArrayList<TFObject>();
	protected boolean mHasFloor = false;
	protected float mFloorY;
	protected final TFClipPlane mClipPlane = new TFClipPlane();

	protected OnSelectListener mSelectListener;
	protected OnViewSizeChangeListener mViewSizeChangeListener;
	protected OnEffectFinishListener mEffectFinishListener;
	protected OnErrorListener mErrorListener;

	protected boolean mBlendingMode = false;
	protected boolean mTranslucentMode = false;
	protected boolean mPaused = false;
	protected boolean mStopped = false;

	protected TFView mView;
	/**
	 * Written by onSurfaceChanged on the GL thread and by onViewSizeChanged on the UI thread, then
	 * read by picking, hence volatile.
	 */
	protected volatile int mViewWidth;
	protected volatile int mViewHeight;

	protected final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Filled by queueTouchEvent and drained by mEventRunnable; access is guarded by locking the
	 * list itself.
	 */
	protected final ArrayList<TouchEvent> mEventQueue = new ArrayList<TouchEvent>();
	/**
	 * Texture ids freed from any thread wait here until the GL thread deletes them at the next
	 * frame.
	 */
	private final ArrayList<Integer> mDeletedTextures = new ArrayList<Integer>();

	/**
	 * Keeps at most one ticker pending; mBindPosted does the same for the bind runnable.
	 */
	private boolean mTickerPosted = false;
	private long mLastTick;
	private boolean mBindPosted = false;

	// touch in progress
	private TFModel mTouchModel;
	private TFSimpleHolder mTouchHolder;
	private boolean mTouching = false;
	private boolean mTap;
	private float mDownX, mDownY, mLastX, mLastY;
	private long mLastTime;

	public TFWorld(float viewSize, float nearDistance, float eyeDistance) {
		mViewSize = viewSize;
		mNearDistance = nearDistance;
		mEyeDistance = eyeDistance;
		mBackground.setWorld(this);
	}

	public static void requestRender() {
		TFView view = sView;
		if (view != null)
			view.requestFrame();
	}

	// ---------------------------------------------------------------- settings

	public void setBackgroundImageResource(Resources res, int resId) {
		mBackground.setImageResource(0, res, resId, 0);
	}

	public TFModel getBackground() {
		return mBackground;
	}

	public void setSelectListener(OnSelectListener listener) {
		mSelectListener = listener;
	}

	public void setViewSizeChangeListener(OnViewSizeChangeListener listener) {
		mViewSizeChangeListener = listener;
	}

	public void setEffectFinishListener(OnEffectFinishListener listener) {
		mEffectFinishListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		mErrorListener = listener;
	}

	public void setBlendingMode(boolean blending) {
		mBlendingMode = blending;
	}

	/** Must be set before {@link #show}: the surface then gets an alpha channel. */
	public void setTranslucentMode(boolean translucent) {
		mTranslucentMode = translucent;
	}

	/** Sets the floor the scene is mirrored in; a later call replaces it. */
	public void addReflectingFloor(float y, float rate) {
		mHasFloor = true;
		mFloorY = y;
		mFloorRate = rate;
		requestRender();
	}

	public void printWorldState() {
		TFLog.i(TAG, "objects " + mObjects.size() + ", view " + mViewWidth + "x" + mViewHeight
				+ ", blending " + mBlendingMode + ", translucent " + mTranslucentMode
				+ ", floor " + (mHasFloor ? mFloorY + " rate " + mFloorRate : "none")
				+ ", paused " + mPaused + ", stopped " + mStopped);
	}

	// ---------------------------------------------------------------- view and life cycle

	/** Shows the world in glView, a {@link TFView}. */
	public void show(View glView) {
		// Throws ClassCastException for any view that is not a TFView.
		mView = (TFView) glView;
		sView = mView;
		mStopped = false;
		mView.setWorld(this, mTranslucentMode);
		requestRender();
	}

	public boolean isPaused() {
		return mPaused;
	}

	public void pause() {
		mPaused = true;
		if (mView != null)
			mView.onPause();
	}

	public void resume() {
		mPaused = false;
		if (mView != null)
			mView.onResume();
		startAnimation();
		requestRender();
	}

	/** Ends the world: no more frames, events or callbacks; the view is let go. */
	public void stop() {
		mStopped = true;
		// The handler belongs to this world, so this drops only its own pending ticker, bind,
		// touch, size and error runnables; the flags are reset so that nothing waits for them.
		mHandler.removeCallbacksAndMessages(null);
		mTickerPosted = false;
		mBindPosted = false;
		clearEventQueue();
		// Another world may have taken the view since, and it must keep it. The view keeps its
		// renderer, which draws nothing while no world is set.
		if (mView != null && mView.getWorld() == this)
			mView.setWorld(null, mTranslucentMode);
		if (sView == mView)
			sView = null;
		mView = null;
	}

	/** Called on the UI thread with the size of the view. */
	void onViewSizeChanged(int width, int height) {
		mViewWidth = width;
		mViewHeight = height;
		// The size is recorded even after stop; only the listener call is skipped.
		if (mViewSizeChangeListener != null && !mStopped)
			mViewSizeChangeListener.onViewSizeChanged(width, height);
	}

	// ---------------------------------------------------------------- objects

	void addObject(TFObject obj) {
		// Adding an object that is already present does not duplicate it, but it still becomes
		// top-level, because its parent is reset to null.
		if (!mObjects.contains(obj))
			mObjects.add(obj);
		obj.mParent = null;
		obj.setWorld(this);
		requestBind();
		startAnimation();
		requestRender();
	}

	void removeObject(TFObject obj) {
		mObjects.remove(obj);
		requestRender();
	}

	/** Content of slots is put on them in one pass on the UI thread, after the current changes. */
	void requestBind() {
		// Calls made during one UI pass merge into a single bind run, which happens after the
		// caller's changes are complete.
		if (mBindPosted || mStopped)
			return;
		mBindPosted = true;
		mHandler.post(mBindRunnable);
	}

	private final Runnable mBindRunnable = new Runnable() {
		@Override
		public void run() {
			// The flag is cleared before binding, so a requestBind made while binding schedules
			// one more pass instead of being lost.
			mBindPosted = false;
			for (TFObject obj : mObjects)
				obj.bindPendingItems();
			requestRender();
		}
	};

	// ---------------------------------------------------------------- frames

	/** Makes sure frames are advanced while something moves. */
	void startAnimation() {
		if (mTickerPosted || mStopped)
			return;
		mTickerPosted = true;
		// Measuring from now keeps the first step from counting the idle time since the ticker
		// last stopped.
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTicker, FRAME_TICKS);
	}

	private final Runnable mTicker = new Runnable() {
		@Override
		public void run() {
			mTickerPosted = false;
			if (mPaused || mStopped)
				return;
			long now = SystemClock.uptimeMillis();
			// The step is the real elapsed time, not FRAME_TICKS: if the UI thread runs 33 ms
			// late, step(33) advances everything by 33 ms.
			boolean moving = step((int) (now - mLastTick));
			requestRender();
			// When nothing moves any more the ticker ends, and a later startAnimation starts it
			// again.
			if (moving) {
				mTickerPosted = true;
				mLastTick = now;
				mHandler.postDelayed(this, FRAME_TICKS);
			}
		}
	};

	/** Advances every effect and scroll by ticks ms. Returns true while something still moves. */
	public boolean step(int ticks) {
		boolean moving = false;
		// The |= operator (not ||) makes every object step, even after an earlier object has
		// reported that it moves.
		for (TFObject obj : mObjects)
			moving |= obj.onStep(ticks);
		return moving;
	}

	void onEffectFinish(TFObject obj) {
		if (mEffectFinishListener != null)
			mEffectFinishListener.onEffectFinish(obj);
	}

	void reportError(final TFMessage error) {
		// The listener always runs on the UI thread, whatever thread reported the error, and it is
		// not called once the world has stopped.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mErrorListener != null && !mStopped)
					mErrorListener.handleError(error);
			}
		});
	}

	// ---------------------------------------------------------------- input

	protected static class TouchEvent {
		final int mAction;
		final float mX, mY;
		final long mTime;

		TouchEvent(int action, float x, float y, long time) {
			mAction = action;
			mX = x;
			mY = y;
			mTime = time;
		}
	}

	/** Queues a touch of the view; the queue is handled on the UI thread. */
	public void queueTouchEvent(MotionEvent event) {
		synchronized (mEventQueue) {
			// The values are copied because the framework reuses MotionEvent objects after
			// dispatch.
			mEventQueue.add(new TouchEvent(event.getActionMasked(), event.getX(), event.getY(), event.getEventTime()));
		}
		// Each event posts the runnable, but one run drains the whole queue, so later runs may
		// find it empty and return at once.
		mHandler.post(mEventRunnable);
	}

	public void clearEventQueue() {
		synchronized (mEventQueue) {
			mEventQueue.clear();
		}
	}

	private final Runnable mEventRunnable = new Runnable() {
		@Override
		public void run() {
			// mStopped is checked before each event, and the lock is held only to take the event
			// out, never while handling it.
			while (!mStopped) {
				TouchEvent ev;
				synchronized (mEventQueue) {
					if (mEventQueue.isEmpty())
						return;
					ev = mEventQueue.remove(0);
				}
				handleTouch(ev);
			}
		}
	};

	protected void handleTouch(TouchEvent ev) {
		switch (ev.mAction) {
		case MotionEvent.ACTION_DOWN:
			// The model and holder are fixed at DOWN; every later event of the gesture goes to
			// them even if the finger leaves the model.
			mTouchModel = pickModel(ev.mX, ev.mY);
			mTouchHolder = getEventHolder(mTouchModel);
			mTouching = true;
			mTap = true;
			mDownX = mLastX = ev.mX;
			mDownY = mLastY = ev.mY;
			mLastTime = ev.mTime;
			if (mTouchHolder != null)
				mTouchHolder.handleDown(mTouchModel, 0, ev.mX, ev.mY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mTouching)
				break;
			// Without a view the slop falls back to 8 px. Once the finger has gone past the slop
			// from the DOWN point, the gesture stays a non-tap even if it comes back.
			int slop = mView != null ? ViewConfiguration.get(mView.getContext()).getScaledTouchSlop() : 8;
			if (Math.abs(ev.mX - mDownX) > slop || Math.abs(ev.mY - mDownY) > slop)
				mTap = false;
			if (mTouchHolder != null)
				mTouchHolder.handleDrag(mTouchModel, mLastX, mLastY, ev.mX, ev.mY, (int) (ev.mTime - mLastTime));
			mLastX = ev.mX;
			mLastY = ev.mY;
			mLastTime = ev.mTime;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mTouching)
				break;
			mTouching = false;
			if (mTouchHolder != null)
				mTouchHolder.handleUp(mTouchModel, ev.mX, ev.mY);
			// Only UP with the tap still valid selects; CANCEL ends the drag without selecting.
			if (ev.mAction == MotionEvent.ACTION_UP && mTap && mTouchModel != null && mSelectListener != null)
				mSelectListener.onSelected(mTouchModel, 0);
			mTouchModel = null;
			mTouchHolder = null;
			break;
		default:
			break;
		}
	}

	/** The holder that takes the touches on model: its own, or a parent that handles them. */
	private TFSimpleHolder getEventHolder(TFModel model) {
		TFObject obj = model != null ? model.mParent : null;
		// The climb continues while the object passes its events to a parent and has one, so the
		// top delegating holder takes the touch.
		while (obj != null && obj.isHandleEventByParent() && obj.mParent != null)
			obj = obj.mParent;
		if (obj instanceof TFSimpleHolder)
			return (TFSimpleHolder) obj;
		// A touch between the models still drags the first holder of the scene.
		for (TFObject o : mObjects)
			if (o instanceof TFSimpleHolder)
				return (TFSimpleHolder) o;
		return null;
	}

	/**
	 * The nearest visible model whose outline, projected by the camera, contains the view point
	 * (x, y); null for none.
	 */
	public TFModel pickModel(float x, float y) {
		// Without a view size there is no projection, and the divisions below would also divide by
		// zero.
		if (mViewWidth <= 0 || mViewHeight <= 0)
			return null;
		ArrayList<TFModel> models = new ArrayList<TFModel>();
		for (TFObject obj : mObjects)
			collectModels(obj, models);
		TFModel hit = null;
		// Eye-space depth is negative in front of the camera, so a larger average depth (closer to
		// zero) means a nearer model wins.
		float hitDepth = Float.NEGATIVE_INFINITY;
		float[] p = new float[3];
		for (TFModel model : models) {
			float[] outline = model.getOutline();
			if (outline == null || !model.isVisible())
				continue;
			// The outline is flat x, y, z triples; k is the vertex count.
			int k = outline.length / 3;
			float[] sx = new float[k], sy = new float[k];
			float depth = 0f;
			boolean front = true;
			for (int i = 0; i < k && front; ++i) {
				p[0] = outline[i * 3];
				p[1] = outline[i * 3 + 1];
				p[2] = outline[i * 3 + 2];
				model.transformToWorld(p);
				// The camera sits at z = eyeDistance looking along −z, so ez = z − eyeDistance.
				// With eyeDistance 5, a point at z = 0 has ez = −5.
				float ez = p[2] - mEyeDistance;
				// If any vertex is not beyond the near plane, the loop ends and the model is
				// skipped.
				front = ez < -mNearDistance;
				sx[i] = projectX(p[0], ez);
				sy[i] = projectY(p[1], ez);
				depth += ez / k;
			}
			if (front && depth > hitDepth && contains(sx, sy, x, y)) {
				hit = model;
				hitDepth = depth;
			}
		}
		return hit;
	}

	private float projectX(float x, float ez) {
		float aspect = (float) mViewWidth / mViewHeight;
		// Divides by the half width at that depth. With ez = −eyeDistance, x = viewSize·aspect
		// gives ndc 1, which is the right edge at mViewWidth. This matches the frustum top of
		// viewSize·near/eye.
		float ndc = x * mEyeDistance / (mViewSize * aspect * -ez);
		return (ndc + 1f) * 0.5f * mViewWidth;
	}

	private float projectY(float y, float ez) {
		float ndc = y * mEyeDistance / (mViewSize * -ez);
		// View y grows downward, so ndc 1 maps to 0 (the top) and ndc −1 maps to mViewHeight.
		return (1f - ndc) * 0.5f * mViewHeight;
	}

	/** Point in a convex polygon of either winding. */
	private static boolean contains(float[] px, float[] py, float x, float y) {
		int sign = 0;
		for (int i = 0, k = px.length; i < k; ++i) {
			int j = (i + 1) % k;
			// Each cross product gives the side of edge i→j the point lies on. Inside a convex
			// polygon every nonzero sign is the same; a zero (the point on an edge's line) is
			// ignored.
			float cross = (px[j] - px[i]) * (y - py[i]) - (py[j] - py[i]) * (x - px[i]);
			int s = cross > 0 ? 1 : (cross < 0 ? -1 : 0);
			if (s == 0)
				continue;
			if (sign == 0)
				sign = s;
			else if (s != sign)
				return false;
		}
		// A degenerate polygon, where every cross product is zero, counts as not containing the
		// point.
		return sign != 0;
	}

	/**
	 * Descends through holder slots; an empty slot adds nothing because instanceof fails on null.
	 */
	private static void collectModels(TFObject obj, ArrayList<TFModel> out) {
		if (obj instanceof TFModel)
			out.add((TFModel) obj);
		if (obj instanceof TFSimpleHolder) {
			TFSimpleHolder holder = (TFSimpleHolder) obj;
			for (int i = 0; i < holder.getSlotCount(); ++i)
				collectModels(holder.getObjectInSlot(i), out);
		}
	}

	// ---------------------------------------------------------------- renderer (GL thread)

	void deleteTexture(int id) {
		// Callable from any thread; glDeleteTextures runs later on the GL thread in onDrawFrame.
		synchronized (mDeletedTextures) {
			mDeletedTextures.add(id);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		// A clear alpha of 0 in translucent mode lets whatever lies behind the surface show
		// through.
		gl.glClearColor(0f, 0f, 0f, mTranslucentMode ? 0f : 1f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		mClipPlane.initWithGL(gl);
		// A new context has none of the old textures.
		synchronized (mDeletedTextures) {
			// Old ids are meaningless in the new context, and deleting them could remove textures
			// created afresh with the same ids.
			mDeletedTextures.clear();
		}
		// The background and every reachable model drop their texture ids, so that the textures
		// are loaded again in the new context.
		mBackground.invalidateTextures();
		ArrayList<TFModel> models = new ArrayList<TFModel>();
		for (TFObject obj : mObjects)
			collectModels(obj, models);
		for (TFModel model : models)
			model.invalidateTextures();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, final int width, final int height) {
		gl.glViewport(0, 0, width, height);
		// The size is stored at once so picking and projection use it; the listener call is posted
		// to the UI thread.
		mViewWidth = width;
		mViewHeight = height;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				onViewSizeChanged(width, height);
			}
		});
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (mDeletedTextures) {
			if (!mDeletedTextures.isEmpty()) {
				int[] ids = new int[mDeletedTextures.size()];
				for (int i = 0; i < ids.length; ++i)
					ids[i] = mDeletedTextures.get(i);
				gl.glDeleteTextures(ids.length, ids, 0);
				mDeletedTextures.clear();
			}
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		if (mBlendingMode) {
			gl.glEnable(GL10.GL_BLEND);
			// ONE with ONE_MINUS_SRC_ALPHA is the blend for premultiplied-alpha colours.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			gl.glDisable(GL10.GL_BLEND);
		}
		// Tex coord t runs up the panels, bitmaps are stored top row first.
		gl.glMatrixMode(GL10.GL_TEXTURE);
		gl.glLoadIdentity();
		gl.glTranslatef(0f, 1f, 0f);
		gl.glScalef(1f, -1f, 1f);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The background fills the unit ortho square. With depth testing off it neither tests nor
		// writes depth, so the scene always covers it.
		gl.glOrthof(-1f, 1f, -1f, 1f, -1f, 1f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		mBackground.draw(gl, false);
		gl.glEnable(GL10.GL_DEPTH_TEST);

		int h = Math.max(mViewHeight, 1);
		float aspect = (float) mViewWidth / h;
		// The half height at the near plane is chosen so that at distance eyeDistance (the plane z
		// = 0) it equals viewSize. For example, viewSize 1, near 1 and eye 5 give top 0.2, which
		// grows to 1 at distance 5.
		float top = mViewSize * mNearDistance / mEyeDistance;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glFrustumf(-top * aspect, top * aspect, -top, top, mNearDistance, mEyeDistance + FAR_DEPTH);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Moves the scene eyeDistance away, which puts the camera at z = eyeDistance.
		gl.glTranslatef(0f, 0f, -mEyeDistance);

		if (mHasFloor) {
			// The reflected pass is clipped at the floor height.
			mClipPlane.setTopClipPlane(gl, 0f, mFloorY, 0f);
			gl.glPushMatrix();
			// Mirrors about y = floorY: translate, flip, translate back, so y becomes 2·floorY −
			// y. With floorY −1, a point at y = 1 lands at y = −3.
			gl.glTranslatef(0f, mFloorY, 0f);
			gl.glScalef(1f, -1f, 1f);
			gl.glTranslatef(0f, -mFloorY, 0f);
			mMirrored = true;
			for (TFObject obj : mObjects)
				obj.draw(gl, true);
			mMirrored = false;
			gl.glPopMatrix();
			mClipPlane.clearClipPlane(gl);
		}
		// The normal pass runs after the reflection and the clip plane is cleared first, so
		// objects draw unclipped over their reflections.
		for (TFObject obj : mObjects)
			obj.draw(gl, false);
	}
}
