/*
 * Binds one game descriptor to a selection callback as a no-argument action that passes on the
 * descriptor's id.
 */
package com.lorrera.app.presentation.hub

import com.lorrera.app.core.game.GameDescriptor
import com.lorrera.app.core.game.GameId

/** Instance of Function0. */
internal class SelectGameAction(
    private val onSelectGame: (GameId) -> Unit,
    private val descriptor: GameDescriptor,
) : Function0<Unit> {
    override fun invoke() {
        onSelectGame(descriptor.id)
    }
}
