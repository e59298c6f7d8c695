package com.brivotra.spec;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brivotra.BvZ.R;

/**
 * The game's sound table: soundname holds the raw id of each of 30 slots (0 for an empty one),
 * DRMflag the SoundPool's sound id for each loaded slot.
 */
public class DRM {
	public static int[] soundname = new int[30];
	public static int[] DRMflag = new int[30];
	public static SoundPool soundPool;

	static {
		soundname[0] = R.raw.music;
		soundname[1] = R.raw.effect;
	}

	public void Inital_DRM(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < soundname.length; i++) {
			if (soundname[i] != 0) {
				DRMflag[i] = soundPool.load(context, soundname[i], 1);
			}
		}
	}
}
