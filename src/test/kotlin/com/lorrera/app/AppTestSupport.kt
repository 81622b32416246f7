package com.lorrera.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Robolectric

/**
 * The host's part of the start: Android creates the manifest's content providers before the first
 * activity, Robolectric does not. This creates the Compose resources library's provider, then the
 * Compose rule launches MainActivity.
 */
fun mainActivityRule(): Pair<TestRule, AndroidComposeTestRule<*, MainActivity>> {
    val composeRule = createAndroidComposeRule<MainActivity>()
    val provider = object : ExternalResource() {
        override fun before() {
            Robolectric.setupContentProvider(
                AndroidContextProvider::class.java,
                "com.lorrera.app.resources.AndroidContextProvider",
            )
        }
    }
    return RuleChain.outerRule(provider).around(composeRule) to composeRule
}

private val italianNumbers = listOf("uno", "due", "tre", "quattro", "cinque", "sei", "sette", "otto")

/** Answers the open parental gate as a parent would: the sum it asks for, or another option. */
fun AndroidComposeTestRule<*, *>.answerParentalGate(correct: Boolean) {
    val question = onNode(hasText("Quanto fa", substring = true)).fetchSemanticsNode()
        .config[SemanticsProperties.Text].first().text
    val (first, second) = Regex("Quanto fa (\\w+) più (\\w+)\\?").find(question)!!.destructured
    val sum = italianNumbers.indexOf(first) + 1 + italianNumbers.indexOf(second) + 1
    val answer = if (correct) sum else (2..15).first { it != sum && onAllNodesWithText("$it").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("$answer").performClick()
    waitForIdle()
}
