package controls

/** Whether a design system checkbox shows its check mark. */
enum class CheckboxState {
    Checked,
    Unchecked,
}
