package app.ui.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.network2.R
import app.screens2.StyledText
import app.theme2.LocalTypography
import androidx.compose.foundation.layout.Spacer

/**
 * Title row at the head of the privorio list, followed by a fixed 32dp gap; the test tag is what UI
 * tests look it up by.
 */
@Composable
    fun privorioAddTitleItem(scope: LazyItemScope) {
        StyledText(
            text = stringResource(R.string.onboarding_privorio_add_title),
            modifier = Modifier.testTag("privorio_onboarding_privorio_add_title"),
            style = LocalTypography.current.displayMedium,
        )
        // Spacing below the title, not a visible rule line.
        Spacer(modifier = Modifier.height(32.dp))
    }
