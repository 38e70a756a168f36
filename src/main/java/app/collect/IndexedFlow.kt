package app.collect

import kotlinx.coroutines.flow.Flow

/** [Flow2] under the name Java callers build it by: [kind] selects the builder (Flow2's kinds). */
class IndexedFlow(source: Any?, kind: Int) : Flow<Any?> by Flow2<Any?>(source, kind)
