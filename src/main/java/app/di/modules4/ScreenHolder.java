package app.di.modules4;

public abstract class ScreenHolder {
    /**
     * Shared composable content for the empty destination, built once when the class loads.
     */
    public static final C0.f_2 EMPTY_CONTENT;

    static {
        EmptyScreen screen = EmptyScreen.INSTANCE;
        // Composable lambda wrapping the empty destination, with its fixed key.
        EMPTY_CONTENT = new C0.f_2(screen, false, -1970787627);
    }
}
