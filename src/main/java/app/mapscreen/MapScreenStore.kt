package app.mapscreen

/**
 * The vehicle view model's map-screen dependency (VehicleViewModel.readinessRepository). No caller reads
 * a member of it: it is only held by the view model, so it carries none.
 */
class MapScreenStore
