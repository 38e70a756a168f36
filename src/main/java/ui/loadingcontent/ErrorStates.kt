/*
 * Offers several names for one throwable-to-ErrorUiState mapping, all delegating to the top-level
 * mapToErrorUiState.
 */
package ui.loadingcontent

/**
 * The error screen state of a failure.
 */
object PaymentResult {
    fun fromThrowable(error: Throwable?): ErrorUiState = mapToErrorUiState(error)

    fun toErrorState(error: Throwable?): ErrorUiState = mapToErrorUiState(error)

    fun fromError(error: Throwable?): ErrorUiState = mapToErrorUiState(error)

    /**
     * Fully qualified, since an unqualified call here would resolve to this member and recurse.
     */
    fun mapToErrorUiState(error: Throwable?): ErrorUiState = ui.loadingcontent.mapToErrorUiState(error)
}

/**
 * Renamed for Java, because this and the Throwable.toErrorState extension would otherwise share
 * one JVM signature.
 */
@JvmName("errorStateOf")
fun toErrorState(error: Throwable?): ErrorUiState = mapToErrorUiState(error)

fun Throwable.toErrorState(): ErrorUiState = mapToErrorUiState(this)

fun Throwable.fromThrowable(): ErrorUiState = mapToErrorUiState(this)

fun Throwable.toPaymentResult(): ErrorUiState = mapToErrorUiState(this)

fun Throwable.mapToErrorUiState(): ErrorUiState = mapToErrorUiState(this)
