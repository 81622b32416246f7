/*
 * Turns device motion into a stream of tilt readings. One sensor is registered: a rotation-vector
 * sensor when the device has one, otherwise the accelerometer. Each event is converted to roll and
 * pitch in degrees, smoothed, shifted by a calibration offset, dead-zoned and scaled into the
 * published StateFlow. The smoothed angles are shared between the event callback and
 * calibrateNeutralPosture, so calibration captures whatever posture the filter has settled on.
 * Readings arrive only after startListening; until then the flow holds a default TiltReading.
 */
package com.lorrera.app.core.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AndroidMotionSensorProvider(
    context: Context
) : MotionSensorProvider, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /**
     * The game rotation vector is tried first, and the plain rotation vector is used only when the
     * device lacks it.
     */
    private val rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        ?: sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val _tiltFlow = MutableStateFlow(TiltReading())
    override val tiltFlow: StateFlow<TiltReading> = _tiltFlow.asStateFlow()

    private var calibrationOffsetRollDeg = 0f
    private var calibrationOffsetPitchDeg = 0f
    private var smoothedRollDeg = 0f
    private var smoothedPitchDeg = 0f

    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    override fun isSensorAvailable(): Boolean {
        return rotationSensor != null || accelerometerSensor != null
    }

    override fun startListening() {
        // Only one sensor is ever registered, and the rotation vector wins over the accelerometer;
        // with neither present the call returns without registering.
        val targetSensor = rotationSensor ?: accelerometerSensor ?: return
        sensorManager?.registerListener(
            this,
            targetSensor,
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun stopListening() {
        sensorManager?.unregisterListener(this)
    }

    /**
     * Offsets are taken from the smoothed angles, so calling this before any event records 0, and
     * calling it right after a sudden move records a partly settled value.
     */
    override fun calibrateNeutralPosture() {
        calibrationOffsetRollDeg = smoothedRollDeg
        calibrationOffsetPitchDeg = smoothedPitchDeg
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val rawRollDeg: Float
        val rawPitchDeg: Float

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                val gx = event.values[0]
                val gy = event.values[1]
                // Acceleration is mapped linearly to degrees, so gx equal to half of gravity,
                // about 4.9, gives a roll of -14.
                rawRollDeg = -(gx / SensorManager.GRAVITY_EARTH) * MAX_TILT_DEGREES
                rawPitchDeg = (gy / SensorManager.GRAVITY_EARTH) * MAX_TILT_DEGREES
            }

            Sensor.TYPE_ROTATION_VECTOR,
            Sensor.TYPE_GAME_ROTATION_VECTOR -> {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // getOrientation fills index 1 with pitch and index 2 with roll, both in radians.
                rawPitchDeg = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
                rawRollDeg = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
            }

            else -> return
        }

        // This is an exponential low-pass filter: starting from 0 with a steady raw value of 10
        // degrees, the first event moves to 1.8 and the next to about 3.28.
        smoothedRollDeg += (rawRollDeg - smoothedRollDeg) * LOW_PASS_ALPHA
        smoothedPitchDeg += (rawPitchDeg - smoothedPitchDeg) * LOW_PASS_ALPHA

        val calibratedRoll = smoothedRollDeg - calibrationOffsetRollDeg
        val calibratedPitch = smoothedPitchDeg - calibrationOffsetPitchDeg

        // The flag is true only when both axes are inside the dead zone, while each axis is zeroed
        // on its own below.
        val deadZoneApplied = kotlin.math.abs(calibratedRoll) < DEAD_ZONE_DEGREES &&
            kotlin.math.abs(calibratedPitch) < DEAD_ZONE_DEGREES

        val appliedRoll = if (kotlin.math.abs(calibratedRoll) < DEAD_ZONE_DEGREES) 0f else calibratedRoll
        val appliedPitch = if (kotlin.math.abs(calibratedPitch) < DEAD_ZONE_DEGREES) 0f else calibratedPitch

        // Normalized values use the dead-zoned angle, so 14 degrees gives 0.5 and anything beyond
        // 28 clamps to 1. The raw fields keep the calibrated angle before dead zone and clamping.
        _tiltFlow.value = TiltReading(
            rollNormalized = (appliedRoll / MAX_TILT_DEGREES).coerceIn(-1f, 1f),
            pitchNormalized = (appliedPitch / MAX_TILT_DEGREES).coerceIn(-1f, 1f),
            rawRollDegrees = calibratedRoll,
            rawPitchDegrees = calibratedPitch,
            deadZoneApplied = deadZoneApplied
        )
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Accuracy changes are ignored.
    }

    companion object {
        private const val DEAD_ZONE_DEGREES = 2.5f
        private const val LOW_PASS_ALPHA = 0.18f
        private const val MAX_TILT_DEGREES = 28f
    }
}
