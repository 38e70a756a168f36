package app.ui.components2

import androidx.lifecycle.ViewModel
import app.zendavo.ZendaVoOverviewItem

/**
 * The charging card list of one card type: the screen (ZendaVoKt) sends it the taps on the two actions under the
 * list as [Event]s.
 */
class ZendaVoListByTypeViewModel : ViewModel() {
    /** A tap on one of the list's actions. */
    sealed interface Event {
        /** The primary action (ordering a new card). */
        data object PrimaryActionClicked : Event

        /** The secondary action (connecting a card to a contract). */
        data object SecondaryActionClicked : Event
    }
}

/** The card's number as the card row shows it. */
val ZendaVoOverviewItem.cardNumber: String
    get() = zendaVoNumber

/**
 * Whether the card row shows its first label (the "primary" charging feature with the status icon): assumed to be
 * the card's public charging use ([ZendaVoOverviewItem.isPublicVisible]).
 */
val ZendaVoOverviewItem.isPrimaryFeatureEnabled: Boolean
    get() = isPublicVisible

/**
 * Whether the card row shows its second label and its service name (a branded card): assumed to be the card's home
 * charging use ([ZendaVoOverviewItem.isHomeVisible]).
 */
val ZendaVoOverviewItem.isBranded: Boolean
    get() = isHomeVisible

/** The service name the row shows above a branded card: the card's label. */
val ZendaVoOverviewItem.serviceName: String
    get() = label
