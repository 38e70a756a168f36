/*
 * Composable content that, unless Compose can skip it, draws the section content with a padded
 * modifier and then the widget's icon, in that order. The two padding values go straight into the
 * padding call along with fixed values.
 */
package app.widget;

import app.ui9.GarageSettingsComposables;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class WidgetPreviewContent implements Function2 {
    public final C2.u_2 content;
    public final float startPadding;
    public final float endPadding;
    public final StatusWidgetContent widget;

    public WidgetPreviewContent(C2.u_2 content, float startPadding, float endPadding, StatusWidgetContent statusWidgetContent) {
        this.content = content;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.widget = statusWidgetContent;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two changed bits equal 2 and the composer is skipping. For
        // changed 2 with skipping on, nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            C2.o_2 companion = C2.o_2.b;
            C2.q_2 modifierWithPadding = app.screens2.D_2.f(app.screens2.F_2.e(companion), 0.0f, this.startPadding, this.endPadding, 9);
            GarageSettingsComposables.SectionContent(this.content, modifierWithPadding, 0, null, composer, 48, 24);
            C2.q_2 iconModifier = app.screens2.F_2.i(app.screens2.F_2.h(companion));
            float spacing = StatusWidgetContent.spacing;
            // Drawn after SectionContent, so the icon follows the section in the emitted order.
            this.widget.icon(iconModifier, composer, 64);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
