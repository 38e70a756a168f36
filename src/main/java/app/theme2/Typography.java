package app.theme2;

import j1.D_2;

import u0.Q_2;
import u0.e0_2;

public final class Typography {

    public final e0_2 displayLarge;
    public final e0_2 displayMedium;
    public final e0_2 displaySmall;
    public final e0_2 headlineLarge;
    public final e0_2 headlineMedium;
    public final e0_2 headlineSmall;
    public final e0_2 titleLarge;
    public final e0_2 bodyLarge;
    public final e0_2 bodyMedium;
    public final e0_2 bodySmall;
    public final e0_2 labelLarge;
    public final e0_2 labelMedium;
    public final e0_2 titleSmall;
    public final e0_2 titleMedium;
    public final e0_2 labelSmall;

    /**
     * The fifteen specs map in order to the fields below; titleSmall, titleMedium and labelSmall
     * come last, after labelMedium, not grouped with the other titles.
     */
    public Typography(
        D_2 spec,
        D_2 spec2,
        D_2 spec3,
        D_2 spec4,
        D_2 spec5,
        D_2 spec6,
        D_2 spec7,
        D_2 spec8,
        D_2 spec9,
        D_2 spec10,
        D_2 spec11,
        D_2 spec12,
        D_2 spec13,
        D_2 spec14,
        D_2 spec15
    ) {
        // Each spec is wrapped with the same Q_2.i policy, as in SemanticColors.
        this.displayLarge = u0.e_2.Q(spec, Q_2.i);
        this.displayMedium = u0.e_2.Q(spec2, Q_2.i);
        this.displaySmall = u0.e_2.Q(spec3, Q_2.i);
        this.headlineLarge = u0.e_2.Q(spec4, Q_2.i);
        this.headlineMedium = u0.e_2.Q(spec5, Q_2.i);
        this.headlineSmall = u0.e_2.Q(spec6, Q_2.i);
        this.titleLarge = u0.e_2.Q(spec7, Q_2.i);
        this.bodyLarge = u0.e_2.Q(spec8, Q_2.i);
        this.bodyMedium = u0.e_2.Q(spec9, Q_2.i);
        this.bodySmall = u0.e_2.Q(spec10, Q_2.i);
        this.labelLarge = u0.e_2.Q(spec11, Q_2.i);
        this.labelMedium = u0.e_2.Q(spec12, Q_2.i);
        this.titleSmall = u0.e_2.Q(spec13, Q_2.i);
        this.titleMedium = u0.e_2.Q(spec14, Q_2.i);
        this.labelSmall = u0.e_2.Q(spec15, Q_2.i);
    }

    // Public getter methods
    public final D_2 getDisplayLarge()        { return (D_2) displayLarge.getValue(); }
    public final D_2 getDisplayMedium()       { return (D_2) displayMedium.getValue(); }
    public final D_2 getDisplaySmall()        { return (D_2) displaySmall.getValue(); }
    public final D_2 getHeadlineLarge()       { return (D_2) headlineLarge.getValue(); }
    public final D_2 getHeadlineMedium()      { return (D_2) headlineMedium.getValue(); }
    public final D_2 getHeadlineSmall()       { return (D_2) headlineSmall.getValue(); }
    public final D_2 getTitleLarge()          { return (D_2) titleLarge.getValue(); }
    public final D_2 getBodyLarge()           { return (D_2) bodyLarge.getValue(); }
    public final D_2 getBodyMedium()          { return (D_2) bodyMedium.getValue(); }
    public final D_2 getBodySmall()           { return (D_2) bodySmall.getValue(); }
    public final D_2 getLabelLarge()          { return (D_2) labelLarge.getValue(); }
    public final D_2 getLabelMedium()         { return (D_2) labelMedium.getValue(); }
    public final D_2 getLabelSmall()          { return (D_2) labelSmall.getValue(); }

    @Override
    public final String toString() { return "MaulTypography"; }
}
