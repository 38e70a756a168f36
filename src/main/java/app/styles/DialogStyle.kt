package app.styles

/** The look of a ModalDialog, chosen by its style number (ComposeDialogs' consent dialog uses 5). */
class DialogStyle(val kind: Int)
