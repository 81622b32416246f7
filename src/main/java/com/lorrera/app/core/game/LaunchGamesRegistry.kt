/*
 * Holds the fixed catalogue of launch games and turns it into playable modules. The descriptor
 * list is built first, with titles, mascots, pillar and sensor flag for each game, and the module
 * list is then derived from it by mapping each descriptor to a module. Both lists are built once,
 * when the object is first used, and are never changed afterwards. Lookups go through findModule,
 * which searches the module list by the id inside each descriptor.
 */
package com.lorrera.app.core.game

import com.lorrera.app.games.burst.BouBurstGameModule
import com.lorrera.core.designsystem.catalog.BouCharacter

/**
 * Registry centrale di tutti i giochi del lancio: ogni modulo riceve il suo
 * [GameDescriptor].
 */
object LaunchGamesRegistry {

    /**
     * The order here sets the order of the module list, since modules is mapped from this list.
     * Each GameId appears exactly once; a second entry with the same id would be unreachable,
     * because findModule returns the first match. Only TILT sets requiresMotionSensor, and no
     * entry overrides isEnabled, so all six keep the default true. A GameId left out of this list
     * gets no module, and findModule returns null for it.
     */
    val allDescriptors: List<GameDescriptor> = listOf(

        GameDescriptor(
            id = GameId.BURST,
            title = "Burst",
            childFriendlyTagline = "Bolle d'Argilla",
            leadMascot = BouCharacter.BOU,
            companionMascot = BouCharacter.BIBI,
            developmentalPillar = DevelopmentalPillar.VISUO_MOTOR_TIMING,
            pedagogicalNote = "Allena la prensione digitale mirata (puntamento indice) e il " +
                "legame causa-effetto immediato tramite bolle materiche a galleggiamento lento.",
        ),

        GameDescriptor(
            id = GameId.REFLEX,
            title = "Reflex",
            childFriendlyTagline = "Acchiappa al Volo",
            leadMascot = BouCharacter.ZAYT,
            companionMascot = BouCharacter.DOUD,
            developmentalPillar = DevelopmentalPillar.REACTION_INHIBITORY_FOCUS,
            pedagogicalNote = "Sviluppa l'inseguimento visivo fluido (smooth pursuit) e il " +
                "tempo di reazione visuo-motorio senza penalità in caso di mancata presa.",
        ),

        GameDescriptor(
            id = GameId.GRID_PUZZLE,
            title = "Grid Puzzle",
            childFriendlyTagline = "Incastri Magnetici",
            leadMascot = BouCharacter.TINI,
            companionMascot = BouCharacter.BARIQ,
            developmentalPillar = DevelopmentalPillar.SPATIAL_TOPOLOGY,
            pedagogicalNote = "Stimola il riconoscimento topologico e la rotazione mentale " +
                "precoce con snap magnetico generoso per compensare l'imprecisione motoria " +
                "dei 3 anni.",
        ),

        GameDescriptor(
            id = GameId.CIRCUIT,
            title = "Circuit",
            childFriendlyTagline = "Città di Bou",
            leadMascot = BouCharacter.BARIQ,
            companionMascot = BouCharacter.BOU,
            developmentalPillar = DevelopmentalPillar.DIRECTIONAL_PLANNING,
            pedagogicalNote = "Introduce la pianificazione sequenziale, il rispetto giocoso " +
                "del semaforo e l'esplorazione spaziale con rimbalzi elastici privi di frustrazione.",
        ),

        GameDescriptor(
            id = GameId.TILT,
            title = "Tilt",
            childFriendlyTagline = "Pista in Equilibrio",
            leadMascot = BouCharacter.MISH,
            companionMascot = BouCharacter.NOMI,
            developmentalPillar = DevelopmentalPillar.PROPRIOCEPTIVE_BALANCE,
            pedagogicalNote = "Affina la propriocezione bimanuale e l'inibizione del movimento " +
                "brusco: il bambino modula l'inclinazione del corpo e delle braccia in tempo reale.",
            requiresMotionSensor = true,
        ),

        GameDescriptor(
            id = GameId.BEAT_ECHO,
            title = "Beat Echo",
            childFriendlyTagline = "Tamburi di Luce",
            leadMascot = BouCharacter.KOKO,
            companionMascot = BouCharacter.LULU,
            developmentalPillar = DevelopmentalPillar.SEQUENTIAL_WORKING_MEMORY,
            pedagogicalNote = "Potenzia lo span della memoria di lavoro fonologico-visiva " +
                "(2-4 elementi a 3-4 anni) attraverso pattern ritmici multimodali.",
        ),
    )

    /**
     * Istanza di ogni [GameModule], in ordine identico a [allDescriptors].
     */
    val modules: List<GameModule> = allDescriptors.map { descriptor ->
        when (descriptor.id) {
            // Only BURST is matched to a concrete module; every other id, including any added to
            // GameId later, falls to the else branch. That branch also means a new id needs no
            // change here to compile. Each module receives the same descriptor instance that sits
            // in allDescriptors.
            GameId.BURST -> BouBurstGameModule(descriptor)
            // Giochi senza implementazione concreta: modulo segnaposto.
            else -> PlaceholderLaunchGameModule(descriptor)
        }
    }

    /** Trova un modulo per [GameId]. Null se non registrato. */
    fun findModule(id: GameId): GameModule? =
        modules.find { it.descriptor.id == id }
}
