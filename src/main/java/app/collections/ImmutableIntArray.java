/*
 * Wraps an int array so that two instances compare, hash and print by their elements rather than
 * by identity. The array is stored as given, not copied, so later writes to it change what equals,
 * hashCode and toString report.
 */
package app.collections;

import java.io.Serializable;

import com.google.common.base.Preconditions;

/** Wraps an {@code int[]} with value-based equals, hashCode and toString. */
public final class ImmutableIntArray implements Serializable {
  public static final int ZERO = 0;
  public final int[] values;
  public final int size;

  static {
    new ImmutableIntArray(new int[0]);
  }

  /**
   * Caches the length in size, so a null array throws NullPointerException here.
   */
  public ImmutableIntArray(int[] values) {
    int size = values.length;
    this.values = values;
    this.size = size;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImmutableIntArray)) {
      return false;
    }
    ImmutableIntArray that = (ImmutableIntArray)o;
    int size = that.size;
    int thisSize = this.size;
    if (thisSize != size) {
      return false;
    }
    // The sizes match at this point, so the index checks inside the loop always pass, and the loop
    // stops at the first element that differs.
    for (int i = 0; i < thisSize; i++) {
      Preconditions.checkElementIndex(i, thisSize);
      int x = values[i];
      Preconditions.checkElementIndex(i, that.size);
      if (x != that.values[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same 31-multiplier formula as Arrays.hashCode. For [1, 2] it gives 1*31+1 = 32,
    // then 32*31+2 = 994.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = result * 31 + values[i];
    }
    return result;
  }

  @Override
  public final String toString() {
    int size = this.size;
    if (size == 0) {
      return "[]";
    }
    // Sizes the builder at five characters per element and lets it grow as needed; [1, 2] prints
    // as "[1, 2]".
    StringBuilder result = new StringBuilder(5 * size);
    result.append('[');
    result.append(values[0]);

    for (int i = 1; i < size; i++) {
      result.append(", ");
      result.append(values[i]);
    }
    result.append(']');
    return result.toString();
  }
}
