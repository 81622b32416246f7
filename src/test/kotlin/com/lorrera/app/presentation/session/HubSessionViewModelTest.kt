/*
 * Drives HubSessionViewModel with RecordingFeedback and moves its timer by idling the main looper,
 * then reads uiState after each step. The tests follow a session from ACTIVE_PLAY into
 * EMOTIONAL_WIND_DOWN at 2:00 and SLEEPY_REST at zero. They also check that a new duration is
 * clamped and restarts play, and that only a correct gate answer extends time.
 */
package com.lorrera.app.presentation.session

import android.os.Looper
import com.lorrera.app.RecordingFeedback
import com.lorrera.app.core.audio.SoundEffect
import com.lorrera.app.core.game.GameId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HubSessionViewModelTest {
    private val feedback = RecordingFeedback()
    private val viewModel = HubSessionViewModel(feedback)
    private val state get() = viewModel.uiState.value

    /**
     * The timer ticks on the main looper, and idleFor runs every tick due within the span.
     */
    private fun playFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Counts wind-down chime requests, so a repeat per tick would show up as more than one.
     */
    private fun chimes() = feedback.sounds.count { it == SoundEffect.LAFI_WIND_DOWN_CHIME }

    private fun answerGate(correct: Boolean) {
        val challenge = state.activeParentalChallenge!!
        // One more than the right answer is always wrong.
        viewModel.submitParentalGateAnswer(challenge.correctAnswer + if (correct) 0 else 1)
    }

    @Test
    fun windDownChimesOnceAtTwoMinutesAndRestFreezesTheClockAndGames() {
        viewModel.setSessionDurationMinutes(5)
        // 5 minutes is 300 s, and 179 s leaves 121: still play, with no chime yet.
        playFor(179)
        assertEquals(121, state.remainingSeconds)
        assertEquals(SessionPhase.ACTIVE_PLAY, state.sessionPhase)
        assertEquals(0, chimes())

        // One more second reaches 120, which switches to wind-down with the default message.
        playFor(1)
        assertEquals(SessionPhase.EMOTIONAL_WIND_DOWN, state.sessionPhase)
        assertEquals(HubSessionViewModel.DEFAULT_LAFI_WIND_DOWN_MESSAGE, state.advisoryMessage)
        assertEquals("2:00", state.formattedRemainingTime)
        // A further minute of wind-down still counts one chime in total.
        playFor(60)
        assertEquals(1, chimes())

        playFor(60)
        // The second minute ends at 0, which is rest. Thirty more seconds keep 0, and choosing a
        // game in rest leaves none selected.
        assertEquals(SessionPhase.SLEEPY_REST, state.sessionPhase)
        playFor(30)
        assertEquals(0, state.remainingSeconds)
        viewModel.selectGame(GameId.BURST)
        assertNull(state.selectedGameId)
    }

    @Test
    fun durationIsClampedToFiveToFortyFiveMinutesAndRestartsPlay() {
        // The preview jumps straight to wind-down and chimes once.
        viewModel.triggerWindDownPreview()
        assertEquals(SessionPhase.EMOTIONAL_WIND_DOWN, state.sessionPhase)
        assertEquals(1, chimes())

        // 3 is raised to 5, giving 300 s, play again and no message. 60 is lowered to 45, giving
        // 2,700 s.
        viewModel.setSessionDurationMinutes(3)
        assertEquals(5, state.sessionDurationMinutes)
        assertEquals(300, state.remainingSeconds)
        assertEquals(SessionPhase.ACTIVE_PLAY, state.sessionPhase)
        assertNull(state.advisoryMessage)
        viewModel.setSessionDurationMinutes(60)
        assertEquals(45, state.sessionDurationMinutes)
        assertEquals(2_700, state.remainingSeconds)
    }

    @Test
    fun onlyARightAnswerExtendsByTenMinutesBackIntoPlay() {
        viewModel.setSessionDurationMinutes(5)
        playFor(300)
        assertEquals(SessionPhase.SLEEPY_REST, state.sessionPhase)

        // A wrong answer keeps the challenge open, with error feedback and the same action, and
        // leaves the time at 0.
        viewModel.requestParentalGate(ParentalGateAction.EXTEND_PLAY_TIME)
        answerGate(correct = false)
        assertTrue(state.activeParentalChallenge!!.hasErrorFeedback)
        assertEquals(ParentalGateAction.EXTEND_PLAY_TIME, state.activeParentalChallenge!!.targetAction)
        assertEquals(0, state.remainingSeconds)

        // The right answer clears the challenge, sets 600 s and returns to play, and 599 a second
        // later shows the timer ticking.
        answerGate(correct = true)
        assertNull(state.activeParentalChallenge)
        assertEquals(600, state.remainingSeconds)
        assertEquals(SessionPhase.ACTIVE_PLAY, state.sessionPhase)
        assertNull(state.advisoryMessage)
        playFor(1)
        assertEquals(599, state.remainingSeconds)
    }
}
