package app.booking2

/** What the service list shows: the services ([Services]) or an error message ([ErrorState]). */
abstract class ServiceListState
