package app.model.serial;

import kotlinx.serialization.KSerializer;

/** Gives access to the generated serializer. */
public final class StatusSerializers {
  public final KSerializer serializer() {
    // Returns the shared singleton serializer instance.
    return CarStatus.INSTANCE;
  }
}
