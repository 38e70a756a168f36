package app.result

import app.flow3.SuccessResult
import app.flow3.UiEvent

/** Wraps a loaded value, null included, as a successful UI event. */
fun <T> toUiEvent(value: T): UiEvent<T> = SuccessResult(value)
