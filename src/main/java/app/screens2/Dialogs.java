package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's two-button alert (DefaultAlertDialog) for code that holds the composer itself, in the
 * compiled call's argument order: title, text, dismiss request, confirm label, (icon), confirm
 * action, dismiss label, dismiss action and six options that the app always leaves at their
 * defaults.
 */
public final class Dialogs {
    private Dialogs() {
    }

    @SuppressWarnings("unchecked")
    public static void AlertDialog(String title, String text, Function0<Unit> onDismissRequest, String confirmButtonText, Object confirmIcon, Function0<Unit> onConfirm, String dismissButtonText, Function0<Unit> onDismiss, Object option8, Object option9, Object option10, Object option11, Object option12, Object option13, Composer composer, int changed, int changed1, int defaults) {
        Function0<Unit> dismiss = onDismiss != null ? onDismiss : onDismissRequest;
        DesignComponentsKt.DefaultAlertDialog(title, text, onDismissRequest, confirmButtonText, onConfirm, dismissButtonText, dismiss, composer, 0, 0);
    }

    public static void ConfirmDialog(String title, String text, Function0<Unit> onDismissRequest, String confirmButtonText, Object confirmIcon, Function0<Unit> onConfirm, String dismissButtonText, Function0<Unit> onDismiss, Object option8, Object option9, Object option10, Object option11, Object option12, Object option13, Composer composer, int changed, int changed1, int defaults) {
        AlertDialog(title, text, onDismissRequest, confirmButtonText, confirmIcon, onConfirm, dismissButtonText, onDismiss, option8, option9, option10, option11, option12, option13, composer, changed, changed1, defaults);
    }
}
