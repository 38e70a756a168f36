package app.location

/**
 * The remote parking view model's location dependency (RemoteParkingViewModel.locationSource). No
 * caller reads a member of it: it is only held by the view model, so it carries none.
 */
class LocationSource
