package app.poi

/**
 * A null icon means the button shows text only.
 */
data class PrimaryButton(
  val icon: Int?,
  val text: String
)
{
  /** Built from Java with the text before the icon. */
  constructor(label: String, icon: Int?) : this(icon, label)
}
