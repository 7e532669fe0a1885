package com.prinedex.tiffany.world;

/**
 * Holder whose models stay where they were located; it does not scroll. A group (row or column)
 * of a {@link TFWallHolder}.
 */
public class TFPlaceHolder extends TFSimpleHolder {

	public TFPlaceHolder(boolean keepPositions) {
		super(keepPositions);
	}

	public TFModel getModelInSlot(int slot) {
		return (TFModel) getObjectInSlot(slot);
	}

	@Override
	protected int scrollHeadItemIndex(int count, boolean triggerInputListener) {
		// Returning 0 means no scroll ever happens: moveHeadModelStep sees no shift, blocks, and
		// keeps the offset within half a slot.
		return 0;
	}
}
