/*
 * Feeds bitmap pairs into 3D models: each list entry becomes one content item. applyContent hands
 * slot 0 and slot 1 of the item at an index to the model's two image resources.
 */
package com.privenex.filemanager.tiffany;

import android.graphics.Bitmap;

import com.prinedex.tiffany.world.TFContentProvider;
import com.prinedex.tiffany.world.TFModel;
import com.prinedex.tiffany.world.TFObject;

import java.util.ArrayList;

public class ImageProvider extends TFContentProvider<Bitmap[]> {

    public ImageProvider(ArrayList<Bitmap[]> a_oArrayList) {

        // A null list yields a provider with no items.
        if(a_oArrayList != null) {

            for(int i=0; i<a_oArrayList.size(); i++) {

                Bitmap[] oItem = a_oArrayList.get(i);
                addItem(oItem);
            }
        }
    }

    @Override
    protected void applyContent(TFObject a_oTFObject, int a_nIndex) {

        // Each item array needs at least two elements. When the model accepts a bitmap, the bitmap
        // is recycled and its slot set to null, so a later apply for the same index skips it.
        Bitmap oFrontBitmap = getItem(a_nIndex)[0];
        
        if(oFrontBitmap != null) {
            if(((TFModel)a_oTFObject).setImageResource(0, oFrontBitmap)) {
                oFrontBitmap.recycle();
                getItem(a_nIndex)[0] = null;
            }
        }
        
        Bitmap oBackBitmap = getItem(a_nIndex)[1];
        
        if(oBackBitmap != null) {
            if(((TFModel)a_oTFObject).setImageResource(1, oBackBitmap)) {
                oBackBitmap.recycle();
                getItem(a_nIndex)[1] = null;
            }
        }

    }

}
