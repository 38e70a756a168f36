package app.zendavo;

/**
 * Carries no fields, so every instance is equal to every other and hashes to 0. The text shown by
 * toString names an empty zendaVoId.
 */
public final class OnOrderZendaVoCtaClick extends ZendaVoEvent {

  public OnOrderZendaVoCtaClick() {
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnOrderZendaVoCtaClick)) {
      return false;
    }
    ((OnOrderZendaVoCtaClick) other).getClass();
    return "".equals("");
  }

  public final int hashCode() {
    return 0;
  }

  public final String toString() {
    return "OnOrderZendaVoCtaClick(zendaVoId=)";
  }
}
