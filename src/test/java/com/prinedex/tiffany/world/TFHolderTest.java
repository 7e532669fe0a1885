/*
 * Robolectric tests of how linear and circular holders place their panel slots and move between
 * items when dragged, flicked or stepped by index. Recorder supplies numbered string items and
 * logs each item that gets bound. drag simulates a slow press, move and release, then runs the
 * main looper until the snap animation finishes. Each test builds a holder, adds panels as slots,
 * and checks slot coordinates and the head item index after each move.
 */
package com.prinedex.tiffany.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privenex.filemanager.tiffany.TFCustomCircularHolder;
import com.privenex.filemanager.tiffany.TFCustomLinearHolder;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slot placement and scrolling of the holders the home band uses. */
@RunWith(RobolectricTestRunner.class)
public class TFHolderTest {

	/**
	 * Logs the item of each applyContent call in order; TFWorldTest counts these entries to see
	 * how often items were bound.
	 */
	static class Recorder extends TFContentProvider<String> {
		final ArrayList<String> mApplied = new ArrayList<String>();

		Recorder(int count) {
			for (int i = 0; i < count; i++)
				addItem("item" + i);
		}

		@Override
		protected void applyContent(TFObject object, int index) {
			mApplied.add(getItem(index));
		}
	}

	/**
	 * Advances the paused main looper by ms, running the animation frames and delayed messages
	 * that fall due in that time.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Slow drag: no flick, the holder snaps to the nearest slot on release. */
	static void drag(TFSimpleHolder holder, float dx, float dy) {
		// A 200 ms move followed by a 200 ms wait before release keeps the gesture slow, so the
		// release snaps instead of flicking; the 1000 ms idle lets the snap end.
		holder.handleDown(null, 0, 0, 0);
		holder.handleDrag(null, 0, 0, dx, dy, 200);
		idle(200);
		holder.handleUp(null, dx, dy);
		idle(1000);
	}

	@Test
	public void linearHolderPlacesSlotsOnLineAndScrollsWithinItems() {
		TFCustomLinearHolder holder = new TFCustomLinearHolder(10f);
		holder.setEndlessMode(false);
		holder.setItemProvider(new Recorder(5));
		for (int i = 0; i < 14; i++)
			new TFPanel(holder, 2f, 1f);

		TFObject slot3 = holder.getObjectInSlot(3);
		// Slot 3 is at x 0, y 0.5 and z −3·10/13 ≈ −2.31, so 14 slots over a length of 10 are
		// spaced 10/13 apart.
		assertEquals(0f, slot3.getLocation(0), 1e-4);
		assertEquals(0.5f, slot3.getLocation(1), 1e-4);
		assertEquals(-3 * 10f / 13, slot3.getLocation(2), 1e-4);

		// 230 px is 2.3 slots, so one slot is 100 px, and the snap goes to the nearest slot: head
		// 2, with slot 0 back at z 0.
		drag(holder, 0, 230);	// 2.3 slots down
		assertEquals(2, holder.getHeadItemIndex());
		assertEquals(2, ((TFModel) holder.getObjectInSlot(0)).getItemIndex());
		assertEquals(0f, holder.getObjectInSlot(0).getLocation(2), 1e-4);

		// In non-endless mode, a drag far past either end clamps the head at item 0 or at the last
		// item, 4.
		drag(holder, 0, -1000);
		assertEquals(0, holder.getHeadItemIndex());
		drag(holder, 0, 2000);
		assertEquals(4, holder.getHeadItemIndex());
		// With the head at item 4 of 5, slot 1 has no item and is hidden.
		assertFalse(((TFModel) holder.getObjectInSlot(1)).isVisible());
		assertEquals(0f, holder.getObjectInSlot(0).getLocation(2), 1e-4);

		// A thumbnail count of 3 caps the head at index 2.
		holder.setThumbnailCount(3);
		holder.setHeadItemIndex(0, false);
		drag(holder, 0, 2000);
		assertEquals(2, holder.getHeadItemIndex());
	}

	@Test
	public void circularHolderPlacesSlotsOnRingAndWrapsRound() {
		TFCircularHolder holder = new TFCircularHolder(2.4f);
		holder.setEndlessMode(true);
		holder.setItemProvider(new Recorder(5));
		for (int i = 0; i < 12; i++)
			new TFPanel(holder, 1f, 1.2f);

		TFObject front = holder.getObjectInSlot(0), right = holder.getObjectInSlot(3);
		// On a ring of radius 2.4, slot 0 faces front at z 2.4, and slot 3 of 12 is a quarter turn
		// round: x 2.4, z 0, turned 90°.
		assertEquals(2.4f, front.getLocation(2), 1e-4);
		assertEquals(2.4f, right.getLocation(0), 1e-4);
		assertEquals(0f, right.getLocation(2), 1e-4);
		assertEquals(90f, right.getAngle(0), 1e-4);
		// In endless mode the last slot wraps to the item before 0, which is 4 of 5.
		assertEquals(4, ((TFModel) holder.getObjectInSlot(11)).getItemIndex());

		// 400 px is one slot here; dragging right moves the head back from 0 and wraps it to 4.
		drag(holder, 400, 0);	// one slot to the right: back past item 0
		assertEquals(4, holder.getHeadItemIndex());
		assertEquals(4, ((TFModel) holder.getObjectInSlot(0)).getItemIndex());
		assertEquals(3, ((TFModel) holder.getObjectInSlot(11)).getItemIndex());
		assertEquals(0f, holder.getObjectInSlot(0).getLocation(0), 1e-4);
	}

	@Test
	public void flickScrollsFurtherThanDragAndKeysStopAtLastItem() {
		TFWorld world = new TFWorld(1.5f, 1.5f, 9f);
		TFCustomCircularHolder holder = new TFCustomCircularHolder(2.4f);
		holder.setEndlessMode(true);
		holder.attachTo(world);
		holder.setItemProvider(new Recorder(6));
		for (int i = 0; i < 14; i++)
			new TFPanel(holder, 1f, 1.2f);
		holder.setThumbnailCount(6);

		// 160 px is 0.4 of a 400 px slot, so a slow release snaps back to item 0.
		drag(holder, -160, 0);	// 0.4 slot, slow: back to item 0
		assertEquals(0, holder.getHeadItemIndex());

		// The same 160 px done in 20 ms and released at once counts as a flick, which carries the
		// head on to item 1.
		holder.handleDown(null, 0, 0, 0);
		holder.handleDrag(null, 0, 0, -160, 0, 20);
		holder.handleUp(null, -160, 0);	// released at once: flick
		assertTrue(holder.getMoveAnimation().isRunning());
		idle(1000);
		assertEquals(1, holder.getHeadItemIndex());
		assertEquals(0f, holder.getObjectInSlot(0).getLocation(0), 1e-4);

		// With 6 thumbnails, index 5 is accepted but 6 is not, so the head stays at 5 even in
		// endless mode.
		holder.setHeadItemIndex(5, true);	// DPAD_RIGHT steps up to the item count
		idle(1000);
		assertEquals(5, holder.getHeadItemIndex());
		holder.setHeadItemIndex(6, true);
		idle(1000);
		assertEquals(5, holder.getHeadItemIndex());
		assertEquals(0f, holder.getObjectInSlot(0).getLocation(0), 1e-4);
	}
}
