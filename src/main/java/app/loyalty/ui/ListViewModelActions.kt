package app.loyalty.ui

/**
 * Opens a care and insurance product of the list (app.screens2's SubscriptionsScreen row click): marks the product
 * with [code] as the selected one ([ListViewModel.router]), then navigates to the product detail screen
 * ([ListViewModel.source]).
 */
fun ListViewModel.onOpenProduct(code: String) {
    router(code)
    source.invoke()
}
