/*
 * Gives short top-level names to four nested contract and overview-response types.
 */
package app.lanvezo.model

typealias ContractStatus = Contract.ContractStatus

typealias PopUpToShow = Contract.PopUpToShow

typealias LinkOutCta = LanveZoOverviewGetResponse.LinkOutCta

typealias ScreenToShow = LanveZoOverviewGetResponse.ScreenToShow
