/*
 * Positive-button click event carrying its contract, as a CommissionWithSpecs.
 */
package app.lanvezo.overview2

data class OnPositiveClick(val contract: LanveZoContract) : CommissionWithSpecs()
