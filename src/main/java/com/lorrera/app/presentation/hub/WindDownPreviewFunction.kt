/*
 * Adapts the hub session view model into a no-argument callback that triggers the wind-down
 * preview.
 */
package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function0. */
internal class WindDownPreviewFunction(
    private val viewModel: HubSessionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.triggerWindDownPreview()
    }
}
