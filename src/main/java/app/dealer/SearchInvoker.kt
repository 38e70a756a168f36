package app.dealer

import app.action3.Producer
import app.flow3.UiEvent
import app.session.ServiceContext
import app.session.SessionResetter
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SearchInvoker(
    val repository: ServiceContext,
    val callback: SessionResetter
) : (String) -> Flow<UiEvent<*>> {
    override fun invoke(input: String): Flow<UiEvent<*>> {
        // Each dealer search event passes through DealerAction on its way out, updating state as
        // the flow is collected.
        return repository.client.request { repository.settings.loadFirst<TestDriveApi>().getDealers(input) }.onEach(DealerAction(this))
    }
}
