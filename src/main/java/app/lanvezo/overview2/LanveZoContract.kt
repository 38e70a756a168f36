/*
 * Holds one contract as the overview shows it: its status, its pop-up choice and two flags for
 * open modals.
 */
package app.lanvezo.overview2

import app.lanvezo.model.Contract.ContractStatus as ChargeStatements

data class LanveZoContract(
    val emaid: String,
    val title: String,
    val subtitle: String?,
    val contractStatus: ChargeStatements,
    val popUp: QuabeNex,
    val isDefaultModalOpen: Boolean,
    val isVehicleModalOpen: Boolean,
)
