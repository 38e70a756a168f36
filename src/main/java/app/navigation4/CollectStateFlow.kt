/*
 * Collects the view model's event flow with a UI event collector bound to that view model pair.
 */
package app.navigation4

import app.state11.UiEventCollector

internal class CollectStateFlow(val viewModel: ModelSourcePair) {
    public suspend operator fun invoke() {
        viewModel.model.events.collect(UiEventCollector(viewModel, 4))
    }
}
