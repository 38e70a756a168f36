package screens

/**
 * The tariff upgrade or follow-up flow's "store a value in the flow's state, then navigate" steps (kinds 9-12:
 * payment edit, document, follow-up selection, confirmation): the merged class
 * app.charging.navigation.TariffClickAction (also app.flow.StateAction).
 */
typealias StateCallback = app.charging.navigation.TariffClickAction
