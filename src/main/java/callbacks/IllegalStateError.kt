package callbacks

/**
 * What an exhaustive `when` throws when no branch matched (Kotlin's own NoWhenBranchMatchedException), under the
 * name the Kotlin callers import from here (app.actions3.PipelineStage).
 */
typealias IllegalStateError = kotlin.NoWhenBranchMatchedException
