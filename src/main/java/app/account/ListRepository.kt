package app.account

/**
 * The service partner's contact details under the name the contact screen casts its view model's
 * state to (BadgeListViewModel's state is a [ServiceDetailsState]).
 */
typealias ListRepository = ServiceDetailsState
