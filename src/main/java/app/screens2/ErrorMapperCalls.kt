package app.screens2

import app.climate4.ActionItemState
import app.resources.StringResource

/**
 * ErrorMappers' mappers in the form Kotlin callers write (`ErrorMappers.withTitleAndDescription(state, strings)`,
 * ReduceStateCoroutine): Kotlin does not see the file class ErrorMappers by name, so the name is this object's.
 */
object ErrorMapperCalls {
    fun withTitleAndDescription(state: ActionItemState, stringResource: StringResource): ActionItemState =
        state.withTitleAndDescription(stringResource)
}

/** [ErrorMapperCalls] under the name `import app.screens2.ErrorMappers` brings in. */
val ErrorMappers: ErrorMapperCalls get() = ErrorMapperCalls
