/*
 * Requests the Salesforce contact for one fixed id through a LoyaltyProgramApi client obtained
 * with loadNext from the session credentials.
 */
package app.loyalty.contact

import app.session3.SessionConfig
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi

class SalesforceContactFetcher(
    private val repository: SessionConfig,
    private val contactId: String,
) : suspend () -> Any? {
    /**
     * Delegates to fetch, widening its result to Any?.
     */
    override suspend fun invoke(): Any? = fetch()

    suspend fun fetch() = repository.credentials.loadNext<LoyaltyProgramApi>().getLoyaltySalesforceContact(contactId)
}
