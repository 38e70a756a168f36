package app.support;

import app.p2c.Metadata;

/**
 * The arms of DateConverter that callers build: the type descriptors of the car link's messages (kind 19: the static
 * info response, StaticInfoMessage; kind 21: the vehicle data response and the normal-priority trajectory info), with
 * the message id and type code that the original's scale() and threshold() give those kinds. The original (left out
 * of the build) merges them with measurement flag readers, task stubs and a key factory that no caller builds; any
 * other kind throws IllegalStateException.
 */
public final class DateConverter implements Metadata {
  public final int kind;

  public DateConverter(int i) {
    this.kind = i;
  }

  @Override
  public byte getMessageId() {
    switch (kind) {
      case 19:
        return 4;
      case 21:
        return 4;
      default:
        throw new IllegalStateException("DateConverter kind " + kind + " is built by no caller");
    }
  }

  @Override
  public long getTypeCode() {
    switch (kind) {
      case 19:
        return 5931312177519525888L;
      case 21:
        return 6216454029803782144L;
      default:
        throw new IllegalStateException("DateConverter kind " + kind + " is built by no caller");
    }
  }
}
