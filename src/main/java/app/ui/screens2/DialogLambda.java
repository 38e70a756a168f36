/*
 * Toolbar content lambda shared by three screens. Variant 0 shows the cancel title, 1 the licenses
 * title, and any other value the order status title, each with a back item that runs onBack.
 * Compose calls it with a composer and a changed-flags int. When the flags say nothing changed and
 * the composer is skipping, the group is skipped instead of being emitted again.
 */
package app.ui.screens2;

import app.R;

import kotlin.Unit;

import app.screens2.GuestUserScreens;
import app.textfield.BackItem;
import app.textfield.ToolbarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class DialogLambda implements Function2 {
    public final int variant;
    public final Function0 onBack;

    public DialogLambda(int i, Function0 function0) {
        this.variant = i;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean the inputs are unchanged; only if getSkipping is
                // also true is the toolbar left out.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // BackItem(true, null, onBack) gives the toolbar its back action; only the
                    // title string differs between the variants.
                    ToolbarKt.Toolbar(null, GuestUserScreens.stringResource(composer, R.string.app_button_cancel), null, null, null, null, new BackItem(true, null, this.onBack), null, false, null, composer, 0, 957);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ToolbarKt.Toolbar(null, GuestUserScreens.stringResource(composer2, R.string.legal_and_help_licenses_separator_title), null, null, null, null, new BackItem(true, null, this.onBack), null, false, null, composer2, 0, 957);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Any variant other than 0 or 1, not just 2, lands here.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ToolbarKt.Toolbar(null, GuestUserScreens.stringResource(composer3, R.string.order_status_title), null, null, null, null, new BackItem(true, null, this.onBack), null, false, null, composer3, 0, 957);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
