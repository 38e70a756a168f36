package app.battery

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// Kotlin callers build this suspend lambda without its continuation slot; a freshly built lambda
// takes a null continuation, as its create() copies do when they pass their own.
fun NearestStepCoroutine(stateHolder: MutableFloatState, stepSetter: MutableIntState): NearestStepCoroutine =
    NearestStepCoroutine(stateHolder, stepSetter, null)
