/*
 * Fixed, random-access list view over a ByteString array, with an int array of offsets kept
 * alongside it. Lookups reject non-ByteString arguments before the inherited search runs.
 */
package io;

import java.util.RandomAccess;

import okio.ByteString;

import kotlin.collections.AbstractList;

public final class ByteStringList extends AbstractList implements RandomAccess {
    /**
     * Backs get and getSize directly, so the list's size is the array length.
     */
    public final ByteString[] byteStrings;
    public final int[] segmentOffsets;

    /**
     * Stores both arrays as given, so later changes to either array show through the list.
     */
    public ByteStringList(ByteString[] commissionSpecArr, int[] iArr) {
        this.byteStrings = commissionSpecArr;
        this.segmentOffsets = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a ByteString, null included, is reported absent without a search.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int i) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array.
        return this.byteStrings[i];
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            // A non-ByteString argument gives -1 directly, as does a missing element.
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            // Non-ByteString arguments give -1 without scanning the list.
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
