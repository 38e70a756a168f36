package app.contact

/**
 * What the dealer list shows: the dealers found ([Dealers]) or an error with its title and message
 * ([ErrorState]). R8 gave the common base the name of an unrelated class (CameraPreviewUtils); the
 * two states extend this one.
 */
abstract class DealerListState
