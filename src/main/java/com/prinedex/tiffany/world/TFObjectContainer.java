package com.prinedex.tiffany.world;

/**
 * One holder slot as handed to a {@link TFItemProvider}: the object now in the slot and the item
 * last bound to it.
 */
public class TFObjectContainer {

	protected final TFObject mObject;
	/**
	 * -1 means no item. mBound stays false until the provider's setItem has run for mItemIndex.
	 */
	protected int mItemIndex = -1;
	protected boolean mBound = false;

	public TFObjectContainer(TFObject object) {
		mObject = object;
	}

	public TFObject getObject() {
		return mObject;
	}
}
