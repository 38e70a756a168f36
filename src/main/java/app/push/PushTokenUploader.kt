/*
 * Fetches the Salesforce contact for the user's id through the data source's endpoint and maps the
 * response with ContactIdMapper. Each successful result sets the contact identity; other results
 * are skipped.
 */
package app.push

import app.loyalty.contact.ContactIdMapper
import app.loyalty.contact.SalesforceContactFetcher
import app.userprofile.User
import app.flow3.SuccessResult
import salesforce.SalesforceContact

internal suspend fun uploadPushToken(dependencies: NotificationDependencies, user: User) {
    val dataSource = dependencies.configWriter.store
    dataSource.endpoint
        .callMapped(
            SalesforceContactFetcher(dataSource, user.userId),
            { ContactIdMapper(it as cz.prinenix.api.bff_loyalty_program.v2.SalesforceContactDto) },
            null,
        )
        .collect { identity ->
            if (identity is SuccessResult) updateContactIdentity(dependencies, user, identity.value as SalesforceContact)
        }
}
