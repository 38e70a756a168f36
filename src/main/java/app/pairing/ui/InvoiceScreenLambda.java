/*
 * Composable content that shows the empty state for the invoice screen, with its title and message
 * string resources. It skips its work when Compose reports that nothing has changed.
 */
package app.pairing.ui;

import kotlin.Unit;

import app.ui.error.EmptyStateScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.R;

public final class InvoiceScreenLambda implements Function2 {
    public static final InvoiceScreenLambda INSTANCE = new InvoiceScreenLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The low two bits of the changed flags equal 2 when the inputs are unchanged. Content is
        // skipped only then, and only while the composer allows skipping.
        if ((((java.lang.Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Passes the invoice tag, the two string resources and a fixed flags value straight to
            // EmptyState.
            EmptyStateScreenKt.EmptyState("invoice", R.string.invoice_empty_title, R.string.invoice_empty_message, 0, null, composer, 27654);
        } else {
            // Leaves the existing group in place when skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
