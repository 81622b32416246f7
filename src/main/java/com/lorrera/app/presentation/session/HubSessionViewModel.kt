/*
 * Holds the hub session as a single immutable state in a StateFlow and runs a per-second countdown
 * coroutine that moves the session from active play through a wind-down phase to a sleepy rest.
 * Every public action and every tick rewrites that state with copy(), so observers always see one
 * consistent snapshot. Parent-only actions pass through a challenge: requestParentalGate stores a
 * challenge, submitParentalGateAnswer checks it, and only a correct answer runs the action. The
 * countdown stops decrementing while the rest phase is active or parent settings are open.
 */
package com.lorrera.app.presentation.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrera.app.core.audio.AudioFeedbackManager
import com.lorrera.app.core.audio.HapticCue
import com.lorrera.app.core.audio.SoundEffect
import com.lorrera.app.core.game.GameId
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Stato della sessione hub: routing tra hub principale e mini-giochi, timer di sessione e Parental Gate.
 */
class HubSessionViewModel(
    private val audioFeedbackManager: AudioFeedbackManager,
    var onRequestPlatformExit: () -> Unit = {},
) : ViewModel() {

    private val _uiState = MutableStateFlow(HubSessionUiState())
    val uiState: StateFlow<HubSessionUiState> = _uiState.asStateFlow()

    // Holds the running countdown loop so a restart can cancel it first.
    private var sessionTimerJob: Job? = null

    init {
        startOrResumeSessionTimer()
    }

    private fun startOrResumeSessionTimer() {
        // Cancelling the previous job keeps a single loop ticking; otherwise each restart would
        // add a second decrement per second.
        sessionTimerJob?.cancel()
        sessionTimerJob = viewModelScope.launch {
            // The loop ends when viewModelScope is cancelled at ViewModel clear.
            while (isActive) {
                delay(1_000L)
                tickOneSecond()
            }
        }
    }

    private fun tickOneSecond() {
        val snapshot = _uiState.value

        // Paused ticks return early and leave the remaining seconds unchanged.
        val isCurrentlyPaused = snapshot.sessionPhase == SessionPhase.SLEEPY_REST || snapshot.isParentSettingsOpen
        if (isCurrentlyPaused) return

        val newRemainingSeconds = (snapshot.remainingSeconds - 1).coerceAtLeast(0)
        // The chime fires only on the tick that leaves ACTIVE_PLAY. For example, 121 becomes 120,
        // which is in range while the phase is still ACTIVE_PLAY, so it plays. At 119 the phase is
        // already EMOTIONAL_WIND_DOWN, so it does not.
        val windDownTriggered = newRemainingSeconds in 1..WIND_DOWN_THRESHOLD_SECONDS &&
            snapshot.sessionPhase == SessionPhase.ACTIVE_PLAY

        if (windDownTriggered) {
            audioFeedbackManager.playSound(SoundEffect.LAFI_WIND_DOWN_CHIME, volume = 0.6f)
        }

        val newPhase = when {
            // Reaching 0 enters SLEEPY_REST. From then on the pause check above stops the
            // countdown until a new duration, an extension or a preview changes the phase.
            newRemainingSeconds == 0 -> SessionPhase.SLEEPY_REST
            newRemainingSeconds <= WIND_DOWN_THRESHOLD_SECONDS -> SessionPhase.EMOTIONAL_WIND_DOWN
            else -> SessionPhase.ACTIVE_PLAY
        }

        val advisoryMessage = when (newPhase) {
            SessionPhase.SLEEPY_REST -> "Bou, Mish e Nonna Lafi stanno riposando. È il momento di una pausa!"
            SessionPhase.EMOTIONAL_WIND_DOWN -> DEFAULT_LAFI_WIND_DOWN_MESSAGE
            SessionPhase.ACTIVE_PLAY -> null
        }

        _uiState.update {
            it.copy(
                remainingSeconds = newRemainingSeconds,
                sessionPhase = newPhase,
                advisoryMessage = advisoryMessage,
            )
        }
    }

    fun selectGame(gameId: GameId) {
        val phase = _uiState.value.sessionPhase
        // Only the rest phase blocks opening a game.
        if (phase == SessionPhase.SLEEPY_REST) return
        audioFeedbackManager.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
        audioFeedbackManager.playSound(SoundEffect.CLAY_TAP)
        _uiState.update { it.copy(selectedGameId = gameId) }
    }

    fun returnToHub() {
        audioFeedbackManager.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
        // Returning to the hub is allowed in every phase, including rest.
        _uiState.update { it.copy(selectedGameId = null) }
    }

    fun requestParentalGate(action: ParentalGateAction) {
        audioFeedbackManager.triggerHaptic(HapticCue.SOFT_CLAY_TICK)
        _uiState.update { it.copy(activeParentalChallenge = ParentalGateChallenge.generate(action)) }
    }

    fun dismissParentalGate() {
        _uiState.update { it.copy(activeParentalChallenge = null) }
    }

    fun submitParentalGateAnswer(selectedAnswer: Int) {
        // An answer with no active challenge is ignored.
        val challenge = _uiState.value.activeParentalChallenge ?: return

        if (selectedAnswer == challenge.correctAnswer) {
            audioFeedbackManager.triggerHaptic(HapticCue.MAGNETIC_LOCK)
            val authorizedAction = challenge.targetAction

            // The gate is cleared before the action runs, so the state written by the action is
            // based on a closed gate.
            _uiState.update { it.copy(activeParentalChallenge = null) }

            executeAuthorizedParentAction(authorizedAction)
        } else {
            audioFeedbackManager.triggerHaptic(HapticCue.ELASTIC_BOUNCE)
            _uiState.update {
                // A wrong answer replaces the challenge with a freshly generated one for the same
                // action and flags it for error feedback.
                it.copy(activeParentalChallenge = ParentalGateChallenge.generate(challenge.targetAction).copy(hasErrorFeedback = true))
            }
        }
    }

    private fun executeAuthorizedParentAction(action: ParentalGateAction) {
        when (action) {
            ParentalGateAction.OPEN_PARENT_SETTINGS -> {
                _uiState.update { it.copy(isParentSettingsOpen = true) }
            }
            ParentalGateAction.EXTEND_PLAY_TIME -> {
                // Adds 600 seconds. This also works from SLEEPY_REST, because the gate does not
                // check the phase.
                extendSessionByMinutes(10)
            }
            ParentalGateAction.EXIT_APPLICATION -> {
                // Exit is delegated to the callback, which does nothing by default.
                onRequestPlatformExit()
            }
        }
    }

    fun closeParentSettings() {
        _uiState.update { it.copy(isParentSettingsOpen = false) }
    }

    fun setSessionDurationMinutes(minutes: Int) {
        // Values outside 5 to 45 are clamped, so 60 becomes 45 and gives 2700 seconds. This
        // restarts the countdown from full rather than adjusting the remainder.
        val validatedMinutes = minutes.coerceIn(5, 45)
        val newTotalSeconds = validatedMinutes * 60
        val newPhase = if (newTotalSeconds <= WIND_DOWN_THRESHOLD_SECONDS) {
            SessionPhase.EMOTIONAL_WIND_DOWN
        } else {
            SessionPhase.ACTIVE_PLAY
        }

        _uiState.update {
            it.copy(
                sessionDurationMinutes = validatedMinutes,
                remainingSeconds = newTotalSeconds,
                sessionPhase = newPhase,
                advisoryMessage = if (newPhase == SessionPhase.EMOTIONAL_WIND_DOWN) {
                    DEFAULT_LAFI_WIND_DOWN_MESSAGE
                } else {
                    null
                },
            )
        }
    }

    fun triggerWindDownPreview() {
        // The preview jumps straight to the threshold and closes settings. Closing settings also
        // unpauses the timer, so the countdown continues from 120.
        audioFeedbackManager.playSound(SoundEffect.LAFI_WIND_DOWN_CHIME, volume = 0.6f)
        _uiState.update {
            it.copy(
                sessionPhase = SessionPhase.EMOTIONAL_WIND_DOWN,
                remainingSeconds = WIND_DOWN_THRESHOLD_SECONDS,
                advisoryMessage = DEFAULT_LAFI_WIND_DOWN_MESSAGE,
                isParentSettingsOpen = false,
            )
        }
    }

    private fun extendSessionByMinutes(extraMinutes: Int) {
        val additionalSeconds = extraMinutes * 60
        _uiState.update { current ->
            val updatedRemaining = current.remainingSeconds + additionalSeconds
            // Computed inside update from the current state. For example, 30 s left gives 630,
            // which is above 120, so play resumes and the message is cleared.
            val updatedPhase = if (updatedRemaining > WIND_DOWN_THRESHOLD_SECONDS) {
                SessionPhase.ACTIVE_PLAY
            } else {
                SessionPhase.EMOTIONAL_WIND_DOWN
            }
            current.copy(
                remainingSeconds = updatedRemaining,
                sessionPhase = updatedPhase,
                advisoryMessage = if (updatedPhase == SessionPhase.ACTIVE_PLAY) {
                    null
                } else {
                    DEFAULT_LAFI_WIND_DOWN_MESSAGE
                },
            )
        }
    }

    fun toggleAudioMute() {
        // The new value is derived from the current state, and the manager is told before the
        // state changes.
        val newMutedState = !_uiState.value.isAudioMuted
        audioFeedbackManager.setMuted(newMutedState)
        _uiState.update { it.copy(isAudioMuted = newMutedState) }
    }

    companion object {
        /**
         * Two minutes. Both the tick and the other phase calculations compare against this.
         */
        const val WIND_DOWN_THRESHOLD_SECONDS = 120
        const val DEFAULT_LAFI_WIND_DOWN_MESSAGE = "Nonna Lafi: «Ultimi tiri prima della pausa! Tra poco Bou e Mish fanno un riposino.»"
    }
}
