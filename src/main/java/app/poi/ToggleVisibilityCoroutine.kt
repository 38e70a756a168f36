/*
 * Flips whether the POI is saved. If _loading yields true, it runs toggle action 0, removes the
 * POI and sends poiRemovedEvent. Otherwise it runs action 1 and saves the POI. In both branches
 * the toggle action runs before the store call.
 */
package app.poi

import app.action3.FlowHelper
import app.mapping.toSavedPoi
import app.ui9.runInScope
import kotlinx.coroutines.CoroutineScope

public class ToggleVisibilityCoroutine(
    public val viewModel: PoiDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.viewModel._loading.await()) {
            runInScope(scope, PoiToggleAction(this.viewModel, 0))
            this.viewModel.poiRemover.remove(toSavedPoi(this.viewModel.poi))
            FlowHelper.sendEvent(this.viewModel.poiRemovedEvent)
        } else {
            runInScope(scope, PoiToggleAction(this.viewModel, 1))
            this.viewModel.poiSaver.save(toSavedPoi(this.viewModel.poi))
        }
    }
}
