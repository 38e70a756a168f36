/*
 * Turns the source into a flow with toFlow and collects it through a slot-1 MapStateAdapter, so
 * every emitted list reaches the view-model's onPins.
 */
package app.filter2

import app.action3.toFlow
import app.map.ReadStateGetter

class PinsCollector(
        private val source: ReadStateGetter,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            source.toFlow().collect(
                    MapStateAdapter(
                            listener,
                            1
                    )
            )
        }

    }
