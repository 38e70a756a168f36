package app.zendavo.ui2

import androidx.compose.ui.text.TextStyle
import app.theme2.Typography

/** The headline role of the charging card screens' texts (the headline role of theme.AppTypography). */
internal val Typography.headline: TextStyle get() = headlineMedium

/** The body role of the charging card screens' texts: the theme's body ([Typography.body]). */
internal val Typography.body: TextStyle get() = body()

/** The caption role (as theme.AppTypography's caption): the theme's small body. */
internal val Typography.caption: TextStyle get() = bodySmall

/** The footnote role (as theme.AppTypography's footnote): the theme's small label. */
internal val Typography.footnote: TextStyle get() = labelSmall
