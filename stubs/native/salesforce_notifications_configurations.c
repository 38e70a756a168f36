/*
 * Stand-in for the native library salesforce_notifications_configurations that SalesforceConfigurationResource
 * loads: the Marketing Cloud app of an environment as [application id, access token, MID, server URL]. Read
 * from the properties salesforce.standin[.<environment>].applicationId, .accessToken, .marketingId and
 * .serverUrl; unset, they are empty (no Marketing Cloud app configured).
 */
#include "standin_config.h"

JNIEXPORT jobjectArray JNICALL
Java_cz_beldavik_prinenix_library_salesforce_system_SalesforceConfigurationResource_getConfigurationSecrets(
        JNIEnv *env, jobject self, jstring environment) {
    static const char *const keys[] = {"applicationId", "accessToken", "marketingId", "serverUrl"};
    static const char *const defaults[] = {"", "", "", ""};
    return standin_configuration(env, environment, "salesforce.standin", keys, defaults, 4);
}
