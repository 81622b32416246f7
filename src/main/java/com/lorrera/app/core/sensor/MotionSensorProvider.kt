/*
 * Tilt source contract: readings arrive through a StateFlow between startListening and
 * stopListening, and the neutral posture can be recalibrated.
 */
package com.lorrera.app.core.sensor

import kotlinx.coroutines.flow.StateFlow

/**
 * Abstraction over device motion sensors.
 */
interface MotionSensorProvider {
    val tiltFlow: StateFlow<TiltReading>
    fun startListening()
    fun stopListening()
    fun isSensorAvailable(): Boolean
    fun calibrateNeutralPosture()
}
