package app.support;

import app.events7.ResultPayload;

public final class ConfigHolder {

  /**
   * Fixed at construction; the constructor adds no checks, so it may hold null.
   */
  public final ResultPayload config;

  public ConfigHolder(ResultPayload config) {
    this.config = config;
  }
}
