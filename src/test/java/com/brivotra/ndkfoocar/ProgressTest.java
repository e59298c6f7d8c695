/*
 * Round-trips values through pack_fun.SaveInt(value, key) and GetsInt(key). Key 0 is the level,
 * key 1 is the money, which depends on NdkfoosActivity.currentpoint, and keys 2 to 13 are stored
 * as given.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SaveInt and GetsInt, as the core saves and reads the player's progress. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	@Before
	public void start() {
		Robolectric.setupActivity(NdkfoosActivity.class);
	}

	@After
	public void resetPoint() {
		// currentpoint is static, so it is set back to 1 for the tests that follow.
		NdkfoosActivity.currentpoint = 1;
	}

	@Test
	public void levelAndItemsAreSavedAndReadBack() {
		pack_fun.SaveInt(5, 0);
		assertEquals("5", pack_fun.GetsInt(0));
		// Saving under key 0 also updates BallView.gamelever.
		assertEquals(5, BallView.gamelever);
		for (int item = 2; item <= 13; item++) {
			pack_fun.SaveInt(100 + item, item);
		}
		for (int item = 2; item <= 13; item++) {
			assertEquals(String.valueOf(100 + item), pack_fun.GetsInt(item));
		}
	}

	@Test
	public void moneyIsSavedWithoutTheCurrentPointAndNeverReadBelowZero() {
		pack_fun.SaveInt(300, 1);
		assertEquals("300", pack_fun.GetsInt(1));

		// With currentpoint at 50, a save of 120 stores 70 under "Money", and GetsInt adds the 50
		// back to give 120.
		NdkfoosActivity.currentpoint = 50;
		pack_fun.SaveInt(120, 1);
		assertEquals(70, NdkfoosActivity.sharedPreferences.getInt("Money", 0));
		assertEquals("120", pack_fun.GetsInt(1));
		pack_fun.SaveInt(20, 1);
		assertEquals("20", pack_fun.GetsInt(1));

		// With currentpoint back at 1, the money reads as "0" rather than below zero, and a later
		// save of 100 reads back as 70.
		NdkfoosActivity.currentpoint = 1;
		assertEquals("0", pack_fun.GetsInt(1));
		pack_fun.SaveInt(100, 1);
		assertEquals("70", pack_fun.GetsInt(1));
	}

	@Test
	public void keyEighteenSavesNothing() {
		// Key 18 returns "o" and leaves the preferences file empty.
		assertEquals("o", pack_fun.SaveInt(4, 18));
		assertTrue(NdkfoosActivity.sharedPreferences.getAll().isEmpty());
	}
}
