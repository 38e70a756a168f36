package app.pins

import app.flow12.CreateBackupCall
import app.flow12.FlowBinding

class CarPinLookup(val binding: FlowBinding) {

    /**
     * Requests a services backup of the vehicle [vin] under [vehicleName] (CreateBackupCall over the binding's
     * loader), as the binding's requester's flow of the settled result.
     */
    operator fun invoke(vin: String, vehicleName: String) =
        binding.repository.request { CreateBackupCall(binding.store, vin, vehicleName)() }
}
