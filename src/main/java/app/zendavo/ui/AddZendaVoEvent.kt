package app.zendavo.ui

/**
 * A user action on the add-card screen: submit, switch pairing with the subscription, or edit the
 * card number.
 */
sealed interface AddZendaVoEvent {
    object OnSubmit : AddZendaVoEvent

    data class OnSwitchChange(val value: Boolean) : AddZendaVoEvent

    data class OnInputChange(val value: String) : AddZendaVoEvent
}
