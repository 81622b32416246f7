/*
 * Builds a parental-gate arithmetic question for the action it guards. generate picks two addends
 * from a fixed list of Italian number words and writes the question in Italian. It then returns
 * the sum mixed in random order with three nearby wrong answers.
 */
package com.lorrera.app.presentation.session

import kotlin.random.Random

data class ParentalGateChallenge(
    val questionText: String,
    val correctAnswer: Int,
    val options: List<Int>, // 4 options, one is correct
    val targetAction: ParentalGateAction,
    val hasErrorFeedback: Boolean = false
) {
    companion object {
        private val italianNumberWords = listOf(
            1 to "uno",
            2 to "due",
            3 to "tre",
            4 to "quattro",
            5 to "cinque",
            6 to "sei",
            7 to "sette",
            8 to "otto"
        )

        fun generate(
            targetAction: ParentalGateAction,
            random: Random = Random
        ): ParentalGateChallenge {
            val num1Pair = italianNumberWords.random(random)
            
            // The second addend is limited to 5
            val possibleNum2 = italianNumberWords.filter { it.first <= 5 }
            // Sums therefore range from 2 (1+1) to 13 (8+5).
            val num2Pair = possibleNum2.random(random)
            
            val sum = num1Pair.first + num2Pair.first
            
            // Generate distractors (other answers)
            val distractors = mutableSetOf<Int>()
            distractors.add(sum)
            
            while (distractors.size < 4) {
                val offset = random.nextInt(-3, 4) // -3 to 3
                // The loop always finishes. With sum 2, offsets -3 to -1 all clamp back to 2 and
                // are skipped, but 3, 4 and 5 are still reachable. With sum 13 the candidates
                // clamp to 10..15.
                val distractor = (sum + offset).coerceIn(2, 15)
                if (distractor != sum) {
                    distractors.add(distractor)
                }
            }
            
            // The set keeps insertion order, so without shuffling the correct answer would always
            // be listed first.
            val options = distractors.shuffled(random)
            
            return ParentalGateChallenge(
                questionText = "Quanto fa ${num1Pair.second} più ${num2Pair.second}?",
                correctAnswer = sum,
                options = options,
                targetAction = targetAction,
                hasErrorFeedback = false
            )
        }
    }
}
