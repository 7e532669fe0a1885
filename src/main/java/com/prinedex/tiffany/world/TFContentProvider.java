package com.prinedex.tiffany.world;

/**
 * {@link TFItemProvider} implementation that applies content to display objects
 * 
 * <br>
 * You must extends to implement provider
 * 
 * 
 */

public abstract class TFContentProvider<T> extends TFItemProvider<T> {

	private String TAG = "TFImageProvider";
	
	/**
	 * Apply content to display object
	 * 
	 * @param object
	 * @param index
	 */
	protected abstract void applyContent(TFObject object, int index);
	
	@Override
	public void setItem(TFObjectContainer objectContainer, int index) {
		// With no object or no items there is nothing to apply, and returning also avoids a modulo
		// by zero below.
		if (objectContainer.getObject() == null || getItemCount() == 0) 
			return;
		
		// Wraps indices past the end, e.g. index 7 with 5 items applies item 2; a negative index
		// stays negative.
		index = index % getItemCount();
		applyContent(objectContainer.getObject(), index);
	}
}
