/*
 * Composable body with two variants chosen by index, both rendering for a VehicleState and a
 * callback. Variant 0 draws the enrollment panel at full width on the onSurface colour with theme
 * padding. Any other index wraps ComposeRouteContent in AnimatedBox.Content. Both skip their work
 * when the composer allows it.
 */
package app.ui.content4;


import androidx.compose.ui.Modifier;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui9.AnimatedBox;

import app.ui10.SubscriptionsScreenKt;

import app.vehicle9.VehicleState;

import androidx.compose.runtime.Composer;

import app.theme2.Dimensions;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.theme2.SurfaceStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.layout.ComposeJava;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class ContentWrapperLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 for the enrollment panel, and any other value for the
     * animated box.
     */
    public final int index;
    public final VehicleState owner;
    public final Function0 content;

    public ContentWrapperLambda(final VehicleState owner, final Function0 content, final int index) {
        this.index = index;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        switch (this.index) {
            case 0: {
                final Composer $composer = (Composer) composer;
                // The second argument is the Compose changed-flags int. When its low two bits
                // equal 2 and the composer is skipping, the previous output is kept. For example,
                // 6 & 3 is 2, so it may skip, while 7 & 3 is 3, so it always renders.
                if ((((Number) integer).intValue() & 3) == 2 && ((Composer) $composer).getSkipping()) {
                    ((Composer) $composer).skipToGroupEnd();
                } else {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    long color = ((SemanticColors) ((Composer) $composer).consume(SemanticColorDefaults.style)).getOnSurface();
                    // The background is applied before the padding, so the colour also fills the
                    // padded area.
                    modifier = ComposeJava.background(modifier, color, RectangleShapeKt.getRectangleShape());
                    float startPadding = ((Dimensions) ((Composer) $composer).consume(SurfaceStyle.style)).getMediumLarge();
                    float endPadding = ((Dimensions) ((Composer) $composer).consume(SurfaceStyle.style)).getExtraSmall();
                    // Padding is start and top of mediumLarge and end of extraSmall; the bottom
                    // stays 0.
                    Modifier modifier3 = ComposeJava.padding(modifier, startPadding, ((Dimensions) ((Composer) $composer).consume(SurfaceStyle.style)).getMediumLarge(), endPadding, 0.0f);
                    SubscriptionsScreenKt.EnrollmentPanel(this.owner, this.content, modifier3, $composer, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer $composer2 = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && ((Composer) $composer2).getSkipping()) {
                    ((Composer) $composer2).skipToGroupEnd();
                } else {
                    // Every call that is not skipped builds a new ComposeRouteContent from owner
                    // and content and passes it into the remembered lambda.
                    AnimatedBox.Content(null, 0L, ComposableLambdaKt.rememberComposableLambda(-1971474242, true, new ComposeRouteContent(0, this.owner, this.content), $composer2, 54), $composer2, 384, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
