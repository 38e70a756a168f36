/*
 * Chooses one composable for an integer fixed at construction and emits it whenever the object is
 * invoked during composition. Most branches draw a Toolbar whose navigation item is a back or
 * close item. Some add a title read from a string resource ID. A few hand the callback to
 * AnimatedBox through a ScreenLambda of a fixed kind, or to PrivorioUi. One builds an inline card
 * with an image, two texts and a button. Because the index never changes, one instance always
 * renders the same branch on every recomposition.
 */
package app.quaralix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ScreenLambda
import app.palette.LocalScreenColors
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.screens2.loadPainter
import androidx.compose.ui.res.stringResource as textResource
import app.textfield.BackItem
import app.textfield.CloseItem
import app.textfield.Toolbar
import app.ui10.ImageLoader
import app.ui10.PainterImage
import app.ui9.AnimatedBox
import androidx.compose.foundation.layout.Spacer
import app.ui9.PrivorioUi
import app.screens2.colors
import app.screens2.spacing
import app.screens2.typography
import app.theme2.body
import app.theme2.buttonSpacing
import app.theme2.neutralOnMediumContainer
import app.theme2.primaryText
import app.theme2.space12
import app.theme2.space16
import app.theme2.space20
import app.theme2.textSpacing

/**
 * Composable content chosen by [index]; every variant hands [callback] to its action.
 */
class ScreenContentLambda(
    private val index: Int,
    private val callback: () -> Unit,
) {
    /**
     * Must run inside composition because stringResource and every branch read composition locals.
     * The when is re-evaluated on each recomposition, but with an immutable index it resolves the
     * same way each time.
     */
    @Composable
    operator fun invoke() {
        when (index) {
            // Each title is an Android string resource ID resolved by stringResource against the
            // current configuration, so a locale change shows up on the next recomposition.
            // Branches 0 to 2, 5 to 7, 10, 12 to 16, 19, 23 and 27 all pair such a title with a
            // BackItem.
            0 -> Toolbar(
                title = textResource(2131886335),
                navigation = BackItem(onClick = callback),
            )
            1 -> Toolbar(
                title = textResource(2131890292),
                navigation = BackItem(onClick = callback),
            )
            2 -> Toolbar(
                title = textResource(2131888568),
                navigation = BackItem(onClick = callback),
            )
            // Branches 3, 8, 11 and 17 pass no title, leaving the title to Toolbar's own default.
            // They differ only in navigation: BackItem for 3, CloseItem for the other three.
            3 -> Toolbar(
                navigation = BackItem(onClick = callback),
            )
            // Branch 4 is the only titled toolbar branch whose navigation is a CloseItem. Every
            // other titled toolbar branch, including the else fallback, uses BackItem.
            4 -> Toolbar(
                title = textResource(2131889496),
                navigation = CloseItem(onClick = callback),
            )
            5 -> Toolbar(
                title = textResource(2131889495),
                navigation = BackItem(onClick = callback),
            )
            6 -> Toolbar(
                title = textResource(2131889497),
                navigation = BackItem(onClick = callback),
            )
            7 -> Toolbar(
                title = textResource(2131889543),
                navigation = BackItem(onClick = callback),
            )
            8 -> Toolbar(
                navigation = CloseItem(onClick = callback),
            )
            // The callback is handed to PrivorioUi positionally, not as a toolbar action.
            9 -> PrivorioUi(callback)
            10 -> Toolbar(
                title = textResource(2131886116),
                navigation = BackItem(onClick = callback),
            )
            11 -> Toolbar(
                navigation = CloseItem(onClick = callback),
            )
            12 -> Toolbar(
                title = textResource(2131890226),
                navigation = BackItem(onClick = callback),
            )
            13 -> Toolbar(
                title = textResource(2131887296),
                navigation = BackItem(onClick = callback),
            )
            14 -> Toolbar(
                title = textResource(2131889550),
                navigation = BackItem(onClick = callback),
            )
            15 -> Toolbar(
                title = textResource(2131887017),
                navigation = BackItem(onClick = callback),
            )
            16 -> Toolbar(
                title = textResource(2131889745),
                navigation = BackItem(onClick = callback),
            )
            17 -> Toolbar(
                navigation = CloseItem(onClick = callback),
            )
            // The AnimatedBox branches 18, 22, 24, 26 and 28 differ only in the kind given to
            // ScreenLambda: 7, 8, 9, 10 and 12 respectively. In each, the callback becomes that
            // lambda's onClick rather than a toolbar action.
            18 -> AnimatedBox(
                content = ScreenLambda(
                    kind = 7,
                    onClick = callback,
                ),
            )
            19 -> Toolbar(
                title = textResource(2131886307),
                navigation = BackItem(onClick = callback),
            )
            // Branch 20 wraps an untitled close toolbar in a Column so it can paint the background
            // color from LocalScreenColors behind it. The Column has no size modifier, so it takes
            // the toolbar's own measured size.
            20 -> Column(
                modifier = Modifier.background(LocalScreenColors.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Toolbar(
                        navigation = CloseItem(onClick = callback),
                    )
                },
            )
            // Branch 21 is the only one that stretches the toolbar to full width. It is also the
            // only one that passes an extra positional argument, true, to CloseItem ahead of
            // onClick.
            21 -> Toolbar(
                modifier = Modifier.fillMaxWidth(),
                navigation = CloseItem(true, onClick = callback),
            )
            22 -> AnimatedBox(
                content = ScreenLambda(
                    kind = 8,
                    onClick = callback,
                ),
            )
            23 -> Toolbar(
                title = textResource(2131889709),
                navigation = BackItem(onClick = callback),
            )
            24 -> AnimatedBox(
                content = ScreenLambda(
                    kind = 9,
                    onClick = callback,
                ),
            )
            // Branch 25 builds a card instead of a toolbar. A full-width row holds a 50 dp image,
            // which has a null content description and is therefore treated as decorative by
            // accessibility services. Beside it, after a space20 gap, sit two stacked texts padded
            // down by space16. Below the row, after buttonSpacing, sits an outlined button. The
            // callback is reachable only through that button's onClick. All spacing and text
            // styles come from ThemeUtils, so they follow the active theme.
            25 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ThemeUtils.spacing.space12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        content = {
                            PainterImage(
                                painter = loadPainter(ImageLoader.image()),
                                contentDescription = null,
                                modifier = Modifier.size(50.dp),
                            )
                            Spacer(
                                modifier = Modifier
                                    .width(ThemeUtils.spacing.space20),
                            )
                            Column(
                                modifier = Modifier.padding(
                                    top = ThemeUtils.spacing.space16,
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                content = {
                                    StyledText(
                                        text = textResource(2131888480),
                                        style = ThemeUtils.typography.primaryText,
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .height(ThemeUtils.spacing.textSpacing),
                                    )
                                    StyledText(
                                        text = textResource(2131888478),
                                        style = ThemeUtils.typography.body,
                                        color = ThemeUtils.colors.neutralOnMediumContainer,
                                    )
                                },
                            )
                        },
                    )
                    Spacer(
                        modifier = Modifier
                            .height(ThemeUtils.spacing.buttonSpacing),
                    )
                    app.screens2.OutlinedIconLabelButton(
                        label = textResource(2131888479),
                        onClick = callback,
                    )
                },
            )
            26 -> AnimatedBox(
                content = ScreenLambda(
                    kind = 10,
                    onClick = callback,
                ),
            )
            27 -> Toolbar(
                title = textResource(2131888423),
                navigation = BackItem(onClick = callback),
            )
            // Any index not matched above, such as 29 or any negative value, falls through to the
            // else branch. It renders a titled toolbar with a BackItem wired to the callback, like
            // the titled branches.
            28 -> AnimatedBox(
                content = ScreenLambda(
                    kind = 12,
                    onClick = callback,
                ),
            )
            else -> Toolbar(
                title = textResource(2131888445),
                navigation = BackItem(onClick = callback),
            )
        }
    }
}
