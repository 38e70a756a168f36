/*
 * Turns the source into a flow and collects it through a slot-2 MapStateAdapter, which replaces
 * the state's polygons with each emitted list.
 */
package app.filter2

import app.action3.toFlow
import app.map.ReadItemsGetter

class PolygonsCollector(
        private val source: ReadItemsGetter,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            source.toFlow().collect(
                    MapStateAdapter(
                            listener,
                            2
                    )
            )
        }

    }
