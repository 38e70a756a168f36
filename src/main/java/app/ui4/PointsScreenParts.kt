package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.account.ModeState
import app.design.NavigationTopBar
import app.screens2.PrimaryButton
import app.textfield.BackItem
import theme.LocalDimensions

/*
 * The parts of the points screen (PointsScaffold) that exist nowhere under the names it calls.
 */

/** The points screen's top bar: no title, the back button calls [onGoBack]. */
@Composable
internal fun TopBar(onGoBack: () -> Unit) {
    NavigationTopBar("", BackItem(onClick = onGoBack))
}

/** The points screen's bottom bar: the button that collects the points shown. */
@Composable
internal fun BottomBar(onCollectPoints: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.points_collect),
        onClick = onCollectPoints,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
    )
}

/**
 * The points earned, one row per challenge of [state]. The rows appear one by one as [animationStep] counts up
 * (the row at index i from step i on: at most the first three animate in; the step stays 3 after); a row's
 * points line plays its reveal when it appears.
 */
@Composable
internal fun PointsBody(state: ModeState, animationStep: Int, paddingValues: PaddingValues) {
    Column(Modifier.padding(paddingValues).padding(top = LocalDimensions.current.medium)) {
        state.challenges.forEachIndexed { index, item ->
            if (index <= animationStep || animationStep >= 3) {
                PointsContent(item, isPlus = true, cryptoDisabled = false, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
