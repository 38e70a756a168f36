package app.pins

import app.flow12.CreateBackupCall
import app.flow12.FlowBinding
import app.action3.Producer

class CarPinLookup(private val repository: FlowBinding) : Producer {

    /**
     * Passes the repository back into CreateBackupCall together with three null arguments.
     */
    override operator fun invoke() =
        repository.repository.DataStringIdentifier(CreateBackupCall(repository, null, null, null))
}
