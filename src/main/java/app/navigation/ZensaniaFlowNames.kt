package app.navigation

import app.zensania.StartChargingParams

// The Zensania flow that the flow screen is asked to open (ZensaniaFlowNavigator stores it in the store state that
// app.screenflow.ScreenViewModel observes), under the names ScreenViewModel gives it and its values. ScreenViewModel's
// `when` lists the flows in their source order (WelviVia, Consents, Coupons, Invoices, PaymentMethods, LanveZo,
// Subscribe, SubscribeManagement, Wallboxes, ZendaVo); each name is the flow of its place.
typealias Commission = StartChargingParams

val EventData: StartChargingParams get() = StartChargingParams.WelviViaFlow
val ErrorCallbackTask: StartChargingParams get() = StartChargingParams.ConsentsFlow
val BraveLinViewModel: StartChargingParams get() = StartChargingParams.CouponsFlow
val MessagesDependencies: StartChargingParams get() = StartChargingParams.InvoicesFlow
val CustomDriveAvailability: StartChargingParams get() = StartChargingParams.PaymentMethodsFlow
val CommissionWithSpecs: StartChargingParams get() = StartChargingParams.LanveZoFlow
val DragMath: StartChargingParams get() = StartChargingParams.SubscribeFlow
val ParkingScenario: StartChargingParams get() = StartChargingParams.SubscribeManagementFlow
val ParkingManeuverDirectionSideStatus: StartChargingParams get() = StartChargingParams.WallboxesFlow
val CarStatus: StartChargingParams get() = StartChargingParams.ZendaVoFlow
