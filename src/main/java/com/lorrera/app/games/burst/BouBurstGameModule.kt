/*
 * Plugs this game into the module system by pairing its descriptor with a RenderGame that shows
 * BouBurstGameScreen. The runtime environment and the back-to-hub callback are passed straight
 * through unchanged.
 */
package com.lorrera.app.games.burst

import androidx.compose.runtime.Composable
import com.lorrera.app.core.game.GameDescriptor
import com.lorrera.app.core.game.GameModule
import com.lorrera.app.core.game.GameRuntimeEnvironment

class BouBurstGameModule(override val descriptor: GameDescriptor) : GameModule {

    @Composable
    override fun RenderGame(
        environment: GameRuntimeEnvironment,
        onBackToHub: () -> Unit
    ) {
        BouBurstGameScreen(
            environment = environment,
            onBackToHub = onBackToHub
        )
    }
}
