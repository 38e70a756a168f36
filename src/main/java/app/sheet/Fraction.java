/*
 * Immutable float holder whose only constructor sets 0.5; equality uses Float.compare and hashing
 * uses Float.hashCode, so equal instances hash alike.
 */
package app.sheet;

public final class Fraction {

  public final float value;

  public Fraction() {
    this.value = 0.5F;
  }

  public final boolean equals(Object obj) {
    boolean flag = obj instanceof Fraction;
    boolean flag2 = false;
    if (flag) {
      float value = ((Fraction) obj).value;
      if (Float.compare(this.value, value) == 0) {
        flag2 = true;
      }
    }
    return flag2;
  }

  public final int hashCode() {
    return Float.hashCode(this.value);
  }

  public final String toString() {
    return "Fraction(value=" + this.value + ")";
  }
}
