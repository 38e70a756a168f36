/*
 * Immutable table-cell block keyed by a header flag and a commonmark TableCell.Alignment; both
 * must match for equality, and both feed the hash.
 */
package markdown.ast;

import org.commonmark.ext.gfm.tables.TableCell;

public final class AstTableCell extends AstBlock {
    public final boolean header;
    public final TableCell.Alignment alignment;

    public AstTableCell(boolean header, TableCell.Alignment alignment) {
        this.header = header;
        this.alignment = alignment;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AstTableCell)) return false;
        final AstTableCell other = (AstTableCell) o;
        if (header != other.header) return false;
        return alignment == other.alignment;
    }

    @Override public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = header ? 1231 : 1237;
        // This calls alignment.hashCode(), so alignment must be non-null for hashing.
        result = 31 * result + alignment.hashCode();
        return result;
    }

    @Override public final String toString() {
        return "AstTableCell(header=" + header + ", alignment=" + alignment + ")";
    }
}
