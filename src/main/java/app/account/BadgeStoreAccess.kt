package app.account

import app.cache2.ValidityTracker
import app.loyalty.BookmarkRepository
import app.loyalty.BookmarkViewModel
import app.session3.ResetController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

// The badge store as the badge screens' loads read it: the store is the ResetController that
// Koin binds as BookmarkRepository (it keeps the badges' last event, its lock and the validity
// tracker it clears on reset).

/** The badge store behind the badge view model. */
val BookmarkViewModel.resetController: BookmarkRepository get() = host

/** The badges' last load event (starts as Loading). */
@Suppress("UNCHECKED_CAST")
val BookmarkRepository.stateView: StateFlow<Any?> get() = (this as ResetController).stateView as StateFlow<Any?>

/** The badges' events, as the challenges screen observes them: [stateView]. */
val BookmarkRepository.dataFlow: Flow<Any?> get() = stateView

/** Serialises the badge refreshes. */
val BookmarkRepository.mutex: Mutex get() = (this as ResetController).scope

/** The stored badges were loaded within the store's validity window. */
fun BookmarkRepository.isDataValid(): Boolean = ((this as ResetController).host as ValidityTracker).isValid()
