package app.navigation4

import app.state11.UiEventCollector

public class CollectStateFlow(public val viewModel: ModelSourcePair) {
    public suspend operator fun invoke() {
        // Suspends for as long as the source keeps emitting.
        viewModel.model.source.collect(UiEventCollector(viewModel, 4))
    }
}
