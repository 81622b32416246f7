/*
 * Adapts the view model into a one-argument callback that submits the given answer to the parental
 * gate.
 */
package com.lorrera.app.presentation.hub

import com.lorrera.app.presentation.session.HubSessionViewModel

/** Instance of Function1. */
internal class ParentalGateAnswerFunction(
    private val viewModel: HubSessionViewModel,
) : Function1<Int, Unit> {
    override fun invoke(answer: Int) {
        viewModel.submitParentalGateAnswer(answer)
    }
}
