package app.loyalty.ui

/** Back from the summary: the view model's [SummaryViewModel.resourceProvider] navigates up (its only action). */
fun SummaryViewModel.onGoBack() {
    resourceProvider.invoke()
}

/** The summary's error comes from loading the product, which is not retried: consuming it leaves the screen. */
fun SummaryViewModel.onErrorConsumed() {
    resourceProvider.invoke()
}
