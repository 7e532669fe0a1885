package com.prinedex.tiffany.world;

import java.util.ArrayList;

/**
 * Ordered item list a holder shows; {@link #setItem} puts an item's content on a slot.
 */
public abstract class TFItemProvider<T> {

	/**
	 * Item order is the index order that holders and setItem use.
	 */
	protected final ArrayList<T> mItems = new ArrayList<T>();

	/**
	 * Puts the content of item index on the object in the slot.
	 */
	public abstract void setItem(TFObjectContainer objectContainer, int index);

	public int getItemCount() {
		return mItems.size();
	}

	/**
	 * An index outside 0 to getItemCount() - 1 throws IndexOutOfBoundsException.
	 */
	public T getItem(int index) {
		return mItems.get(index);
	}

	/** The item is kept as given, not copied. */
	public void addItem(T item) {
		mItems.add(item);
	}

	protected void clearItems() {
		mItems.clear();
	}
}
