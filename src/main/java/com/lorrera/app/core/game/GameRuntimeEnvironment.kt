package com.lorrera.app.core.game

import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.sensor.MotionSensorProvider

/**
 * Ambiente condiviso passato a ogni [GameModule].
 * Contiene solo le dipendenze di infrastruttura — nessun dato di stato di gioco.
 */
data class GameRuntimeEnvironment(
    val audioFeedback: AudioFeedbackManager,
    val motionSensor: MotionSensorProvider,
    /** `true` quando il countdown di fine sessione è attivo. */
    val isWindDownActive: Boolean,
    /** Secondi rimanenti nel timer di sessione. */
    val remainingSessionSeconds: Int,
)
