package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding3.OnboardingState
import app.onboarding3.QuadaRiaStep
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.textfield.PageIndicator
import app.theme2.LocalDimensions
import app.ui9.resourceTag
import app.R

/**
 * The body of [BottomSheetContentLambda] that its caller builds (case 5, the onboarding pager's bottom from
 * ScreenContentLambda2), copied from the original file (app/ui2/BottomSheetContentLambda.kt, left out of the build:
 * its other cases draw sheets and screens whose states exist nowhere). Any other case throws.
 * Case 5: its fields are the onboarding state, the pages, the pager's state and the start, next and
 * finish actions. Invoked as a composable lambda: (scope, composer, changed).
 */
@Suppress("UNCHECKED_CAST")
class BottomSheetContentLambda(
    val onboardingState: Any?,
    val pages: Any?,
    val pagerState: Any?,
    val onStart: Any?,
    val onNext: Any?,
    val onFinish: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }

    @Composable
    private fun Body() {
        if (caseIndex != 5) throw IllegalStateException("BottomSheetContentLambda case $caseIndex is built by no caller")
        val state = onboardingState as OnboardingState
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (state.isPagerVisible) {
                // The indicator is given the page count minus one (the original's count).
                PageIndicator((pages as List<*>).size - 1, (pagerState as PagerState).currentPage)
                Spacer(Modifier.height(LocalDimensions.current.medium))
            }
            // Each step shows its own button with its own action: start, next, finish.
            when (state.button) {
                QuadaRiaStep.Start -> PrimaryButton(stringResource(R.string.button_renew), onStart as () -> Unit, Modifier.resourceTag(R.string.button_renew))
                QuadaRiaStep.Next -> SecondaryButton(stringResource(R.string.button_later_secondary), onNext as () -> Unit)
                QuadaRiaStep.Finish -> PrimaryButton(stringResource(R.string.button_activate_service), onFinish as () -> Unit, Modifier.resourceTag(R.string.button_activate_service))
            }
        }
    }
}
