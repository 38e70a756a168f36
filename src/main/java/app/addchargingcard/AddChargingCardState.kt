package app.addchargingcard

/**
 * The add-charging-card form (a charging card added by its printed number): what the user typed and what the
 * backend said about the card. [status] is the card's check result; [statusDetail] is the backend's reason, shown
 * only for a rejected card.
 */
data class PrivorioAddZendaVoState(
    val cardNumber: String = "",
    val isSubmitting: Boolean = false,
    val cardName: String = "",
    val providerName: String = "",
    val isDefault: Boolean = false,
    val ownerName: String = "",
    val validUntil: String = "",
    val status: CardStatus = CardStatusNone,
    val statusDetail: String? = null,
)

/** What the form shows (PrivorioAddZendaVoState.toUiState): the typed values, the card's status and whether the
 * continue button takes taps. */
data class PrivorioAddZendaVoUiState(
    val cardNumber: String,
    val isSubmitting: Boolean,
    val cardName: String,
    val providerName: String,
    val isDefault: Boolean,
    val ownerName: String,
    val validUntil: String,
    val cardStatus: CardStatusUi,
    val isContinueEnabled: Boolean,
)

/** The card's check result as the backend reports it. */
sealed interface CardStatus

/** Not checked yet. */
data object CardStatusNone : CardStatus

/** The card was accepted. */
data object CardStatusAccepted : CardStatus

/** The card was rejected (the reason is the state's statusDetail). */
data object CardStatusRejected : CardStatus

/** The card's status as the form shows it. */
sealed interface CardStatusUi

data object CardStatusUiNone : CardStatusUi

data object CardStatusUiAccepted : CardStatusUi

/** A rejected card with the backend's reason, if it gave one. */
data class CardStatusUiRejected(val detail: String?) : CardStatusUi

/**
 * A charging card number as printed on the card: letters and digits, optionally grouped by dashes (an e-mobility
 * account id such as DE-8AA-1A2B3C4D5-X), 6 to 30 characters.
 */
val cardNumberRegex: Regex = Regex("^[A-Za-z0-9](?:[A-Za-z0-9-]{4,28})[A-Za-z0-9]$")
