package app.textfield

/**
 * The base of the text field's leading utilities (the `leadingUtil` its callers pass): [BackArrowHandler] with its
 * back-arrow callback. The trailing click utilities have their own base, app.screens2.ClickBase.
 */
abstract class LeadingUtil
