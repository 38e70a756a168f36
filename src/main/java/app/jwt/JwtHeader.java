/*
 * Fixed JWT header value object whose alg and typ fields are constants, so equality, hashing and
 * text form are computed from those literals alone.
 */
package app.jwt;

public final class JwtHeader {
    /** The token is not signed. */
    public final String alg = "none";

    /** The token's type. */
    public final String typ = "JWT";

    /**
     * Any two JwtHeader objects are equal, because both fields hold the same constants in every
     * instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtHeader)) {
            return false;
        }
        if (!"none".equals("none")) {
            return false;
        }
        if (!"JWT".equals("JWT")) {
            return false;
        }
        return true;
    }

    /**
     * Adds the typ hash to 31 times the alg hash, which gives one value shared by all instances,
     * consistent with equals.
     */
    public final int hashCode() {
        return "JWT".hashCode() + ("none".hashCode() * 31);
    }

    public final String toString() {
        return "JwtHeader(alg=none, typ=JWT)";
    }
}
