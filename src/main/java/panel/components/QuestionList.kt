@file:JvmName("QuestionListKt")

package panel.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The entry to the questions and answers: the [title] in [titleStyle] over the [subtitle]; the
 * caller's [modifier] carries the padding and the click that opens the list.
 */
@Composable
fun QuestionListEntry(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = LocalTypography.current.headlineLarge,
) {
    Column(modifier.fillMaxWidth()) {
        StyledText(title, color = LocalSemanticColors.current.tertiary, style = titleStyle)
        StyledText(subtitle, color = LocalSemanticColors.current.onTertiary, style = LocalTypography.current.bodyMedium)
    }
}
