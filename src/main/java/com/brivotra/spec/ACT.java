package com.brivotra.spec;

import android.graphics.Bitmap;

import com.brivotra.BvZ.R;

/**
 * The game's art table. Entry n has a bitmap slot, local_arry[n], and a record of 10 ints in data:
 * 0 to 3 the source rectangle in its bitmap (left, top, right, bottom), 4 and 5 the y and x anchor
 * that WriteAct subtracts, 6 to 9 the collision box (top, height, left, width) that ISCollision
 * reads.
 */
public class ACT {
	public static Bitmap[] ArrysBitMap = new Bitmap[100];
	// 0: the road, a 320x576 screen; 1: the car, anchored at its bottom centre; 2: the logo
	public static int[] local_arry = {0, 1, 99};
	public static int logo_SCR = 2;
	public static int[] data = {
		0, 0, 320, 576, 0, 0, 0, 576, 0, 320,
		0, 0, 64, 64, 64, 32, 8, 48, 8, 48,
		0, 0, 320, 576, 0, 0, 0, 576, 0, 320,
	};

	/**
	 * Loads each entry's bitmap into its slot. The logo's slot is filled by DrawThread, which shows
	 * it before this runs.
	 */
	public void ACT_Init() {
		ArrysBitMap[local_arry[0]] = handle.GetBitSCR(R.drawable.road);
		ArrysBitMap[local_arry[1]] = handle.GetBitMap(R.drawable.car);
	}
}
