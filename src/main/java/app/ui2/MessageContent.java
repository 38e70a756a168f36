/*
 * Composable content lambda with two layouts chosen by kind. Kind 0 draws the main text in the
 * theme's bodyMedium style and onTertiary colour. Only when the subtitle is non-null and not blank
 * does it add a second line, styled with bodyMedium resolved against the small dimension. Any kind
 * other than 0 hands both strings to showVehicleProfile. Each branch first checks whether Compose
 * lets it skip.
 */
package app.ui2;

import app.screens2.StyledText;
import app.theme2.Dimensions;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.theme2.SurfaceStyle;
import app.theme2.Typography;
import app.theme2.TypographyDefaults;
import app.ui9.VehicleProfileContent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import base.StringUtils;
import styling.UrlBuilder;
import textstyle.FieldSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class MessageContent implements Function2 {
    public final int kind;
    public final String text;
    /**
     * May be null; kind 0 then draws only the main text.
     */
    public final String subtitle;

    public MessageContent(String value, String value2, int i) {
        this.kind = i;
        this.text = value;
        this.subtitle = value2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer skippingComposer;
                // The second argument is the changed mask. When its low two bits equal 2 and the
                // composer is skipping, the whole body is skipped and nothing is drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal typographyKey = TypographyDefaults.localTypography;
                    Composer composerImpl = composer;
                    FieldSpec bodyMedium = ((Typography) composerImpl.consume(typographyKey)).getBodyMedium();
                    ProvidableCompositionLocal colorsKey = SemanticColorDefaults.localColors;
                    StyledText.render(0, 0, 0, 0, 65524, ((SemanticColors) composerImpl.consume(colorsKey)).getOnTertiary(), 0L, 0L, 0L, null, bodyMedium, this.text, null, null, null,
                            null, composer, null, null, false);
                    // The replace group wraps the optional subtitle so that its appearing or
                    // disappearing is tracked as one unit. Start and end run even when the
                    // subtitle is absent, which keeps the groups balanced.
                    composerImpl.startReplaceGroup(2393939);
                    String value2 = this.subtitle;
                    // For example, null or a string of spaces draws nothing extra, while any
                    // non-blank text draws a second line.
                    if (value2 != null && !StringUtils.isBlank(value2)) {
                        FieldSpec bodyMedium2 = ((Typography) UrlBuilder.resolveTypography(Modifier.Companion, ((Dimensions) composerImpl.consume(SurfaceStyle.localDimensions)).getSmall(), composerImpl, typographyKey)).getBodyMedium();
                        StyledText.render(0, 0, 0, 0, 65524, ((SemanticColors) composerImpl.consume(colorsKey)).getOnTertiary(), 0L, 0L, 0L, null, bodyMedium2, value2, null, null,
                                null, null, composerImpl, null, null, false);
                    }
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Composer skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // The trailing 0 is a changed mask that carries no change information.
                    VehicleProfileContent.showVehicleProfile(this.text, this.subtitle, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
