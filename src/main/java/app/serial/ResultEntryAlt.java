/*
 * Second ResultEntryBase subtype that also forwards its value and descriptor straight to the base.
 */
package app.serial;

import av.a_2;

public final class ResultEntryAlt extends ResultEntryBase {
    public ResultEntryAlt(ValueBase valueBase, a_2 serialDescriptor) {
        super(valueBase, serialDescriptor);
    }
}
