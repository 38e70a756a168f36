package app.contact

/**
 * Collects the data validity updates of [ContactFormViewModel.customerProvider] and passes them to the view model.
 */
suspend fun ContactFormViewModel.DataValidityCollector() {
    val validityCollector = customerProvider.dataValidityFlow()

    // Suspends while the flow is collected and passes each validity value to updateValidity.
    validityCollector.collect(::updateValidity)
}
