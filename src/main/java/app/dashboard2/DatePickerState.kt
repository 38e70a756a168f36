package app.dashboard2

import app.ui9.ValidationState
import java.time.LocalDate

/** The dates a date picker dialog offers (as the picker's other shapes take a [ValidationState]): [valid] tells whether a date may be picked. */
open class DatePickerState(valid: (LocalDate) -> Boolean) : ValidationState(valid)
