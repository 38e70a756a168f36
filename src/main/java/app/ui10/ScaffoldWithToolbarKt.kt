/*
 * Lays out a full-screen scaffold: a toolbar row with an optional close icon and a centred title,
 * then a weighted middle area, then an optional footer. The middle area draws the themed
 * background and a column that scrolls unless disabled. That column holds optional content, an
 * optional subtitle and an optional body, in that order. BackgroundStyle supplies the title
 * colour, and ThemedBackground paints the backdrop.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import app.R
import app.screens2.StyledText


@Composable
fun ScaffoldWithToolbar(
  modifier: Modifier,
  toolbarTitle: String,
  showCloseButton: Boolean,
  subtitle: String? = null,
  disableScroll: Boolean,
  adaptiveTopPadding: Boolean = true,
  content: (@Composable ColumnScope.() -> Unit)? = null,
  body: (@Composable ColumnScope.() -> Unit)?,
  footer: (@Composable ColumnScope.() -> Unit)? = null,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  onCloseClicked: () -> Unit
) {
  val backgroundStyle = BackgroundStyle.Primary
  Column(modifier = modifier.background(LocalSemanticColors.current.background)) {
    // Toolbar top padding grows with the screen width
    val topPadding = if (adaptiveTopPadding) {
      // For example, a 375 dp wide screen is not under 360 but is under 414, so the top padding is
      // 16 dp.
      val screenWidthDp = LocalConfiguration.current.screenWidthDp
      when {
        screenWidthDp < 360 -> 12.dp
        screenWidthDp < 414 -> 16.dp
        else -> 20.dp
      }
    } else {
      // With adaptive padding off, only the small vertical padding from the row's first padding
      // modifier stays above the toolbar.
      0.dp
    }
    // The two padding modifiers stack, so the adaptive top padding adds to the small vertical
    // padding rather than replacing it.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.small)
        .padding(top = topPadding),
      horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (showCloseButton) {
        Icon(
          contentDescription = null,
          modifier = Modifier
            .size(LocalDimensions.current.large)
            .clickable(onClick = onCloseClicked),
          painter = painterResource(id = R.drawable.ic_close),
          tint = LocalSemanticColors.current.onSurface
        )
      }
      // weight(1f) gives the title all the width left after the icon and the spacer box, so long
      // titles wrap instead of pushing the icon out.
      StyledText(
        text = toolbarTitle,
        modifier = Modifier.weight(1f),
        color = backgroundStyle.contentColor(),
        style = LocalTypography.current.headlineMedium,
        textAlign = TextAlign.Center
      )
      // Keeps the title centered when the close icon is shown
      if (showCloseButton) {
        Box(Modifier.size(LocalDimensions.current.large))
      }
    }
    // weight(1f) gives this box the height left between the toolbar and the footer, so the footer
    // is laid out below it at the bottom of the column.
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
      // Declared first so that, inside the Box, the scrolling column is drawn above the
      // background.
      ThemedBackground(modifier = Modifier.fillMaxWidth(), style = backgroundStyle)
      // With scrolling disabled, anything taller than the box is clipped rather than reachable by
      // scrolling.
      val scrollModifier = if (!disableScroll) {
        Modifier.fillMaxSize().verticalScroll(rememberScrollState())
      } else {
        Modifier.fillMaxSize()
      }
      Column(
        modifier = scrollModifier.padding(horizontal = LocalDimensions.current.medium),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
      ) {
        // A spacer follows content or subtitle only when that part is present, so absent parts
        // leave no gaps.
        if (content != null) {
          content()
          Spacer(modifier = Modifier.height(LocalDimensions.current.extraLarge))
        }
        if (subtitle != null) {
          StyledText(
            text = subtitle,
            style = LocalTypography.current.bodyMedium,
            modifier = Modifier
          )
          Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        }
        if (body != null) {
          body()
        }
      }
    }
    // The footer sits outside the scrolling column, so it stays visible however far the body is
    // scrolled.
    if (footer != null) {
      footer()
    }
  }
}


fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

/** The backgrounds a screen of the scaffold can have, with the color of content drawn on each. */
enum class BackgroundStyle {
    /**
     * Primary is the only style, and it is the one the scaffold always uses.
     */
    Primary;

    @Composable
    fun contentColor(): Color = LocalSemanticColors.current.onBackground
}

/** Fills the modifier's area with the theme's background of the given style. */
@Composable
fun ThemedBackground(modifier: Modifier, style: BackgroundStyle) {
    Box(modifier.background(LocalSemanticColors.current.background))
}
