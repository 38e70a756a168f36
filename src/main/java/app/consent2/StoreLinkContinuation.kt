/*
 * Saves the given link through the view model's linkStore.
 */
package app.consent2

internal suspend fun LinkStoreViewModel.storeLink(link: String) {
    linkStore.save(link)
}
