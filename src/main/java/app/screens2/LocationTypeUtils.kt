package app.screens2

import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.places3.FavouriteChip
import app.resources.StringResource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes and returns its result.
 */
suspend fun <T> awaitTask(task: Task<T>): T {
    // A task that has already finished is read directly without suspending.
    if (task.isComplete) {
        val exception = task.exception
        // A failure is thrown before the cancelled check, so a failed task always reports its
        // exception.
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { cont ->
        // The listener runs directly on the thread that completes the task
        task.addOnCompleteListener(Executor(Runnable::run)) { completed ->
            val exception = completed.exception
            if (exception == null) {
                if (completed.isCanceled) {
                    // Cancelling the continuation makes the caller see a cancellation, as on the
                    // completed path.
                    cont.cancel()
                } else {
                    cont.resume(completed.result)
                }
            } else {
                cont.resumeWithException(exception)
            }
        }
    }
}

/**
 * Returns a localized label for the given location type.
 * @param locationType The type of location to get label for
 * @return A short, user-friendly label
 */
fun getLocationTypeLabel(
    locationType: ChargeMode,
    stringResource: StringResource
): String {
    val resId = when (locationType) {
        // Any type other than Home, Work or Service falls back to a generic label.
        ChargeMode.Home -> 2131887348
        ChargeMode.Work -> 2131887354
        ChargeMode.Service -> 2131887352
        else -> 2131887337
    }
    return stringResource.getString(resId)
}

/**
 * Returns a localized description for the given location type.
 * @param locationType The type of location to get description for
 * @return A detailed description for user guidance
 */
fun getLocationTypeDescription(
    locationType: ChargeMode,
    stringResource: StringResource
): String {
    val resId = when (locationType) {
        // Types outside the three core ones fall back to a generic description.
        ChargeMode.Home -> 2131887347
        ChargeMode.Work -> 2131887353
        ChargeMode.Service -> 2131887351
        else -> 2131887483
    }
    return stringResource.getString(resId)
}

/**
 * Returns true if the location type is one of the core types (Home, Work, Service).
 */
fun isCoreLocationType(locationType: ChargeMode): Boolean {
    // Only Home, Work and Service count as core types; every other mode returns false.
    return locationType in arrayOf(
        ChargeMode.Home,
        ChargeMode.Work,
        ChargeMode.Service
    )
}

/**
 * Keeps only the Home, Work and Service locations and maps them to chips for display in the UI.
 */
fun groupLocationTypes(
    locations: Map<ChargeMode, List<FavouritePlace>>,
    stringResource: StringResource
): List<FavouriteChip> {
    // Non-core entries are dropped, so the result holds at most three chips in the map's iteration
    // order.
    return locations
        .filter { isCoreLocationType(it.key) }
        .map { (type, places) ->
            // Use the type description if a place is set, otherwise the short type label
            val displayName = places.firstOrNull()?.let {
                // Only the first place of each type is used; an empty list yields the short label
                // and a null location.
                getLocationTypeDescription(type, stringResource)
            } ?: getLocationTypeLabel(type, stringResource)

            FavouriteChip(
                label = displayName,
                favouritePlace = places.firstOrNull(),
                favouritePlaceType = type
            )
        }
}
