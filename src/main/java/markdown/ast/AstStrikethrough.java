/*
 * Field-less inline node for strikethrough: every instance equals every other, all share hash
 * 4032, and the printed delimiter is always "~~".
 */
package markdown.ast;

/**
 * A strikethrough element, always delimited by "~~".
 */
public final class AstStrikethrough extends AstInline {

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AstStrikethrough)) return false;
        if (!"~~".equals("~~")) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return 4032;
    }

    @Override public final String toString() {
        return "AstStrikethrough(delimiter=~~)";
    }
}
