package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel6.StatisticsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The remote trip statistics' detail (route remoteTripStatisticsDetail) in its plainest form: the statistics view
 * model's overview title and its overview rows (each row's label resource and value), a progress indicator while the
 * first load runs; back (the bar's arrow or the system back) leaves through the view model.
 * The original screen (TripStatisticsComposables3.kt, left out of the build) draws charts, tabs and filters over
 * view model actions that exist nowhere.
 */
@Composable
fun TripStatisticsDetailScreen() {
    val viewModel = koinViewModel<StatisticsViewModel>()
    val state = viewModel.readState.collectAsState().value
    BackHandler(onBack = viewModel::onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.overviewTitle) },
                navigationIcon = {
                    IconButton(onClick = viewModel::onBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        if (state.hasLoadingState) {
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                items(state.overview) { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(text = stringResource(row.label))
                        Text(text = row.value)
                    }
                }
            }
        }
    }
}
