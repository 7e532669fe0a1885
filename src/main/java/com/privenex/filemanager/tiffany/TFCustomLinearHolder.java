/*
 * Customises a linear holder's touch handling. Vertical drags move the head model in proportion to
 * the finger, and a quick release starts a decelerating move animation whose speed comes from the
 * recent drag. onTouchDown resets the drag state, onTouchDrag accumulates it and onTouchUp reads
 * it. scrollHeadItemIndex limits how far the head item index may move, using the count given to
 * setThumbnailCount.
 */
package com.privenex.filemanager.tiffany;

import android.os.SystemClock;

import com.prinedex.tiffany.world.TFLinearHolder;
import com.prinedex.tiffany.world.TFModel;
import com.prinedex.tiffany.world.TFWorld;

public class TFCustomLinearHolder extends TFLinearHolder {

    private String TAG = "TFCustomCircularHolder";

    private final float DECELERATION = 0.00005f;
    private final float THRESHOLD_DRAG = 5.0f;
    private final long THRESHOLD_FLICK_TICK = 50;
    private final float FACTOR_INITIAL_SPEED = 0.05f;
    private final float MAX_INITIAL_SPEED = 0.010f;

    private final float FACTOR_DRAGGING = 100.0f;

    /**
     * mDragTime and mAccumulatedDeviation hold the milliseconds and pixels of the current
     * same-direction run of drags; mHoldStartTick is the time of the last drag larger than
     * THRESHOLD_DRAG.
     */
    private float mDragTime;
    private long mHoldStartTick;
    private float mAccumulatedDeviation;

    private int m_nThumbnailCount = 0;

    public TFCustomLinearHolder(float length) {
        super(length);
    }

    @Override
    protected void onTouchDown(TFModel selectedModel, float x, float y) {
        mHoldStartTick = SystemClock.uptimeMillis();
        mDragTime = 0;
        mAccumulatedDeviation = 0;
    }
    
    @Override
    protected void onTouchUp(TFModel selectedModel, float x, float y) {
        // A flick needs a recorded run and a release within 50 ms of the run's last large move.
        // Velocity is 0.05 times pixels per millisecond, clamped to ±0.010: a 10-pixel run over
        // 100 ms gives 0.005, which is kept as is.
        if (mDragTime > 0 && SystemClock.uptimeMillis()-mHoldStartTick < THRESHOLD_FLICK_TICK) {
            float velocity = FACTOR_INITIAL_SPEED * mAccumulatedDeviation / mDragTime;
            float maxSpeed = MAX_INITIAL_SPEED;
            if (Math.abs(velocity)>maxSpeed) {
                if (velocity>0) velocity = maxSpeed;
                else velocity = -maxSpeed;
            }
            getMoveAnimation().startMoveAnimation(velocity, DECELERATION);
        }
    }

    @Override
    protected void onTouchDrag(TFModel selectedModel, float start_x, float start_y, float end_x, float end_y, int tickPassed) {
        // Dragging down gives a positive delta. Every 100 pixels of drag move the head by one
        // step, so a 20-pixel drag moves it by 0.2.
        float deltay = end_y-start_y;
        final float moveStep = deltay / FACTOR_DRAGGING;
        moveHeadModelStep(moveStep);
        
        long tick = SystemClock.uptimeMillis();
        if(Math.abs(deltay) > THRESHOLD_DRAG) {
            mHoldStartTick = SystemClock.uptimeMillis();
            // A delta in the same direction as the run, or the first delta of a run, extends the
            // run; a reversal restarts the run from this delta alone.
            if(mAccumulatedDeviation*deltay >= 0) {
                mAccumulatedDeviation += deltay;
                mDragTime += tickPassed;
            } 
            else {
                mDragTime = tickPassed;
                mAccumulatedDeviation = deltay;
            }
        }
        else if(tick - mHoldStartTick > THRESHOLD_FLICK_TICK) {
            //* reset drag time and accumulated deviation.
            mDragTime = 0;
            mAccumulatedDeviation = 0;
        }
    }

    @Override
    protected int scrollHeadItemIndex(int scrollCount, boolean triggerInputListener) {

        // Moves the head index by scrollCount slots, one slot at a time, and returns the number of
        // slots actually moved (negative when moving back). It returns 0 when already at index 0
        // going back, or at m_nThumbnailCount - 1 going forward.
        final int nHeadIndex = getHeadItemIndex();
        final int nAfterIndex = nHeadIndex + scrollCount;
        
        if (0 > scrollCount) {
            
            if(nHeadIndex == 0)
                return 0;
            
            // Without wraparound, a backward move stops at index 0: with head 3, a scrollCount of
            // -4 is cut to -3.
            if(!mWraparound) {
                if(nAfterIndex < 0) {
                    scrollCount = -nHeadIndex;
                }
            }

            for (int i = 0; i < -scrollCount; i++) {
                shiftObjectsSingleSlot(-1, triggerInputListener);
            }
        }
        else {
            
            if(nHeadIndex == m_nThumbnailCount - 1)
                return 0;
            
            // Without wraparound, a forward move stops at the last item: with 6 items and head 4,
            // a scrollCount of 3 becomes 1.
            if(!mWraparound) {
                if(getItemCount() <= nAfterIndex) {
                    scrollCount = getItemCount()-1-getHeadItemIndex();
                }
            }

            for (int i = 0; i < scrollCount; i++) {
                shiftObjectsSingleSlot(1, triggerInputListener);
            }
        }

        // A forward move asks for a new frame when the holder belongs to a world.
        if (scrollCount > 0 && mWorld != null)
            TFWorld.requestRender();

        return scrollCount;
    }
    
    public void setThumbnailCount(int a_nThumbnailCount) {
        
        m_nThumbnailCount = a_nThumbnailCount;
    }

}
