/*
 * Click event on a contract row, carrying the clicked contract as a CommissionWithSpecs.
 */
package app.lanvezo.overview2

data class OnContractClick(val contract: LanveZoContract) : CommissionWithSpecs()
