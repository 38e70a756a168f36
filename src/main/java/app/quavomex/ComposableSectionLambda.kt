/*
 * Renders one of several fixed composable sections chosen by an integer variant, with one shared
 * instance per variant in the companion object. Variants 0 and 2 draw the app bar state for a
 * ViewModelHost, 4 draws a spaced sub-heading, and all others, including 6 and unknown values,
 * show the spinner branch.
 */
package app.quavomex

import app.R
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens2.ComposableScreens
import app.screens2.showSpinnerBranch
import app.ui.error.AppBarScaffold
import app.ui.loadingcontent.ViewModelHost
import androidx.compose.foundation.layout.Spacer

// Shared content for the loading/error sections and the list heading, selected by variant.
class ComposableSectionLambda(val variant: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (variant) {
            // The scope must be a ViewModelHost; any other value makes the cast throw.
            0 -> AppBarScaffold.showAppBarState(scope as ViewModelHost, "")
            1 -> showSpinnerBranch()
            2 -> {
                // This is the same app bar call as variant 0, but with a localized label instead
                // of an empty string.
                val text = stringResource(R.string.shift_items_label_with_count)
                AppBarScaffold.showAppBarState(scope as ViewModelHost, text)
            }
            3 -> showSpinnerBranch()
            4 -> {
                Spacer(Modifier.height(40.dp))
                ComposableScreens.LabelText(R.string.home_charging_history_sub_heading, "wallboxes_sub_heading")
            }
            5 -> showSpinnerBranch()
            else -> showSpinnerBranch()
        }
    }

    /**
     * Callers pick a section by referencing one of these shared instances, not by building new
     * ones.
     */
    companion object {
        @JvmField val loadingErrorPlain = ComposableSectionLambda(0)
        @JvmField val loadingErrorSkeleton = ComposableSectionLambda(1)
        @JvmField val loadingErrorWithText = ComposableSectionLambda(2)
        @JvmField val loadingErrorSkeletonText = ComposableSectionLambda(3)
        @JvmField val lazyItemHeading = ComposableSectionLambda(4)
        @JvmField val loadingErrorBare = ComposableSectionLambda(5)
        @JvmField val defaultSectionLambda = ComposableSectionLambda(6)
    }
}
