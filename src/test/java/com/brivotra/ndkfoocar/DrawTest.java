/*
 * Exercises pack_fun's draw queue against ACT's own art table. WriteAct queues sprites, WaitBlk
 * draws the queue and empties it, PullBackGround scrolls a background by tiling copies of it, and
 * ISCollision tests collision boxes. Each test starts from a loaded table and an empty queue.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;

import com.brivotra.spec.ACT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The draw queue, background scrolling and collision, on the game's own art table. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
	/**
	 * These are indices into ACT.local_arry, so 0 is the road and 1 is the car.
	 */
	static final int ROAD = 0, CAR = 1;

	@Before
	public void start() {
		Robolectric.setupActivity(NdkfoosActivity.class);
		new ACT().ACT_Init();
		// The queue and its length are static in pack_fun, so an earlier test could leave entries
		// behind.
		pack_fun.List_long = 0;
	}

	@Test
	public void writeActSortsByLayInCallOrderLessTheAnchor() {
		pack_fun.WriteAct(CAR, 100, 200, pack_fun.ActLever01, 0, 0);
		pack_fun.WriteAct(ROAD, 5, 6, pack_fun.BackGroundLever00, 0, 0);
		pack_fun.WriteAct(CAR, 50, 60, pack_fun.ActLever00, 0, 0);
		pack_fun.WriteAct(CAR, 70, 80, pack_fun.ActLever01, 0, 0);

		assertEquals(4, pack_fun.List_long);
		// Each row is lay, x and y. The car's anchor in ACT.data is x 32 and y 64, so (100, 200)
		// becomes (68, 136) and (50, 60) becomes (18, -4). The road's anchor is zero, so (5, 6)
		// stays as it is. The levels sort to lays 0, 3, 4 and 4, and the two lay-4 cars keep their
		// call order.
		float[][] queued = {{0, 5, 6}, {3, 18, -4}, {4, 68, 136}, {4, 38, 16}};
		for (int i = 0; i < 4; i++) {
			assertEquals(queued[i][0], pack_fun.list[i].getLay(), 0);
			assertEquals(queued[i][1], pack_fun.list[i].getX(), 0);
			assertEquals(queued[i][2], pack_fun.list[i].getY(), 0);
		}
		pack_fun.WaitBlk();
		assertEquals(0, pack_fun.List_long);
	}

	@Test
	public void aScaledSpriteIsPlacedOverItsScaleAndKeepsItsQueuedPlace() {
		// A canvas is taken first, as a frame does, so WaitBlk draws into
		// ShadowGameSurface.screen.
		pack_fun.GetCanvas();
		pack_fun.WriteAct(ROAD, 0, 0, pack_fun.BackGroundLever00, 0, 0);
		pack_fun.WriteAct(CAR, 200, 300, pack_fun.ActLever00, 2, 0);
		pack_fun.WaitBlk();
		// (200 - 32) / 2 and (300 - 64) / 2, inset by 8, then doubled: x 184 to 280, y 252 to 348
		assertEquals(GameLoopTest.CAR, ShadowGameSurface.screen.getPixel(276, 344));
		// At x 116 the pixel lies left of the scaled car's span, so the road shows there.
		assertEquals(GameLoopTest.ROAD, ShadowGameSurface.screen.getPixel(116, 150));
		// The queued entry still holds 200 less the x anchor of 32, so the scale changes only
		// where the sprite is drawn.
		assertEquals(168, pack_fun.list[1].getX(), 0);
	}

	@Test
	public void scrollingLeftTilesACopyAndWrapsAfterAWholeWidth() {
		// initPull clears the scroll offsets that persist between calls, so this test starts at
		// zero.
		pack_fun.initPull();
		pack_fun.WriteAct(ROAD, 0, 0, pack_fun.BackGroundLever00, 0, 0);
		// Scrolling 150 to the left draws the road at -150 and queues a second copy at 170, 320
		// further on, so together they cover the full 320 width.
		pack_fun.PullBackGround(ROAD, pack_fun.Pull_Left, 150);
		assertEquals(2, pack_fun.List_long);
		assertEquals(-150, pack_fun.list[0].getX(), 0);
		assertEquals(-150 + 320, pack_fun.list[1].getX(), 0);
		pack_fun.WaitBlk();

		pack_fun.WriteAct(ROAD, 0, 0, pack_fun.BackGroundLever00, 0, 0);
		// The offsets add up to 350, past one full road width, after which the test expects the
		// offset back at 0 and the copy at x 0.
		pack_fun.PullBackGround(ROAD, pack_fun.Pull_Left, 200);
		assertEquals(0, pack_fun.Pullback[0], 0);
		assertEquals(2, pack_fun.List_long);
		assertEquals(0, pack_fun.list[1].getX(), 0);
	}

	@Test
	public void scrollingDownEveryFrameOfTheFirstSessionKeepsGoing() {
		// With ternail set to 1, six frames of Pull_Down by 1 must add up to 6 in Pullback[1].
		pack_fun.ternail = 1;
		for (int frame = 1; frame <= 6; frame++) {
			pack_fun.WriteAct(ROAD, 0, 0, pack_fun.BackGroundLever00, 0, 0);
			pack_fun.PullBackGround(ROAD, pack_fun.Pull_Down, 1);
			pack_fun.WaitBlk();
		}
		assertEquals(6, pack_fun.Pullback[1], 0);

		// The road is not queued behind nine sprites.
		for (int i = 0; i < 9; i++) {
			// Nine car entries sit in the queue ahead of the road, and the scroll must still
			// report "ok".
			pack_fun.WriteAct(CAR, 0, 0, pack_fun.ActLever00, 0, 0);
		}
		assertEquals("ok", pack_fun.PullBackGround(ROAD, pack_fun.Pull_Down, 1));
	}

	/**
	 * The car's boxes at 100 and 140 span x 76 to 124 and 116 to 164, and y 44 to 92 and 84 to
	 * 132, so they overlap. At 150 the x span is 126 to 174, which misses 76 to 124, and the y
	 * case misses the same way. Each pair is checked in both orders.
	 */
	@Test
	public void spritesCollideWhenTheirBoxesOverlapOnBothAxes() {
		// The car's box is 48 wide, centred on its anchor, and 48 high, ending 8 above it.
		assertEquals("1", pack_fun.ISCollision(CAR, 100, 100, CAR, 140, 140));
		assertEquals("1", pack_fun.ISCollision(CAR, 140, 140, CAR, 100, 100));
		assertEquals("0", pack_fun.ISCollision(CAR, 100, 100, CAR, 150, 100));
		assertEquals("0", pack_fun.ISCollision(CAR, 150, 100, CAR, 100, 100));
		assertEquals("0", pack_fun.ISCollision(CAR, 100, 100, CAR, 100, 150));
		assertEquals("0", pack_fun.ISCollision(CAR, 100, 150, CAR, 100, 100));
	}
}
