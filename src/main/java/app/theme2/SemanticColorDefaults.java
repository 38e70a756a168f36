package app.theme2;

import M0.H_2;

import u0.P0_2;

public abstract class SemanticColorDefaults {

    /**
     * Built once at class load from DefaultStyles.semanticColors.
     */
    public static final P0_2 style = new P0_2(DefaultStyles.semanticColors);

    public static final SemanticColors defaultSemanticColors() {
        // Arguments are positional and follow the SemanticColors constructor order; entries 13 and
        // 14 use H_2.c with an int rather than H_2.d with a long.
        return new SemanticColors(
            H_2.d(4282487912L),
            H_2.d(4289265612L),
            H_2.d(4293459953L),
            H_2.d(4279122479L),
            H_2.d(4286118574L),
            H_2.d(4279637784L),
            H_2.d(4282795848L),
            H_2.d(4286348670L),
            H_2.d(4288585632L),
            H_2.d(4294967295L),
            H_2.d(4294046193L),
            H_2.d(4293190884L),
            H_2.c(253105944),
            H_2.c(521804572),
            H_2.d(4292612369L),
            H_2.d(4292770835L),
            H_2.d(4282487912L),
            H_2.d(4278609645L),
            H_2.d(4293459953L),
            H_2.d(4294967295L),
            H_2.d(4294046193L),
            H_2.d(4282487912L),
            H_2.d(4279637784L),
            H_2.d(4294967295L),
            H_2.d(4294046193L),
            H_2.d(4291086023L),
            H_2.d(4287532944L),
            H_2.d(4282795848L),
            H_2.d(4280493093L)
        );
    }
}
