/*
 * Represents the state with no painter: painter() returns null, any EmptyPainterState equals
 * another, hashCode is a fixed constant so equal values hash alike, and toString gives Empty.
 */
package app.image.compose;

public final class EmptyPainterState extends PainterState {

    public static final EmptyPainterState INSTANCE = new EmptyPainterState();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter painter() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPainterState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1515560141;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
