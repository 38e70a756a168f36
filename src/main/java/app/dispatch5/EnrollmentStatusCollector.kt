/*
 * Runs loadBilling.execute() and collects every emitted value with a PaymentMethodsCollector built
 * with 0.
 */
package app.dispatch5

import kotlinx.coroutines.CoroutineScope

class EnrollmentStatusCollector(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadBilling.execute()
            .collect(PaymentMethodsCollector(viewModel, 0))
    }
}
