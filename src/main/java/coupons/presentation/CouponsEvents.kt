package coupons.presentation

/** The redeem button (or the keyboard's Go key) was pressed. */
internal object OnRedeemClick : CouponsEvent()

/** The primary action of the screen's dialog or bottom bar. */
internal object OnPrimaryActionClick : CouponsEvent()

/** The secondary action of the screen's dialog or bottom bar. */
internal object OnSecondaryActionClick : CouponsEvent()

/** System back was pressed. */
internal object OnBackPressed : CouponsEvent()

/** Retry on the error screen. */
internal object OnRetryClick : CouponsEvent()

/** The error dialog was dismissed. */
internal object OnErrorDismissed : CouponsEvent()
