/*
 * A Marker labelled by one character, with value equality. Two LetterMarkers are equal exactly
 * when their letters match.
 */
package app.valvaria;

public final class LetterMarker implements Marker {
    public final char letter;

    public LetterMarker(char letter) {
        this.letter = letter;
    }

    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof LetterMarker)) { return false; }
        LetterMarker that = (LetterMarker) obj;
        return this.letter == that.letter;
    }

    public int hashCode() {
        // Character.hashCode returns the char's numeric value, so 'A' hashes to 65 and equal
        // letters share a hash.
        return Character.hashCode(this.letter);
    }

    /**
     * For the letter B this gives Letter(letter=B).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Letter(letter=");
        sb.append(this.letter);
        sb.append(")");
        return sb.toString();
    }
}
