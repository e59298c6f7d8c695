/*
 * Subclass of pack_fun that adds nothing and passes the view and holder to its parent.
 */
package com.brivotra.ndkfoocar;

import android.view.SurfaceHolder;
import android.view.View;

public class father  extends   pack_fun{

	public father(View mainView, SurfaceHolder surfaceHolder) {
		super(mainView, surfaceHolder);
	}





}
