/*
 * Turns the source into a flow and collects it through a slot-3 MapStateAdapter, which replaces
 * the state's polylines with each emitted list.
 */
package app.filter2

import app.action3.toFlow
import app.map.ReadBoundGetter

class PolylinesCollector(
        private val source: ReadBoundGetter,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            source.toFlow().collect(
                    MapStateAdapter(
                            listener,
                            3
                    )
            )
        }

    }
