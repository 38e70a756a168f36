/*
 * Lays out share options as tappable rows split by dividers, and wraps PrimaryButton in a
 * label-and-callback button. Neither holds state, and each tap goes straight to the caller's
 * callback.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.myvehicle.ShareOptionState
import app.theme2.LocalTypography

/**
 * The rows of the share sheet: one row a share option, with its icon and title; a tap on a row passes its option
 * to [onShare].
 */
@Composable
fun SectionCardContent(
    shareOptions: List<ShareOptionState>,
    onShare: (ShareOptionState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // A divider goes before every row but the first, so three options give two dividers and an
        // empty list draws only the padded column.
        shareOptions.forEachIndexed { index, option ->
            if (index > 0) HorizontalDivider()
            // clickable comes before padding, so the whole padded row is the tap target. The test
            // tag is built from the option's id, so options sharing an id share a tag.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onShare(option) }
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .testTag("share_option_${option.id}"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An option without an icon drops both the icon and its spacer, so its title
                // starts at the row's left padding.
                option.iconRes?.let {
                    Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(16.dp))
                }
                Text(text = option.title, style = LocalTypography.current.bodyLarge)
            }
        }
    }
}

/** The screen's main action as a filled button labelled [label]; a tap runs [onClick]. */
@Composable
fun Button(modifier: Modifier = Modifier, label: String, onClick: () -> Any?, enabled: Boolean = true) {
    // The lambda calls onClick and ignores its result, so a callback returning any value can be
    // passed.
    PrimaryButton(text = label, onClick = { onClick() }, modifier = modifier, enabled = enabled)
}
