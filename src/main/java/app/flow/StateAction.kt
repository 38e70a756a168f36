package app.flow

/**
 * The subscription flow's "store the step's value in the flow's state, then navigate" steps (kinds 1-8: tariff
 * selection, billing and card delivery addresses, payment, consent document, and their edits): the merged class
 * app.charging.navigation.TariffClickAction, whose kinds 9-12 the upgrade flow builds as screens.StateCallback.
 */
typealias StateAction = app.charging.navigation.TariffClickAction
