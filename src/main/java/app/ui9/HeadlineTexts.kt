package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A section's headline line ([ButtonRenderer.Headline]) as the firmware section calls it. */
@Composable
fun HeadlineText(modifier: Modifier = Modifier, text: String) = ButtonRenderer.Headline(modifier, text)

/** The same headline line as the authentication mode section calls it. */
@Composable
fun TextHeadline(modifier: Modifier = Modifier, text: String) = ButtonRenderer.Headline(modifier, text)
