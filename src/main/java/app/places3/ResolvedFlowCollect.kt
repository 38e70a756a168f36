package app.places3

import kotlinx.coroutines.flow.Flow

/**
 * Collects a source that FlowHelper resolved to a flow (typed Any? by FlowHelper.execute): each
 * value is passed to [action]. The places chips' collectors (favourites, route waypoints) read
 * their sources so.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> Any?.collect(action: suspend (T) -> Unit) {
    (this as Flow<T>).collect { action(it) }
}
