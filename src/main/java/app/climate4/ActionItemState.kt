package app.climate4

/** The climate capability card's state under the name the item mappers use (ErrorMappers): [ViewState]. */
typealias ActionItemState = ViewState
