/*
 * Lazily builds and caches, on one shared instance, the Android Keystore key providers an
 * encrypted keychain uses, and grades how well the device protects keys. A ProviderConfig is
 * probed from the first Context passed in and shared by both providers. The backup provider is
 * created only where StrongBox is supported. getSecurityLevel picks the provider whose key will be
 * used and round-trips test data through it. It then maps the outcome to a level from 1 to 4,
 * which is cached after the first call.
 */
package keychain;

import android.content.Context;
import android.security.keystore.KeyInfo;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.SecretKey;

import keystore.ProviderConfig;
import app.ui9.CryptoHelper;
import app.ui9.GarageMapKt;

public final class KeychainFactory {
    /**
     * Single shared instance; all the caching below lives on it.
     */
    public static final KeychainFactory INSTANCE = new KeychainFactory();
    public final HashMap cache = new HashMap();
    /**
     * Null until a create call succeeds; after a failure it stays null, so the next call tries
     * again.
     */
    public KeyProvider masterKeyProvider;
    public KeyProvider backupKeyProvider;
    /**
     * Probed from the first Context passed in and reused afterwards, even when later calls pass a
     * different Context.
     */
    public ProviderConfig providerConfig;
    /**
     * 0 means not yet computed; once computed, the level is 1 to 4 and is never recomputed.
     */
    public int securityLevel;

    public final KeyProvider getBackupKeyProvider(Context context) {
        if (backupKeyProvider == null) {
            if (providerConfig == null) {
                providerConfig = new ProviderConfig(context);
            }
            ProviderConfig config = providerConfig;
            // Without StrongBox support no backup provider is created, and every call returns
            // null.
            if (config.strongBoxSupported) {
                KeyProvider provider = KeyProvider.create("com.braladex.PowerAuthKeychain.BackupKey", false, config);
                if (provider == null) {
                    GarageMapKt.logError("KeychainFactory: Unable to acquire common backup key provider for EncryptedKeychain.");
                } else {
                    backupKeyProvider = provider;
                }
            }
        }
        return backupKeyProvider;
    }

    public final int getSecurityLevel(Context context) {
        if (securityLevel == 0) {
            // Both providers are fetched first, which also creates the shared ProviderConfig if
            // needed.
            KeyProvider provider = getMasterKeyProvider(context);
            KeyProvider backupProvider = getBackupKeyProvider(context);
            KeyInfo keyInfo = null;
            if (provider != null) {
                ProviderConfig config = (ProviderConfig) provider.config;
                if (config.keyStoreSupported && config.keyStoreEnabled) {
                    // StrongBox present but not enabled: use the backup key provider instead
                    if (config.strongBoxSupported && !config.strongBoxEnabled) {
                        // With the backup missing, the master provider stays in use and the
                        // problem is only logged.
                        if (backupProvider == null) {
                            GarageMapKt.logError("EncryptedKeychain: Backup key provider is required but not provided.");
                        } else {
                            provider = backupProvider;
                        }
                    }
                }
            }
            // The key is fetched here to check that it exists; the key-info lookup fetches it
            // again.
            SecretKey secretKey = provider == null ? null : provider.getSecretKey();
            if (provider != null) {
                // The key-info lookup is serialized on the KeyProvider class lock.
                synchronized (KeyProvider.class) {
                    keyInfo = provider.getKeyInfo(provider.getSecretKey());
                }
            }
            // Without a key or its info, no test runs and the level falls through to 1 below.
            if (secretKey != null && keyInfo != null) {
                ProviderConfig config = (ProviderConfig) provider.config;
                // Round-trip test: empty data, then a fixed non-empty byte string, each encrypted
                // and decrypted with the same key and identifier. Any null or mismatch is logged
                // and leaves the level at 0, which becomes 1.
                if (config.keyStoreSupported && config.keyStoreEnabled) {
                    SecretKey testKey = provider.getSecretKey();
                    if (testKey == null) {
                        GarageMapKt.logError("verifyKeystoreEncryption: Failed to acquire secret key.");
                    } else {
                        byte[] encrypted = CryptoHelper.encrypt(new byte[0], testKey, "TestIdentifier");
                        if (encrypted == null) {
                            GarageMapKt.logError("verifyKeystoreEncryption: Empty data encryption failed.");
                        } else {
                            byte[] decrypted = CryptoHelper.decrypt(encrypted, testKey, "TestIdentifier");
                            if (decrypted == null || !Arrays.equals(new byte[0], decrypted)) {
                                GarageMapKt.logError("verifyKeystoreEncryption: Empty data decryption failed.");
                            } else {
                                // Both the encrypted bytes and the bytes compared after decryption
                                // come from this one array, so the default charset cannot cause a
                                // mismatch.
                                byte[] bytes = "com.braladex.PowerAuthKeychain.IsEncrypted".getBytes(Charset.defaultCharset());
                                byte[] encryptedBytes = CryptoHelper.encrypt(bytes, testKey, "TestIdentifier");
                                if (encryptedBytes == null) {
                                    GarageMapKt.logError("verifyKeystoreEncryption: Non-empty data encryption failed.");
                                } else {
                                    byte[] decryptedBytes = CryptoHelper.decrypt(encryptedBytes, testKey, "TestIdentifier");
                                    if (decryptedBytes == null || !Arrays.equals(bytes, decryptedBytes)) {
                                        GarageMapKt.logError("verifyKeystoreEncryption: Non-empty data decryption failed.");
                                    } else if (keyInfo.isInsideSecureHardware()) {
                                        if (config.strongBoxSupported) {
                                            // Only strongBoxEnabled decides between 4 and 3 here.
                                            if (config.strongBoxSupported && config.strongBoxEnabled) {
                                                securityLevel = 4;
                                            } else {
                                                GarageMapKt.logError("KeychainFactory: StrongBox is supported but not enabled on this device.");
                                                securityLevel = 3;
                                            }
                                        } else {
                                            securityLevel = 3;
                                        }
                                    } else {
                                        securityLevel = 2;
                                    }
                                }
                            }
                        }
                    }
                } else if (config.keyStoreSupported) {
                    GarageMapKt.logError("KeychainFactory: Android KeyStore is supported but not enabled on this device.");
                    securityLevel = 1;
                }
            }
            // Every failed or skipped path ends at 1, so a computed level is never 0 and the cache
            // check at the top holds.
            if (securityLevel == 0) {
                securityLevel = 1;
            }
        }
        return securityLevel;
    }

    public final KeyProvider getMasterKeyProvider(Context context) {
        if (masterKeyProvider == null) {
            if (providerConfig == null) {
                providerConfig = new ProviderConfig(context);
            }
            // Unlike the backup provider, this is attempted whatever the StrongBox support.
            KeyProvider provider = KeyProvider.create("com.braladex.PowerAuthKeychain.MasterKey", true, providerConfig);
            // On failure it logs and returns null, and getSecurityLevel then skips the encryption
            // test and reports level 1.
            if (provider == null) {
                GarageMapKt.logError("KeychainFactory: Unable to acquire common master key provider for EncryptedKeychain.");
            } else {
                masterKeyProvider = provider;
            }
        }
        return masterKeyProvider;
    }
}
