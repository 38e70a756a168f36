/*
 * Collects the service detail state of the ServiceDetailViewModel held by the view model's
 * dataCoroutines into a StateCollector.
 */
package app.account

import app.screens2.withCompletion
import app.screens2.withMutexLock
import teldatro.ServiceDetailViewModel

class ServiceValidityCollector(
    private val viewModel: BadgeDataViewModel,
) {
    suspend fun run() {
        val dataCoroutines = viewModel.dataCoroutines
        val serviceDetail = dataCoroutines.viewModel as ServiceDetailViewModel
        // withMutexLock receives the detail's mutex, its isServiceDetailValid check and the
        // validation call. withCompletion then passes its value to serviceDetailCollection. The
        // earlier cast fails if dataCoroutines holds another view model type.
        serviceDetail.serviceDetailState
            .withMutexLock(
                serviceDetail.mutex,
                dataCoroutines.viewModel::isServiceDetailValid,
            ) { dataCoroutines.serviceDetailValidation() }
            .withCompletion { dataCoroutines.serviceDetailCollection(it) }
            .collect(StateCollector(viewModel, 2))
    }
}
