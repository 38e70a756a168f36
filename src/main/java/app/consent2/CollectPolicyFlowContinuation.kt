/*
 * Collects the vehicle repository's flow for LegalState's consent flag, via withMinimumLoading,
 * into StateCollector 1.
 */
package app.consent2

import app.licenses.flow
import app.screens2.withMinimumLoading

internal suspend fun SessionViewModel.collectPolicy() {
    val consented = (state as LegalState).isConsented
    vehicleSource.repository
        .flow(consented)
        .withMinimumLoading()
        .collect(StateCollector(this, 1))
}
