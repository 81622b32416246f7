/*
 * Names each sound effect with an asset file name; the tone-based manager picks tones by entry
 * through an exhaustive when, so a new entry needs a branch there.
 */
package com.lorrera.app.core.audio

enum class SoundEffect(val assetFileName: String) {
    CLAY_TAP("sfx_clay_tap.ogg"),
    BUBBLE_BURST_POP("sfx_bubble_burst_pop.ogg"),
    MAGNETIC_PUZZLE_SNAP("sfx_magnetic_snap.ogg"),
    SOFT_BUMPER_BOUNCE("sfx_soft_bumper_bounce.ogg"),
    BEAT_PAD_DO("sfx_beat_pad_do.ogg"),
    BEAT_PAD_MI("sfx_beat_pad_mi.ogg"),
    BEAT_PAD_SOL("sfx_beat_pad_sol.ogg"),
    BEAT_PAD_LA("sfx_beat_pad_la.ogg"),
    LAFI_WIND_DOWN_CHIME("sfx_lafi_wind_down_chime.ogg"),
    CELEBRATION_CHORD("sfx_celebration_chord.ogg")
}
