package app.zendavo.addcard

/**
 * What the add-card screen sends: a field's new text ([OnFieldUpdate]), the pair-with-subscription
 * switch ([OnPairWithSubscriptionUpdate]) and the empty event ([PairingEmpty]).
 */
abstract class PairingEvent

/** The events under the name that [OnFieldUpdate] extends. */
typealias BraveLinViewModel = PairingEvent
