package picker

import app.ui9.ValidationState

/** A date picker's choice without limits: every date may be picked. */
object AllDatesSelectable : ValidationState({ true })
