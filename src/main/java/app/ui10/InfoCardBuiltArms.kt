package app.ui10

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.textfield.ListItemSurface
import app.ui.session.SessionStore
import app.ui.session.onOpenTodoDetail
import org.koin.androidx.compose.koinViewModel

/*
 * The to-do card of InfoCard.kt (left out of the build: its font helper createFont takes classes that exist nowhere),
 * as the ordered car's home draws it: a tap opens the car's to-dos (SessionStore's VehicleTodoDetailAction). Its
 * TodoContent shows preview text ("Alex Example", "+3", "3 hours ago") that tells nothing of the to-dos; the card
 * shows the to-do detail's heading instead.
 */
@Composable
fun TodoRoute(modifier: Modifier) {
    val viewModel = koinViewModel<SessionStore>()
    ActiveLifecycleEffect(viewModel)
    val openDetail = remember(viewModel) { viewModel::onOpenTodoDetail }
    ListItemSurface(modifier = modifier, onClick = openDetail) {
        Text(
            text = stringResource(app.R.string.todo_detail_heading),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
