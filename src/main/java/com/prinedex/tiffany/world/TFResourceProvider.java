package com.prinedex.tiffany.world;

import android.content.res.Resources;

/**
 * Provider whose items are drawable resource ids; an item goes on face 0 of the slot's model.
 */
public class TFResourceProvider extends TFContentProvider<Integer> {

	protected Resources mResources;
	protected int mTextureAlignMode;

	public TFResourceProvider(Resources resources, int[] resourceIdArray, int flags) {
		mResources = resources;
		// flags are passed through as the texture align mode.
		mTextureAlignMode = flags;
		setResourceList(resourceIdArray);
	}

	public void setResourceList(int[] resourceIdArray) {
		clearItems();
		// A null array leaves the list empty.
		if (resourceIdArray != null) {
			for (int id : resourceIdArray)
				addItem(id);
		}
	}

	@Override
	protected void applyContent(TFObject object, int index) {
		// Objects that are not models are left unchanged.
		if (object instanceof TFModel)
			((TFModel) object).setImageResource(0, mResources, getItem(index), mTextureAlignMode);
	}
}
