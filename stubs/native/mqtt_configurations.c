/*
 * Stand-in for the native library mqtt_configurations that JniMqttConfigurationResource loads: the MQTT
 * broker of an environment as [auth method, broker URI, user name, password]. Read from the properties
 * mqtt.standin[.<environment>].method, .serverUri, .username and .password; unset, the app signs in to a
 * broker on this machine with its access token ("token_auth"), as it does against the real one.
 */
#include "standin_config.h"

JNIEXPORT jobjectArray JNICALL
Java_cz_beldavik_prinenix_library_asyncmessages_system_JniMqttConfigurationResource_getConfiguration(
        JNIEnv *env, jobject self, jstring environment) {
    static const char *const keys[] = {"method", "serverUri", "username", "password"};
    static const char *const defaults[] = {"token_auth", "tcp://127.0.0.1:1883", "", ""};
    return standin_configuration(env, environment, "mqtt.standin", keys, defaults, 4);
}
