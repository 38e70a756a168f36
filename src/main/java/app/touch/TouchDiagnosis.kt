/*
 * Renders the touch diagnosis screen. touchDiagnosisScreen reads five flags from a
 * SessionStateHolder, feeds two of them to ObstructionAlertEffect, and hands the rest, plus the
 * holder's unlock and close actions, to topBar. topBar wraps everything in a ToolbarScaffold whose
 * custom action is TouchDiagnosisLambda and whose body is infoContent: a title, a description and
 * one bulleted infoRow per key in infoTextKeys. Each infoRow measures its text's first line on
 * layout and keeps the result in remembered state, so its bullet settles one recomposition after
 * the text is first laid out.
 */
package app.touch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow.holder.SessionStateHolder
import app.screens2.ObstructionAlertEffect
import app.theme.AppTheme
import app.theme2.TypographyDefaults
import app.ui.theme2.ValueFactoryHolder
import app.ui10.HtmlText
import app.ui10.ToolbarScaffold
import app.ui10.observeState
import client.LocalizedStrings

/**
 * These are localization keys, not text. infoRow passes each one to LocalizedStrings.localize, and
 * the list order is the on-screen order of the bullet rows.
 */
val infoTextKeys = listOf(
    "touch_diagnosis_info_text_0",
    "touch_diagnosis_info_text_1",
    "touch_diagnosis_info_text_2",
)

@Composable
private fun spacer(width: Dp, modifier: Modifier) {
    // The bullet is a square with side tiny, so a start indent of l minus tiny puts its right edge
    // at l from the row start.
    val lineThickness = AppTheme.dimensions.l - AppTheme.dimensions.tiny
    // The incoming value is used as top padding, not width. A negative value, which infoRow
    // produces before its first text layout, is clamped to zero because Compose padding rejects
    // negative values.
    val height = if (width < 0.dp) 0.dp else width
    Box(
        modifier =
            modifier
                .padding(start = lineThickness, top = height)
                .size(AppTheme.dimensions.tiny)
                .background(AppTheme.colors.indicator.bullet, shape = RectangleShape),
    )
}

@Composable
private fun infoContent(modifier: Modifier) {
    // These spacing tokens are shared with infoRow; s and l set the gaps before the description
    // and the bullet list.
    val spacing = ValueFactoryHolder.factoryValue
    val titleStyle =
        TypographyDefaults.style.current.displayLarge.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.k,
            lineHeight = 40.sp,
        )
    Column(modifier = modifier) {
        HtmlText(
            text = LocalizedStrings.localize("touch_diagnosis_body_title"),
            style = titleStyle,
            modifier = Modifier.fillMaxWidth(),
        )
        HtmlText(
            text = LocalizedStrings.localize("touch_diagnosis_description"),
            style = TypographyDefaults.style.current.bodyMedium,
            modifier = Modifier.padding(top = spacing.s).fillMaxWidth(),
        )
        Column(
            modifier = Modifier.padding(top = spacing.l).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.xxs),
        ) {
            for (key in infoTextKeys) {
                infoRow(modifier = Modifier.fillMaxWidth(), label = key)
            }
        }
    }
}

@Composable
private fun infoRow(
    modifier: Modifier,
    label: String,
) {
    // These hold the first line's top and bottom in pixels from the latest text layout. Both start
    // at 0, so the first composition has no real measurement.
    val cx0 = remember { mutableStateOf(0f) }
    val cx1 = remember { mutableStateOf(0f) }
    // Middle of the measured text line, used to place the bullet beside it.
    val centerX = LocalDensity.current.run { ((cx1.value - cx0.value) / 2f + cx0.value).toDp() }
    // For example, a first line from 0 to 40 px at density 2 gives a centerX of 10 dp, so the
    // offset is 10 dp minus half of xxxs. Before layout the offset is negative, and spacer turns
    // it into 0.
    val dotOffset = centerX - ValueFactoryHolder.factoryValue.xxxs / 2f
    // The callback is remembered so HtmlText gets the same instance on every recomposition.
    // Writing the two states inside it triggers the recomposition that moves the bullet.
    val setTextRange =
        remember {
            { layout: TextLayoutResult ->
                cx0.value = layout.getLineTop(0)
                cx1.value = layout.getLineBottom(0)
            }
        }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(ValueFactoryHolder.factoryValue.m),
            verticalAlignment = Alignment.Top,
        ) {
            spacer(width = dotOffset, modifier = Modifier.align(Alignment.Top))
            HtmlText(
                text = LocalizedStrings.localize(label),
                style = TypographyDefaults.style.current.bodyMedium,
                modifier = Modifier.weight(1f).align(Alignment.Top),
                onTextLayout = setTextRange,
            )
        }
    }
}

@Composable
fun touchDiagnosisScreen(
    modifier: Modifier,
    holder: SessionStateHolder,
) {
    // Values are passed on under these local names. The next two go only to
    // ObstructionAlertEffect, and the first three go to topBar.
    val isRPAModuleOpened by observeState(holder.isRunningView)
    val isUnlockButtonVisible by observeState(holder.isActiveView)
    val dispatcher by observeState(holder.isReadyView)
    val isTouchUnlocking by observeState(holder.currentFrameView)
    val isUnlockProcessInProgress by observeState(holder.isConnectedView)
    ObstructionAlertEffect(isTouchUnlocking, isUnlockProcessInProgress)

    // Keying on holder keeps these bound references the same object across recompositions. They
    // are rebuilt only when a different holder is passed, so topBar is not handed new lambdas each
    // time.
    val closeRPAModule = remember(holder) { holder::closeRPAModule }
    val startUnlock = remember(holder) { holder::startUnlock }
    val finishUnlock = remember(holder) { holder::finishUnlock }
    val cancelUnlock = remember(holder) { holder::cancelUnlock }

    topBar(
        modifier = modifier,
        isRPAModuleOpened = isRPAModuleOpened,
        isUnlockButtonVisible = isUnlockButtonVisible,
        dispatcher = dispatcher,
        startUnlock = startUnlock,
        finishUnlock = finishUnlock,
        cancelUnlock = cancelUnlock,
        closeRPAModule = closeRPAModule,
    )
}

@Composable
private fun topBar(
    modifier: Modifier,
    isRPAModuleOpened: Boolean,
    isUnlockButtonVisible: Boolean,
    dispatcher: Boolean,
    startUnlock: () -> Unit,
    finishUnlock: () -> Unit,
    cancelUnlock: () -> Unit,
    closeRPAModule: () -> Unit,
) {
    val title = LocalizedStrings.localize(key = "touch_diagnosis_top_bar_title")
    // isRPAModuleOpened becomes the scaffold's showTopBar flag. The holder's unlock actions are
    // passed to TouchDiagnosisLambda as its start, finish and cancel diagnosis callbacks.
    ToolbarScaffold(
        modifier = modifier,
        title = title,
        showTopBar = isRPAModuleOpened,
        hasBackground = true,
        customAction = {
            TouchDiagnosisLambda(
                isUnlockButtonVisible = isUnlockButtonVisible,
                dispatcher = dispatcher,
                startTouchDiagnosis = startUnlock,
                finishTouchDiagnosis = finishUnlock,
                cancelTouchDiagnosis = cancelUnlock,
            )
        },
        onClose = closeRPAModule,
        content = { infoContent(modifier = Modifier.fillMaxWidth()) },
    )
}
