package com.lorrera.app.games.burst

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import com.lorrera.app.core.game.GameRuntimeEnvironment

/**
 * Loops forever; it ends only when the pointer input coroutine is cancelled.
 */
internal suspend fun AwaitPointerEventScope.awaitTaps(
    gameState: BouBurstGameState,
    environment: GameRuntimeEnvironment
) {
    while (true) {
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Press) {
            // Every pressed pointer in a press event is forwarded as its own tap.
            event.changes.forEach { change ->
                if (change.pressed) {
                    gameState.onTap(
                        tapX = change.position.x,
                        tapY = change.position.y,
                        audio = environment.audioFeedback
                    )
                }
            }
        }
    }
}
