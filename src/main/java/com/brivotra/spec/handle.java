package com.brivotra.spec;

import android.view.SurfaceHolder;
import android.view.View;

import com.brivotra.ndkfoocar.father;

/**
 * The game view's handle on pack_fun: building one hands the view and its holder to pack_fun, and
 * the bitmap loaders are reached through it.
 */
public class handle extends father {

	public handle(View mainView, SurfaceHolder surfaceHolder) {
		super(mainView, surfaceHolder);
	}
}
