package com.lorrera.app.core.game

import com.lorrera.core.designsystem.catalog.BouCharacter

/**
 * Metadati completi di un gioco.
 */
data class GameDescriptor(
    val id: GameId,
    /** Titolo breve del gioco. */
    val title: String,
    /** Sottotitolo breve adatto ai bambini. */
    val childFriendlyTagline: String,
    /** Mascotte principale. */
    val leadMascot: BouCharacter,
    /** Mascotte di supporto. */
    val companionMascot: BouCharacter,
    val developmentalPillar: DevelopmentalPillar,
    /** Protocollo pedagogico: dettagli del pilastro. */
    val pedagogicalNote: String,
    /** `true` se richiede il sensore di movimento attivo (es. Tilt). */
    val requiresMotionSensor: Boolean = false,
    /** `false` per disattivare il gioco; per default `isEnabled = true`. */
    val isEnabled: Boolean = true,
)
