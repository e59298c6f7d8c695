package com.brivotra.ndkfoocar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivotra.spec.handle;

public class BallView extends SurfaceView implements SurfaceHolder.Callback {
	public Sensor sensor;
	public SensorManager sm;
	public static int size;
	public static int balls = 1;
	public static int  gamelever;
	public static float xxx = 0;
	public static float yyy = 0;
	public static float zzz = 0;
	public static DrawThread draws;  // draw thread
	public  static int  people_x=0 ;
	public static int  people_y=0;	
    public  static int  picture=0;
    static int [] flags=new int[26];
    public static  int roadbest=0;
    static int inte=0;
    static int [] xx=new int[26];
    String fps = "FPS:N/A";							// text to write FPS
    int ballNumber = 8;
    
    int x= 0;
	 int y=0;
	int[]  jumpflag=new  int[26];
	static int flag=0;
	int[]  arry= new int[26];
	/**
	 * Registers the holder callback before the draw thread exists, so surfaceCreated can start it.
	 * people_x and people_y are static, so each new BallView resets the shared start position to
	 * 40, 550.
	 */
	public BallView(final Context context, final AttributeSet attrs){
		super(context, attrs); 
		getHolder().addCallback(this);
		// Tilt: the accelerometer's readings go to xxx, yyy and zzz.
		sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mySensorListener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent event) {
				xxx = event.values[0];
				yyy = event.values[1];
				zzz = event.values[2];
			}

			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		sm.registerListener(mySensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
		new handle(this, this.getHolder());
		people_x=40;
		people_y=550;
		initBitmaps();
		draws = new DrawThread(this, getHolder());    
	
		
	}
	 
		public SensorEventListener mySensorListener;
	MediaPlayer mMediaPlayer;
	
	/**
	 * Losing focus sets DrawThread.flag to 0, which ends the draw loop, and mutes the player.
	 * Regaining focus sets the flag back to 1, starts a new draw thread once the old one has ended,
	 * and restores full volume.
	 */
	public void onWindowFocusChanged(boolean hasWindowFocus){
		if(!hasWindowFocus){
			pack_fun.sleeps=1;
			DrawThread.flag=0;
			if(pack_fun.mMediaPlayer!=null){
				pack_fun.setVolume(0, 0);
			}
			
			
		}else{
			pack_fun.sleeps=0;
			DrawThread.flag=1;
			if (draws.getState() == Thread.State.TERMINATED) {
				draws = new DrawThread(this, getHolder());
				draws.start();
			}
			if(pack_fun.mMediaPlayer!=null){
			pack_fun.setVolume(1, 1);
			} 
		}
	}
	
	

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	
		// A Thread can be started only once. A second start() throws IllegalThreadStateException,
		// and this catch starts a new thread in place of the ended one.
		if (!draws.isAlive()) {
			try {
			draws.start();
			}catch(IllegalThreadStateException e){
				draws = new DrawThread(this, getHolder());
				draws.start();
			}
		}
	
	}

	public void initBitmaps() {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	} 

}
