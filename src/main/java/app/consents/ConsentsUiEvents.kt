package app.consents

import app.addressform.Country
import country.selection.Form

// The consent screens' events (ConsentsScreens sends them; the consents view model handles each).

/** The consents failed to load: load them again. */
data object RetryLoadingContent : ConsentsUiEvent

/** The load error's second action: the user asks to contact the support. */
data object OnContactSupport : ConsentsUiEvent

/** A country picked in the country menu (the menu closes; the choice is confirmed with [OnCountrySelect]). */
data class OnCountryClicked(val country: Country) : ConsentsUiEvent

/** The country step's continue button: the picked country is confirmed. */
data object OnCountrySelect : ConsentsUiEvent

/** The country confirmation popup is closed (either of its buttons, or a tap outside). */
data object HideConfirmationPopup : ConsentsUiEvent

/** The shown consent form is agreed to. */
data object OnContentAccepted : ConsentsUiEvent

/** The shown consent [form] is put off ("remind me later"). */
data class OnUserDismissedContent(val form: Form) : ConsentsUiEvent

/** A link in a consent's message was tapped: [url] is its address. */
data class OnUrlClicked(val url: String) : ConsentsUiEvent
