package app.vehicle.viewmodel

/** Whether a plug-and-charge contract is in force or its activation is still pending. */
enum class ContractState {
    Active,
    Loading,
}
