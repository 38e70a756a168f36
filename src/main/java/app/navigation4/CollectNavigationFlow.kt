/*
 * Collects the flow until it completes, sending each value through a filtering collector that
 * wraps a UI event collector bound to the navigation controller.
 */
package app.navigation4

import app.flows.FilteringCollector
import androidx.navigation.NavController as ComposeRetryTarget
import app.state11.UiEventCollector
import kotlinx.coroutines.flow.Flow

public class CollectNavigationFlow(
    public val flow: Flow<Any?>,
    public val navController: ComposeRetryTarget,
) {
    public suspend operator fun invoke() {
        flow.collect(FilteringCollector(UiEventCollector(navController, 5), 1))
    }
}
