package app.image.compose;

/**
 * painter() may return null, as EmptyPainterState does.
 */
public abstract class PainterState {

    public abstract P0.c_2 painter();
}
