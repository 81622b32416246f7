package com.lorrera.app.core.game

import androidx.compose.runtime.Composable

/**
 * Contratto uniforme per ogni modulo gioco.
 */
interface GameModule {

    /** Metadati statici del gioco: titolo, mascotte, pilastro pedagogico, flag sensore. */
    val descriptor: GameDescriptor

    /**
     * Punto di ingresso Compose del gioco. Riceve l'ambiente condiviso (audio,
     * sensore movimento) e una callback [onBackToHub] per l'uscita dal gioco.
     *
     * Lo stato interno del gioco è privato al modulo: verso l'host viene
     * segnalata solo l'uscita.
     */
    @Composable
    fun RenderGame(
        environment: GameRuntimeEnvironment,
        onBackToHub: () -> Unit,
    )
}
