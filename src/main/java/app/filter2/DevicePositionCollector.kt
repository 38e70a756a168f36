/*
 * Collects the flow returned by the location source and passes each emitted value to a slot-0
 * MapStateAdapter, which writes it into the view-model state as devicePosition.
 */
package app.filter2

import app.map.FetchLocationFlow
import kotlinx.coroutines.flow.Flow

class DevicePositionCollector(
        private val source: FetchLocationFlow,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            (source.handle(Unit) as Flow<*>).collect(
                    MapStateAdapter(
                            listener,
                            0
                    )
            )
        }

    }
