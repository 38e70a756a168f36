package app.consents

/**
 * What the user does on the consent screens; the consents view model handles each.
 */
interface ConsentsUiEvent
