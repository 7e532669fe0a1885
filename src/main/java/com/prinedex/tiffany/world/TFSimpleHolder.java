package com.prinedex.tiffany.world;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

import android.os.SystemClock;

/**
 * Object that owns slots, one object in each, laid out along a path. The head slot shows the head
 * item; the other slots show the items before and after it. Drags, flicks and
 * {@link #setHeadItemIndex} scroll the items through the slots: the objects move along the path
 * by a fraction of a slot and, past half a slot, shift one slot on, the object leaving one end
 * taking the other end and the next item.
 */
public class TFSimpleHolder extends TFObject {

	public interface OnMoveListener {
		void onMove(float step);
	}

	/** Drag distance in pixels that moves one slot. */
	protected static final float DRAG_PIXELS_PER_SLOT = 400.0f;
	/** A release later than this after the last move starts no flick. */
	protected static final long FLICK_TICK = 50;
	/**
	 * In slots per ms: 0.010 is 10 slots a second.
	 */
	protected static final float MAX_FLICK_SPEED = 0.010f;
	/** Duration in ms of a scroll to a given item and of the snap to a slot. */
	protected static final long MOVE_DURATION = 300;

	/** true: the objects stay where they were located; the holder places none. */
	protected final boolean mKeepPositions;

	/**
	 * The copy-on-write list lets draw and step iterate over a snapshot while slots are rotated or
	 * removed.
	 */
	protected final CopyOnWriteArrayList<TFObjectContainer> mSlots = new CopyOnWriteArrayList<TFObjectContainer>();
	protected TFItemProvider<?> mItemProvider;
	protected int mHeadItemIndex = 0;
	/** Scroll of the objects from their slots, in slots, within [-0.5, 0.5]. */
	protected float mHeadOffset = 0f;
	protected boolean mWraparound = false;
	/** Flick deceleration in slots per ms^2. */
	protected float mDeceleration = 0.00005f;
	protected OnMoveListener mMoveListener;
	protected final MoveAnimation mMoveAnimation = new MoveAnimation();

	/**
	 * Counts every single-slot shift. moveHeadModelStep uses the difference to learn how far a
	 * scroll really went, even in holders that override scrollHeadItemIndex.
	 */
	private int mShiftTotal = 0;
	/**
	 * Set when a scroll was stopped at an end; MoveAnimation reads it after each move.
	 */
	private boolean mBlocked = false;
	private float mDragVelocity = 0f;
	private long mLastDragTick = 0;

	public TFSimpleHolder(boolean keepPositions) {
		mKeepPositions = keepPositions;
	}

	@Override
	protected void addChild(TFObject child) {
		// The child takes the holder's world, so rotations and bind requests reach it.
		child.mParent = this;
		child.setWorld(mWorld);
		mSlots.add(new TFObjectContainer(child));
		updateSlotItems();
		layoutSlots();
	}

	@Override
	void setWorld(TFWorld world) {
		super.setWorld(world);
		for (TFObjectContainer c : mSlots)
			c.getObject().setWorld(world);
	}

	public int getSlotCount() {
		return mSlots.size();
	}

	public TFObject getObjectInSlot(int slot) {
		return mSlots.get(slot).getObject();
	}

	/** Takes the object out of slot; the later slots move down one. */
	public TFObject removeHolder(int slot) {
		TFObject obj = mSlots.remove(slot).getObject();
		obj.mParent = null;
		updateSlotItems();
		layoutSlots();
		return obj;
	}

	public void setItemProvider(TFItemProvider<?> provider) {
		mItemProvider = provider;
		for (TFObjectContainer c : mSlots)
			c.mBound = false;
		updateSlotItems();
	}

	public int getItemCount() {
		return mItemProvider == null ? 0 : mItemProvider.getItemCount();
	}

	public void setOnMoveListener(OnMoveListener listener) {
		mMoveListener = listener;
	}

	public void setEndlessMode(boolean endless) {
		mWraparound = endless;
		updateSlotItems();
	}

	/** Flick deceleration in slots per second^2. */
	public void setDeceleration(float deceleration) {
		// 50 slots per s^2 becomes 0.00005 slots per ms^2.
		mDeceleration = deceleration / 1000000f;
	}

	public int getHeadItemIndex() {
		return mHeadItemIndex;
	}

	/**
	 * Puts item on the head slot, at once or scrolling there. Without endless mode the head stays
	 * within the items.
	 */
	public void setHeadItemIndex(int item, boolean animate) {
		if (animate && mWorld != null) {
			// Measured from the drawn position, head plus offset. End clamping happens step by
			// step while moving.
			mMoveAnimation.startMoveTo(item - mHeadItemIndex - mHeadOffset, MOVE_DURATION);
			return;
		}
		mMoveAnimation.stop();
		int count = getItemCount();
		// In endless mode -1 with 10 items becomes 9; otherwise the index is clamped to 0 through
		// 9. No items gives 0.
		if (count > 0)
			item = mWraparound ? floorMod(item, count) : Math.max(0, Math.min(item, count - 1));
		else
			item = 0;
		mHeadItemIndex = item;
		mHeadOffset = 0f;
		updateSlotItems();
		layoutSlots();
	}

	/** Drops the provider and the content of every slot (before the holder is thrown away). */
	public void clearHolderBindings() {
		mMoveAnimation.stop();
		mItemProvider = null;
		for (TFObjectContainer c : mSlots) {
			c.mBound = false;
			c.mItemIndex = -1;
			TFObject obj = c.getObject();
			if (obj instanceof TFModel) {
				((TFModel) obj).clearImages();
				((TFModel) obj).setItemIndex(-1, true);
			}
		}
	}

	/** The slot that shows the head item. */
	public int getHeadSlotIndex(int slotCount) {
		return 0;
	}

	/** Item of slot relative to the head item. */
	protected int getSlotItemOffset(int slot, int slotCount) {
		return slot - getHeadSlotIndex(slotCount);
	}

	/** Position of slot modelIndex along the path. */
	protected float getModelPosition(int modelIndex) {
		return modelIndex;
	}

	protected void locateObject(TFObject object, float objectPos, int slotIndex) {
		object.locate(objectPos, 0, 0);
	}

	/**
	 * Magnitude of a drag along the holder's path. d holds the start point (x, y, z, w) at d[0..3]
	 * and the end point at d[4..7], in pixels.
	 */
	protected float calcTouchVectorMagnitude(float[] d, int tickPassed) {
		// A leftward drag has end x below start x, so it is positive and scrolls forward.
		return -(d[4] - d[0]);
	}

	protected MoveAnimation getMoveAnimation() {
		return mMoveAnimation;
	}

	/**
	 * Moves the objects by step slots; past half a slot the items scroll. At an end (without
	 * endless mode) the objects go no further than half a slot.
	 */
	protected void moveHeadModelStep(float step) {
		if (step == 0f)
			return;
		mHeadOffset += step;
		if (mMoveListener != null)
			mMoveListener.onMove(step);
		// One slot at a time, so that a holder's own stops see every item on the way.
		int want;
		// Math.round takes 0.5 to 1 but -0.5 to 0. An offset of 0.7 shifts one item and leaves
		// -0.3; an offset of 1.6 shifts twice.
		while ((want = Integer.signum(Math.round(mHeadOffset))) != 0) {
			int before = mShiftTotal;
			scrollHeadItemIndex(want, true);
			int done = mShiftTotal - before;
			mHeadOffset -= done;
			// Fewer shifts than wanted means an end was reached.
			if (done != want) {
				mBlocked = true;
				mHeadOffset = Math.max(-0.5f, Math.min(mHeadOffset, 0.5f));
				break;
			}
		}
		layoutSlots();
	}

	/**
	 * Scrolls the items by count slots. Without endless mode the head stops at the first and last
	 * item. Returns the slots scrolled.
	 */
	protected int scrollHeadItemIndex(int count, boolean triggerInputListener) {
		final int head = getHeadItemIndex();
		final int after = head + count;
		if (count < 0) {
			// Going backwards without endless mode stops at item 0.
			if (!mWraparound && after < 0)
				count = -head;
			for (int i = 0; i < -count; i++)
				shiftObjectsSingleSlot(-1, triggerInputListener);
		} else {
			// Going forwards stops at the last item; with no items count is 0 and nothing scrolls.
			if (!mWraparound && getItemCount() <= after)
				count = Math.max(0, getItemCount() - 1 - head);
			for (int i = 0; i < count; i++)
				shiftObjectsSingleSlot(1, triggerInputListener);
		}
		return count;
	}

	/**
	 * Scrolls one item: every object moves one slot toward the start (dir 1) or the end (dir -1);
	 * the object leaving one end takes the other and shows its new item.
	 */
	protected void shiftObjectsSingleSlot(int dir, boolean triggerInputListener) {
		int count = getItemCount();
		mHeadItemIndex += dir;
		if (mWraparound && count > 0)
			mHeadItemIndex = floorMod(mHeadItemIndex, count);
		int n = mSlots.size();
		if (n > 1) {
			// Forward, the object of slot 0 goes to the last slot; backward, the last one goes to
			// slot 0.
			if (dir > 0)
				mSlots.add(mSlots.remove(0));
			else
				mSlots.add(0, mSlots.remove(n - 1));
		}
		mShiftTotal += dir;
		updateSlotItems();
		layoutSlots();
		if (triggerInputListener)
			TFWorld.requestRender();
	}

	protected void handleDown(TFModel model, int detail, float hx, float hy) {
		mMoveAnimation.stop();
		onTouchDown(model, hx, hy);
	}

	protected void handleDrag(TFModel model, float sx, float sy, float ex, float ey, int tickPassed) {
		onTouchDrag(model, sx, sy, ex, ey, tickPassed);
	}

	protected void handleUp(TFModel model, float hx, float hy) {
		onTouchUp(model, hx, hy);
		// A flick that just started snaps on its own when it ends.
		if (!mMoveAnimation.isRunning())
			snapToSlot();
	}

	protected void onTouchDown(TFModel model, float x, float y) {
		mDragVelocity = 0f;
	}

	protected void onTouchDrag(TFModel model, float sx, float sy, float ex, float ey, int tickPassed) {
		float[] d = { sx, sy, 0, 1, ex, ey, 0, 1 };
		float step = calcTouchVectorMagnitude(d, tickPassed) / DRAG_PIXELS_PER_SLOT;
		moveHeadModelStep(step);
		// Only the last drag event counts, in slots per ms.
		mDragVelocity = tickPassed > 0 ? step / tickPassed : 0f;
		mLastDragTick = SystemClock.uptimeMillis();
	}

	protected void onTouchUp(TFModel model, float x, float y) {
		// A release after 50 ms or more without movement starts no flick.
		if (mDragVelocity != 0f && SystemClock.uptimeMillis() - mLastDragTick < FLICK_TICK) {
			float v = Math.max(-MAX_FLICK_SPEED, Math.min(mDragVelocity, MAX_FLICK_SPEED));
			mMoveAnimation.startMoveAnimation(v, mDeceleration);
		}
	}

	protected void snapToSlot() {
		// The snap takes half of MOVE_DURATION, 150 ms.
		if (mHeadOffset != 0f)
			mMoveAnimation.startMoveTo(-mHeadOffset, MOVE_DURATION / 2);
	}

	/** Gives every slot the item it shows now; content follows in the next bind pass. */
	protected void updateSlotItems() {
		if (mItemProvider == null)
			return;
		final int n = mSlots.size();
		final int count = getItemCount();
		boolean pending = false;
		for (int s = 0; s < n; ++s) {
			TFObjectContainer c = mSlots.get(s);
			int item = mHeadItemIndex + getSlotItemOffset(s, n);
			boolean shown;
			if (mWraparound && count > 0) {
				item = floorMod(item, count);
				shown = true;
			} else {
				shown = item >= 0 && item < count;
			}
			// A slot whose item changed must be bound again.
			if (c.mItemIndex != item)
				c.mBound = false;
			c.mItemIndex = item;
			// Only shown, unbound slots ask the world for a bind pass.
			if (shown && !c.mBound)
				pending = true;
			TFObject obj = c.getObject();
			if (obj instanceof TFModel)
				((TFModel) obj).setItemIndex(item, shown);
		}
		if (pending && mWorld != null)
			mWorld.requestBind();
	}

	@Override
	void bindPendingItems() {
		TFItemProvider<?> provider = mItemProvider;
		final int count = getItemCount();
		final int n = mSlots.size();
		// Nearest slots to the head first: content that can be taken once goes there.
		for (int d = 0; d <= n; ++d) {
			// Each slot is matched once, at the d equal to the size of its item offset.
			for (int s = 0; s < n; ++s) {
				int r = getSlotItemOffset(s, n);
				if (r != d && r != -d)
					continue;
				TFObjectContainer c = mSlots.get(s);
				if (provider != null && !c.mBound && c.mItemIndex >= 0 && (c.mItemIndex < count || mWraparound)) {
					// Marked before setItem runs, so the slot counts as bound even if setItem
					// binds nothing.
					c.mBound = true;
					provider.setItem(c, c.mItemIndex);
				}
			}
		}
		for (TFObjectContainer c : mSlots)
			c.getObject().bindPendingItems();
	}

	protected void layoutSlots() {
		if (mKeepPositions)
			return;
		final int n = mSlots.size();
		// The offset is in slots and spacing turns it into path units. Linear length 6 with 4
		// slots gives spacing 2, so an offset of 0.25 moves every object 0.5.
		final float spacing = n > 1 ? getModelPosition(1) - getModelPosition(0) : 0f;
		for (int s = 0; s < n; ++s)
			locateObject(mSlots.get(s).getObject(), getModelPosition(s) - mHeadOffset * spacing, s);
	}

	@Override
	boolean onStep(int ticks) {
		boolean moving = super.onStep(ticks);
		if (mMoveAnimation.isRunning())
			moving |= mMoveAnimation.step(ticks);
		for (TFObjectContainer c : mSlots)
			moving |= c.getObject().onStep(ticks);
		return moving;
	}

	@Override
	void draw(GL10 gl, boolean reflection) {
		gl.glPushMatrix();
		applyTransform(gl);
		for (TFObjectContainer c : mSlots)
			c.getObject().draw(gl, reflection);
		gl.glPopMatrix();
	}

	/**
	 * -1 mod 5 gives 4. b must not be 0, or ArithmeticException is thrown; callers check count >
	 * 0.
	 */
	static int floorMod(int a, int b) {
		int m = a % b;
		return m < 0 ? m + b : m;
	}

	/** Height at which a panel stands on the holder's plane. */
	static float standingHeight(TFObject object) {
		// A panel is centred on its location, so half its height puts its lower edge on y = 0.
		return object instanceof TFPanel ? ((TFPanel) object).getHeight() * 0.5f : 0f;
	}

	/**
	 * Scroll animation driven by the world's frames: a flick slowing down at a constant rate, or a
	 * move over a given number of slots; both end on a slot.
	 */
	public class MoveAnimation {
		private boolean mRunning = false;
		private boolean mFlick;
		private float mVelocity;
		private float mDecel;
		private float mDistance;
		private float mMoved;
		private long mDuration;
		private long mElapsed;

		/** velocity in slots per ms (positive scrolls forward), deceleration in slots per ms^2. */
		public void startMoveAnimation(float velocity, float deceleration) {
			// Zero speed or no deceleration goes straight to the snap.
			if (velocity == 0f || deceleration <= 0f) {
				snapToSlot();
				return;
			}
			mFlick = true;
			mVelocity = velocity;
			mDecel = deceleration;
			start();
		}

		public void startMoveTo(float distance, long duration) {
			mFlick = false;
			mDistance = distance;
			mMoved = 0f;
			mDuration = Math.max(duration, 1);
			mElapsed = 0;
			start();
		}

		private void start() {
			mRunning = true;
			// Without a world nothing drives frames, so one very long step runs the animation to
			// its end at once.
			if (mWorld != null)
				mWorld.startAnimation();
			else
				step(Integer.MAX_VALUE / 2);
		}

		public void stop() {
			mRunning = false;
		}

		public boolean isRunning() {
			return mRunning;
		}

		/** Advances by ticks ms; returns true while still running. */
		boolean step(int ticks) {
			// Reset each step so that only this step's blocking ends the animation.
			mBlocked = false;
			if (mFlick) {
				float dt = ticks;
				// The time to stop: 0.01 slots/ms at 0.00005 slots/ms^2 stops after 200 ms.
				float tStop = Math.abs(mVelocity) / mDecel;
				boolean stopped = dt >= tStop;
				if (stopped)
					dt = tStop;
				float sign = Math.signum(mVelocity);
				// Distance under constant deceleration. Over the full 200 ms it is 0.01 * 200 -
				// 0.00005 * 200^2 / 2 = 1 slot.
				float dist = mVelocity * dt - sign * mDecel * dt * dt * 0.5f;
				mVelocity = stopped ? 0f : mVelocity - sign * mDecel * dt;
				moveHeadModelStep(dist);
				if (stopped || mBlocked) {
					mRunning = false;
					snapToSlot();
				}
			} else {
				mElapsed = Math.min(mDuration, mElapsed + Math.max(ticks, 0));
				// The eased target from the start; moving only the difference keeps the total
				// equal to mDistance.
				float target = mDistance * interpolate((float) mElapsed / mDuration, INTERPOLATE_DECELERATE);
				moveHeadModelStep(target - mMoved);
				mMoved = target;
				if (mBlocked) {
					mRunning = false;
					snapToSlot();
				} else if (mElapsed >= mDuration) {
					mRunning = false;
					// A leftover under 0.001 slot counts as on the slot, so no further snap is
					// started.
					if (Math.abs(mHeadOffset) < 0.001f) {
						mHeadOffset = 0f;
						layoutSlots();
					} else {
						snapToSlot();
					}
				}
			}
			return mRunning;
		}
	}
}
