package app.screens2

/**
 * The base of the text field's click utilities: [app.textfield.ClickHandler] with its callback and
 * [app.textfield.Unspecified] for none.
 */
abstract class ClickBase
