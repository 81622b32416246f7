package com.lorrera.app.games.burst

/**
 * Game state flow control.
 */
enum class GameRoundStatus { PLAYING, VICTORY, TIME_UP }
