/*
 * Immutable heading block whose single int level drives equality, hashing and its printed form.
 */
package markdown.ast;

public final class AstHeading extends AstBlock {
    public final int level;

    public AstHeading(int level) {
        this.level = level;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AstHeading)) return false;
        final AstHeading other = (AstHeading) o;
        return level == other.level;
    }

    @Override public final int hashCode() {
        // The level is its own hash, so a level 3 heading hashes to 3.
        return level;
    }

    @Override public final String toString() {
        return "AstHeading(level=" + level + ")";
    }
}
