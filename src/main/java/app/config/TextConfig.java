/*
 * MqttConfiguration subclass that forwards key, appId and type unchanged to its superclass.
 */
package app.config;

public final class TextConfig extends MqttConfiguration {
    public TextConfig(String key, String appId, String type) {
        super(key, appId, type);
    }
}
