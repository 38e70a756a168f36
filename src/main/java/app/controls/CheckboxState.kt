package app.controls

/** The design system checkbox state ([controls.CheckboxState]) under the name the consent screens import. */
typealias CheckboxState = controls.CheckboxState
