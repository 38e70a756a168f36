package app.screens2

import kotlinx.coroutines.flow.Flow

/**
 * [withMinimumLoading] in the static form the release build calls it (the flow as the argument):
 * the same flow whose later values are held until the first has shown for a second.
 */
fun <T> withMinimumLoading(flow: Flow<T>): Flow<T> = flow.withMinimumLoading()
