/*
 * Runs the game on its own thread. It shows a logo screen through pack_fun, waits, frees the logo
 * bitmap, sets up ACT and DRM, and then calls the native JungletacAndroidMain over and over while
 * the static flag stays 1. BallView sets that flag to 0 when focus is lost, which ends the loop,
 * and it starts a fresh thread when focus returns.
 */
package com.brivotra.ndkfoocar;

import android.view.SurfaceHolder;

import com.brivotra.BvZ.R;
import com.brivotra.spec.ACT;
import com.brivotra.spec.DRM;
import com.brivotra.spec.handle;

 public class DrawThread extends Thread {
	/**
	 * Volatile so that a write from the UI thread in BallView is seen by the loop in run. The loop
	 * checks it only between native calls, so it stops after the current call returns.
	 */
	public static volatile int flag;
	static String upone="0";
	 static  int[]  bostxy={0,0,0,0,0,0};
	 static  int[]  destroyxy={0,0,0,0,0,0};
	 static  int onandoff0=0;
	 static  int onandoff1=0;
	  int mainBit;
	static BallView bv;
	handle obj;
	int  b;
	int deadsound;
	int  watis;
	int strong;
	 int sum;
	 int tail_head;
	 int  wearclose;
	 int   j=1;
	 int  u=0;
	 int  outs;
	 int  move_path;
	 int  people_local;
	  int pull_path;
	  int  spcs;
	  int  detectcollision=0;
	  int kindobjlen;
	  int forwdsy;
	  int  forwds;
	  int   fl=1;
	  int   appear=0;
	  int  jk=0; 
	  int   count=0;
	  int   deads=0;
	  int   pausepull;
	  int collisionkind=-1;
	  int gaskind=-1;
	  int [ ] bost_flag=new  int[]{-1,-1,-1};
	  int [ ] append=new int []{ 0,0,0,0,0}; 
	  int [ ] forwd=new int []{ 0,0,0,0}; 
	  int   counts=0;
	  static int  k;
	  int  ypull=0;
	  int menulflag;
	  int  choose=0;
	  int  protectd=0;
	  int[] destroysgas=new int[3];
	  int[] kind_store=new int[3];
	  int[] collision_kind=new int[3];
	  int[] bost_flags=new int[3];
	  int   [] kindobj={ 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,18,19,19,18,16,17};
	  int  [] append_cannal=new  int[3];
	  int [] append_cannal_xy=new int [6];
	  int  [] numArry= new  int[0];
	  int  [] actnums= new  int[0];
	  int  [] balletarry1= new  int[0];
	  int  [] balletarry2= new  int[0];
	  int  [] balletarry3= new  int[0];
	  int  [] balletarry4= new  int[0];
	  int [] award=new int[0];
	  int [] fireflags=new   int[]{0,0,0};
	  long road_count;
	SurfaceHolder surfaceHolder;
	public DrawThread(BallView bv, SurfaceHolder surfaceHolder) {
		// Static, so each new thread replaces the view shared by all instances; run uses it for
		// the context that DRM is set up with.
		DrawThread.bv = bv;
		this.surfaceHolder = surfaceHolder;
		// Building a thread always sets the flag back to 1, so a new thread will loop even after
		// an older one was stopped.
		flag = 1;
	}
	public void run() {
		ACT.ArrysBitMap[99]=handle.GetBitMap(R.drawable.logo);
		pack_fun.ispaint=1; 
		pack_fun.GetCanvas();
		pack_fun.WriteAct(ACT.logo_SCR, 0, 0,0, 0,0);
	    pack_fun.WaitBlk(); 
	    // Slot 99 is released only after WaitBlk returns, so the logo is drawn before its bitmap
	    // is freed; each run loads it again.
	    ACT.ArrysBitMap[99].recycle();
		new  ACT().ACT_Init();   //初始化启动画面
		new DRM().Inital_DRM(bv.getContext());
		pack_fun.reflash();
		while (flag == 1) {
			NdkfoosActivity.   JungletacAndroidMain();
	  }
	}
	
	
}
