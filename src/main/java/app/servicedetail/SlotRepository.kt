package app.servicedetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import teldatro.ServiceDetailViewModel

/**
 * The id of the service partner the user has chosen (the stored service data's partner), as a
 * flow; the service detail screen compares it with the partner it shows.
 */
class SlotRepository(private val store: ProfileStore) : (Unit) -> Flow<String> {
    override fun invoke(input: Unit): Flow<String> =
        (store as ServiceDetailViewModel).errorState.mapNotNull { it?.servicePartner?.id }
}
