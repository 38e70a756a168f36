package app.textfield;

public abstract class AffixTokens {

    /**
     * Shared prefix style; the static block builds a second, unused instance.
     */
    public static final C0.f_2 prefixStyle = new C0.f_2(ToolbarPreviews.previewPadded, false, 1877914488);

    static {
        new C0.f_2(ToolbarPreviews.previewPaddedAlt, false, -1630527895);
    }
}
