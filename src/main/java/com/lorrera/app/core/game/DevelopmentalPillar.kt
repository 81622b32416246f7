package com.lorrera.app.core.game

/**
 * Pilastri di sviluppo cognitivo-motorio target per i giochi del lancio.
 */
enum class DevelopmentalPillar(val label: String) {
    /** Prensione digitale + causa-effetto immediato. */
    VISUO_MOTOR_TIMING("Coordinazione Visuo-Motoria & Causa-Effetto"),

    /** Intercettazione di traiettorie — affinamento dell'inseguimento visivo (smooth pursuit). */
    REACTION_INHIBITORY_FOCUS("Prontezza Visiva & Intercettazione Traiettorie"),

    /** Riconoscimento topologico + rotazione mentale precoce. */
    SPATIAL_TOPOLOGY("Percezione Spaziale, Rotazione Mentale & Incastro"),

    /** Orientamento spaziale, guida e regole morbide. */
    DIRECTIONAL_PLANNING("Orientamento Spaziale, Guida & Regole Morbide"),

    /** Controllo dell'inclinazione bimanuale — inibizione del movimento brusco. */
    PROPRIOCEPTIVE_BALANCE("Propriocezione Corporea & Controllo Micromotorio"),

    /** Memoria uditivo-visiva a breve termine e ritmo. */
    SEQUENTIAL_WORKING_MEMORY("Memoria di Lavoro Uditive-Visiva & Ritmo"),
}
