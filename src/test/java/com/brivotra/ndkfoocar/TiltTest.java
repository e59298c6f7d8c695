/*
 * Feeds accelerometer readings to the activity's listener and reads them back through pack_fun's
 * tilt calls, which return whole numbers as Strings.
 */
package com.brivotra.ndkfoocar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TiltTest {
	@Test
	public void accelerometerReadingsReachTheTiltCalls() {
		// The sensor is added before launch so the activity finds an accelerometer to register
		// with.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(accelerometer);
		Robolectric.setupActivity(NdkfoosActivity.class);

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {2.5f, -1f, 9.8f}).build());
		// Each axis is cut to its integer part: 2.5 gives 2 and 9.8 gives 9.
		assertEquals("2", pack_fun.Gravity_X());
		assertEquals("-1", pack_fun.Gravity_Y());
		assertEquals("9", pack_fun.Gravity_Z());
		// phatachange is 0 after the first reading and 1 once a new reading has moved x from 2.5
		// to 1 and y from -1 to 0.
		assertEquals("0", pack_fun.phatachange());

		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 0f, 9.8f}).build());
		assertEquals("1", pack_fun.phatachange());
	}
}
