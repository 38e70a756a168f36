/*
 * Holds ten spacing sizes as raw floats and gives them value semantics: equals and hashCode cover
 * every field in the same order, and toString formats each through TokenText.dpText. Adding a
 * field means extending the constructor and all three methods, or instances differing only in the
 * new field would compare equal.
 */
package app.ui.theme2;

import builders.QueryParamBuilder;

import flow.FlowStateCollector;

import app.format.ValueHelpers;


public final class RpaSpacings {

    /**
     * Values are read as Dp, since toString renders them with dpText; the constructor stores them
     * without any range check.
     */
    public final float xxxs;
    public final float xxs;
    public final float xs;
    public final float s;
    public final float m;
    public final float l;
    public final float xl;
    public final float xxl;
    public final float xxxl;
    public final float doublexxxl;

    public RpaSpacings(float xxxs, float xxs, float xs, float s, float m,
            float l, float xl, float xxl, float xxxl, float doublexxxl) {
        this.xxxs = xxxs;
        this.xxs = xxs;
        this.xs = xs;
        this.s = s;
        this.m = m;
        this.l = l;
        this.xl = xl;
        this.xxl = xxl;
        this.xxxl = xxxl;
        this.doublexxxl = doublexxxl;
    }

    /**
     * Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, the same rules
     * Float.hashCode follows, so equal instances always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RpaSpacings)) return false;
        RpaSpacings other = (RpaSpacings) o;
        // Compares each spacing as Dp values (Float.compare) rather than plain float equality, so
        // every field must be listed here.
        return Float.compare(xxxs, other.xxxs) == 0 && Float.compare(xxs, other.xxs) == 0 && Float.compare(xs, other.xs) == 0 &&
                Float.compare(s, other.s) == 0 && Float.compare(m, other.m) == 0 && Float.compare(l, other.l) == 0 &&
                Float.compare(xl, other.xl) == 0 && Float.compare(xxl, other.xxl) == 0 && Float.compare(xxxl, other.xxxl) == 0 &&
                Float.compare(doublexxxl, other.doublexxxl) == 0;
    }

    /**
     * Starts with xxxs's hash times 31, feeds each middle field with the running result and 31 to
     * ValueHelpers.hashFloat, and adds the last field's hash without a final multiply, so field
     * order is part of the result.
     */
    @Override
    public int hashCode() {
        int result = Float.hashCode(xxxs) * 31;
        result = ValueHelpers.hashFloat(result, 31, xxs);
        result = ValueHelpers.hashFloat(result, 31, xs);
        result = ValueHelpers.hashFloat(result, 31, s);
        result = ValueHelpers.hashFloat(result, 31, m);
        result = ValueHelpers.hashFloat(result, 31, l);
        result = ValueHelpers.hashFloat(result, 31, xl);
        result = ValueHelpers.hashFloat(result, 31, xxl);
        result = ValueHelpers.hashFloat(result, 31, xxxl);
        return Float.hashCode(doublexxxl) + result;
    }

    /**
     * Formats all ten values first, then joins label and value pieces in groups of five; each
     * group ends with the next label, so the following call must begin with that label's value.
     */
    @Override
    public String toString() {
        String xxxsText = TokenText.dpText(xxxs);
        String xxsText = TokenText.dpText(xxs);
        String xsText = TokenText.dpText(xs);
        String sText = TokenText.dpText(s);
        String mText = TokenText.dpText(m);
        String lText = TokenText.dpText(l);
        String xlText = TokenText.dpText(xl);
        String xxlText = TokenText.dpText(xxl);
        String xxxlText = TokenText.dpText(xxxl);
        String doublexxxlText = TokenText.dpText(doublexxxl);
        StringBuilder builder = QueryParamBuilder.startBuilder("RpaSpacings(xxxs=", xxxsText, ", xxs=", xxsText, ", xs=");
        FlowStateCollector.appendPairs(builder, xsText, ", s=", sText, ", m=");
        FlowStateCollector.appendPairs(builder, mText, ", l=", lText, ", xl=");
        FlowStateCollector.appendPairs(builder, xlText, ", xxl=", xxlText, ", xxxl=");
        return QueryParamBuilder.finishBuilder(builder, xxxlText, ", doublexxxl=", doublexxxlText, ")");
    }
}
