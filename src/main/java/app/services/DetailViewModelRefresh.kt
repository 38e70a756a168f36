package app.services

/**
 * Pull to refresh on the services screen: the sections are looked up again from the user's capabilities of the car
 * ([SubscriptionUpdateJob]), shown refreshing until then. The sections' results keep coming from their flows.
 */
fun DetailViewModel.onRefresh() {
    updateState { copy(isRefreshing = true) }
    runAction {
        SubscriptionUpdateJob(this@onRefresh).invoke()
        updateState { copy(isRefreshing = false) }
    }
}
