package privorio

/** What the user does on the naming screen: edit the name, clear it, or save it. */
sealed interface LordeRiaEvent {
    data class NameChanged(val name: String) : LordeRiaEvent

    data object ClearName : LordeRiaEvent

    data object SaveClicked : LordeRiaEvent
}
