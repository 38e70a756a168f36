package app.theme2;

import M0.s_2;

import u0.Q_2;
import u0.e0_2;

public final class SemanticColors {

    public final e0_2 primary;
    public final e0_2 onPrimary;
    public final e0_2 primaryContainer;
    public final e0_2 secondary;
    public final e0_2 onSecondary;
    public final e0_2 tertiary;
    public final e0_2 onTertiary;
    public final e0_2 error;
    public final e0_2 surface;
    public final e0_2 onSurface;
    public final e0_2 surfaceVariant;
    public final e0_2 outline;
    public final e0_2 inverseSurface;
    public final e0_2 inverseOnSurface;
    public final e0_2 background;
    public final e0_2 scrim;
    public final e0_2 errorContainer;
    public final e0_2 surfaceTint;
    public final e0_2 secondaryContainer;
    public final e0_2 onBackground;
    public final e0_2 surfaceBright;
    public final e0_2 tertiaryContainer;
    public final e0_2 onTertiaryContainer;
    public final e0_2 surfaceDim;
    public final e0_2 surfaceContainerLowest;
    public final e0_2 outlineVariant;
    public final e0_2 shadow;
    public final e0_2 surfaceContainerHigh;
    public final e0_2 surfaceContainerHighest;

    /**
     * Takes 29 colors in field order, v0 for primary through v28 for surfaceContainerHighest; a
     * swapped argument compiles and silently misassigns a color.
     */
    public SemanticColors(
        long v0, long v1, long v2, long v3, long v4,
        long v5, long v6, long v7, long v8, long v9,
        long v10, long v11, long v12, long v13, long v14,
        long v15, long v16, long v17, long v18, long v19,
        long v20, long v21, long v22, long v23,
        long v24, long v25, long v26, long v27, long v28) {
        // primary and surfaceTint are wrapped in s_2 here, while the others go through j0.g_2.o
        // with the raw long; the getters cast every stored value to s_2, so both paths must yield
        // s_2.
        this.primary = u0.e_2.Q(new s_2(v0), Q_2.i);
        this.onPrimary = j0.g_2.o(v1, Q_2.i);
        this.primaryContainer = j0.g_2.o(v2, Q_2.i);
        this.secondary = j0.g_2.o(v3, Q_2.i);
        this.onSecondary = j0.g_2.o(v4, Q_2.i);
        this.tertiary = j0.g_2.o(v5, Q_2.i);
        this.onTertiary = j0.g_2.o(v6, Q_2.i);
        this.error = j0.g_2.o(v7, Q_2.i);
        this.surface = j0.g_2.o(v8, Q_2.i);
        this.onSurface = j0.g_2.o(v9, Q_2.i);
        this.surfaceVariant = j0.g_2.o(v10, Q_2.i);
        this.outline = j0.g_2.o(v11, Q_2.i);
        this.inverseSurface = j0.g_2.o(v12, Q_2.i);
        this.inverseOnSurface = j0.g_2.o(v13, Q_2.i);
        this.background = j0.g_2.o(v14, Q_2.i);
        this.scrim = j0.g_2.o(v15, Q_2.i);
        this.errorContainer = j0.g_2.o(v16, Q_2.i);
        this.surfaceTint = u0.e_2.Q(new s_2(v17), Q_2.i);
        this.secondaryContainer = j0.g_2.o(v18, Q_2.i);
        this.onBackground = j0.g_2.o(v19, Q_2.i);
        this.surfaceBright = j0.g_2.o(v20, Q_2.i);
        this.tertiaryContainer = j0.g_2.o(v21, Q_2.i);
        this.onTertiaryContainer = j0.g_2.o(v22, Q_2.i);
        this.surfaceDim = j0.g_2.o(v23, Q_2.i);
        this.surfaceContainerLowest = j0.g_2.o(v24, Q_2.i);
        this.outlineVariant = j0.g_2.o(v25, Q_2.i);
        this.shadow = j0.g_2.o(v26, Q_2.i);
        this.surfaceContainerHigh = j0.g_2.o(v27, Q_2.i);
        this.surfaceContainerHighest = j0.g_2.o(v28, Q_2.i);
    }

    // Getters unwrap the stored color values.
    public final long getPrimary()             { return ((s_2) primary.getValue()).a; }
    public final long getSecondary()           { return ((s_2) secondary.getValue()).a; }
    public final long getTertiary()            { return ((s_2) tertiary.getValue()).a; }
    public final long getOnTertiary()          { return ((s_2) onTertiary.getValue()).a; }
    public final long getError()               { return ((s_2) error.getValue()).a; }
    public final long getSurface()             { return ((s_2) surface.getValue()).a; }
    public final long getOnSurface()           { return ((s_2) onSurface.getValue()).a; }
    public final long getSurfaceVariant()      { return ((s_2) surfaceVariant.getValue()).a; }
    public final long getOutline()             { return ((s_2) outline.getValue()).a; }
    public final long getInverseSurface()      { return ((s_2) inverseSurface.getValue()).a; }
    public final long getInverseOnSurface()    { return ((s_2) inverseOnSurface.getValue()).a; }
    public final long getBackground()          { return ((s_2) background.getValue()).a; }
    public final long getScrim()               { return ((s_2) scrim.getValue()).a; }
    public final long getErrorContainer()      { return ((s_2) errorContainer.getValue()).a; }
    public final long getSurfaceTint()         { return ((s_2) surfaceTint.getValue()).a; }
    public final long getOnBackground()        { return ((s_2) onBackground.getValue()).a; }
    public final long getSurfaceBright()       { return ((s_2) surfaceBright.getValue()).a; }
    public final long getOutlineVariant()       { return ((s_2) outlineVariant.getValue()).a; }
    public final long getShadow()               { return ((s_2) shadow.getValue()).a; }

    @Override
    public final String toString() { return "MaulSemanticColors"; }
}
