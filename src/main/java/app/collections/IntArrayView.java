/*
 * Presents the slice values[start, end) of a shared int array as a fixed-size List of Integer, and
 * turns each list position into an array index by adding start. No copy is made, so set writes
 * through to the array and every other view over it sees the change. subList returns another view
 * over the same array with shifted bounds, and equals and hashCode follow the List contract.
 */
package app.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
  public final int[] values;
  public final int start;
  public final int end;

  public IntArrayView(int start, int end, int[] values) {
    this.values = values;
    this.start = start;
    this.end = end;
  }

  /**
   * True only for an Integer that indexOf finds inside the slice; indexOf already returns -1 for
   * any other type.
   */
  @Override
  public final boolean contains(Object o) {
    int index;
    return (o instanceof Integer) && (index = indexOf(o)) >= 0 && index != -1;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fast path for two views: compares the underlying arrays at matching offsets without boxing.
    // Any other list goes through AbstractList's element-by-element comparison.
    if (o instanceof IntArrayView) {
      IntArrayView that = (IntArrayView)o;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        int x = values[start + i];
        if (x != that.values[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    return super.equals(o);
  }

  @Override
  public final Integer get(int index) {
    // With start 2 and end 5, get(1) reads values[3], and index 3 fails the check.
    Preconditions.checkElementIndex(index, this.size());
    return values[start + index];
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Matches List.hashCode because an Integer hashes to its own value, so a view and an equal
    // ArrayList get the same hash.
    for (int i = start; i < end; i++) {
      result = result * 31 + values[i];
    }
    return result;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final int lastIndexOf(Object o) {
    if (o instanceof Integer) {
      int value = (Integer) o;
      int i;
      for (i = end - 1; i >= start; i--) {
        if (values[i] == value) {
          break;
        }
      }
      if (i >= 0) {
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public final Integer set(int index, Integer value) {
    // A null value throws NullPointerException when unboxed, before the array is written.
    Preconditions.checkElementIndex(index, this.size());
    int oldValue = values[start + index];
    values[start + index] = value;
    return oldValue;
  }

  @Override
  public final int size() {
    return end - start;
  }

  @Override
  public final List<Integer> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    // The offsets are relative to this view: taking 1 to 3 from a view that starts at 2 yields a
    // view over values[3, 5).
    return new IntArrayView(fromIndex + this.start, toIndex + this.start, values);
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(5 * size());
    result.append('[');
    result.append(values[start]);

    for (int i = start + 1; i < end; i++) {
      result.append(", ");
      result.append(values[i]);
    }
    result.append(']');
    return result.toString();
  }

  @Override
  public final int indexOf(Object o) {
    if (o instanceof Integer) {
      int value = (Integer) o;
      int i;
      // With values {7, 8, 9, 8}, start 1 and end 4, a search for 8 stops at i = 1 and returns 0.
      for (i = start; i < end; i++) {
        if (values[i] == value) {
          break;
        }
      }
      if (i < end) {
        return i - start;
      }
    }
    return -1;
  }
}
