package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of blocking background work (database and file access). */
val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
