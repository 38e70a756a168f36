@file:JvmName("LoyaltyProgramScreenKt2")
// Split rule: the parts of LoyaltyProgramScreenKt2.kt (left out of the build) that the start needs: the spinner
// button with touch feedback (LoyaltyActionButton, LoyaltyTouchButton: the drive sheet of NavScreens, TouchComposables).
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.flow9.ButtonSize
import app.flow9.SkodaButtonContent
import app.flow9.SkodaButtonContent as SkodaButton
import app.theme2.TypographyDefaults
import app.ui.theme2.SpinnerButtonColors
import app.ui.theme2.ValueFactoryHolder
import app.ui.theme2.RpaSpacings

@Composable
public fun LoyaltyActionButton(
  modifier: Modifier,
  icon: Painter? = null,
  text: String,
  enabled: Boolean = true,
  colors: SpinnerButtonColors,
  buttonSize: ButtonSize = rememberLoyaltyColors(),
  onClick: () -> Unit
): Unit {
  // Clicks fire on touch up only; touch down and cancel are ignored and the spinner is never
  // shown.
  LoyaltyTouchButton(
     modifier =  modifier,
      icon = icon,
      text =text,
      enabled = enabled,
      isLoading = false,
      colors = colors,
      buttonSize = buttonSize,
      onTouchDown = {},
      onTouchUp = onClick,
      onTouchCanceled = {}
  )
}

@Composable
public fun LoyaltyTouchButton(
  modifier: Modifier,
  icon: Painter? = null,
  text: String,
  enabled: Boolean,
  isLoading: Boolean = false,
  colors: SpinnerButtonColors,
  buttonSize: ButtonSize = rememberLoyaltyColors(),
  onTouchDown: () -> Unit,
  onTouchUp: () -> Unit,
  onTouchCanceled: () -> Unit
): Unit {
  LoyaltyTouchContent(modifier, enabled, colors, onTouchDown, onTouchUp, onTouchCanceled) {
    SkodaButtonContent(isLoading =  isLoading, buttonStyle = colors, isEnabled = enabled, icon = icon,
        size = buttonSize, text = text)
  }
}

@Composable
public fun LoyaltyTouchContent(
  modifier: Modifier,
  enabled: Boolean,
  colors: SpinnerButtonColors,
  onTouchDown: () -> Unit,
  onTouchUp: () -> Unit,
  onTouchCanceled: () -> Unit,
  content: @Composable () -> Unit
): Unit {
  // Touch handling wraps the styled container, so the whole button surface, not just its label,
  // reacts to presses.
  TouchFeedbackBox(modifier, enabled, onTouchDown, onTouchUp, onTouchCanceled) {
   SkodaButton(colors, content)
  }
}

@Composable
public fun rememberLoyaltyColors(): ButtonSize {
  val textStyle = TypographyDefaults.style.current.bodyMedium
  val iconSize = (ValueFactoryHolder.factoryValue.current as RpaSpacings).l
  return ButtonSize(textStyle, iconSize)
}
