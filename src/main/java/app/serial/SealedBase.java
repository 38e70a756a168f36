/*
 * Abstract root serialized by SealedBaseSerializer, with a static companion that returns that
 * serializer.
 */
package app.serial;

import kotlinx.serialization.Serializable;

@Serializable(with = SealedBaseSerializer.class)
public abstract class SealedBase {
    public static final SealedCompanion Companion = new SealedCompanion();
}
