package app.poi

import app.state5.Listener

/**
 * The defaults describe a loading screen with an empty, icon-less button and a no-op click.
 */
data class State2(
  val primaryButton: PrimaryButton = PrimaryButton(
    icon = null,
    text = ""
  ),
  val isLoading: Boolean = true,
  val isFavourite: Boolean = false,
  val isFavouriteVisible: Boolean = true,
  val onPrimaryButtonClick: () -> Unit = {},
): Listener {
  // The label reads "State" rather than the class name, and the click lambda is printed as its
  // default form.
  override fun toString(): String =
    "State(primaryButton=$primaryButton, isLoading=$isLoading, isFavourite=$isFavourite, " +
      "isFavouriteVisible=$isFavouriteVisible, onPrimaryButtonClick=$onPrimaryButtonClick)"
}
