/*
 * Turns the source into a flow and collects it through a slot-4 MapStateAdapter, which writes each
 * emitted value into the state as mapTileType.
 */
package app.filter2

import app.action3.toFlow
import app.map.ReadHolderGetter

class TileTypeCollector(
        private val source: ReadHolderGetter,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            source.toFlow().collect(
                    MapStateAdapter(
                            listener,
                            4
                    )
            )
        }

    }
