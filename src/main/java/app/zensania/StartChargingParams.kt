package app.zensania

/**
 * The Zensania flows that the flow screen can start.
 */
enum class StartChargingParams {
    ZendaVoFlow, WelviViaFlow, ConsentsFlow, CouponsFlow, InvoicesFlow, PaymentMethodsFlow, LanveZoFlow, SubscribeFlow,
    SubscribeManagementFlow, WallboxesFlow,
}
