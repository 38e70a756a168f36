package app.garage

/**
 * The garage's vehicle load request, as the vehicle screen's refresh (app.vehicle5.FeatureLoader) makes it: whether
 * the load runs silently, without showing its loading (as the other loads' LoadParams / NotifyParams).
 */
data class VehicleLoadParams(val isNotifySilentLoading: Boolean)
