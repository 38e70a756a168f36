package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.account.GradientSpec
import app.screens2.TextLinkButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.ui10.errorContent
import app.R

/**
 * The body of [ComposeScreenRenderer] that its caller builds, copied from the original file
 * (app/actions/ComposeScreenRenderer.kt, left out of the build: R8 merged some thirty screen parts into it, over
 * helpers and states that exist nowhere). The one caller, app.ui4.ContentLambda (the loyalty programme's terms
 * scaffold), builds kind 26, the scaffold's content, with its terms state ([GradientSpec]) as [model] and a
 * Function0 as [action]; any other kind throws [IllegalStateException].
 * Invoked as the scaffold's content lambda: (padding values, composer, changed).
 */
@Suppress("UNCHECKED_CAST")
class ComposeScreenRenderer(
    @JvmField val kind: Int,
    @JvmField val model: Any?,
    @JvmField val action: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (kind != 26) throw IllegalStateException("ComposeScreenRenderer kind $kind is built by no caller")
        val paddingValues = p1 as PaddingValues
        val body: @Composable () -> Unit = { ActionPanel(paddingValues) }
        // The body reads the padding through its closure, so it gets no change bits and recomposes with its caller.
        (body as (Composer, Int) -> Unit).invoke(p2 as Composer, 0)
    }

    /**
     * Kind 26: on the theme's background, a scrolling column inside the scaffold's insets: a progress bar while
     * the terms state loads, the programme's logo, the "learn more" link ([action]), a divider and the
     * programme's text for the terms state (app.ui10's errorContent, as the terms screen shows it).
     */
    @Composable
    private fun ActionPanel(paddingValues: PaddingValues) {
        val spacing = LocalDimensions.current
        val state = model as GradientSpec
        Column(
            modifier = Modifier.fillMaxSize()
                .background(LocalSemanticColors.current.background, RectangleShape)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = spacing.contentPadding,
                    top = paddingValues.calculateTopPadding(),
                    end = spacing.contentPadding,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A top progress element is shown while the state or the consent is loading.
            if (state.isLoading || state.isConsentLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // The programme's logo (img_privorio_logo).
            Image(painterResource(R.drawable.img_privorio_logo), null, Modifier.padding(top = spacing.extraSmall))
            Spacer(Modifier.height(spacing.small))
            TextLinkButton(stringResource(R.string.rewards_learn_more), action as () -> Unit)
            Spacer(Modifier.height(spacing.medium))
            HorizontalDivider()
            Spacer(Modifier.height(spacing.medium))
            errorContent(state)
        }
    }
}
