/*
 * A font family named by a platform family name, such as "serif", with a separate string returned
 * by toString.
 */
package app.font;

public final class NamedFontFamily extends FontFamily2 {

    public final String familyName;
    public final String debugName;

    
    public NamedFontFamily(String familyName, String debugName) {
        this.familyName = familyName;
        this.debugName = debugName;
    }

    @Override
    public String toString() {
        return this.debugName;
    }
}
