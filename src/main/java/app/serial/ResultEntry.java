/*
 * ResultEntryBase subtype that forwards its value and descriptor unchanged to the base
 * constructor.
 */
package app.serial;

import av.a_2;

public final class ResultEntry extends ResultEntryBase {
    public ResultEntry(ValueBase valueBase, a_2 serialDescriptor) {
        super(valueBase, serialDescriptor);
    }
}
