package app.loyalty.contact

/**
 * Each fetch loads the next page from the store's loader, then asks it for the contact with the
 * fixed contactId.
 */
class SalesforceContactFetcher(
    private val repository: MemberStore,
    private val contactId: String,
) {
    suspend fun fetch() = repository.loader.loadNext().getLoyaltySalesforceContact(contactId)
}
