/*
 * A Marker with no fields, so every IconMarker equals every other. hashCode and toString return
 * fixed values, and instances can be used in place of one another.
 */
package app.valvaria;

public final class IconMarker implements Marker {

    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof IconMarker)) { return false; }
        ((IconMarker) obj).getClass();
        return true;
    }

    // 2131231373 is the raw drawable resource id of the icon
    public int hashCode() {
        // Integer.hashCode returns its argument, so the hash is that number itself.
        return Integer.hashCode(2131231373);
    }

    public String toString() {
        return "Icon(resId=2131231373)";
    }
}
