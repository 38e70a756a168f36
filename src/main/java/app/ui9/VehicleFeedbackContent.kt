/*
 * Builds a Compose screen for sending vehicle feedback, plus two small helpers.
 * VehicleFeedbackScreen gets its view model from Koin, collects the form state and passes that
 * state with handler references to FeedbackScreenBody. FeedbackScreenBody shows an error screen if
 * one is set. Otherwise it shows a modal bottom sheet whose two slots receive the category handler
 * and the form handlers. FeedbackContent lays out the form and enables its submit button from the
 * current rating, category and description. A process-wide flag makes setViewGroupFlag stop
 * calling ViewGroupFlags.update on older platforms once that call has failed.
 */
@file:JvmName("VehicleFeedbackContent")
package app.ui9

import androidx.compose.ui.res.stringResource
import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import theme.Spacing
import app.compose.lambda.ComposableLambdas
import app.feedback.FeedbackFormState
import app.feedback.FeedbackViewModel as VehicleFeedbackViewModel
import app.feedback.FeedbackCategory
import app.feedback.Rating as FeedbackRating
import app.pelvilio.BoundCallback
import app.pelvilio.ScreenSlotContent
import app.quaralix.HideSheetEffect
import app.quaralix.RatingIconLambda
import app.quaralix.ScreenContentLambda2
import app.ui2.ShowSheetEffect
import app.screens2.BottomSheetUtils
import app.screens2.ButtonsKt
import app.screens2.WelviViaList
import app.screens2.ItemListSection
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.textfield.ListItemData
import app.textfield.TextFieldDefaults
import app.textfield.TextItem
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.viewgroup.ViewGroupFlags
import app.privorio.detail.Alignment
import app.privorio.detail.IconButtons
import app.privorio.detail.ModalSheetValue
import org.koin.androidx.compose.koinViewModel
import java.io.PrintWriter
import java.io.StringWriter
import app.R

/**
 * Shared by every call to setViewGroupFlag and never reset. It starts true and becomes false after
 * the first NoSuchMethodError below SDK 29, after which those calls do nothing.
 */
var nativeSetterAvailable: kotlin.Boolean = true

/**
 * A single tappable row that shows the selected category's title and calls onSelectCategory when
 * tapped. When nothing has been picked, it shows the title of FeedbackCategory.None, because that
 * is still the selected value.
 */
@Composable
fun CategoryField(state: FeedbackFormState, onSelectCategory: () -> kotlin.Unit) {
    // The test tag "bravelin_category" identifies this row in UI tests, so renaming it affects
    // those tests.
    WelviViaList.listRow(
        (stringResource(R.string.car_feedback_category)),
        null,
        null,
        null,
        TextItem(
            (stringResource(state.selectedCategory.titleRes)),
            2131231464
        ),
        false,
        null,
        onSelectCategory,
        0.0f,
        null,
        null,
        "bravelin_category",
        1902
    )
}

@Composable
fun CategoryList(onCategorySelected: (FeedbackCategory) -> kotlin.Unit) {
    // Keeps the declaration order of FeedbackCategory.entries and drops only None, so None can
    // never be chosen here. For entries None, A, B this yields two items, and tapping the second
    // calls onCategorySelected(B).
    val items =
        (FeedbackCategory.entries.filter { it != FeedbackCategory.None }).map { category -> ListItemData((stringResource(category.titleRes)), null, null, null, false, null, null, null, { onCategorySelected(category) }, 510) }
    // The heading gets padding only at start and top; its spacing below comes from the extraSmall
    // spacer.
    Box(modifier = Modifier.padding(
        start = LocalDimensions.current.small,
        top = LocalDimensions.current.small
    )) {
        StyledText.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, (LocalTypography.current.titleSmall), (stringResource(R.string.car_feedback_category)), null, null, null, null, null, null, false)
    }
    Spacing.spacer(Modifier.height(LocalDimensions.current.extraSmall))
    // The bottom padding of large keeps the last item clear of the container's lower edge.
    ItemListSection.section(
        items,
        Modifier.padding(bottom = LocalDimensions.current.large),
        false,
        0.0f,
        12
    )
}

/**
 * Three centred icon buttons separated by extraLarge gaps. Each wraps onSelectRating in a
 * BoundCallback with its own number (11, 12, 10) and draws its icon from the state with index 0, 1
 * or 2.
 */
@Composable
fun FeedbackActions(state: FeedbackFormState, onSelectRating: (FeedbackRating) -> kotlin.Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = LocalDimensions.current.medium),
        horizontalArrangement = Arrangement.Center
    ) {
        IconButtons.iconButton(BoundCallback(11, onSelectRating), null, false, null, (ComposableLambdas.composableLambda(936881079, RatingIconLambda(state, 0))))
        Spacing.spacer(Modifier.width(LocalDimensions.current.extraLarge))
        IconButtons.iconButton(BoundCallback(12, onSelectRating), null, false, null, (ComposableLambdas.composableLambda(-1012256864, RatingIconLambda(state, 1))))
        Spacing.spacer(Modifier.width(LocalDimensions.current.extraLarge))
        IconButtons.iconButton(BoundCallback(10, onSelectRating), null, false, null, (ComposableLambdas.composableLambda(-1686323649, RatingIconLambda(state, 2))))
    }
}

@Composable
fun FeedbackContent(
    state: FeedbackFormState,
    onSelectCategory: () -> kotlin.Unit,
    onSelectRating: (FeedbackRating) -> kotlin.Unit,
    onDescriptionChange: (String) -> kotlin.Unit,
    onSubmit: () -> kotlin.Unit,
    padding: PaddingValues
) {
    // Only the top of the incoming padding is used. The sides use xxLarge and the bottom uses the
    // large spacing, so bottom insets from the caller are ignored.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        .background(
            ThemeUtils.currentColors().background,
            RectangleShape
        )
        .padding(
            start = ThemeUtils.dimensions().xxLarge,
            top = padding.calculateTopPadding(),
            end = ThemeUtils.dimensions().xxLarge,
            bottom = ThemeUtils.getSpacing().large
        )) {
        Spacing.spacer(Modifier.height(ThemeUtils.getSpacing().medium))
        StyledText.text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, TestTags.textTag(Modifier, R.string.car_feedback_intro), (ThemeUtils.getTypography().bodyMedium), (stringResource(R.string.car_feedback_intro)), null, null, null, null, null, null, false)
        Spacing.spacer(Modifier.height(ThemeUtils.getSpacing().small))
        CategoryField(state, onSelectCategory)
        Spacing.spacer(Modifier.height(ThemeUtils.getSpacing().small))
        StyledText.text(0, 0, 0, 0, 65520, (ThemeUtils.currentColors().onTertiary), 0L, 0L, 0L, TestTags.textTag(Modifier, R.string.car_feedback_rating_question), (ThemeUtils.getTypography().bodyMedium), (stringResource(R.string.car_feedback_rating_question)), null, null, null, null, null, null, false)
        FeedbackActions(state, onSelectRating)
        // The text kept here is the value whose length the submit rule below checks against its
        // 25-character minimum.
        TextFieldDefaults.textField(
            state.description,
            (stringResource(R.string.car_feedback_description_hint)),
            onDescriptionChange,
            TestTags.textTag(
                Modifier.padding(top = ThemeUtils.getSpacing().medium),
                2131886323
            ),
            false,
            false,
            false,
            state.hintText,
            null,
            5,
            0,
            500,
            true,
            null,
            null,
            null,
            58736
        )
        Spacing.spacer(Modifier.height(ThemeUtils.getSpacing().small))
        StyledText.text(0, 0, 0, 0, 65520, (ThemeUtils.currentColors().outline), 0L, 0L, 0L, TestTags.textTag(Modifier, R.string.car_feedback_hint), (ThemeUtils.getTypography().labelSmall), (stringResource(R.string.car_feedback_hint)), null, null, null, null, null, null, false)
        // The weighted spacer takes a share of any height the column leaves over, but it is never
        // shorter than the medium spacing.
        Spacing.spacer(Modifier
            .weight(1.0f)
            .defaultMinSize(minHeight = ThemeUtils.getSpacing().medium))
        // Unlike the other texts, this one shows a string taken directly from the state rather
        // than a resource, and it is found in tests by its fixed tag.
        StyledText.text(
            0,
            0,
            384,
            0,
            65528,
            0L,
            0L,
            0L,
            0L,
            Modifier.testTag("bravelin_hint_text"),
            (ThemeUtils.getTypography().bodyMedium),
            state.descriptionHint,
            null,
            null,
            null,
            null,
            null,
            null,
            false
        )
        Spacing.spacer(Modifier.height(ThemeUtils.getSpacing().small))
        Box(
            modifier = Modifier.fillMaxWidth(1.0f),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            val submitText = stringResource(R.string.car_feedback_submit)
            // Ratings 0 and 1 also need a description of at least 25 characters; rating 3 can't be submitted.
            val submitEnabled = when (state.selectedRating.ordinal) {
                0, 1 -> state.description.length >= 25 && state.selectedCategory != FeedbackCategory.None
                2 -> state.selectedCategory != FeedbackCategory.None
                3 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            // Submit is only reachable through this button, so submitEnabled is the only gate in
            // this file on when onSubmit can fire.
            ButtonsKt.primaryButton(
                0,
                40,
                TestTags.buttonTag(
                    Modifier,
                    2131886333
                ),
                null,
                submitText,
                onSubmit,
                submitEnabled,
                false
            )
        }
    }
}

@Composable
fun VehicleFeedbackScreen() {
    // The view model comes from Koin, so its lifetime follows the owner Koin resolves it against,
    // not this composable.
    val viewModel = koinViewModel<VehicleFeedbackViewModel>()
    ViewModelBinder.bind(viewModel, false)
    // Each new value from readState recomposes the body. All user actions go back to the view
    // model as method references.
    FeedbackScreenBody(
        viewModel.readState.collectAsState().value,
        viewModel::onShowBottomSheet,
        viewModel::onHideBottomSheet,
        viewModel::onSelectRating,
        viewModel::onSelectCategory,
        viewModel::onCategorySelected,
        viewModel::onDescriptionChange,
        viewModel::onSubmit,
        viewModel::onGoBack,
        viewModel::onErrorConsumed
    )
    // Only the start and stop handlers are passed; every other slot is null.
    LifecycleEvents.observe(null, null, viewModel::onStart, null, null, viewModel::onStop, null, null)
}

@Composable
fun FeedbackScreenBody(
    state: FeedbackFormState,
    onShowBottomSheet: () -> kotlin.Unit,
    onHideBottomSheet: () -> kotlin.Unit,
    onSelectRating: (FeedbackRating) -> kotlin.Unit,
    onSelectCategory: () -> kotlin.Unit,
    onCategorySelected: (FeedbackCategory) -> kotlin.Unit,
    onDescriptionChange: (String) -> kotlin.Unit,
    onSubmit: () -> kotlin.Unit,
    onGoBack: () -> kotlin.Unit,
    onErrorConsumed: () -> kotlin.Unit
) {
    // While an error is present the function returns here. The sheet state, both effects and the
    // form are not composed, and dismissing the error calls onErrorConsumed.
    state.error?.let { error ->
        ErrorScreens.show(error, { onErrorConsumed() }, null)
        return
    }
    // The sheet starts hidden; the effects below are the only code here that receives this state.
    val modalBottomSheetState = Alignment.rememberSheetState(ModalSheetValue.Hidden, true)
    val coroutineScope = rememberCoroutineScope()
    // Keyed on showBottomSheet, so the effect restarts whenever that flag changes. It receives the
    // scope, the show callback and the sheet state.
    LaunchedEffect(
        state.showBottomSheet,
        ShowSheetEffect(state, coroutineScope, onShowBottomSheet, modalBottomSheetState, null)
    )
    // Mirrors the show effect but is keyed on hideBottomSheet, so both flags can change
    // independently.
    LaunchedEffect(
        state.hideBottomSheet,
        HideSheetEffect(state, coroutineScope, onHideBottomSheet, modalBottomSheetState, null)
    )
    // The first lambda fills the sheet slot and gets only onCategorySelected. The second builds
    // the main content from the state and the form handlers.
    BottomSheetUtils.sheet(
        modalBottomSheetState,
        (ComposableLambdas.composableLambda(-857228044, ScreenSlotContent(4, onCategorySelected))),
        (ComposableLambdas.composableLambda(
            314546915,
            ScreenContentLambda2(
                onGoBack = onGoBack,
                state = state,
                onSelectCategory = onSelectCategory,
                onSelectRating = onSelectRating,
                onDescriptionChange = onDescriptionChange,
                onSubmit = onSubmit
            )
        )),
        null
    )
}

/**
 * Renders a throwable's full stack trace, including causes, into a String.
 */
fun stackTraceToString(throwable: Throwable): String {
    // 256 is only the starting capacity, and the buffer grows for longer traces.
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    throwable.printStackTrace(pw)
    // The writer is created without auto-flush, so this flush must happen before the text is read.
    pw.flush()
    return sw.toString()
}

/**
 * On SDK 29 and above the update is always called directly. Below that, it is tried only while
 * nativeSetterAvailable is true.
 */
fun setViewGroupFlag(vg: ViewGroup, flag: kotlin.Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        ViewGroupFlags.update(vg, flag)
    } else if (nativeSetterAvailable) {
        // Older platforms may lack the method; stop trying after the first failure.
        try {
            ViewGroupFlags.update(vg, flag)
        } catch (_: NoSuchMethodError) {
            nativeSetterAvailable = false
        }
    }
}
