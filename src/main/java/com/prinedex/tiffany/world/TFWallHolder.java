/*
 * Lays out image panels as a wall: a row of groups along one scroll axis, with each group holding
 * panels stacked across that axis. The constructor sets orientation, panel size and margins, then
 * calls setItemLayout, which builds the groups as child holders. getModelPosition and locateObject
 * spread the groups over mLength, centred on the holder. Touch handling shares mTouchDown,
 * mPrevStep and mAccumulativeScroll with the move listener to lean the wall while it is dragged
 * and release it with a final tilt, and an effect-finish listener then eases it back upright. The
 * inner provider splits a flat list of resource ids into groups of mGroupSize, one group per slot.
 */
package com.prinedex.tiffany.world;

import android.content.res.Resources;

public class TFWallHolder extends TFSimpleHolder {
	
	
	/**
	 * setOrientation stores only 1 or 2. UNKNOWN shows up only through getOrientationI when the
	 * field is out of range.
	 */
	public static final int ORIENTATION_UNKNOWN = 0;
	public static final int ORIENTATION_HORIZONTAL = 1;
	public static final int ORIENTATION_VERTICAL = 2;


	private static final String TAG = "TFWallHolder";
	
	private static final float DEFAULT_ITEM_WIDTH = 1.0f;
	private static final float DEFAULT_ITEM_HEIGHT = 1.0f;
	private static final float DEFAULT_ITEM_MARGIN = 0.0f;
	private static final int DEFAULT_COLUMN_COUNT = 3;
	private static final int DEFAULT_ROW_COUNT = 3;
	private static final float DEFAULT_MAX_LEANING_ANGLE = 30.0f;
	
	/**
	 * In horizontal orientation the groups are columns placed along x and their panels stack along
	 * y. In vertical orientation the groups are rows placed along y and their panels stack along
	 * x.
	 */
	protected int mOrientation;
	/**
	 * setItemLayout maps the column and row counts onto these two fields according to the current
	 * orientation.
	 */
	protected int mGroupCount;
	protected int mGroupSize;
	
	/**
	 * This is the distance from the first group's centre to the last group's centre along the
	 * scroll axis.
	 */
	protected float mLength;
	
	protected float mItemWidth;
	protected float mItemHeight;
	
	protected float mVerticalItemMargin;
	protected float mHorizontalItemMargin;
	
	protected boolean mTouchDown = false;
	
	/**
	 * Sums the absolute size of move steps taken in one direction during a drag. It is reset when
	 * the direction flips and on touch up.
	 */
	protected float mAccumulativeScroll = 0.0f;
	protected float mPrevStep = 0.0f;
	
	protected boolean mLeaningEnabled = false;
	protected boolean mFaceFrontEnabled = false;
	
	protected float mMaxLeaningAngle = DEFAULT_MAX_LEANING_ANGLE;
	
	protected WallHolderResourceProvider mResourceProvider;
	
	protected int mScrollLimitOffset;

    /**
     * Listener for TFWallHolder move event. Leans the wall while it is being dragged.
     */
    private OnMoveListener mHolderMoveListener = new OnMoveListener() {

		@Override
		public void onMove(float step) {
			TFLog.d("devuser", "step is: " + step);
			// The wall leans only while a finger is down and leaning is enabled; otherwise each
			// step is ignored.
			if (mLeaningEnabled && mTouchDown) {
				// A negative product means the drag reversed. A mPrevStep of zero, as set on touch
				// down, gives zero, so the first step never counts as a reversal.
				if (mPrevStep * step < 0) {
					mAccumulativeScroll = 0.0f;
				}
				mAccumulativeScroll += Math.abs(step);
				int sign = step > 0 ? 1 : -1;
				if (mOrientation == ORIENTATION_HORIZONTAL) {
					// Example: with max angle 30 and two steps of +0.2, the accumulation is 0.4
					// and the angle is 30 × 1 × 0.2 = 6.
					rotateWall(mMaxLeaningAngle * sign * (mAccumulativeScroll / 2), 0, 100);
				} else {
					rotateWall(0, mMaxLeaningAngle * sign * (mAccumulativeScroll / 2), 100);
				}
				mPrevStep = step;
			}
		}

    };

    private TFWorld.OnEffectFinishListener mLeaningWallEffectFinishListener = new TFWorld.OnEffectFinishListener() {
		
		@Override
		public void onEffectFinish(TFObject obj) {
			// Runs after the release tilt finishes: it rotates the wall back to zero over 300 and
			// unregisters itself so it fires once.
			rotateWall(0.0f, 0.0f, 300);
			setEffectFinishListener(null);
		}
	};
	
	
    public TFWallHolder() {
        this(ORIENTATION_HORIZONTAL, DEFAULT_ITEM_WIDTH, DEFAULT_ITEM_HEIGHT, DEFAULT_ITEM_MARGIN, DEFAULT_ITEM_MARGIN, DEFAULT_COLUMN_COUNT, DEFAULT_ROW_COUNT);
    }

    public TFWallHolder(int orientation) {
    	this(orientation, DEFAULT_ITEM_WIDTH, DEFAULT_ITEM_HEIGHT, DEFAULT_ITEM_MARGIN, DEFAULT_ITEM_MARGIN, DEFAULT_COLUMN_COUNT, DEFAULT_ROW_COUNT);
    }

    public TFWallHolder(int orientation, float itemWidth, float itemHeight) {
    	this(orientation, itemWidth, itemHeight, DEFAULT_ITEM_MARGIN, DEFAULT_ITEM_MARGIN, DEFAULT_COLUMN_COUNT, DEFAULT_ROW_COUNT);
    }

    public TFWallHolder(int orientation, float itemWidth, float itemHeight, float horizontalItemMargin, float verticalItemMargin) {
    	this(orientation, itemWidth, itemHeight, horizontalItemMargin, verticalItemMargin, DEFAULT_COLUMN_COUNT, DEFAULT_ROW_COUNT);
    }

    public TFWallHolder(int orientation, float itemWidth, float itemHeight, float horizontalItemMargin, float verticalItemMargin, int columnCount, int rowCount) {
    	super(false);
    	// Orientation must be set before setItemLayout, because that call reads mOrientation to
    	// decide which count becomes mGroupCount.
    	setOrientation(orientation);
    	setItemDimension(itemWidth, itemHeight);
    	setItemMargin(horizontalItemMargin, verticalItemMargin);
        setItemLayout(columnCount, rowCount);
    }
    
    public void setEnableLeaning(boolean enable) {
    	mLeaningEnabled = enable;
    	if (mLeaningEnabled) {
    		// The move listener does nothing unless leaning is enabled, and this registration is
    		// what connects it.
    		setOnMoveListener(mHolderMoveListener);
    	} else {
    		setOnMoveListener(null);
    	}
    }
    
    public void setMaxLeaningAngle(float angle) {
    	mMaxLeaningAngle = angle;
    }
    
    public float getMaxLeaningAngle() {
    	return mMaxLeaningAngle;
    }
    
    public void setEnableFaceFront(boolean enable) {
    	mFaceFrontEnabled = enable;
    }

    public void setResourceList(Resources resources, final int[] resourceIdArray) {
        // The first call creates the provider. Later calls reuse it with the new id list and hand
        // it to setItemProvider again.
        if (null == mResourceProvider) {
            mResourceProvider = new WallHolderResourceProvider(resources, resourceIdArray, 0);
        } else {
            mResourceProvider.setResourceList(resourceIdArray);
        }
        this.setItemProvider(mResourceProvider);
    }

    public float getLength() {
    	return mLength;
    }
    
    private void recalculateLength() {
    	float margin = mOrientation == ORIENTATION_HORIZONTAL ? mHorizontalItemMargin : mVerticalItemMargin;
    	float itemSize = mOrientation == ORIENTATION_HORIZONTAL ? mItemWidth : mItemHeight;
    	// Example: 3 horizontal groups of width 1 with margin 0.1 give 2 × 1 + 2 × 0.1 = 2.2.
    	mLength = (mGroupCount - 1) * itemSize + (mGroupCount - 1) * margin;
    }
    
    public void setOrientation(int orientation) {
    	if(1 <= orientation && 2 >= orientation) {
    		mOrientation = orientation;
    	} else {
    		mOrientation = ORIENTATION_HORIZONTAL;
    	}
    	recalculateLength();
    }
    
    public void setItemDimension(float itemWidth, float itemHeight) {
    	mItemWidth = itemWidth;
    	mItemHeight = itemHeight;
    	recalculateLength();
    }

    public void setItemLayout(int columnCount, int rowCount) {
    	if (mOrientation == ORIENTATION_HORIZONTAL) {
    		mGroupCount = columnCount;
    		mGroupSize = rowCount;
    	} else {
    		mGroupCount = rowCount;
    		mGroupSize = columnCount;
    	}
    	recalculateLength();

    	// Every existing group is detached before rebuilding, so calling this again replaces the
    	// whole wall.
    	clearAllObjects();
    	
    	for (int i = 0; i < mGroupCount; ++i) {
            TFPlaceHolder rowHolder = new TFPlaceHolder(true);
            rowHolder.setHandleEventByParent(true);

            float basePosition = getBasePosition();

            for (int j = 0; j < mGroupSize; ++j) {
            	TFPanel itemPanel = new TFPanel(mItemWidth, mItemHeight);
                itemPanel.attachTo(rowHolder);

                if (mOrientation == ORIENTATION_HORIZONTAL) {
                	// Example: group size 3, height 1, margin 0 gives a base of 1, so the panels
                	// sit at y = 1, 0, −1, from top to bottom.
                	float vy = basePosition - (mItemHeight + mVerticalItemMargin) * j;
                	itemPanel.locate(0, vy, 0);
                } else {
                	// Here the base is negative, so for size 3 the panels run x = −1, 0, 1, from
                	// left to right.
                	float vx = basePosition + (mItemWidth + mHorizontalItemMargin) * j;
                	itemPanel.locate(vx, 0, 0);
                }
            }
            
            rowHolder.attachTo(this);
        }
    }
    
    
    private float getBasePosition() {
    	float itemMargin = mOrientation == ORIENTATION_HORIZONTAL ? mVerticalItemMargin : mHorizontalItemMargin;
    	float itemSize = mOrientation == ORIENTATION_HORIZONTAL ? mItemHeight : mItemWidth;
    	// The result is the offset of the first panel's centre from the group centre. For an even
    	// size of 4 with size 1 and margin 0 it is 0.5 + 1 = 1.5, giving positions 1.5, 0.5, −0.5,
    	// −1.5. For an odd size of 3 it is 1.
    	float basePosition = (mGroupSize % 2 == 0) 
    							? (itemMargin * 0.5f + itemSize * 0.5f + itemSize * (mGroupSize / 2 - 1) + itemMargin * (mGroupSize / 2 - 1)) 
    							: (itemSize * (mGroupSize / 2) + itemMargin * (mGroupSize / 2));
    	if (mOrientation == ORIENTATION_VERTICAL) basePosition *= -1.0f;
    	return basePosition;
    }
    
    private void clearAllObjects() {
    	while (getSlotCount() > 0) {
    		// The loop always removes slot 0 until no slots remain, and each removed holder is
    		// detached from mWorld.
    		removeHolder(0).detachFrom(mWorld);
    	}
    }
    
    /**
     * Set both of the horizontal and vertical margin of panels.
     * 
     * @param margin the distance between panels
     */
    public void setItemMargin(float margin) {
    	mVerticalItemMargin = margin;
    	mHorizontalItemMargin = margin;
    	recalculateLength();
    }

    /**
     * Set the horizontal and vertical margin of panels.
     * 
     * @param horizontalMargin horizontal distance between panels
     * @param verticalMargin vertical distance between panels
     */
    public void setItemMargin(float horizontalMargin, float verticalMargin) {
    	mHorizontalItemMargin = horizontalMargin;
    	mVerticalItemMargin = verticalMargin;
    	recalculateLength();
    }
    
    public int getOrientationI(){
    	// Any out-of-range value is written back into the field as UNKNOWN before it is returned.
    	if(1 > mOrientation || 2 < mOrientation) {
    		mOrientation = ORIENTATION_UNKNOWN;
    	} 
        return mOrientation;
    }
    public String getOrientationS(){  
	    String orientationS = null;  
    	switch (mOrientation) {  
    	case ORIENTATION_HORIZONTAL: orientationS= "ORIENTATION_HORIZONTAL"; break;  
       case ORIENTATION_VERTICAL:  orientationS="ORIENTATION_VERTICAL"; break;  
       default:  orientationS="ORIENTATION_UNKNOWN";break;  
    	}  
	    return orientationS;  
    }  

    @Override
    public int getHeadSlotIndex(int slotCount) {
        // The head is the middle slot. Example: 5 slots gives 2, and 4 slots gives 2.
        return slotCount / 2;
    }
    
    @Override
    protected float getModelPosition(int modelIndex) {
    	// Spreads groups evenly over mLength, matching recalculateLength; a single group sits at
    	// position zero.
    	return mGroupCount > 1 ? modelIndex * mLength / (mGroupCount - 1) : 0.0f;
    }

    /**
     * Change the slot position.
     * @param object object to locate
     * @param objectPos position of the object along the wall
     * @param slotIndex index of the slot
     */
    @Override
    protected void locateObject(TFObject object, float objectPos, int slotIndex) {
    	if (mOrientation == ORIENTATION_HORIZONTAL) {
    		// Position 0 maps to −mLength/2 and position mLength maps to +mLength/2, which centres
    		// the groups on x = 0.
    		float vx = -mLength * 0.5f + objectPos;
    		object.locate(vx, 0, 0);
    	} else {
    		// Vertical groups start at the top, +mLength/2, and move downward as the position
    		// grows.
    		float vy = mLength * 0.5f - objectPos;
    		object.locate(0, vy, 0);
    	}
    	
    	// Each object is turned by the negative of the holder's getAngle value on the leaning
    	// axis, the same argument slot that rotateWall uses for that orientation.
    	if (mFaceFrontEnabled) {
    		if (mOrientation == ORIENTATION_HORIZONTAL) {
    			object.look(-getAngle(0), 0);
    		} else {
    			object.look(0, -getAngle(1));
    		}
    	}
    }

    /**
     * Get the magnitude of touch velocity vector when pointer up
     * @param d touch force vector
     * @param tickPassed tick duration passed while touching
     * @return magnitude of touch velocity vector
     */
    @Override
    protected float calcTouchVectorMagnitude(float[] d, int tickPassed) {
    	// Horizontal uses the negated difference of d[4] and d[0]. Vertical uses the difference of
    	// d[5] and d[1] without negation.
    	return (mOrientation == ORIENTATION_HORIZONTAL) ? -(d[4] - d[0]) : (d[5] - d[1]);
    }

    @Override
    protected void handleDown(TFModel model, int detail, float hx, float hy) {
    	
    	mTouchDown = true;
    	// Clearing the step and the pending return listener keeps a finished fling from snapping
    	// the wall upright in the middle of a new drag.
    	mPrevStep = 0;
    	setEffectFinishListener(null);
    	
    	super.handleDown(model, detail, hx, hy);
    }
    
    @Override
    protected void handleUp(TFModel model, float hx, float hy) {
    	TFLog.d("devuser", "touch up");
    	mTouchDown = false;
    	mAccumulativeScroll = 0.0f;
		// A last step of zero or less gives a sign of −1.
		int sign = mPrevStep > 0 ? 1 : -1;
		
		// The last step is capped at 0.5, scaled to 0..1 and squared. Example: 0.25 gives dx 0.5
		// and a lean of 0.25 × 30 = 7.5. Anything of 0.5 or more gives the full angle.
		mPrevStep = Math.min(Math.abs(mPrevStep), 0.5f);
		
		float dx = mPrevStep / 0.5f;
		
		if (mOrientation == ORIENTATION_HORIZONTAL) {
			rotateWall(sign * dx * dx * mMaxLeaningAngle, 0, 100);
		} else {
			rotateWall(0, sign * dx * dx * mMaxLeaningAngle, 100);
		}
		// This is registered after the release tilt starts, so the wall eases back once that
		// effect ends.
		setEffectFinishListener(mLeaningWallEffectFinishListener);
		
    	// The superclass runs last, after the leaning state has been reset.
    	super.handleUp(model, hx, hy);
    }
    
    private void rotateWall(float rx, float ry, long duration) {
		// The wall itself turns by the requested angles over the given duration.
		rotate(rx, ry, duration, 2, 2);
		for (int i = 0; i < getSlotCount(); ++i) {
			TFObject obj = getObjectInSlot(i);
			// Each group turns the opposite way by 70% of the wall's angle. Example: a wall rx of
			// 10 turns every group by −7.
			obj.rotate(-rx * 0.7f, -ry * 0.7f, duration, 2, 2);
		}
    }

    private class WallHolderResourceProvider extends TFResourceProvider {
        public WallHolderResourceProvider(Resources resources, final int[] resourceIdArray, int flags) {
            super(resources, resourceIdArray, flags);
        }

        // Number of groups, rounded up so a partial group still counts.
        @Override
        public int getItemCount() {
            // Example: 10 ids with a group size of 3 gives 3 with remainder 1, so 4 groups.
            // mGroupSize must be non-zero.
            return (super.getItemCount() % mGroupSize == 0) ? super.getItemCount() / mGroupSize : super.getItemCount() / mGroupSize + 1;
        }

        @Override
        protected void applyContent(TFObject object, int itemIndex) {
            // Group itemIndex fills its slots j from ids itemIndex × mGroupSize + j. The cast
            // relies on each object being one of the placeholder groups built by setItemLayout.
            for (int j = 0; j < mGroupSize; ++j) {
            	int wallItemIndex = itemIndex * mGroupSize + j;
        		TFModel model = ((TFPlaceHolder)object).getModelInSlot(j);
            	if (wallItemIndex < super.getItemCount()) {
            		// Opacity is reset to 1 because recycled groups may have been hidden before.
            		model.setOpacity(1.0f);
            		model.setImageResource(0, mResources, (Integer)getItem(wallItemIndex), mTextureAlignMode);
            	} else {
            		// Slots beyond the last id are made transparent. Example: with 10 ids and
            		// groups of 3, group 3 shows id 9 in slot 0 and hides slots 1 and 2.
            		model.setOpacity(0.0f);
            	}
            }
        }
    }

}
