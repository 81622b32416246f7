package com.lorrera.app

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
