package com.brivotra.ndkfoocar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's screen: the game view's holder locks a canvas over a bitmap the size of the screen
 * and counts the frames posted to it, keeping a copy of the first.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	public static final Bitmap screen = Bitmap.createBitmap(Resources.getSystem().getDisplayMetrics().widthPixels,
			Resources.getSystem().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
	public static volatile int posted;
	public static Bitmap firstFrame;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public class Holder extends FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			if (posted++ == 0) {
				firstFrame = screen.copy(Bitmap.Config.ARGB_8888, false);
			}
		}

		/** Tells the view's callbacks that its surface exists, as the device does once the view is shown. */
		public void create() {
			if (!realView.isAttachedToWindow()) {
				return;
			}
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}
	}
}
