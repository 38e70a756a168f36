/*
 * Draws the vehicle feedback form and sends every user action to FeedbackViewModel, whose
 * collected state decides what is shown. An error in that state short-circuits to the error screen
 * before the sheet or scaffold is composed. The category sheet is opened and closed by flags in
 * the state: each flag sets a local open flag, and the view model is then told through a matching
 * callback. The view model's start and stop calls follow the screen's time in composition.
 */
package app.ui9

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.feedback.FeedbackCategory
import app.feedback.FeedbackViewModel
import app.feedback.Rating
import app.quaralix.RatingIconLambda
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * The vehicle feedback form (route vehicleFeedback) in its plainest form over app.feedback.FeedbackViewModel, with
 * the texts, test tags and order of the original (VehicleFeedbackContent.kt, left out of the build): the intro, the
 * category row (the category sheet: VehicleFeedbackContentBuiltArms' CategoryList), the rating label and the three
 * rating icons (negative, neutral, positive; RatingIconLambda draws them), the description field with the view
 * model's hint, its note, the form's hint and the submit button (enabled once the view model finds no hint). The
 * state's error replaces the form until it is closed; start/stop follow the screen's presence.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleFeedbackFormScreen() {
    val viewModel = koinViewModel<FeedbackViewModel>()
    val state = viewModel.readState.collectAsState().value
    // onStart runs when the screen enters composition and onStop when it leaves or the view model
    // instance changes. The effect is keyed on composition, not on the Android lifecycle, so
    // moving the app to the background does not call onStop here.
    DisposableEffect(viewModel) {
        viewModel.onStart()
        onDispose { viewModel.onStop() }
    }
    // Registered ahead of the error check, so this handler stays in place while the error screen
    // is shown.
    BackHandler(onBack = { viewModel.onGoBack() })
    val error = state.error
    // Because this return comes before sheetOpen is remembered, an error drops that state: once
    // the error is consumed, the sheet starts closed again.
    if (error != null) {
        ErrorScreens.show(error, { viewModel.onErrorConsumed() }, null)
        return
    }
    var sheetOpen by remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect runs when the flag flips. A change from false to true opens
    // the sheet and reports back with onShowBottomSheet. A change from true to false does nothing.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            sheetOpen = true
            viewModel.onShowBottomSheet()
        }
    }
    // Same pattern for closing: only a true value closes the sheet and calls onHideBottomSheet.
    LaunchedEffect(state.hideBottomSheet) {
        if (state.hideBottomSheet) {
            sheetOpen = false
            viewModel.onHideBottomSheet()
        }
    }
    if (sheetOpen) {
        // A swipe or an outside tap only clears the local flag, and the view model is not told.
        ModalBottomSheet(onDismissRequest = { sheetOpen = false }) {
            // Picking a category does not close the sheet here. The sheet closes only when the
            // state's hideBottomSheet turns true or the user dismisses it.
            CategoryList(onCategorySelected = viewModel::onCategorySelected)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { viewModel.onGoBack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = stringResource(R.string.car_feedback_intro))
            Row(
                modifier = Modifier.fillMaxWidth().testTag("bravelin_category").clickable(onClick = viewModel::onSelectCategory),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = stringResource(R.string.car_feedback_category))
                // While the category is None, only the label is shown, with no value text beside
                // it.
                if (state.selectedCategory != FeedbackCategory.None) {
                    Text(text = stringResource(state.selectedCategory.titleRes))
                }
            }
            Text(text = stringResource(R.string.car_feedback_rating_question))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The index passed to RatingIconLambda follows this list's order: 0 for Negative,
                // 1 for Neutral and 2 for Positive.
                listOf(Rating.Negative, Rating.Neutral, Rating.Positive).forEachIndexed { index, rating ->
                    IconButton(onClick = { viewModel.onSelectRating(rating) }) {
                        // RatingIconLambda yields a composable lambda that is called by hand with
                        // the current composer and 0 as its second argument.
                        @Suppress("UNCHECKED_CAST")
                        (RatingIconLambda(state, index) as (Composer, Int) -> Any?)(currentComposer, 0)
                    }
                }
            }
            OutlinedTextField(
                value = state.description,
                onValueChange = viewModel::onDescriptionChange,
                label = { Text(text = stringResource(R.string.car_feedback_description_hint)) },
                minLines = 5,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(text = stringResource(R.string.car_feedback_hint))
            Text(text = state.hintText, modifier = Modifier.testTag("bravelin_hint_text"))
            // Any non-empty hint from the view model, which is also shown just above, keeps this
            // button disabled.
            Button(
                onClick = { viewModel.onSubmit() },
                enabled = state.hintText.isEmpty(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.car_feedback_submit))
            }
        }
    }
}
