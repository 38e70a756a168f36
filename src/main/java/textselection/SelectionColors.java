package textselection;

import app.compose3.ComposeNavHelper;
import app.ui.layout.ComposeJava;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    /**
     * Colors are compared as packed values. hashCode mixes the same two fields as background
     * hash plus handle hash times 31, so keep both methods in step when adding a field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        long j = selectionColors.selectionHandleColor;
        return this.selectionHandleColor == j && this.selectionBackgroundColor == selectionColors.selectionBackgroundColor;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectionBackgroundColor) + ((Long.hashCode(this.selectionHandleColor) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        ComposeNavHelper.appendLongAndString(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ComposeJava.colorToString(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
