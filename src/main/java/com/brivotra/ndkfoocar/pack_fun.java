/*
 * Static bridge between a game loop and the Android view: its methods take plain numbers and
 * return short strings such as "1"/"0", "ok" or "n", so a caller can poll input, queue drawing,
 * play sounds and read or write saved values. Drawing runs once per frame: GetCanvas locks the
 * surface canvas, WriteAct and LoadBackScr (and PullBackGround for scrolling backgrounds) insert
 * requests into list ordered by lay, and WaitBlk draws them, posts the canvas through FreeCanvas
 * and empties the list. WaitBlk also ages the short-lived input flags (doubleclick, pressed,
 * upsingle, onflints), so each stays visible to the query methods for only a couple of frames.
 * Apart from two instance counters the fields are static, so every instance shares one set of
 * input, scale, queue and sound state; screenwide and screenhight must be set before the
 * constructor derives rx and ry from them.
 */
package com.brivotra.ndkfoocar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.brivotra.spec.ACT;
import com.brivotra.spec.DRM;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class pack_fun extends NdkfoosActivity {
	/**
	 * Touch events read by the coordinate getters; while one is null its getters return "n"
	 * instead of a number.
	 */
	public static MotionEvent OnTouchevent = null;
	public static MotionEvent Ondouble = null;
	public static MotionEvent Ontrouch = null;
	public long prepare = 1;
	public int flag_firstdo = 0;
	public static long length;
	/**
	 * One-shot switch: when 1, the next background draw in WaitBlk uses paint, and WaitBlk sets it
	 * back to 0 after each background draw.
	 */
	public static int ispaint = 0;
	public static int ndouble = 0;
	public static int blkcount = 0;
	public static double end;
	public static double wait;
	public static int count = 0;
	public static int ternail = 0;
	public static double tempStamp;
	/**
	 * Next write slot in Pullback for the start positions PullBackGround records; it advances by
	 * two per recorded entry.
	 */
	public static int load_scr = 0;

	/**
	 * Non-null only between GetCanvas locking the surface and FreeCanvas posting it; WaitBlk skips
	 * drawing while it is null.
	 */
	public static Canvas canva;
	public static SurfaceHolder surfaceHolder;
	public static View bv;
	/**
	 * Number of valid entries at the front of list; WaitBlk resets it to 0 after each frame, so
	 * requests must be queued again every frame.
	 */
	public static int List_long = 0;
	/**
	 * Key code polled by the press queries: 1 down, 2 up, 3 left, 4 right, 5 A, 6 B; the queries
	 * only read it and never clear it.
	 */
	public static int flagkey = -2;
	public static int flagstart = -2;
	public static int backkey = 0;
	public static int doubleclick = 0;
	public static int pressdown = 0;
	public static int pressdownd = 0;

	public static int screenwide;
	public static int screenhight;
	public static int backs;
	public static int runcount = 0;
	public static int nvt;
	public static int press_short;
	/**
	 * Copied from pressdown when GetCanvas runs, so WaitBlk clears a press that was already active
	 * when the frame's canvas was locked.
	 */
	public static int changeflag;
	/**
	 * Value 4 is the resting state; after it changes, WaitBlk restores 4 two frames later.
	 */
	public static int onflints = 4;
	public static int flags = 0;
	public static int pause = 0;
	public static int nnk;
	/**
	 * -1 means no long press; once another part of the game sets 2 or more, WaitBlk counts it up
	 * and returns it to -1 at 4.
	 */
	public static int pressed = -1;
	public static int upsingle = 0;
	public static int rotal = 0;
	public static Context activity;
	public static NdkfoosActivity ndkActivity;
	public static long sleeps = 0;
	public static MediaPlayer mMediaPlayer; //声明一个MediaPlay类型的对象
	public static SoundPool soundPool;
	public static Matrix matrix;
	//------------------------------变化大小---------------------------
	public static float rx;
	public static float ry;

/**
 * The no-argument Handler binds to the looper of the thread that first loads this class, so
 * showAD's message is handled there rather than on the thread that called showAD.
 */
static final Handler handler = new Handler(){  
        
        @Override  
        public void handleMessage(Message msg) {   
        	// Message 1 comes from showAD: the game's activity shows its interstitial once loaded.
        	InterstitialAd ad = ((NdkfoosActivity) bv.getContext()).mInterstitialAd;
        	// When the ad has not loaded yet the message is dropped; nothing retries it.
        	if (msg.what == 1 && ad.isLoaded()) {
        		ad.show();
        	}
        }
    };

 /**
  * One queued draw request; its fields are package-visible because WaitBlk and PullBackGround move
  * x and y directly.
  */
 public static class ACT_List
    {
		int bitmap;
		float x;
		float y;
		int lay;
		float scale;
		float rotates;
		public void setValues(int bitmap, float x, float y, int lay, float scale, float rotates) {
			this.bitmap = bitmap;
			this.x = x;
			this.y = y;
			this.lay = lay;
			this.scale = scale;
			this.rotates = rotates;
		}
		public int getBitmap() {
			return bitmap;
		}
		public float getX() {
			return x;
		}
		public float getY() {
			return y;
		}
		public int getLay() {
			return lay;
		}
		public float getScale() {
			return scale;
		}
		public float getRotates() {
			return rotates;
		}
    };

    /**
     * Reused every frame: WriteAct puts a fresh ACT_List at slot List_long for each request, and
     * the capacity is 100 entries.
     */
    public static ACT_List list[] = new ACT_List[100];
	/**
	 * Direction codes for PullBackGround.
	 */
	public static int Pull_Left = 0;
	public static int Pull_Right = 1;
	public static int Pull_Up = 2;
	public static int Pull_Down = 3;

	public static int slice_Left = 2;
	public static int slice_Right = 1;
	public static int slice_Up = 3;
	public static int slice_Down = 1;

	/**
	 * Entries with lay 0 to 2 are drawn as whole bitmaps by WaitBlk; entries with lay 3 and above
	 * are cut from the rectangle records in ACT.data.
	 */
	public static int BackGroundLever00 = 0;
	public static int BackGroundLever01 = 1;
	public static int BackGroundLever02 = 2;
	
	/**
	 * WriteAct and WaitBlk compare lay against this value (3) to tell sprite entries from
	 * whole-bitmap backgrounds.
	 */
	public static int ActLever00 = 3;
	public static int ActLever01 = 4;
	public static int ActLever02 = 5;
	//--------------背景滚动参数------------------------
	public static float Pullback[] = new float[10];
	// 缩放绘制时暂存原坐标
	public static float tempxy[] = new float[200];

    /**
     * Scale factors are relative to a 320x480 layout, so a 480x800 screen gives rx 1.5 and ry
     * about 1.667. ternail counts constructions, and PullBackGround records start positions only
     * while it is 1, until Pullback is full.
     */
    public pack_fun(View mainView, SurfaceHolder holder){
    	bv = mainView;
    	surfaceHolder = holder;
    	List_long = 0;
    	wait = 0;
    	// count toggles between 0 and 1 on each construction.
    	count++;
    	ternail++;
    	if (count >= 2) {
			count = 0;
		}
    	load_scr = 0;
    	ndkActivity = new NdkfoosActivity();
    	// A new view starts all scroll offsets from 0.
    	initPull();
    	rx = (float) (screenwide/320.0);
    	ry = (float) (screenhight/480.0);
    }
    
    public static void initPull() {
		for (int i = 0; i < Pullback.length; i++) {
			Pullback[i] = 0;		
		}
	}
    
    /**
     * Each press query returns "1" while its flag holds the matching code (here flagkey 5) and "0"
     * otherwise.
     */
    public static String pressA() {
    	if (flagkey == 5) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String pressB() {
    	if (flagkey == 6) {
			return "1";
		}else {
			return "0";
		}
    }

    public static String pressDown() {
    	if (flagkey == 1) {
			return "1";
		}else {
			return "0";
		}
    }

    public static String pressDownd() {
    	if (pressdownd == 1) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String doubleclick() {
    	if (doubleclick == 1) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String reflash() {
		return String.valueOf(NdkfoosActivity.currentpoint);
    }

    /**
     * Returns "1" at once; the ad is shown later by handler, and only if it has loaded by then.
     */
    public static String showAD() {
		Message msg = new Message();   
	    msg.what = 1;   
	    handler.sendMessage(msg);
		return "1";
    }
    
    /**
     * Maps an index to a saved preference key with its default; index 0 also caches the level in
     * BallView.gamelever, and unknown indexes return that cached level without reading
     * preferences.
     */
    public static String GetsInt(int index) {
    	if (index == 0) {
        	BallView.gamelever = sharedPreferences.getInt("Lever", 0);
			return String.valueOf(BallView.gamelever);
		}else if (index == 1) {
			// With currentpoint 1 the stored Money is returned, negative values reported as 0;
			// otherwise currentpoint is added, so stored 20 with currentpoint 50 gives "70", the
			// inverse of SaveInt storing 70 - 50.
			if (NdkfoosActivity.currentpoint == 1) {
				if (sharedPreferences.getInt("Money", 0)>= 0 ) {
					return String.valueOf(sharedPreferences.getInt("Money", 0));
				}else {
					return String.valueOf(0);
				}
			}else {
				return String.valueOf(NdkfoosActivity.currentpoint+sharedPreferences.getInt("Money", 0));
			}
		}else if(index ==2 ){
			return String.valueOf(sharedPreferences.getInt("dilei", 3));
		}else if (index == 3) {
			return String.valueOf(sharedPreferences.getInt("pao", 3));
		}else if (index == 4) {
			return String.valueOf(sharedPreferences.getInt("dunpai", 3));
		}else if (index == 5) {
			return String.valueOf(sharedPreferences.getInt("qiguan", 1));
		}else if (index == 6) {
			return String.valueOf(sharedPreferences.getInt("shoubiao", 0));
		}else if (index == 7) {
			return String.valueOf(sharedPreferences.getInt("self", 0));
		}else if (index == 8) {
			return String.valueOf(sharedPreferences.getInt("ba", 0));
		}else if (index == 9) {
			return String.valueOf(sharedPreferences.getInt("bb", 0));
		}else if (index == 10) {
			return String.valueOf(sharedPreferences.getInt("bc", 0));
		}else if (index == 11) {
			return String.valueOf(sharedPreferences.getInt("bd", 0));
		}else if (index == 12) {
			return String.valueOf(sharedPreferences.getInt("be", 0));
		}else if (index == 13) {
			return String.valueOf(sharedPreferences.getInt("bf", 0));
		}else {
			return String.valueOf(BallView.gamelever);
		}
    }
    
    public static String pressUp() {
    	if (flagkey == 2) {
			return "1";
		}else {
			return "0";
		}
    }

    public static String pressDwns() {
    	if (pressdown == 1) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String pressLeft() {
    	if (flagkey == 3) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String pressRight() {
    	if (flagkey == 4) {
			return "1";
		}else {
			return "0";
		}
    }
    
    public static String pressback() {
    	if (backkey == 1) {
			return "1";
		}else {
			return "0";
		}
    }
    
    /**
     * Clears the back-key flag that pressback reports; the caller resets it after handling the
     * key.
     */
    public static String setback() {
    	backkey = 0;
    	return "0";
    }
    
    public static String setbackDouble() {
    	doubleclick = 0;
    	return "0";
    }
    
    public static String setpressdown() {
    	pressdown = 0;
    	return "0";
    }
    
    /**
     * Draws the queued entries in list order, so lower lay values are painted first and end up
     * underneath; it then posts the canvas, empties the queue and advances the per-frame counters.
     * GetCanvas must have locked canva first, otherwise no entry is drawn but the counters still
     * advance.
     */
    public static String WaitBlk(){
    	matrix = new Matrix();
    	if (blkcount < 10) {
    		blkcount++;
		}
    	for(int i = 0;i<List_long;i++){
            try {
            	 // Filtering smooths the bitmaps that the scale and rotate steps below resize.
            	 paint.setFilterBitmap(true);
                 // Sprite path: lay must be 3 or more, the bitmap must have a record in ACT.data
                 // (10 ints per record), and a canvas must be locked.
                 if ((list[i].lay>=ActLever00)&&(ACT.data.length/10>(list[i].bitmap))&&(canva!= null)) {
                    canva.save();
                	// Rotation is about the entry's own position, in degrees.
                	if (list[i].getRotates() != 0) {
                		canva.rotate(list[i].getRotates(), list[i].x, list[i].y);
					}
					if (list[i].getScale() != 0) {
						// The canvas is scaled and the position divided by the scale only for this
						// draw; it is restored from tempxy after restore(), so the queued entry
						// keeps its original coordinates.
						canva.scale(list[i].getScale(), list[i].getScale());
						tempxy[2*i]=list[i].x;
						tempxy[2*i+1]=list[i].y;
						list[i].x = list[i].x/list[i].getScale();
						list[i].y = list[i].y/list[i].getScale();
					}else {
						matrix.setScale(rx,rx);
						matrix.postTranslate(0, -(288*rx-screenhight/2));
						canva.setMatrix(matrix);
					}
					// Record fields 0 to 3 give left, top, right and bottom in the sheet; the
					// source is inset 8 pixels per side and the destination has the same size. A
					// record 0,0,64,32 drawn at 100,50 copies (8,8)-(56,24) to (108,58)-(156,74).
					Rect src=new Rect();
					Rect dst=new Rect();
					int right = ACT.data[list[i].getBitmap()*10+2];
					int bottom = ACT.data[list[i].getBitmap()*10+3];
					src.left=ACT.data[list[i].getBitmap()*10+0]+8;
					src.top=ACT.data[list[i].getBitmap()*10+1]+8;
					src.right=right-8;
					src.bottom=bottom-8;
					dst.left= (int) list[i].x+8;
					dst.top= (int) list[i].y+8;
					dst.right= dst.left+right-8-ACT.data[list[i].getBitmap()*10+0]-8;
					dst.bottom= dst.top+bottom-8-ACT.data[list[i].getBitmap()*10+1]-8;
					// local_arry maps the entry's bitmap index to the sheet in ArrysBitMap that
					// holds its rectangle.
					canva.drawBitmap(ACT.ArrysBitMap[ACT.local_arry[list[i].getBitmap()]],src,dst, paint);
					canva.restore();
					if (list[i].getScale() != 0) {
						list[i].x = tempxy[2*i];
						list[i].y = tempxy[2*i+1];
					}
                 }else {
                	 if (canva!= null) {
                	 canva.save();    
					matrix.setScale(rx, rx);
					matrix.postTranslate(0, -(ACT.ArrysBitMap[ACT.local_arry[list[i].getBitmap()]].getHeight()*rx/2-screenhight/2));
					if (ispaint == 1) {
						canva.drawBitmap(ACT.ArrysBitMap[ACT.local_arry[list[i].getBitmap()]],matrix,paint);
					}else {
						canva.drawBitmap(ACT.ArrysBitMap[ACT.local_arry[list[i].getBitmap()]],matrix,null);
					}
					ispaint = 0;
					canva.restore();
                	 }
				}
            } catch (Exception e) {
                e.printStackTrace();
                if (canva != null) {
                	canva.restoreToCount(1);
                }
            }
        }
    	// The canvas is posted and set to null here, so it must not be used again until GetCanvas
    	// locks a new one.
    	FreeCanvas();
        // Together with the earlier increment, a blkcount that starts at 0 ends the next three
        // frames at 2, 4 and then 0.
        blkcount++;
        if (blkcount>=5) {
            blkcount=0;
          }
         if (onflints != 4) {
			flags++;
		}
         if (flags>=2) {
			onflints = 4;
			flags = 0;
		}
          List_long = 0;
          // A double click stays reported for two frames and is then cleared together with
          // ndouble.
          if (doubleclick != 0) {
			ndouble++;
		}
          if (ndouble >= 2) {
			doubleclick = 0;
			ndouble = 0;
		}
          // Once pressed reaches 2 it goes 3, then 4 and back to -1, so a long press lasts two
          // more frames; values 0 and 1 are not advanced here.
          if (pressed >= 2) {
			pressed++;
		}
          if (pressed >= 4) {
			pressed = -1;
		}
          // An upsingle of 1 becomes 2 after one frame and 0 after the next, so singup reports it
          // across two frame boundaries.
          if (upsingle > 0) {
			upsingle++;
		}
          if (upsingle >2) {
			upsingle = 0;
		}
          end = System.nanoTime();
          
          // All three branches set the same value, so wait is 1E07 whatever length is.
          if (length > 2000) {
              wait = 1E07;
		}else if (length > 1000) {
			wait = 1E07;
		}else {
			wait = 1E07;
		}
          // While flagstart is still -2, a direction key (codes 1 to 4) counted in two frames
          // clears both flagkey and flagstart to -1; runcount is not reset here.
          if (flagstart == -2) {
      		if ((flagkey >= 1) && (flagkey < 5)) {
    			runcount++;
    			if (runcount > 1) {
    				flagkey = -1;
    				flagstart = -1;
    			}
    		}
		}
          if (sleeps != 0) {
			sleeps++;
		}
          // Clears a press that was active when GetCanvas ran, so pressdown lasts one frame unless
          // set again.
          if (changeflag == 1) {
			pressdown = 0;
		}
         return "ok";
    }
    /**
     * Half of the extra height beyond 480, scaled to a span of 96; screenhight 800 gives 320 / 480
     * * 96 / 2 = 32.
     */
    public static String getdds() {
		return String.valueOf((int) ((screenhight - 480)/480.0*96.0/2.0));
	}

    public static String Pause() {
      return String.valueOf(DrawThread.flag);
}

    public static String LoadBackScr(int bitmap,float x,float y,int lay,float scale,float rotates) {
      	WriteAct(bitmap, x, y, lay, scale, rotates);
         return "ok";
    }
    
    /**
     * Inserts the request so that list stays sorted by lay, a new entry going after every entry
     * with an equal or lower lay. Sprite entries with a record are first shifted by record fields
     * 5 and 4, so x 100, y 50 with fields 10 and 20 are stored as 90 and 30.
     */
    public static String WriteAct(int bitmap,float x,float y,int lay,float scale,float rotates) {  
    	 if (lay>=ActLever00 && bitmap < (ACT.data.length/10)) {                                                                                
        	 x = x - ACT.data[bitmap*10+5] ;
        	 y = y - ACT.data[bitmap*10+4] ;
		}
    	
       	 if (List_long == 0) {
       		 list[List_long] = new ACT_List();//bitmap,x, y, int lay,int scale,int rotates
       		 list[List_long].setValues(bitmap, x, y, lay, scale, rotates);
       		 List_long++;
			 }else {
				 int k=0;
				 // The new object fills slot List_long, so the shift below can write into m + 1
				 // without a null slot.
				 list[List_long] = new ACT_List();//bitmap,x, y, int lay,int scale,int rotates
				 // Scans back for the last entry whose lay is not above the new one; k ends at -1
				 // when every queued lay is higher.
				 for (k=List_long-1; k>=0; k--) {
					if (list[k].lay<=lay) {
                                     break;
					}
				}
				 // Lays [0,3,5] with a new lay 4 give k = 1: slot 2 moves to slot 3 and the new
				 // entry takes slot 2, giving [0,3,4,5].
				 if (k<List_long-1) {
                         for (int m=List_long-1; m > k; m--) {
                        	 list[m+1].setValues(list[m].getBitmap(), list[m].getX(), list[m].getY(), list[m].getLay(), list[m].getScale(), list[m].getRotates());
 						}
                         list[k+1].setValues(bitmap, x, y, lay, scale, rotates);
				}else {
					 list[List_long].setValues(bitmap, x, y, lay, scale, rotates);
				}
				 List_long++;
			 }
       	 return "ok";
       }

	/**
	 * Decodes with ARGB_8888 so alpha is kept; the stream is closed in finally even if decoding
	 * throws.
	 */
	public static   Bitmap GetBitMap(int bitmapID) {
    	BitmapFactory.Options op=new BitmapFactory.Options();
  	    op.inPreferredConfig=Bitmap.Config.ARGB_8888;
  	    op.inPurgeable=true;
  	    op.inInputShareable=true;
  	    
  	    InputStream is=bv.getResources().openRawResource(bitmapID);
  	    Bitmap temp=null;
  	    try{
  	     temp=BitmapFactory.decodeStream(is,null,op);
  	    }finally{	
  				try {
  					is.close();
  					Log.i("log","try");
  				} catch (IOException e) {
  					Log.i("log", "Catch");
  					StringWriter sw = new StringWriter();
  					e.printStackTrace(new PrintWriter(sw));
  					Log.i("log", "Catch"+sw.toString());
  				}
  			}
  		Log.i("androids", "  loading");  
  		temp.getWidth();  
  		temp.getHeight();  	  
  	   return temp;
  	}
	
	/**
	 * Decodes a raw resource with the given options and closes its stream.
	 */
	static Bitmap decodeRaw(int bitmapID, BitmapFactory.Options op) {
		InputStream is=bv.getResources().openRawResource(bitmapID);
		Bitmap temp=BitmapFactory.decodeStream(is,null,op);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * RGB_565 has no alpha channel and uses two bytes per pixel instead of four.
	 */
	public static  Bitmap GetBitSCR(int bitmapID) {
    	BitmapFactory.Options op=new BitmapFactory.Options();
  	    op.inPreferredConfig=Bitmap.Config.RGB_565;
  	    op.inPurgeable=true;
  	    op.inInputShareable=true;
  	    
  	    Bitmap temp=decodeRaw(bitmapID,op);

  		temp.getWidth();
  		temp.getHeight();

  	   return temp;
  	}
	
	/**
	 * Decodes without alpha and then scales by 1.5 across and 1.68 down with filtering, so a 320
	 * by 480 image becomes about 480 by 806.
	 */
	public static  Bitmap GetBitBlk(int bitmapID) {
    	BitmapFactory.Options op=new BitmapFactory.Options();
  	    op.inPreferredConfig=Bitmap.Config.RGB_565;
  	    op.inPurgeable=true;
  	    op.inInputShareable=true;
  	    
  	    Bitmap temp=decodeRaw(bitmapID,op);

  		temp.getWidth();
  		temp.getHeight();
  		
  		  		// 缩放图片的尺寸
  		float scaleWidth = 1.5f;
  		float scaleHeight = 1.68f;
  		Matrix matrix = new Matrix();
  		matrix.postScale(scaleWidth, scaleHeight);

  	   return Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
  	}
    
    /**
     * Math.random is below 1, so range 10 yields "0" to "9".
     */
    public static String Random(int range) {
		return String.valueOf((int) (Math.random()*range));
	}
    public Bitmap GetBitACT(int bitmap) {
  	   return BitmapFactory.decodeResource(bv.getResources(), bitmap) ;
  	}
    
    public static Paint paint = new Paint();
    /**
     * Locks the surface only when no canvas is held, so repeated calls within a frame return the
     * same canvas; it also stamps tempStamp and copies pressdown into changeflag for WaitBlk.
     */
    static Canvas GetCanvas(){//开启画布
    	tempStamp = System.nanoTime();
         if (canva== null ) {
        	 // lockCanvas returns null while the surface is not ready, and then nothing is drawn
        	 // this frame.
        	 canva = surfaceHolder.lockCanvas();
 		}

        if (pressdown == 1) {
			changeflag = 1;
		}else {
			changeflag = 0;
		}
    	return canva;
    }
    
    /**
     * Setting canva to null after posting lets the next GetCanvas lock a new one.
     */
    static void FreeCanvas(){//关闭画布
    	if (canva != null) {
			surfaceHolder.unlockCanvasAndPost(canva);
			canva = null;
		}
    }

    /**
     * Uses record fields 4 to 9 of both bitmaps: if the horizontal gap exceeds the combined
     * horizontal reach the answer is "0", otherwise the vertical gap is tested the same way. For
     * example, bit1 fields 5, 8, 9 = 10, 4, 20 and bit2 fields 5, 8 = 10, 4 give a reach of 14 + 6
     * = 20, so x1 0 and x2 25 return "0".
     */
    public static String ISCollision(int bit1,float x1,float y1,int bit2,float x2,float y2){
       int s1_4 = ACT.data[bit1*10+4];
       int s1_5 = ACT.data[bit1*10+5];
       int s1_6 = ACT.data[bit1*10+6];
       int s1_7 = ACT.data[bit1*10+7];
       int s1_8 = ACT.data[bit1*10+8];
       int s1_9 = ACT.data[bit1*10+9];
       int s2_4 = ACT.data[bit2*10+4];
       int s2_5 = ACT.data[bit2*10+5];
       int s2_6 = ACT.data[bit2*10+6];
       int s2_7 = ACT.data[bit2*10+7];
       int s2_8 = ACT.data[bit2*10+8];
       int s2_9 = ACT.data[bit2*10+9];
       if (x1<x2) {
	       if ((((s1_8+s1_9)-s1_5)+(s2_5-s2_8))<(x2-x1)) {
				return "0";
			}else {
				if (y1>y2) {
					   if ((((s1_4-s1_6))+(s2_6+s2_7-s2_4))<(y1-y2)) {
						   return "0";
					   }else {
						return "1";
					   }
				}else {
				   if ((((s1_6+s1_7)-s1_4)+(s2_4-s2_6))<(y2-y1)) {
					   return "0";
				   }else {
					return "1";
				   }
				}
			}
       }else {
	       // Mirror of the test above with the two bitmaps' roles swapped because x1 is not left
	       // of x2; the vertical tests are the same in both branches.
	       if ((((s2_8+s2_9)-s2_5)+(s1_5-s1_8))<(x1-x2)) {
			   return "0";
		   }else {
			   if (y1>y2) {
				   if ((((s1_4-s1_6))+(s2_6+s2_7-s2_4))<(y1-y2)) {
					   return "0";
				   }else {
					return "1";
				   }
			}else {
			   if ((((s1_6+s1_7)-s1_4)+(s2_4-s2_6))<(y2-y1)) {
				   return "0";
			   }else {
				return "1";
			   }
			}
		}
       }
}
    
    /**
     * Finds the first queued entry with bitmapId, moves its scroll offset by step, repositions it
     * and queues extra copies to fill the uncovered gap. It must run after that background has
     * been queued for the current frame, since WaitBlk empties list.
     */
    public static String PullBackGround(int bitmapId,int direction,float step) {
    	  int bitmap_back = List_long;
    	  for (int i = 0; i < List_long; i++) {//寻找图片
			if (bitmapId == list[i].getBitmap()) {
				bitmap_back = i;
				break;
			}
    	  }
    	  // Not found: for Pull_Down the y slot just past the queue is reset to 0.
    	  if (bitmap_back >= List_long) {//图片不存在
    		  if (direction == Pull_Down && bitmap_back+1 < Pullback.length) {
    			  Pullback[bitmap_back+1]=0;
  			}
		  }else {
			  // Only while ternail is 1, the entry's starting x and y are saved in consecutive
			  // Pullback slots until the array is full.
			  if (ternail == 1 && load_scr < Pullback.length) {
				  Pullback[load_scr]=list[bitmap_back].getX();
				  load_scr++;
				  Pullback[load_scr]=list[bitmap_back].getY();
				  load_scr++;
			}
			  // The offset decreases, and while it lies between -width and 500 - width a copy is
			  // queued one width to the right; with width 480 and step 2, offset -2 puts the copy
			  // at 478. Past -width the offset wraps to 0.
			  if (direction == Pull_Left) {//左移
				  Pullback[bitmap_back] = Pullback[bitmap_back]-step;
				  list[bitmap_back].x = Pullback[bitmap_back];
				  if ((Pullback[bitmap_back]) > (-(ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth())) && (Pullback[bitmap_back] <= (500 -  (ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth())))) {//拼接图片
						  LoadBackScr(list[bitmap_back].getBitmap(), Pullback[bitmap_back]+ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth(), list[bitmap_back].getY(), list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
					}
				  if (Pullback[bitmap_back] < (-ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth())) {
					Pullback[bitmap_back] = 0;
					LoadBackScr(list[bitmap_back].getBitmap(), 0, list[bitmap_back].getY(), list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
			}
			  
			// A copy one width to the left covers offsets in (0, 500]; at 500 or more the offset
			// drops to 500 - width before the step is added.
			if (direction == Pull_Right) {//右移
				if (Pullback[bitmap_back] > 0 && Pullback[bitmap_back] <= 500) {						 	
						LoadBackScr(list[bitmap_back].getBitmap(), Pullback[bitmap_back]-ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth(), list[bitmap_back].getY(), list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
					}
				if (Pullback[bitmap_back] >= (500)) {
					Pullback[bitmap_back] = (500 - ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getWidth());
				}
				Pullback[bitmap_back] = Pullback[bitmap_back]+step;
				list[bitmap_back].x = Pullback[bitmap_back];
			}
			
			// Uses the y slot at index + 1; a copy one bitmap height below fills the gap, and the
			// offset wraps to 0 once it reaches -height.
			if (direction == Pull_Up) {//向上
				Pullback[bitmap_back+1] = Pullback[bitmap_back+1]-step;
				list[bitmap_back].y = Pullback[bitmap_back+1];
				if ((Pullback[bitmap_back+1] < 0) && (-(Pullback[bitmap_back+1]))>=(-screenhight+ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight()*ry) ) {
					LoadBackScr(list[bitmap_back].getBitmap(), list[bitmap_back].getX(), Pullback[bitmap_back+1]+ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight(), list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
				if (Pullback[bitmap_back+1] <= (-ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight())) {
					Pullback[bitmap_back+1] = 0;
					LoadBackScr(list[bitmap_back].getBitmap(), list[bitmap_back].getX(), 0, list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
			}
			
			// A missing bitmap ends the call early; otherwise a copy one height above fills the
			// gap, the offset wraps at height, and a further copy one layer lower is anchored at
			// screenhight - height when the offset goes far enough negative.
			if (direction == Pull_Down) {//向下
				if (ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]] == null) {
					  return "ok";
					}
				Pullback[bitmap_back+1] = Pullback[bitmap_back+1]+step;
				list[bitmap_back].y = Pullback[bitmap_back+1];
				if (Pullback[bitmap_back+1] >= (0) && Pullback[bitmap_back+1] <= ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight()) {//插入背景
					LoadBackScr(list[bitmap_back].getBitmap(), list[bitmap_back].getX(), Pullback[bitmap_back+1]-ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight(), list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
				int hight_temp = ACT.ArrysBitMap[ACT.local_arry[list[bitmap_back].getBitmap()]].getHeight();
				if (Pullback[bitmap_back+1] >= (hight_temp)) {
					Pullback[bitmap_back+1] = 0;
					LoadBackScr(list[bitmap_back].getBitmap(), list[bitmap_back].getX(), 0, list[bitmap_back].getLay(), list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
				if (((Pullback[bitmap_back+1] < 0)) && ((-Pullback[bitmap_back+1]) > (hight_temp-screenhight*ry))) {//插入背景
					LoadBackScr(list[bitmap_back].getBitmap(), 0, screenhight-hight_temp, list[bitmap_back].getLay()-1, list[bitmap_back].getScale(), list[bitmap_back].getRotates());
				}
			}
		}
		return "ok";
} 

   /**
    * Decodes the whole resource and returns only the w by h region starting at x, y.
    */
   public static Bitmap GetAsmallBitmap(int bitmapID,int x,int y,int w,int h)
   {
       BitmapFactory.Options op=new BitmapFactory.Options();
       op.inPreferredConfig=Bitmap.Config.RGB_565;
       op.inPurgeable=true;
       op.inInputShareable=true;
       
       Bitmap tempbit = decodeRaw(bitmapID,op);
       return Bitmap.createBitmap(tempbit, x, y, w, h);
   }
    
    /**
     * Reports "1" for as long as pressed is not -1.
     */
    public static String long_presskey() {
    	if (pressed == -1) {
			return "0";
		}else {
			return "1";
		}
    }
    public static String singup() {
    	if (upsingle > 0) {
			return "1";
		}else {
			return "0";
		}
    }
    /**
     * Reports a press once: press_short is set to 1 here and is not cleared by this method.
     */
    public static String short_presskey() {
    	if (press_short == 0) {
    		if (pressed != -1) {
    			press_short = 1;
    			return "1";
			}else {
				return "0";
			}
		}else {
			return "0";
		}
    }
    
    public static String Getscreenwide() {
		return String.valueOf(screenwide);
	}
    
    public static String Getford() {
		return String.valueOf(onflints);
	}
    /**
     * Inverts the background centring: half the overflow of a 576-tall layout is added before
     * dividing by rx, so with rx 1.5 and screenhight 800 a touch at 400 maps to (400 + 32) / 1.5 =
     * 288.
     */
    public static String touchGetY() {
		if (Ontrouch != null) {
			float overflow = rx*576-screenhight;
			return String.valueOf((Ontrouch.getY()+overflow/2)/rx);
		}else {
			return "n";
		}
		
	}
    /**
     * Divides by rx only, so x 480 on a 480-wide screen maps to 320.
     */
    public static String touchGetX() {
		if (Ontrouch != null) {
			return String.valueOf(Ontrouch.getX()/rx);
		}else {
			return "n";
		}
		
	}
    
    public static String GetX() {
		if (OnTouchevent != null) {
			return String.valueOf(OnTouchevent.getX()/rx);
		}else {
			return "n";
		}
    }
    
    public static String GetDoubleX() {
		if (Ondouble != null) {
			return String.valueOf(Ondouble.getX()/rx);
		}else {
			return "n";
		}
    }

    public static String GetDoubleY() {
		if (Ondouble != null) {
			float overflow = rx*576-screenhight;
			return String.valueOf((Ondouble.getY()+overflow/2)/rx);
		}else {
			return "n";
		}
		
	}
    
    /**
     * The loop body is empty, so the result is 93 for any name.
     */
    static public int serachname(String name_fuc){
    	int i=0;
    	for (i = 0; i < 93; i++) {
    	}
  	return i;
  }
    
	public void ALLACT(){ 
	}

    public static String GetY() {
		if (OnTouchevent != null) {
			float overflow = rx*576-screenhight;
			return String.valueOf((OnTouchevent.getY()+overflow/2)/rx);
		}else {
			return "n";
		}
		
	}
    
	/**
	 * The sensor values are truncated toward zero before being returned.
	 */
	public static String Gravity_X() {
		return String.valueOf((int)BallView.xxx);
	}
	public static String Gravity_Y() {
		return String.valueOf((int)BallView.yyy);
	}
	public static String Gravity_Z() {
		return String.valueOf((int)BallView.zzz);
	}
	
	    /**
	     * A resid above 1000 is treated as a raw resource id; anything else indexes
	     * DRM.soundname. The previous player is stopped and released before it is replaced.
	     */
	    public static String playSound(int resid,int isloop){//播放音乐
	    	activity = bv.getContext();
	    	if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
			}
	    	if (resid > 1000) {
		    	mMediaPlayer = MediaPlayer.create(activity, resid);//装载音乐
	    	}else {
		    	mMediaPlayer = MediaPlayer.create(activity, DRM.soundname[resid]);//装载音乐
	    	}
	    	// Only isloop 1 loops; any other value plays once.
	    	boolean isLooping = isloop==1;
	    	mMediaPlayer.setLooping(isLooping);	    //设置一个bool类型的变量以方便控制音乐是否要循环播放
	    	mMediaPlayer.start();/*开始播放*/
	    	
	    	return "0";
	    }
	    
	    /**
	     * Stops without releasing; playSound releases the player before replacing it.
	     */
	    public static String StopSound(){//停止音乐播放
	    	mMediaPlayer.stop();//停止
	    	return "0";
	    }

	    public static String setVolume(float left,float right){//设置音量
	    	mMediaPlayer.setVolume(left, right);
	    	return "1";
	    }
	    
	    public static String DRMsetVolume(int streamId,float left,float right){//设置音效音量
	    	DRM.soundPool.setVolume(streamId, left, right);
	    	return "1";
	    }
	    
	    /**
	     * Ends the app's process at once, so the caller does not receive the return value in
	     * practice.
	     */
	    public static String Exit(){
	    	android.os.Process.killProcess(android.os.Process.myPid());
	    	return "0";
	    }
	    
	    /**
	     * Ids above 1000 are mapped to the first of 30 DRM.soundname slots holding that id; if
	     * none matches, the index becomes 30. The sound plays at full volume on both sides,
	     * priority 0, once, at normal rate.
	     */
	    public static String playDRM(int drmid){
	    	if (drmid > 1000) {
	    		int i;
	    		for (i = 0; i < 30; i++) {
					if (drmid == DRM.soundname[i]) {
						if (DRM.soundname[i]!=0) {
				    		break;
						}
					}
				}
	    		// 资源号转换为音效下标
	    		drmid = i;
	    	}
	    	DRM.soundPool.play(DRM.DRMflag[drmid], 1, 1, 0, 0, 1);
	    	 
	    	return "0";
	    }
	    
	    /**
	     * The value is passed to SoundPool.pause as a stream id, without the mapping playDRM
	     * applies.
	     */
	    public static void StopDRM(int drmid){
		    	DRM.soundPool.pause(drmid);
	    }

	    
	    /**
	     * "0" while BallView.xxx exceeds 1, otherwise "1".
	     */
	    public static String phatachange(){//手机摇晃
	    	if (BallView.xxx>1) {
				return String.valueOf(0);
			}else {
				return String.valueOf(1);
			}
	    }
	    public static String isplaying(){//是否正在播放
	    	if (mMediaPlayer.isPlaying()) {
				return String.valueOf(1);
			}else {
				return String.valueOf(0);
			}
	    }
	    
		/**
		 * Starts an activity in another package through an explicit component; startActivity
		 * throws ActivityNotFoundException if it is not installed.
		 */
		public static String callapk(){
	    	 Intent i = new Intent();
	    	 i.setComponent(new ComponentName("com.brivotra.ndkfoofish", "com.brivotra.ndkfoofish.NdkfoosActivity"));
	    	 i.setAction("android.intent.action.VIEW");
	    	 bv.getContext().startActivity(i);
			return String.valueOf(1);
	    }
		
		/**
		 * Keys match the GetsInt indexes; key 18 returns before anything is committed, and an
		 * unmatched key still commits the editor without a change.
		 */
		public static String SaveInt(int value ,int key){//保存数据
			if (key == 18) {
				callad();
				return "o";
			}
			if (key == 0) {
				NdkfoosActivity.editor.putInt("Lever", value);
			}else if (key == 1) {
				// Stores Money so that GetsInt adds currentpoint back: saving 70 with currentpoint
				// 50 stores 20. With currentpoint 1, a negative stored balance is added to the new
				// value instead of being overwritten.
				if (NdkfoosActivity.currentpoint == 1) {
					if (NdkfoosActivity.sharedPreferences.getInt("Money", 0)>= 0) {
						NdkfoosActivity.editor.putInt("Money", value);
					}else{
						NdkfoosActivity.editor.putInt("Money", value+NdkfoosActivity.sharedPreferences.getInt("Money", 0));
					}
				}else {
					NdkfoosActivity.editor.putInt("Money", value-NdkfoosActivity.currentpoint);
				}
			}else if (key == 2) {
				NdkfoosActivity.editor.putInt("dilei", value);
			}else if (key == 3) {
				NdkfoosActivity.editor.putInt("pao", value);
			}else if (key == 4) {
				NdkfoosActivity.editor.putInt("dunpai", value);
			}else if (key == 5) {
				NdkfoosActivity.editor.putInt("qiguan", value);
			}else if (key == 6) {
				NdkfoosActivity.editor.putInt("shoubiao", value);
			}else if (key == 7) {
				NdkfoosActivity.editor.putInt("self", value);
			}else if (key == 8) {
				NdkfoosActivity.editor.putInt("ba", value);
			}else if (key == 9) {
				NdkfoosActivity.editor.putInt("bb", value);
			}else if (key == 10) {
				NdkfoosActivity.editor.putInt("bc", value);
			}else if (key == 11) {
				NdkfoosActivity.editor.putInt("bd", value);
			}else if (key == 12) {
				NdkfoosActivity.editor.putInt("be", value);
			}else if (key == 13) {
				NdkfoosActivity.editor.putInt("bf", value);
			}
			NdkfoosActivity.editor.commit();
			return "o";
	    }
		
		public static String Getlength(){
			return String.valueOf((int)length);
		}
		
		public static String adshow(){
			return "show";
		}
		
		public static String callad(){
			return "call";
		}
		
		public static String pring(){
			for (int i = 0; i < 10; i++) {
				
			}
			return "aa";
		}
		
		public static String testact(){
			return "ko";
		}
}
