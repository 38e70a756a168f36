/*
 * Collects the view model's trip flow with the step that tripDetailsStep builds.
 */
package app.map.search

import app.action3.FlowHelper
import app.collect.collectWith

suspend fun tripDetails(viewModel: MapViewModel) {
    FlowHelper(viewModel.tripFlow).collectWith(tripDetailsStep(viewModel))
}
