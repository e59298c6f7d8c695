/*
 * Hosts the game and forwards input to it. The static block loads the ndkfoos library, whose
 * JungletacAndroidMain the draw thread calls in a loop, and input goes into static fields of
 * pack_fun that the game reads. onCreate reads saved preferences, records the screen size, makes
 * the window fullscreen, adds a BallView to the layout and requests ads. Key presses set flagkey
 * to a code from 1 to 6, and releases usually clear it. Touches set the press fields and then go
 * to the gesture detector, whose callbacks set onflints, upsingle and doubleclick.
 */
package com.brivotra.ndkfoocar;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brivotra.BvZ.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class NdkfoosActivity extends Activity implements IUnityAdsListener {
	  IntentFilter intentFilter = new IntentFilter();
	  InterstitialAd mInterstitialAd;
	   public static int inpub=1;
	   static int flag;
	 
	 
	   BallView bv;
	  public    DisplayMetrics dm;
	// Preference
		public static SharedPreferences sharedPreferences;
		public static SharedPreferences.Editor editor;
		
		Button button1,button2;
		
		 
		public String currentName;
		public static  int currentpoint=1;
	 
		/**
		 * Static and built in onCreate; onTouchEvent sends every event to it, so it must exist
		 * before any touch arrives.
		 */
		public static GestureDetector gestureDetector;
		
		GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
			 @Override 		   
	            public boolean onDoubleTapEvent(MotionEvent e) {    	  
					// The game sees a double tap through this flag, together with the stored
					// event.
					pack_fun.doubleclick=1;
				   pack_fun.Ondouble =e;
			        return false; 
			     } 	
	        	
	        @Override 		   
            public boolean onSingleTapUp(MotionEvent e) {    	  
			   pack_fun.upsingle=1;
		        return false; 
		     } 	
		
		
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
								
				// Distances from the first down event to the final event of the fling. Example: e1
				// at (100,200) and e2 at (300,250) give dx=200 and dy=50. Since |dx| >= |dy| and
				// dx > 0, onflints becomes 0 (right). A tie counts as horizontal, and a zero
				// distance on the chosen axis leaves onflints unchanged.
				float xDistance = e2.getX() - e1.getX();
				float yDistance = e2.getY() - e1.getY();

				pack_fun.OnTouchevent=e1;

				// 0: right, 1: left, 2: up, 3: down
				if (Math.abs(xDistance) >= Math.abs(yDistance)) {		
					if (xDistance > 0) {		
						pack_fun.onflints=0;
					} else if (xDistance < 0) {
						pack_fun. onflints=1;
					}
				} else {
					if (yDistance > 0) {
						pack_fun.onflints=3;
					} else if (yDistance < 0) {
						pack_fun.onflints=2;
					}
				}
				return false;
			}
		};

	static {
		// Runs when the class is first initialized, before the native method below can be called;
		// a missing library raises UnsatisfiedLinkError.
		System.loadLibrary("ndkfoos");
	}

	/**
	 * Called in a loop by DrawThread.run, which ignores the returned string.
	 */
	public static native String JungletacAndroidMain();	
	 
	 public void getSpendPointsResponseFailed(String msg) {
	   }

	   public void getUpdatePointsFailed(String msg) {
	     }
   	@Override
	public void onCreate(Bundle bundle) {	      
		    super.onCreate(bundle);
		    sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
			editor = sharedPreferences.edit();	
			
			// The bundle is null on a fresh start; the code then tries a bundle passed as the
			// "InstanceState" intent extra and restores state from it.
			if (bundle == null) {
				bundle = getIntent().getBundleExtra("InstanceState");
				if (bundle != null) {
					onRestoreInstanceState(bundle);
				}
			}
			
		     	// The level defaults to 18 when no "Lever" value has been saved.
		     	BallView.gamelever = sharedPreferences.getInt("Lever", 18);

				
			    DisplayMetrics localDisplayMetrics = new DisplayMetrics();   
				getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);   
				 pack_fun.screenwide=localDisplayMetrics.widthPixels;  
				 pack_fun. screenhight=localDisplayMetrics.heightPixels; 
				// requestWindowFeature must come before setContentView, or Android throws
				// AndroidRuntimeException.
				requestWindowFeature(Window.FEATURE_NO_TITLE);  
		       					getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		   					getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON , WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		   	
				gestureDetector = new GestureDetector(this, onGestureListener);
				// The BallView constructor registers the accelerometer listener and creates the
				// draw thread; that thread starts in surfaceCreated once the view is in the
				// layout.
				bv =new BallView(this, null);
					setContentView(R.layout.main);
					LinearLayout layout = findViewById(R.id.layout);
					layout.addView(bv);
						 
						MobileAds.initialize(this, "ADMOB_APP_ID");
		
						  mInterstitialAd = new InterstitialAd(this);
						  mInterstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_UNIT_ID");
				
						  AdRequest adRequest = new AdRequest.Builder().build();
						  mInterstitialAd.loadAd(adRequest);
						  
						  // onAdLoaded shows the interstitial as soon as it finishes loading; the
						  // other callbacks do nothing.
						  mInterstitialAd.setAdListener(new AdListener() {
								
							    
								public void onAdLoaded() {
									if (mInterstitialAd.isLoaded()) {
									      mInterstitialAd.show();
									    }								
								}
								
								public void onAdFailedToLoad(int errorCode) {
					
									}
								
								public void onAdClosed() {
				
								}
								public void onAdLeftApplication(){
									
								}
								public void onAdOpened(){
									
								}
								
							});
						  // This activity is the Unity Ads listener. If the placement is not ready
						  // right after initialize, onUnityAdsReady shows it later.
						  UnityAds.initialize(this, "UNITY_GAME_ID", this);
					      if (UnityAds.isReady("rewardedVideo")) {
					          UnityAds.show(this, "rewardedVideo");
					      }
	}
  	protected void onStart() {
		  super.onStart();
   	}
	                         
	@Override
	protected void onDestroy() {
		  super.onDestroy();
   	}
   	
	@Override
	protected void onPause() {
		   super.onPause();
		}
  	
	@Override
	protected void onStop() {
		    super.onStop();
		}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
 	@Override
    public  boolean  onKeyDown(int keyCode, KeyEvent ev) {
    	// Codes are 1 down, 2 up, 3 left, 4 right, 5 A and 6 B; each case still passes the key on
    	// to super.
    	switch(keyCode){
   	case KeyEvent.KEYCODE_DPAD_DOWN:
   		pack_fun.flagkey= 1;
   		return super.onKeyDown(keyCode, ev);
   	
   	case KeyEvent.KEYCODE_DPAD_UP:
   		pack_fun.flagkey= 2;
   		return super.onKeyDown(keyCode, ev);
   	case KeyEvent.KEYCODE_DPAD_LEFT:
   		pack_fun.flagkey= 3;
   		return super.onKeyDown(keyCode, ev);
   	case KeyEvent.KEYCODE_DPAD_RIGHT:
   		pack_fun.flagkey= 4;
    		return super.onKeyDown(keyCode, ev);	
   	 case	KeyEvent.KEYCODE_A:
   		 pack_fun.flagkey= 5;
   		 return super.onKeyDown(keyCode, ev);	
   		 case	KeyEvent.KEYCODE_B:
   			 pack_fun.flagkey= 6;
      		 return super.onKeyDown(keyCode, ev);	
    }
    	// Back returns false here; its release is handled in onKeyUp.
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    			    	return   false;
    	}else{
    		return super.onKeyDown(keyCode, ev);
    	}
    	 }
    public  boolean  onKeyUp(int keyCode, KeyEvent ev) {
    	switch(keyCode){
 	case KeyEvent.KEYCODE_DPAD_DOWN:
 		// When flagkey or flagstart is -2, a release sets flagkey to this key's code. Otherwise
 		// flagkey is cleared to -1 only if it still holds this key's code. Example: press left
 		// (3), press up (2), release left: flagkey stays 2.
 		if(pack_fun.flagkey== -2||pack_fun.flagstart==-2){
 			pack_fun.flagkey= 1;
 		}else{
 			  if( pack_fun.flagkey==1){
 				 pack_fun.flagkey= -1;
 		  	}
 		}
 		return super.onKeyUp(keyCode, ev);
 
 	case KeyEvent.KEYCODE_DPAD_UP:
 		if(pack_fun.flagkey== -2||pack_fun.flagstart==-2){
 			pack_fun.flagkey= 2;
 		}else{
 			if( pack_fun.flagkey==2){
 			 pack_fun.flagkey= -1;
 		     }
 		}
 		return super.onKeyUp(keyCode, ev);
 	case KeyEvent.KEYCODE_DPAD_LEFT:
 		if(pack_fun.flagkey== -2||pack_fun.flagstart==-2){
 			pack_fun.flagkey= 3;
 		}else{
 			if(pack_fun.flagkey==3){
 				pack_fun.flagkey= -1;
 		   }
 		}
 		return super.onKeyUp(keyCode, ev);
 		
 		
 	case KeyEvent.KEYCODE_DPAD_RIGHT:
 		if(pack_fun.flagkey== -2||pack_fun.flagstart==-2){
 			pack_fun.flagkey= 4;  
 		}else{
 			  if( pack_fun.flagkey==4){
  			 pack_fun.flagkey= -1;
  		}
 		}
 		return super.onKeyUp(keyCode, ev);
 	// A and B have no -2 case; a release clears flagkey only when it still holds their code.
 	case  KeyEvent.KEYCODE_A:
 		  if( pack_fun.flagkey==5){
  			 pack_fun.flagkey= -1;
  		} 
 		return super.onKeyUp(keyCode, ev);
 		
 case  KeyEvent.KEYCODE_B:
		  if(pack_fun.flagkey==6){
 			 pack_fun.flagkey= -1;
 		} 
		return super.onKeyUp(keyCode, ev);
 	case  KeyEvent.KEYCODE_BACK:
 	 // Back is reported to the game only on release, and returning false skips the default
 	 // handling.
 	 pack_fun.backkey=1;
 		return  false;
 
 	default:
 		return super.onKeyUp(keyCode, ev);}
     }
	  
	 
   public   void funfetch(){
   }
	   
	        
	  @Override
	  public boolean onTouchEvent(MotionEvent event) {
		  // Down sets pressed to 1. Up moves pressed from 1 to 2, which marks a finished press,
		  // and sets pressdown; move clears pressdown and pressdownd.
		  if(event.getAction() == MotionEvent.ACTION_DOWN){
	    	 pack_fun.  Ontrouch=event;
			pack_fun. pressdown=0;
			pack_fun. pressed=1;
			pack_fun.pressdownd=1;
	     }
	     else if(event.getAction() == MotionEvent.ACTION_UP){
	     	pack_fun. press_short=0;
	     	if( pack_fun.pressed==1){
	     		pack_fun. pressed=2;
	     	}
			pack_fun. pressdown=1;
			pack_fun.pressdownd=0;
     
	    
	     }
	     else if(event.getAction() == MotionEvent.ACTION_MOVE){
			pack_fun.pressdown=0;
			pack_fun.pressdownd=0;
	     }
	     // The gesture detector sees every event after the press fields are updated, and its
	     // result is returned.
	     return gestureDetector.onTouchEvent(event);
	      }
	 	  public void  ShowMessage(String message){
			Toast.makeText(NdkfoosActivity.this, message, Toast.LENGTH_SHORT).show(); 
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		Log.i("ready", "onUnityAdsReady: ");
		// Shows any placement as soon as it reports ready, not only "rewardedVideo".
		if (UnityAds.isReady(placementId)) {
			UnityAds.show(this, placementId);
		}
	}

	/**
	 * Left empty, so the system back action does not close the activity.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
	}

	@Override
	public void onUnityAdsStart(String placementId) {
	}
 }
