/*
 * Checks ParentalGateChallenge.generate over 500 draws from a seeded Random, reading both addends
 * back out of the Italian question text to check the answer, the option set and the challenge's
 * starting state.
 */
package com.lorrera.app.presentation.session

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.random.Random

class ParentalGateChallengeTest {
    /**
     * A word's index plus one is its value, so "uno" is 1 and "otto" is 8.
     */
    private val words = listOf("uno", "due", "tre", "quattro", "cinque", "sei", "sette", "otto")

    @Test
    fun everyChallengeAsksASumAndOffersFourDistinctOptionsInsideTwoToFifteenHoldingIt() {
        // The fixed seed makes all 500 draws repeat exactly, so any failure reproduces.
        val random = Random(7)
        repeat(500) {
            val challenge = ParentalGateChallenge.generate(ParentalGateAction.EXTEND_PLAY_TIME, random)
            val (first, second) = Regex("Quanto fa (\\w+) più (\\w+)\\?").find(challenge.questionText)!!.destructured
            // Adding 2 turns both zero-based indexes into values: "tre più due" gives 2 + 1 + 2 =
            // 5.
            assertEquals(words.indexOf(first) + words.indexOf(second) + 2, challenge.correctAnswer)
            // An index below 5 means the second addend is at most five.
            assertTrue(words.indexOf(second) < 5)
            assertEquals(4, challenge.options.distinct().size)
            assertTrue(challenge.correctAnswer in challenge.options)
            assertTrue(challenge.options.all { it in 2..15 })
            assertEquals(ParentalGateAction.EXTEND_PLAY_TIME, challenge.targetAction)
            assertFalse(challenge.hasErrorFeedback)
        }
    }
}
