package com.lorrera.app.core.game

/**
 * Identificatore stabile e typesafe di ogni gioco del lancio.
 */
enum class GameId(val routeKey: String) {
    /**
     * routeKey is a fixed string, so renaming a constant leaves it unchanged.
     */
    BURST("game_burst"),
    REFLEX("game_reflex"),
    GRID_PUZZLE("game_grid_puzzle"),
    CIRCUIT("game_circuit"),
    TILT("game_tilt"),
    BEAT_ECHO("game_beat_echo"),
}
