/*
 * Records the user's id in the state store, then sets the Marketing Cloud SDK contact key to the
 * given contact's value.
 */
package app.push

import salesforce.SalesforceContact
import app.settings.actions.SetUserId
import app.userprofile.User
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

internal fun updateContactIdentity(dependencies: NotificationDependencies, user: User, identity: SalesforceContact) {
    val id = identity.value
    dependencies.stateStore.store.dispatch(SetUserId(user.userId))
    SFMCSdk.requestSdk { sdk ->
        sdk.mp { push ->
            push.registrationManager.edit().setContactKey(id).commit()
        }
    }
}
