/*
 * Holds four button colours as long values and turns them into a Material3 ButtonColors during
 * composition. buttonColors opens a replaceable group, builds the colours through ComposeJava and
 * closes the group, so it must run while a Composer is composing. equals, hashCode and toString
 * each cover all four fields.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import app.ui.layout.ComposeJava;

import app.compose3.ComposeNavHelper;

public final class MaulButtonColors {

    public final long containerColor;

    public final long contentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

    public final ButtonColors buttonColors(Composer composer) {
        Composer composerImpl = composer;
        // The start and end calls must stay paired around the build. Leaving between them, by a
        // return or an exception, would leave the composer's group stack unbalanced.
        composerImpl.startReplaceableGroup(1100298030);
        ButtonDefaults defaultValue = ButtonDefaults.INSTANCE;
        // Colours are passed in the order container, content, disabled container, disabled
        // content, matching the constructor.
        ButtonColors colors = ComposeJava.buttonColors(this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return colors;
    }

    public MaulButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaulButtonColors)) {
            return false;
        }
        MaulButtonColors that = (MaulButtonColors) other;
        if (this.containerColor != that.containerColor) {
            return false;
        }
        if (this.contentColor != that.contentColor) {
            return false;
        }
        if (this.disabledContainerColor != that.disabledContainerColor) {
            return false;
        }
        return this.disabledContentColor == that.disabledContentColor;
    }

    @Override
    public final int hashCode() {
        // Folds each Long.hashCode in field order with multiplier 31. Equal instances give equal
        // hashes, because equals checks the same four fields.
        return (((((Long.hashCode(this.containerColor) * 31) + Long.hashCode(this.contentColor)) * 31) + Long.hashCode(this.disabledContainerColor)) * 31) + Long.hashCode(this.disabledContentColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MaulButtonColors(containerColor=");
        // Each call appends one colour then the label of the next field; the final call passes an
        // empty label before the closing parenthesis.
        ComposeNavHelper.appendColorField(this.containerColor, ", contentColor=", sb);
        ComposeNavHelper.appendColorField(this.contentColor, ", disabledContainerColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledContainerColor, ", disabledContentColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledContentColor, "", sb);
        sb.append(')');
        return sb.toString();
    }
}
