/*
 * Adapts the hub session view model into a no-argument callback that toggles audio mute.
 */
package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function0. */
internal class AudioMuteFunction(
    private val viewModel: HubSessionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleAudioMute()
    }
}
