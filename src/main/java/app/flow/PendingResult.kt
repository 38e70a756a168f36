package app.flow

import kotlinx.coroutines.Deferred

// A result that is awaited in a coroutine: the coroutines Deferred.
typealias PendingResult = Deferred<Any?>
