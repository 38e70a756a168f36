package app.collect

import kotlinx.coroutines.flow.Flow

/**
 * [Flow2] under the name its Java callers build it by (app.session5.SessionProvider over the trip events,
 * app.velmetro.flow.ValidationFlow's feed): [kind] selects the builder (Flow2's kinds; 4 = the flow [source] collected
 * as it is, a read-only view of it).
 */
class ReadOnlyFlowWrapper(source: Any?, kind: Int) : Flow<Any?> by Flow2<Any?>(source, kind)
