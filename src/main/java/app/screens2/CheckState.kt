package app.screens2

/** The design system checkbox state ([controls.CheckboxState]) under the name this package's screens use. */
typealias CheckState = controls.CheckboxState
