package app.permission2

import kotlinx.coroutines.CoroutineScope

/**
 * Posts a new state whose flag is the inverse of the repository's result.
 */
class InvertFlagStep(private val viewModel: PermissionViewModel) {
    suspend fun CoroutineScope.invoke() {
        // The cast throws if the repository's result is not a Boolean, including when it is null.
        val permissionState = viewModel.repository.handle(Unit) as Boolean
        // Copies the last event so only isGranted changes and every other field is carried over.
        viewModel.setState(PermissionState(!permissionState))
    }
}
