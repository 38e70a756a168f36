package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The screens' primary action, for code that holds the composer itself. */
public final class PrimaryActionScreens {
    private PrimaryActionScreens() {
    }

    /** A full primary button with the given text; changed carries the text's and onClick's bits. */
    public static void PrimaryAction(String text, Function0<Unit> onClick, Composer composer, int changed) {
        ButtonsKt.PrimaryButton(text, onClick, null, false, null, false, composer, changed & 0x7e, 0b111100);
    }
}
