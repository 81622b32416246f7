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
            // Every pointer that has just touched down is forwarded as its own tap; fingers
            // already held are not tapped again.
            event.changes.forEach { change ->
                if (change.pressed && !change.previousPressed) {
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
