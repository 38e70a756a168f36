/*
 * Immutable consent screen state: an optional error, the consent and button texts, the consent
 * choice and loading.
 */
package app.loyalty.ui

import app.state5.ErrorInfo
import app.state5.Listener

internal data class ConsentState(
    val error: ErrorInfo?,
    val consentText: String,
    val acceptText: String?,
    val declineText: String?,
    val hasConsent: Boolean,
    val isLoading: Boolean
) : Listener
