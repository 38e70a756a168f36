package support

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/**
 * Runs a use case held in a view model's field (a producer, a `() -> T`, a lazy value) and gives
 * its result as a flow, as the climate screens' collectors call it (`resolve(viewModel.events)`);
 * a flow is its own result. The call itself runs the use case, so a caller that only wants its
 * effect (StateRefresher's close action) may drop the flow.
 */
fun resolve(source: Any?): Flow<Any?> = FlowHelper.observe(source)
