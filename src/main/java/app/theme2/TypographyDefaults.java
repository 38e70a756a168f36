package app.theme2;

import Yt.o_2;

import j1.D_2;

import o1.m_2;
import o1.r_2;
import o1.z_2;

import app.ui9.o7_2;

import app.ui10.J6_2;

import u0.P0_2;

public abstract class TypographyDefaults {

    /**
     * Built once at class load from DefaultStyles.typography.
     */
    public static final P0_2 style = new P0_2(DefaultStyles.typography);

    /** Font family: four weights, each in two styles. */
    public static final r_2 fontFamilies = new r_2(o_2.b(new m_2[]{
        J6_2.a(2131296259, z_2.e, 0),
        J6_2.a(2131296260, z_2.e, 1),
        J6_2.a(2131296261, z_2.f, 0),
        J6_2.a(2131296262, z_2.f, 1),
        J6_2.a(2131296263, z_2.i, 0),
        J6_2.a(2131296264, z_2.i, 1),
        J6_2.a(2131296265, z_2.j, 0),
        J6_2.a(2131296266, z_2.j, 1)
    }));

    public static final Typography typography() {
        // Arguments follow the Typography constructor order, so the last three are titleSmall,
        // titleMedium and labelSmall; each spec gives size, weight, family, letter spacing and
        // line height, for example 40 size with 48 line height for displayLarge.
        return new Typography(
            // displayLarge
            new D_2(0L, o7_2.k(40), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(48), 16645977),
            // displayMedium
            new D_2(0L, o7_2.k(28), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(36), 16645977),
            // displaySmall
            new D_2(0L, o7_2.k(24), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(32), 16645977),
            // headlineLarge
            new D_2(0L, o7_2.k(20), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(24), 16645977),
            // headlineMedium
            new D_2(0L, o7_2.k(16), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(24), 16645977),
            // headlineSmall
            new D_2(0L, o7_2.k(14), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(20), 16645977),
            // titleLarge
            new D_2(0L, o7_2.k(14), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(20), 16645977),
            // bodyLarge
            new D_2(0L, o7_2.k(14), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(20), 16645977),
            // bodyMedium
            new D_2(0L, o7_2.k(16), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(24), 16645977),
            // bodySmall
            new D_2(0L, o7_2.k(16), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), u1.j.c,
                    o7_2.k(24), 16641881),
            // labelLarge
            new D_2(0L, o7_2.k(10), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(14), 16645977),
            // labelMedium
            new D_2(0L, o7_2.k(12), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(16), 16645977),
            // titleSmall
            new D_2(0L, o7_2.k(12), z_2.f, null, fontFamilies,
                    o7_2.g(0.02), u1.j.c,
                    o7_2.k(16), 16641881),
            // titleMedium
            new D_2(0L, o7_2.k(12), z_2.i, null, fontFamilies,
                    o7_2.g(0.02), null,
                    o7_2.k(16), 16645977),
            // labelSmall
            new D_2(0L, o7_2.k(11), z_2.j, null, fontFamilies,
                    o7_2.g(0.26), null,
                    o7_2.k(14), 16645977)
        );
    }
}
