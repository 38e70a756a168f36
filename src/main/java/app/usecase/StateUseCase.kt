package app.usecase

import app.cache2.AppContext
import app.cache2.ValidityTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A use case over one cached value: [state] holds the last value loaded (null after a load that
 * failed) and [validity] stamps when it was stored, so a reader can tell whether it is still fresh.
 */
class StateUseCase<T>(
    @JvmField val validity: AppContext = ValidityTracker(ValidityTracker.DEFAULT_VALIDITY),
) : app.state7.UseCase {
    @JvmField val state = StoredValue<T>()
}

/** The value half of a [StateUseCase]: the stored value, observed as [value]. */
class StoredValue<T> {
    private val current = MutableStateFlow<T?>(null)

    val value: StateFlow<T?> = current.asStateFlow()

    fun update(newValue: T?) {
        current.value = newValue
    }
}
