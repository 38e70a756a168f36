/*
 * Holds one injected Provider, set at construction and exposed as a public final field.
 */
package app.support;

import com.google.firebase.inject.Provider;

public final class ConfigHolder {

  public final Provider config;

  public ConfigHolder(Provider config) {
    this.config = config;
  }
}
