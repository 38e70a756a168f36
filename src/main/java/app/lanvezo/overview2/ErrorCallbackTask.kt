package app.lanvezo.overview2

import app.lanvezo.model.Contract

/**
 * Maps the overview response's values to the overview screen's (LanveZoViewModel's `uiStateType`): a contract's
 * status is shown as the response gives it ([LanveZoContract.contractStatus] has the response's type).
 */
object ErrorCallbackTask {
    fun mapContractStatus(status: Contract.ContractStatus): Contract.ContractStatus = status
}
