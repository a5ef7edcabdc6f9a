/*
 * Gives the JVM a provider named "AndroidKeyStore" that serves key store requests from a PKCS12
 * store held in memory. `install` adds the provider once, and the provider maps the key store type
 * to `Spi` by class name. Each `Spi` forwards every call to its own store, and loading or storing
 * it does nothing.
 */
package testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate

/**
 * The device's "AndroidKeyStore", which Robolectric lacks: a key store kept in memory, registered as
 * the platform does on a device, so that signing out (UserDataManager.removeUser) runs.
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory device key store") {
    /**
     * The security framework creates `Spi` by reflection from this class name, so it has to be a
     * nested class with a no-argument constructor.
     */
    init {
        put("KeyStore.AndroidKeyStore", Spi::class.java.name)
    }

    class Spi : KeyStoreSpi() {
        /**
         * Loading with a null stream creates an empty store; each `Spi` instance has its own, so
         * keys live only as long as that instance.
         */
        private val store = KeyStore.getInstance("PKCS12").apply { load(null) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = store.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = store.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String) = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) = store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = store.deleteEntry(alias)
        override fun engineAliases() = store.aliases()
        override fun engineContainsAlias(alias: String) = store.containsAlias(alias)
        override fun engineSize() = store.size()
        override fun engineIsKeyEntry(alias: String) = store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String) = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        /**
         * No-ops: nothing is written out, and `load` with any stream leaves the store as it is, so
         * the app's usual `load(null)` calls work.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    companion object {
        fun install() {
            // `ServerRule` calls this before every test, and the check keeps the provider from
            // being added more than once in a run.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(DeviceKeyStore())
        }
    }
}
