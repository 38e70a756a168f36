/*
 * Email with an optional phone and preferred channel, which StateReducer fills from a profile.
 */
package account.profile

import account.ContactChannel

data class ContactChannelState(
    val email: String,
    val phone: String?,
    val contactChannel: ContactChannel?,

)
