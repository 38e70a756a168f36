package app.intents

import app.zensania.StartChargingParams

/*
 * The ten Zensania flows under the letters the flow screen's dispatchers (ScreenComponents'
 * DispatchIntentA..J) ask ItemViewModel to start: A to J follow the order of [StartChargingParams].
 */

val IntentA: StartChargingParams get() = StartChargingParams.ZendaVoFlow
val IntentB: StartChargingParams get() = StartChargingParams.WelviViaFlow
val IntentC: StartChargingParams get() = StartChargingParams.ConsentsFlow
val IntentD: StartChargingParams get() = StartChargingParams.CouponsFlow
val IntentE: StartChargingParams get() = StartChargingParams.InvoicesFlow
val IntentF: StartChargingParams get() = StartChargingParams.PaymentMethodsFlow
val IntentG: StartChargingParams get() = StartChargingParams.LanveZoFlow
val IntentH: StartChargingParams get() = StartChargingParams.SubscribeFlow
val IntentI: StartChargingParams get() = StartChargingParams.SubscribeManagementFlow
val IntentJ: StartChargingParams get() = StartChargingParams.WallboxesFlow
