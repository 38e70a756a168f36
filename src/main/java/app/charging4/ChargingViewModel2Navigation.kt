package app.charging4

import app.analytics3.ActionKind
import app.flags3.Navigator
import org.koin.java.KoinJavaComponent

/*
 * The battery charging screen's navigation (BatteryChargingScreen's top bar, charge mode, profile and history links),
 * on the app's navigator (Koin's single Navigator, as the loyalty screens' actions take it); ChargingViewModel2 is
 * given no navigator of its own.
 */
private val navigator: Navigator
    get() = KoinJavaComponent.get(Navigator::class.java)

/** The top bar's back arrow. */
fun ChargingViewModel2.onGoBack() = navigator.navigateUp()

/** The charge mode's button: the charging modes screen. */
fun ChargingViewModel2.onChargingMode() = navigator.navigateTo(ActionKind.ChargingModes)

/** The top bar's settings icon: the charging settings. */
fun ChargingViewModel2.onOpenChargingSettings() = navigator.navigateTo(ActionKind.ChargingSettings)

/** The charging profile card: the charging profiles. */
fun ChargingViewModel2.onQuadaRia() = navigator.navigateTo(ActionKind.ChargingProfiles)

/** The charging sessions' link. */
fun ChargingViewModel2.onOpenWelviVia() = navigator.navigateTo(ActionKind.WelviVia)

/** The charging statistics' link. */
fun ChargingViewModel2.onOpenGarviVia() = navigator.navigateTo(ActionKind.GarviVia)
