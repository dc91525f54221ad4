package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.KeyAgreement

/**
 * This device's P-256 key pair, made once and kept in the settings store. Files exported for
 * recipients wrap their key to recipients' public keys; this device opens those wrapped to its own.
 */
object DeviceKeys {
    @JvmField
    val deviceKeyLock = DeviceKeyLock()

    @JvmStatic
    fun currentDeviceKey(): DeviceKey? = deviceKeyLock.load()
}

class DeviceKey(val publicKeyBytes: ByteArray, val privateKey: PrivateKey)

class DeviceKeyLock {
    private var key: DeviceKey? = null

    @Synchronized
    fun load(): DeviceKey? {
        key?.let { return it }
        val store = ServerStorage.getRoutingPrefsKv()
        val storedPrivate = store.decodeString(PRIVATE_KEY)
        val storedPublic = store.decodeString(PUBLIC_KEY)
        key = try {
            if (storedPrivate != null && storedPublic != null) {
                val privateKey = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(storedPrivate, Base64.NO_WRAP)))
                DeviceKey(Base64.decode(storedPublic, Base64.NO_WRAP), privateKey)
            } else {
                val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
                val publicBytes = EcKeys.encodePublicKey(pair.public as ECPublicKey)
                store.encode(PRIVATE_KEY, Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP))
                store.encode(PUBLIC_KEY, Base64.encodeToString(publicBytes, Base64.NO_WRAP))
                DeviceKey(publicBytes, pair.private)
            }
        } catch (_: Exception) {
            null
        }
        return key
    }

    /** The ECDH secret between this device's private key and [peer]. */
    fun sharedSecret(peer: PublicKey): ByteArray {
        val own = load() ?: throw IllegalStateException("No device key")
        return KeyAgreement.getInstance("ECDH").apply {
            init(own.privateKey)
            doPhase(peer, true)
        }.generateSecret()
    }

    private companion object {
        const val PRIVATE_KEY = "device_private_key"
        const val PUBLIC_KEY = "device_public_key"
    }
}
