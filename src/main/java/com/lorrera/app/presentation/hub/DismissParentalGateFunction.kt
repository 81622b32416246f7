/*
 * Adapts the hub session view model into a no-argument callback that dismisses the parental gate.
 */
package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function0. */
internal class DismissParentalGateFunction(
    private val viewModel: HubSessionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dismissParentalGate()
    }
}
