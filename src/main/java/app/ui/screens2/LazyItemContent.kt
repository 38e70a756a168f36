package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.shimmer

/**
 * The fixed items of the guest users list (PreviewLambdas holds them as the list's stored composable lambdas, which
 * MultiCaseLambda's guest users list adds): the header over the guests who use the car, the header over the pending
 * invitations, and, while the guests load, a placeholder header and placeholder rows.
 */
object LazyItemContent {
    /** The header over the guests who use the car. */
    @JvmField
    val titleItem: @Composable LazyItemScope.() -> Unit = { SectionLabel(stringResource(R.string.guest_users_title)) }

    /** The header over the guests whose invitation is pending. */
    @JvmField
    val detailItem: @Composable LazyItemScope.() -> Unit = { SectionLabel(stringResource(R.string.guest_user_pending)) }

    /** The loading placeholder of a header. */
    @JvmField
    val actionItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier
                .padding(horizontal = LocalDimensions.current.margin, vertical = LocalDimensions.current.small)
                .fillMaxWidth(0.4f)
                .height(16.dp)
                .shimmer(true)
        )
    }

    /** The loading placeholder of the rows: three pulsing blocks where the guests will show. */
    @JvmField
    val inputItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.padding(horizontal = LocalDimensions.current.margin)) {
            repeat(3) {
                Box(
                    Modifier
                        .padding(vertical = LocalDimensions.current.small)
                        .fillMaxWidth()
                        .height(48.dp)
                        .shimmer(true)
                )
            }
        }
    }
}

@Composable
private fun SectionLabel(text: String) {
    StyledText(
        text = text,
        modifier = Modifier.padding(horizontal = LocalDimensions.current.margin, vertical = LocalDimensions.current.small),
        color = LocalSemanticColors.current.onSurfaceVariant,
        style = LocalTypography.current.labelMedium,
    )
}
