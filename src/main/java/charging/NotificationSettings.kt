package charging

/**
 * The charging screens' notification settings entry, as di18 definition 15 builds it over the app navigator
 * ([HttpClientHolder], the type Koin hands the navigator out as). The charging view models (ChargingViewModel,
 * ChargingViewModel4, ChargingPlanViewModel) only hold it; ChargerRefreshCoroutine starts it through FlowHelper, which
 * runs nothing for a plain holder.
 */
class NotificationSettings(@JvmField val navigator: HttpClientHolder)
