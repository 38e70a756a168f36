package app.ui10

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.textfield.ListItemSurface
import app.ui.session.SessionStore
import app.ui.session.onOpenTodoDetail
import app.ui9.TextComposables.ContentSurface
import app.ui9.TextComposables.isAccessibilityEnabled
import app.font.F_2
import app.font.y_2
import app.font.z_2
import org.koin.androidx.compose.koinViewModel

fun createFont(resId: Int, weight: z_2, style: Int): F_2 = F_2(resId, weight, style, y_2(), 0)

@Composable
fun TodoRoute(modifier: Modifier) {
    if (isAccessibilityEnabled()) {
        TodoPreview()
        return
    }

    val viewModel = koinViewModel<SessionStore>()
    viewModel.BindToScreen()
    val openDetail = remember(viewModel) { viewModel::onOpenTodoDetail }
    TodoContent(
        modifier = modifier,
        onOpenDetail = openDetail,
    )
}

@Composable
fun TodoContent(
    modifier: Modifier = Modifier,
    onOpenDetail: () -> Unit,
) {
    ListItemSurface(
        modifier = modifier,
        onClick = onOpenDetail,
    ) {
        Text(
            text = "Alex Example",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "+3",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The weighted spacer takes up the leftover space, which pushes the time text to the far
        // end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = "\u2022 3 hours ago",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Preview
@Composable
fun TodoPreview() {
    ContentSurface {
        // The click handler is empty, so the preview needs no view model.
        TodoContent(onOpenDetail = {})
    }
}
