package app.compose6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.analytics3.ActionKind
import app.analytics3.trackingName
import app.flags3.Navigator
import org.koin.compose.koinInject
import app.R

/**
 * The AI trip's intro (route aiTripIntro, opened by the maps tab's AI trip button under the feature flag
 * AiTripPlanner): the AI trip icon under the screen's title, back returning to the maps tab.
 * Assumption: the intro's screen and view model exist nowhere, nor does a route after it (the AI stopovers of the
 * maps API's v3 route preferences are sent by nothing); its title is the screen's tracking title, the app holding no
 * other text for it.
 */
@Composable
fun AiTripIntroScreen() {
    val navigator = koinInject<Navigator>()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = trackingName(ActionKind.AiTripIntro).orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { navigator.navigateUp() }, modifier = Modifier.testTag("ai_trip_intro_back")) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(R.drawable.ic_ai_trip), contentDescription = null)
        }
    }
}
