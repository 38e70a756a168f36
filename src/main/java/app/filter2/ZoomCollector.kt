/*
 * Turns the source into a flow and collects it through a slot-5 MapStateAdapter; slot 5 falls to
 * emit's else branch and sets zoom.
 */
package app.filter2

import app.action3.toFlow
import app.map.ReadCountGetter

class ZoomCollector(
        private val source: ReadCountGetter,
        private val listener: FilterItemsViewModel
) {
        suspend operator fun invoke(){
            source.toFlow().collect(
                    MapStateAdapter(
                            listener,
                            5
                    )
            )
        }

    }
