package app.collect

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/** The flow with a buffer of the default size between its producer and its collector. */
fun <T> Flow<T>.buffer(): Flow<T> = buffer(Channel.BUFFERED)
