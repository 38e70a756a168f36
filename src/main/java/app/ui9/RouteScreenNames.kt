package app.ui9

import androidx.compose.runtime.Composable

/*
 * The release build's names of app.ui9's route screens, as the navigation4 route classes call them
 * (Class.method(composer, 0)): each names the screen composable of its route (the route that FieldDescriptors gives
 * the destination), matched by the route's name against the screens that nothing else draws. A route whose screen
 * exists nowhere fails when opened.
 */

/**
 * The charging service's flows, one a route: zensaniaZendaVoFlow (c), zensaniaWelviViaFlow (d), zensaniaConsentsFlow
 * (e), zensaniaCouponsFlow (f), zensaniaInvoicesFlow (g), zensaniaPaymentMethodsFlow (h), zensaniaLanveZoFlow (i),
 * zensaniaSubscribeFlow (j), zensaniaSubscribeManagementFlow (k), zensaniaWallboxesFlow (l): each asks ItemViewModel to
 * start its flow (ScreenComponents' DispatchIntentA to J, the flows in the same order, app.intents).
 */
object A0_2 {
    @JvmStatic @Composable fun c() = DispatchIntentA()
    @JvmStatic @Composable fun d() = DispatchIntentB()
    @JvmStatic @Composable fun e() = DispatchIntentC()
    @JvmStatic @Composable fun f() = DispatchIntentD()
    @JvmStatic @Composable fun g() = DispatchIntentE()
    @JvmStatic @Composable fun h() = DispatchIntentF()
    @JvmStatic @Composable fun i() = DispatchIntentG()
    @JvmStatic @Composable fun j() = DispatchIntentH()
    @JvmStatic @Composable fun k() = DispatchIntentI()
    @JvmStatic @Composable fun l() = DispatchIntentJ()
}

/** zensaniaFlowScreen: the flow screen that opens the flow the navigator stored (app.screenflow.ScreenViewModel). */
object B0_2 { @JvmStatic @Composable fun g() = ZensaniaSdkScreen() }

/** batteryCharging. */
object F5_2 { @JvmStatic @Composable fun a() = BatteryChargingScreen() }

/** demoGarage: DemoRoute.kt's DemoScreen (the demo mode's garage). */
object e0_2 { @JvmStatic @Composable fun a() = DemoScreen() }

/** garage. */
object f0_2 { @JvmStatic @Composable fun c() = showGarageScreen() }

/** healthScanDashboard: the warning lights report (WarningsViewModel), ReportScreenKt's ninth function. */
object s5 { @JvmStatic @Composable fun i() = ReportScreen() }

/** mapPoiDetailChargingPointQrScanner: the QR scanner of a charge point. */
object x0_2 { @JvmStatic @Composable fun a() = ScannerScreens.ScannerScreens() }

/** certificate. */
object G5_2 { @JvmStatic @Composable fun a() = VehicleCertificateScreens.CertificateScreen() }

/** contactDetails: the call/contact screen (CallPhoneViewModel). */
object CallInfoScreens { @JvmStatic @Composable fun CallInfoScreen() = app.ui10.CallPhoneScreen() }

/** payToFuelDisclaimer: the fueling session just started, over its polling (PaymentViewModel2). */
object ChargeStateScreens { @JvmStatic @Composable fun ChargeStateScreen() = PayToFuelDisclaimerScreen() }

/** initializeChargingSession (NavScreen's last case): the charging session being started (InitializeChargingSessionScreen.kt). */
object ScreenRenderer { @JvmStatic @Composable fun render() = InitializeChargingSessionScreen() }
