package app.filter2

import app.map.FetchLocationFlow

class DevicePositionCollector(
        private val source: FetchLocationFlow,
        private val listener: FilterItemsViewModel
) {
        /**
         * Suspends while the location flow is collected; each position replaces devicePosition in
         * state.
         */
        suspend operator fun invoke(){
            source.fetch(Unit).collect(
                    MapStateAdapter(
                            listener,
                            0
                    )
            )
        }

    }
