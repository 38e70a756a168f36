package app.push

import app.loyalty.contact.ContactIdMapper
import app.loyalty.contact.SalesforceContactFetcher
import app.userprofile.User

internal suspend fun uploadPushToken(dependencies: NotificationDependencies, user: User) {
    val dataSource = dependencies.configWriter.store
    // Every identity the fetch emits re-applies the contact key, so repeated emissions repeat the
    // update.
    dataSource.requestRunner
        .execute(
            SalesforceContactFetcher(dataSource, user.userId),
            ContactIdMapper,
            null,
        )
        .collect { identity ->
            updateContactIdentity(dependencies, user, identity)
        }
}
