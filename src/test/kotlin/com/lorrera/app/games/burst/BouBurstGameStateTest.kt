/*
 * Exercises BouBurstGameState directly, with no UI: level settings, how a round ends, star
 * ratings, combo timing, star-bubble blasts and tap hit testing. Bubbles are placed by hand at
 * fixed points with the four trailing floats at zero. The game's clock is moved with
 * ShadowSystemClock, so every distance and time gap in the asserts is exact. RecordingFeedback
 * stands in for audio and lists the haptics the game asks for.
 */
package com.lorrera.app.games.burst

import com.lorrera.app.RecordingFeedback
import com.lorrera.app.core.audio.HapticCue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The game's own clock reads System.currentTimeMillis: instrumented, it is Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.lorrera.app.games.burst"])
class BouBurstGameStateTest {
    private val audio = RecordingFeedback()
    /**
     * Screen size is set before any call, giving the game a 1000×800 area to work in.
     */
    private val game = BouBurstGameState().apply {
        screenWidth = 1000f
        screenHeight = 800f
    }

    /**
     * Moves Robolectric's system clock, which the instrumented game package reads as its time.
     */
    private fun later(millis: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(millis))

    // The fake clock starts near zero: the first burst must come after the combo window from zero
    init {
        // Ten seconds is well past the two-second combo reset tested below.
        later(10_000)
    }

    /**
     * Ids are the list size plus 1, so they stay distinct while bubbles are only added. The radius
     * is the type's base radius.
     */
    private fun bubble(x: Float, y: Float, type: ClayBubbleType = ClayBubbleType.BOU_RED) =
        BurstBubble(game.bubbles.size + 1L, x, y, type, type.baseRadius, 0f, 0f, 0f, 0f).also { game.bubbles += it }

    /**
     * The counters are set first, then one 0.01 s update runs. A secondsLeft under 0.01 runs out
     * on that same frame, so the status shows how a target met on the last frame is settled.
     */
    private fun endRoundWith(secondsLeft: Float, popped: Int, maxCombo: Int = 1): GameRoundStatus {
        game.timeRemainingSeconds = secondsLeft
        game.poppedCount = popped
        game.maxComboRecord = maxCombo
        game.update(0.01f, false, audio)
        return game.roundStatus
    }

    @Test
    fun levelsPastTheThirdAskTenMoreBubblesInFortySeconds() {
        assertEquals(LevelConfig(4, "Livello 4", 50, 40f, 1.40f, 13), game.getLevelConfig(4))
        game.score = 120
        game.startLevel(6)
        // Level 6 asks for the level-4 target of 50 plus 2 × 10 = 70 and gets 40 s. The score of
        // 120 carries over startLevel.
        assertEquals(70, game.targetBubbles)
        assertEquals(40f, game.timeRemainingSeconds)
        assertEquals(120, game.score)
    }

    @Test
    fun reachingTheTargetOnTheFrameTimeRunsOutStillWins() {
        // 19 of 20 as time runs out gives TIME_UP. With 20 the same frame gives VICTORY, with 1
        // star for 0.005 s left.
        assertEquals(GameRoundStatus.TIME_UP, endRoundWith(secondsLeft = 0.005f, popped = 19))
        game.startLevel(1)
        assertEquals(GameRoundStatus.VICTORY, endRoundWith(secondsLeft = 0.005f, popped = 20))
        assertEquals(1, game.starsEarned)
        assertTrue(HapticCue.WARM_CELEBRATION in audio.haptics)
    }

    @Test
    fun starsFollowTheTimeLeftOrAStrongCombo() {
        // 15.01 s left gives 3 stars, 5.01 s gives 2 and 4 s gives 1, while a max combo of 4 lifts
        // 0.5 s to 3.
        val stars = listOf(15.01f to 1, 5.01f to 1, 4f to 1, 0.5f to 4).map { (secondsLeft, combo) ->
            game.startLevel(1)
            endRoundWith(secondsLeft, popped = 20, maxCombo = combo)
            game.starsEarned
        }
        assertEquals(listOf(3, 2, 1, 3), stars)
    }

    @Test
    fun quickBurstsBuildAComboThatResetsAfterTwoIdleSeconds() {
        bubble(100f, 400f)
        bubble(500f, 400f)
        bubble(900f, 400f)
        assertTrue(game.attemptBubblePop(100f, 400f, 28f, audio))
        later(1_000)
        // The second pop comes 1 s after the first, inside the window, so the multiplier is 2 and
        // the score is 15 + 15 × 2 = 45.
        assertTrue(game.attemptBubblePop(500f, 400f, 28f, audio))
        assertEquals(2, game.comboMultiplier)
        assertEquals("COMBO x2! ✨", game.comboBannerText)
        assertEquals(15 + 15 * 2, game.score)

        // After 2,001 ms idle, the next update drops the multiplier to 1 and clears the banner,
        // while the record keeps 2.
        later(2_001)
        game.update(0.01f, false, audio)
        assertEquals(1, game.comboMultiplier)
        assertNull(game.comboBannerText)
        assertEquals(2, game.maxComboRecord)
        later(1_900)
        // The previous pop is 2,001 + 1,900 = 3,901 ms back, so this one starts over at combo 1.
        assertTrue(game.attemptBubblePop(900f, 400f, 28f, audio))
        assertEquals(1, game.comboMultiplier)
    }

    @Test
    fun aStarBubbleBurstsEveryNeighbourInsideItsBlast() {
        bubble(500f, 400f, ClayBubbleType.BIBI_RAINBOW_STAR)
        bubble(700f, 400f)
        val far = bubble(900f, 400f)
        // The star at 500 blasts the bubble 200 px away but not the one 400 px away. poppedCount
        // counts the star too, which makes 2.
        assertTrue(game.attemptBubblePop(500f, 400f, 28f, audio))
        assertEquals(2, game.poppedCount)
        assertEquals(listOf(far), game.bubbles)

        // A second star inside the blast chains its own; a bubble inside both blasts bursts once
        game.bubbles.clear()
        bubble(500f, 400f, ClayBubbleType.BIBI_RAINBOW_STAR)
        bubble(600f, 400f, ClayBubbleType.BIBI_RAINBOW_STAR)
        bubble(700f, 400f)
        // poppedCount keeps the 2 from above, so 5 means three new pops: both stars and the shared
        // bubble, counted once.
        assertTrue(game.attemptBubblePop(500f, 400f, 28f, audio))
        assertEquals(5, game.poppedCount)
        assertTrue(game.bubbles.isEmpty())
    }

    @Test
    fun aTapReachesTheRadiusPlusTheToleranceFrontmostFirst() {
        val back = bubble(300f, 300f)
        // The front bubble was added last, and a tap that reaches both takes it first.
        val front = bubble(310f, 300f)
        // BOU_RED has radius 56: 84 px away is the edge of the 28 px tolerance
        assertFalse(game.attemptBubblePop(310f + 85f, 300f, 28f, audio))
        assertEquals(0, game.poppedCount)
        assertEquals(0, game.score)
        assertTrue(game.attemptBubblePop(310f + 84f, 300f, 28f, audio))
        assertEquals(listOf(back), game.bubbles)
        assertEquals(1, game.poppedCount)
        assertEquals(15, game.score)

        // onTap's fixed tolerance is 50 px; a miss there is the soft tick
        audio.haptics.clear()
        // With onTap's 50 px, the back bubble reaches 56 + 50 = 106. A tap at 107 misses and only
        // asks for the soft tick.
        game.onTap(300f + 107f, 300f, audio)
        assertEquals(listOf(HapticCue.SOFT_CLAY_TICK), audio.haptics)
        game.onTap(300f + 106f, 300f, audio)
        assertTrue(game.bubbles.isEmpty())

        bubble(300f, 300f)
        game.roundStatus = GameRoundStatus.TIME_UP
        // Once the round is TIME_UP, no pop is taken, even one dead on a bubble.
        assertFalse(game.attemptBubblePop(300f, 300f, 28f, audio))
    }
}
