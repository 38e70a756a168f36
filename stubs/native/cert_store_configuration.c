/*
 * Stand-in for the native library cert_store_configuration that JniCertStoreConfigurationResource loads: the
 * certificate store of an environment as [service URL, Base64 public key]. Read from the properties
 * certstore.standin[.<environment>].serviceUrl and .publicKey; unset, both are empty, which the app reads as
 * "no certificate store configured for this environment".
 */
#include "standin_config.h"

JNIEXPORT jobjectArray JNICALL
Java_cz_beldavik_prinenix_library_networking_system_JniCertStoreConfigurationResource_getConfiguration(
        JNIEnv *env, jobject self, jstring buildTypeName) {
    static const char *const keys[] = {"serviceUrl", "publicKey"};
    static const char *const defaults[] = {"", ""};
    return standin_configuration(env, buildTypeName, "certstore.standin", keys, defaults, 2);
}
