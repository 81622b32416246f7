/*
 * Sends fake accelerometer events through the shadow SensorManager into
 * AndroidMotionSensorProvider and reads tiltFlow after each one. A single test follows a reading
 * through smoothing, the per-axis dead zone, clamping at 1 and calibration, then checks that
 * stopListening unregisters the provider. The accelerometer is added before the provider is built,
 * and availability is asserted before listening starts.
 */
package com.lorrera.app.core.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class AndroidMotionSensorProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensorManager = shadowOf(context.getSystemService(SensorManager::class.java)!!)
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    /**
     * Gravity goes on x and y with z at zero, in m/s². The shadow hands the event to registered
     * listeners within the call, so tiltFlow already holds the result when it is read.
     */
    private fun tilt(gx: Float, gy: Float) = sensorManager.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(gx, gy, 0f)).build()
    )

    @Test
    fun accelerometerEventsBecomeSmoothedDeadZonedClampedReadingsAndCalibrationZeroesThem() {
        sensorManager.addSensor(accelerometer)
        val provider = AndroidMotionSensorProvider(context)
        assertTrue(provider.isSensorAvailable())
        provider.startListening()

        // One g to the left is 28 degrees of roll, of which one event moves 18 %: 5.04 degrees
        tilt(-SensorManager.GRAVITY_EARTH, 0.2f)
        var reading = provider.tiltFlow.value
        assertEquals(5.04f, reading.rawRollDegrees, 0.01f)
        // The normalized roll is the roll over 28 degrees: 5.04 / 28 = 0.18.
        assertEquals(0.18f, reading.rollNormalized, 0.001f)
        // The pitch, under 2.5 degrees, is zeroed on its own axis
        assertEquals(0f, reading.pitchNormalized)
        // The flag stays false when only the pitch is zeroed and the roll passes.
        assertFalse(reading.deadZoneApplied)

        // Forty events at two g push the smoothed roll past full scale, and the normalized value
        // is clamped to exactly 1.
        repeat(40) { tilt(-2 * SensorManager.GRAVITY_EARTH, 0f) }
        assertEquals(1f, provider.tiltFlow.value.rollNormalized)

        // Calibration takes the current two-g posture as neutral. The same tilt then reads 0 roll,
        // and the dead zone flag is set.
        provider.calibrateNeutralPosture()
        tilt(-2 * SensorManager.GRAVITY_EARTH, 0f)
        reading = provider.tiltFlow.value
        assertEquals(0f, reading.rollNormalized)
        assertTrue(reading.deadZoneApplied)

        provider.stopListening()
        assertFalse(sensorManager.hasListener(provider))
    }
}
