/*
 * Plays Bou Burst through the real activity: it opens the game from the hub card, steps frames by
 * hand because the game's loop never idles, and taps screen points on the root node. sweep covers
 * the play area with a 70 px grid of taps so the rising bubbles get hit. One test swaps the
 * activity's content for a bare box that runs awaitTaps, to check multi-touch with no game screen
 * around it.
 */
package com.lorrera.app.games.burst

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.lorrera.app.RecordingFeedback
import com.lorrera.app.core.game.GameRuntimeEnvironment
import com.lorrera.app.core.sensor.AndroidMotionSensorProvider
import com.lorrera.app.mainActivityRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bou Burst played from the hub's card, on the 1024×768 px screen of robolectric.properties. */
@RunWith(RobolectricTestRunner::class)
class BouBurstGameTest {
    private val rules = mainActivityRule()

    @get:Rule
    val start = rules.first
    private val app = rules.second

    /** Opens the game and lets [frames] frames pass: from its first frame the bubbles rise. */
    private fun openBurst(frames: Int) {
        // The splash is passed while autoAdvance is still on, so the hub is ready before the clock
        // is frozen.
        app.mainClock.advanceTimeBy(5_000)
        // The game's frame loop never idles: its frames are stepped by hand from here on
        app.mainClock.autoAdvance = false
        app.onNodeWithText("Burst").performClick()
        repeat(frames) { app.mainClock.advanceTimeByFrame() }
    }

    /**
     * A press and a release at the same point, which the game handles as one tap.
     */
    private fun tap(x: Float, y: Float) = app.onRoot().performTouchInput { down(Offset(x, y)); up() }

    /**
     * Matching a substring, since labels like the round result carry more text around the searched
     * words.
     */
    private fun shows(text: String) = app.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Taps a grid below the HUD, no finger farther than 50 px from a point; time stands still. */
    private fun sweep() {
        // Between grid points the nearest tap is at most 35√2 ≈ 49.5 px away. Taps move no frames,
        // so the bubbles stay put during a sweep, and the one frame after it lets the HUD redraw.
        for (y in 130..740 step 70) for (x in 35..1000 step 70) tap(x.toFloat(), y.toFloat())
        app.mainClock.advanceTimeByFrame()
    }

    @Test
    fun tapOnABubbleCountsItAndEmptySkyDoesNot() {
        openBurst(frames = 2)
        // The game has not moved yet: the opening wave starts at 30 % of the height, far below
        tap(100f, 95f)
        // About 0.6 s into the round, the timer label reads 49s and the count is still 0 / 20.
        app.mainClock.advanceTimeBy(600)
        app.onNodeWithText("LIV. 1").assertExists()
        app.onNodeWithText("0 / 20").assertExists()
        app.onNodeWithText("49s").assertExists()

        sweep()
        // The count has left 0 while the target stays 20, so the sweep popped at least one bubble.
        app.onNodeWithText("0 / 20").assertDoesNotExist()
        assertTrue(shows(" / 20"))
    }

    @Test
    fun reachingTheTargetWinsAndTheNextLevelAsksForThirty() {
        // Thirty frames let the opening wave rise before the first sweep.
        openBurst(frames = 30)
        var sweeps = 0
        // A second between sweeps lets new bubbles rise into the grid, and the counter caps the
        // loop at 40 sweeps.
        while (!shows("VITTORIA!") && sweeps++ < 40) {
            sweep()
            app.mainClock.advanceTimeBy(1_000)
        }
        app.onNodeWithText("Hai completato il Livello 1!").assertExists()
        listOf("PUNTI", "MAX COMBO", "TORNA ALL'HUB").forEach { app.onNodeWithText(it).assertExists() }

        app.onNodeWithText("PROSSIMO LIVELLO").performClick()
        app.mainClock.advanceTimeByFrame()
        app.onNodeWithText("LIV. 2").assertExists()
        // Level 2 asks for 30, ten more than level 1, and starts at 0.
        app.onNodeWithText("0 / 30").assertExists()
        assertTrue(!shows("VITTORIA!"))
    }

    @Test
    fun aSecondFingerTapsWhereItLandsAndNotUnderTheHeldOne() {
        val game = BouBurstGameState()
        // Both bubbles cover (200, 200) with radius 56. The second one, added last, is in front.
        val back = BurstBubble(1, 200f, 200f, ClayBubbleType.BOU_RED, 56f, 0f, 0f, 0f, 0f)
        game.bubbles += listOf(back, BurstBubble(2, 210f, 200f, ClayBubbleType.BOU_RED, 56f, 0f, 0f, 0f, 0f))
        val environment = GameRuntimeEnvironment(RecordingFeedback(), AndroidMotionSensorProvider(app.activity), false, 0)
        // setContent must run on the UI thread. It replaces the app's screen, so only awaitTaps
        // sees the touches.
        app.runOnUiThread {
            app.activity.setContent {
                Box(Modifier.fillMaxSize().pointerInput(Unit) { awaitPointerEventScope { awaitTaps(game, environment) } })
            }
        }
        // Finger 0 holds on the pair while finger 1 lands and lifts on empty space. Only one pop
        // follows, and it is the front bubble under finger 0.
        app.onRoot().performTouchInput { down(0, Offset(200f, 200f)); down(1, Offset(800f, 600f)); up(1); up(0) }
        assertEquals(1, game.poppedCount)
        assertEquals(listOf(back), game.bubbles)
    }

    @Test
    fun timeRunningOutOffersARetryOfTheSameLevel() {
        openBurst(frames = 2)
        // 51 s is enough to run out level 1's time with nothing popped.
        app.mainClock.advanceTimeBy(51_000)
        app.onNodeWithText("TEMPO SCADUTO!", substring = true).assertExists()
        app.onNodeWithText("Hai scoppiato 0 su 20 bolle!", substring = true).assertExists()

        // Retry restarts the same level with a zero count and the time back at 49s after a frame.
        app.onNodeWithText("Riprova!", substring = true).performClick()
        app.mainClock.advanceTimeByFrame()
        app.onNodeWithText("TEMPO SCADUTO!", substring = true).assertDoesNotExist()
        app.onNodeWithText("LIV. 1").assertExists()
        app.onNodeWithText("0 / 20").assertExists()
        app.onNodeWithText("49s").assertExists()
    }
}
