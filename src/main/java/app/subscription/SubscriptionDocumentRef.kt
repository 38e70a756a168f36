package app.subscription

import kotlinx.serialization.Serializable

/** A legal document the user accepted for the subscription, named by the version of its text that was shown. */
@Serializable
data class SubscriptionDocumentRef(val signedDocumentId: String)
