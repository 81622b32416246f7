package com.lorrera.app.presentation.session

import com.lorrera.app.core.game.GameId

/**
 * Stato immutabile della sessione hub. A new session starts in ACTIVE_PLAY with the full 20
 * minutes, one of the parent settings presets.
 */
data class HubSessionUiState(
    /** Gioco aperto; null mostra l'hub. */
    val selectedGameId: GameId? = null,
    val sessionPhase: SessionPhase = SessionPhase.ACTIVE_PLAY,
    val remainingSeconds: Int = DEFAULT_SESSION_MINUTES * 60,
    val sessionDurationMinutes: Int = DEFAULT_SESSION_MINUTES,
    /** Messaggio di Nonna Lafi per il wind-down e il riposo; null durante il gioco. */
    val advisoryMessage: String? = null,
    val activeParentalChallenge: ParentalGateChallenge? = null,
    val isParentSettingsOpen: Boolean = false,
    val isAudioMuted: Boolean = false,
) {
    /** True in wind-down and in rest: drives the theme and the characters' moods. */
    val isWindDownMode: Boolean
        get() = sessionPhase != SessionPhase.ACTIVE_PLAY

    /** Remaining time as m:ss, e.g. 125 seconds gives "2:05". */
    val formattedRemainingTime: String
        get() = "%d:%02d".format(remainingSeconds / 60, remainingSeconds % 60)

    companion object {
        const val DEFAULT_SESSION_MINUTES = 20
    }
}
