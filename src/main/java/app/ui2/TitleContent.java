/*
 * Composable content lambda that draws one line of text from a BookingState in the theme's
 * bodyMedium style and tertiary colour. Kind 0 shows the state's required service operations
 * string as given. Any other kind shows one of two string resources, depending on whether a
 * courtesy car is set. Both branches skip their body when the changed mask's low two bits equal 2
 * and the composer is skipping.
 */
package app.ui2;

import app.booking2.BookingState;
import app.screens2.GuestUserScreens;
import app.screens2.StyledText;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.theme2.Typography;
import app.theme2.TypographyDefaults;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.R;

public final class TitleContent implements Function2 {
    public final int kind;
    public final BookingState state;

    public TitleContent(BookingState descriptor, int i) {
        this.kind = i;
        this.state = descriptor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // Passed straight to render with no null or blank check.
                    String value = this.state.getRequiredServiceOperations();
                    ProvidableCompositionLocal typographyKey = TypographyDefaults.localTypography;
                    Composer composerImpl = composer;
                    TextStyle bodyMedium = ((Typography) composerImpl.consume(typographyKey)).getBodyMedium();
                    // Typography and colour are consumed from composition locals, so a theme
                    // change recomposes this text with the new values.
                    StyledText.render(0, 0, 0, 0, 65524, ((SemanticColors) composerImpl.consume(SemanticColorDefaults.localColors)).getTertiary(), 0L, 0L, 0L, null, bodyMedium, value, null, null,
                            null, null, composer, null, null, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Composer skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // For example, getCourtesyCar() returning true picks
                    // R.string.button_courtesy_car, and false picks
                    // R.string.button_courtesy_car_no; the chosen resource is resolved through the
                    // composer.
                    String value = GuestUserScreens.stringResource(composer, this.state.getCourtesyCar() ? R.string.button_courtesy_car : R.string.button_courtesy_car_no);
                    ProvidableCompositionLocal typographyKey = TypographyDefaults.localTypography;
                    Composer composerImpl = composer;
                    TextStyle bodyMedium = ((Typography) composerImpl.consume(typographyKey)).getBodyMedium();
                    StyledText.render(0, 0, 0, 0, 65524, ((SemanticColors) composerImpl.consume(SemanticColorDefaults.localColors)).getTertiary(), 0L, 0L, 0L, null, bodyMedium, value, null, null,
                            null, null, composer, null, null, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
