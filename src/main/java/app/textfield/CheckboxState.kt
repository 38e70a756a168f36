package app.textfield

/** The design system checkbox state ([controls.CheckboxState]) under the name the list and tariff screens import. */
typealias CheckboxState = controls.CheckboxState
