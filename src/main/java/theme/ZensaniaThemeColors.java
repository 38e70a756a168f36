/*
 * Builds the single static RpaColorScheme at class load from seven base colors. These are combined
 * into per-state button colors, spinner colors, surfaces, text, line and status colors. Many
 * sub-objects are shared across several slots rather than rebuilt, so changing one base color
 * changes every slot that uses it.
 */
package theme;

import app.ui.theme2.BackgroundColors;
import app.ui.theme2.ButtonColors;
import app.ui.theme2.ButtonFillType;
import app.ui.theme2.ButtonStateColors;
import app.ui.theme2.Buttons;
import app.ui.theme2.LineColor;
import app.ui.theme2.LoadingSpinner;
import app.ui.theme2.RpaColorScheme;
import app.ui.theme2.ScenarioSelectionIconButton;
import app.ui.theme2.SpinnerButtonColors;
import app.ui.theme2.SpinnerColors;
import app.ui.theme2.StatusColors;
import app.ui.theme2.SurfaceColors;
import app.ui.theme2.TextColors;
import graphics.Color2;
import graphics.ColorPresets;

public abstract class ZensaniaThemeColors {
    public static final RpaColorScheme colors;

    static {
        // Each base color is converted once by ColorPresets.colorOf from its packed integer, and
        // the result is reused below.
        long zensaniaBackground = ColorPresets.colorOf(4278190080L);
        long zensaniaSurfaceLow = ColorPresets.colorOf(4279637784L);
        long zensaniaWhite = ColorPresets.colorOf(4294967295L);
        long zensaniaPrimary = ColorPresets.colorOf(4290955983L);
        long zensaniaError = ColorPresets.colorOf(4286118574L);
        long zensaniaQuartz = ColorPresets.colorOf(4279404598L);
        long zensaniaGrey400 = ColorPresets.colorOf(4293132332L);

        SpinnerColors spinnerColors =
                new SpinnerColors(zensaniaError, zensaniaPrimary, null);
        // buttonStateColors is zensaniaError, its 0.65f alpha copy and then zensaniaPrimary;
        // buttonStateColors2 uses zensaniaBackground followed by its 0.65f copy twice.
        ButtonStateColors buttonStateColors =
                new ButtonStateColors(
                        zensaniaError, Color2.withAlpha(zensaniaError, 0.65f), zensaniaPrimary);
        ButtonStateColors buttonStateColors2 =
                new ButtonStateColors(
                        zensaniaBackground,
                        Color2.withAlpha(zensaniaBackground, 0.65f),
                        Color2.withAlpha(zensaniaBackground, 0.65f));
        SpinnerButtonColors primaryButton =
                new SpinnerButtonColors(
                        ButtonFillType.FILLED,
                        buttonStateColors,
                        buttonStateColors2,
                        spinnerColors);
        // The outlined secondary button reuses buttonStateColors for both of its state sets,
        // unlike the filled primary button.
        SpinnerButtonColors secondaryButton =
                new SpinnerButtonColors(
                        ButtonFillType.OUTLINED,
                        buttonStateColors,
                        buttonStateColors,
                        spinnerColors);
        BackgroundColors backgroundColors =
                new BackgroundColors(zensaniaBackground, zensaniaBackground);
        // Only the third surface entry differs: zensaniaSurfaceLow at alpha 0.45f.
        SurfaceColors surfaceColors =
                new SurfaceColors(
                        zensaniaSurfaceLow,
                        zensaniaSurfaceLow,
                        Color2.withAlpha(zensaniaSurfaceLow, 0.45f),
                        zensaniaSurfaceLow);
        ButtonStateColors delete =
                new ButtonStateColors(zensaniaBackground, zensaniaBackground, zensaniaBackground);
        ButtonStateColors close =
                new ButtonStateColors(zensaniaWhite, zensaniaWhite, zensaniaWhite);
        // error is the only button whose SpinnerColors gets a third value, zensaniaPrimary wrapped
        // in Color2; the shared spinnerColors passes null there.
        SpinnerButtonColors error =
                new SpinnerButtonColors(
                        ButtonFillType.FILLED,
                        delete,
                        close,
                        new SpinnerColors(
                                zensaniaError, zensaniaPrimary, new Color2(zensaniaPrimary)));
        ButtonStateColors unverified =
                new ButtonStateColors(
                        zensaniaGrey400,
                        Color2.withAlpha(zensaniaGrey400, 0.65f),
                        zensaniaPrimary);
        ButtonStateColors verified =
                new ButtonStateColors(
                        zensaniaWhite,
                        Color2.withAlpha(zensaniaWhite, 0.65f),
                        Color2.withAlpha(zensaniaWhite, 0.65f));
        // save pairs the zensaniaGrey400 states with the zensaniaWhite states, each using 0.65f
        // alpha copies.
        ButtonColors save = new ButtonColors(unverified, verified);
        ScenarioSelectionIconButton iconButtonColors =
                new ScenarioSelectionIconButton(zensaniaWhite, zensaniaBackground, zensaniaWhite);
        // primaryButton fills three slots and secondaryButton fills three, in the order shown; the
        // first argument is a raw color, not a button set.
        Buttons buttons =
                new Buttons(
                        zensaniaError,
                        primaryButton,
                        primaryButton,
                        secondaryButton,
                        secondaryButton,
                        primaryButton,
                        secondaryButton,
                        error,
                        save,
                        iconButtonColors);
        // loadingSpinner uses the shared spinnerColors for both of its entries.
        LoadingSpinner loadingSpinner = new LoadingSpinner(spinnerColors, spinnerColors);
        // Every text slot is zensaniaWhite except the seventh, which is zensaniaPrimary, and the
        // eighth, which is zensaniaError.
        TextColors textColors =
                new TextColors(
                        zensaniaWhite,
                        zensaniaWhite,
                        zensaniaWhite,
                        zensaniaWhite,
                        zensaniaWhite,
                        zensaniaWhite,
                        zensaniaPrimary,
                        zensaniaError,
                        zensaniaWhite);
        LineColor lineColor = new LineColor(zensaniaWhite);
        StatusColors statusColors = new StatusColors(zensaniaQuartz, zensaniaGrey400);

        // colors is assigned last, so the field is set only once every part exists.
        colors =
                new RpaColorScheme(
                        backgroundColors,
                        surfaceColors,
                        buttons,
                        loadingSpinner,
                        textColors,
                        lineColor,
                        statusColors);
    }
}
