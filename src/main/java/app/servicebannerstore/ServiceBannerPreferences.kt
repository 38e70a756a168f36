package app.servicebannerstore

import app.data2.PreferencesRepository
import app.enrollment2.SpinService

/**
 * The service partner banner's stored stamps (one per vehicle, under "service_banner_" and its VIN) that the
 * banner's flow (ConvertAndCollect, DispatchSuspendLambda kind 12) reads: the app's preferences.
 */
class ServiceBannerPreferences(val preferences: PreferencesRepository) : SpinService
