package app.model.serial;

import kotlinx.serialization.KSerializer;

/** Gives access to the generated serializer. */
public final class SettingsSerializers {
  public final KSerializer serializer() {
    // Returns the shared singleton serializer instance.
    return EventData.INSTANCE;
  }
}
