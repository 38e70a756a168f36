/*
 * Immutable bullet-list block identified only by its bullet marker char.
 */
package markdown.ast;

public final class AstUnorderedList extends AstBlock {
    public final char bulletMarker;

    public AstUnorderedList(char bulletMarker) {
        this.bulletMarker = bulletMarker;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AstUnorderedList)) return false;
        final AstUnorderedList other = (AstUnorderedList) o;
        return bulletMarker == other.bulletMarker;
    }

    @Override public final int hashCode() {
        // The char widens to its character code, so '-' hashes to 45 and '*' hashes to 42.
        return bulletMarker;
    }

    @Override public final String toString() {
        return "AstUnorderedList(bulletMarker=" + bulletMarker + ")";
    }
}
