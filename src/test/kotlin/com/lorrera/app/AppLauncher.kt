package com.lorrera.app

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric, which stands in for the phone: not a test (surefire's pattern
 * leaves it out), run with `mvn test -Dtest=AppLauncher`. Lets the splash run its course to the
 * hub, prints the texts on screen at each step and writes screenshots to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val rules = mainActivityRule()

    @get:Rule
    val start = rules.first
    private val app = rules.second

    @Test
    fun start() {
        app.mainClock.autoAdvance = false
        app.mainClock.advanceTimeBy(1_500)
        show("splash")
        // The splash's animations and hold end by themselves
        app.mainClock.advanceTimeBy(6_000)
        show("hub")
    }

    private fun show(step: String) {
        app.waitForIdle()
        println("== $step ==")
        app.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { printTexts(it) }
        val decor = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screens/$step.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach { printTexts(it) }
    }
}
