/*
 * Robolectric tests of the world with no renderer running. A tap selects the model under the touch
 * point using scene geometry alone, while a drag selects nothing. Every item is bound exactly once
 * during set-up. A leaning wall notifies the effect finish listeners when it settles. touch sends
 * one synthetic MotionEvent into the view and then idles the looper so the world can handle it.
 */
package com.prinedex.tiffany.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.privenex.filemanager.tiffany.TFCustomCircularHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selection by tap without the renderer, content binding and effect finish of the world. */
@RunWith(RobolectricTestRunner.class)
public class TFWorldTest {

	private static void touch(TFView view, int action, float x, float y) {
		// The down time and the event time are both now; the event is recycled after dispatch
		// because obtain takes it from a pool.
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		TFHolderTest.idle(100);
	}

	@Test
	public void tapSelectsModelUnderItFromSceneGeometry() {
		TFWorld world = new TFWorld(1.5f, 1.5f, 9f);
		final ArrayList<TFModel> selected = new ArrayList<TFModel>();
		world.setSelectListener(new TFWorld.OnSelectListener() {
			@Override
			public boolean onSelected(TFModel model, int button) {
				selected.add(model);
				return false;
			}
		});
		// The landscape band of the home screen.
		TFCustomCircularHolder holder = new TFCustomCircularHolder(2.4f);
		holder.locate(-0.05f, 0f, -1f);
		holder.look(0f, 17f);
		holder.setEndlessMode(true);
		holder.attachTo(world);
		TFHolderTest.Recorder provider = new TFHolderTest.Recorder(14);
		holder.setItemProvider(provider);
		for (int i = 0; i < 14; i++)
			new TFPanel(holder, 1f, 1.2f);
		holder.setThumbnailCount(14);
		// Head 7 puts item 7 in the front slot, which a tap at the centre (640, 160) of the
		// 1280×320 view hits.
		holder.setHeadItemIndex(7, false);

		TFView view = new TFView(RuntimeEnvironment.getApplication(), null);
		world.show(view);
		view.layout(0, 0, 1280, 320);
		TFHolderTest.idle(100);
		// Fourteen entries for fourteen items means no item was bound twice across panel creation,
		// head change, show and layout.
		assertEquals(14, provider.mApplied.size());	// each item bound once, after the set-up

		touch(view, MotionEvent.ACTION_DOWN, 640, 160);
		touch(view, MotionEvent.ACTION_UP, 640, 160);
		assertEquals(7, selected.get(0).getItemIndex());

		touch(view, MotionEvent.ACTION_DOWN, 900, 160);
		// The 400 px move to the left is one slot, advancing the head from 7 to 8; because the
		// finger moved, the release does not count as a tap.
		touch(view, MotionEvent.ACTION_MOVE, 500, 160);	// one slot left, no tap
		touch(view, MotionEvent.ACTION_UP, 500, 160);
		TFHolderTest.idle(1000);
		assertEquals(1, selected.size());

		touch(view, MotionEvent.ACTION_DOWN, 640, 160);
		touch(view, MotionEvent.ACTION_UP, 640, 160);
		assertEquals(8, selected.get(1).getItemIndex());
		// A point near the corner hits no model, so the result is null.
		assertNull(world.pickModel(5, 5));
	}

	@Test
	public void leanOfWallEndsInEffectFinishListeners() {
		TFWorld world = new TFWorld(1.5f, 1.5f, 9f);
		final ArrayList<TFObject> finished = new ArrayList<TFObject>();
		world.setEffectFinishListener(new TFWorld.OnEffectFinishListener() {
			@Override
			public void onEffectFinish(TFObject obj) {
				finished.add(obj);
			}
		});
		TFWallHolder wall = new TFWallHolder();
		wall.setEnableLeaning(true);
		wall.attachTo(world);

		// A quick 16 ms drag with immediate release leans the wall. After 50 ms its angle is
		// non-zero; after another 1000 ms it is back at 0 and the wall is in the finished list.
		wall.handleDown(null, 0, 0, 0);
		wall.handleDrag(null, 0, 0, -100, 0, 16);
		wall.handleUp(null, -100, 0);
		TFHolderTest.idle(50);
		assertNotEquals(0f, wall.getAngle(0), 1e-3);
		TFHolderTest.idle(1000);
		assertEquals(0f, wall.getAngle(0), 1e-4);
		assertTrue(finished.contains(wall));
	}
}
