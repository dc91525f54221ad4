package unnamed

import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ProfileImporterTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(ApplicationProvider.getApplicationContext(), dir.root.path, MMKVLogLevel.LevelInfo)
    }

    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    private val links = listOf(
        "vmess://" + b64("""{"v":"2","ps":"vm 1","add":"vm.example.com","port":"443","id":"b831381d-6324-4d53-ad4f-8cda48b30811","aid":"0","scy":"auto","net":"ws","type":"none","host":"cdn.example.com","path":"/ws","tls":"tls","sni":"vm.example.com"}"""),
        "vless://b831381d-6324-4d53-ad4f-8cda48b30812@vl.example.com:8443?encryption=none&security=reality&sni=www.example.com&fp=chrome&pbk=Zk3aBc&sid=6ba85179&type=grpc&serviceName=gsvc&flow=xtls-rprx-vision#vl%201",
        "trojan://p%40ss@tr.example.com:443?security=tls&sni=tr.example.com&type=tcp#tr1",
        "ss://" + b64("aes-256-gcm:secret") + "@ss.example.com:8388#ss1",
        "socks://" + b64("user:pass") + "@127.0.0.1:1080#so1",
        "hysteria2://hpass@hy.example.com:8443?sni=hy.example.com&obfs=salamander&obfs-password=ob&insecure=1#hy1",
        "wireguard://cGVlcnNlY3JldA%3D%3D@wg.example.com:51820?publickey=cHVia2V5&address=10.0.0.2%2F32&mtu=1420#wg1",
        "pingtunnel://pt.example.com?type=Tcp&password=7#pt1",
    )

    private fun import(text: String): List<ProfileItem> =
        ProfileImporter.importBatchConfig(text, "", true).first.map { AppPrefs.getProfile(it)!! }

    /** The fields a share link carries, to compare two imports of one server. */
    private fun fields(p: ProfileItem) = p.copy(description = null, subscriptionId = "", isLocked = false)

    private fun checkBatch(items: List<ProfileItem>) {
        assertEquals(8, items.size)
        val byType = items.associateBy { it.configType }
        with(byType.getValue(ConfigType.VMESS)) {
            assertEquals(listOf("vm 1", "vm.example.com", "443", "b831381d-6324-4d53-ad4f-8cda48b30811", "ws", "/ws", "tls"),
                listOf(remarks, server, serverPort, password, network, path, security))
        }
        with(byType.getValue(ConfigType.VLESS)) {
            assertEquals(listOf("vl 1", "8443", "reality", "Zk3aBc", "6ba85179", "grpc", "gsvc", "xtls-rprx-vision", "none"),
                listOf(remarks, serverPort, security, publicKey, shortId, network, serviceName, flow, method))
        }
        assertEquals("p@ss", byType.getValue(ConfigType.TROJAN).password)
        with(byType.getValue(ConfigType.SHADOWSOCKS)) { assertEquals(listOf("aes-256-gcm", "secret", "8388"), listOf(method, password, serverPort)) }
        with(byType.getValue(ConfigType.SOCKS)) { assertEquals(listOf("user", "pass", "127.0.0.1"), listOf(username, password, server)) }
        with(byType.getValue(ConfigType.HYSTERIA2)) {
            assertEquals(listOf("hpass", "salamander", "ob", "hy.example.com"), listOf(password, obfs, obfsPassword, sni))
            assertEquals(true, insecure)
        }
        with(byType.getValue(ConfigType.WIREGUARD)) {
            assertEquals(listOf("cGVlcnNlY3JldA==", "cHVia2V5", "10.0.0.2/32"), listOf(secretKey, publicKey, localAddress))
            assertEquals(1420, mtu)
        }
        with(byType.getValue(ConfigType.PING)) { assertEquals(listOf("pt1", "0", "Tcp", "7"), listOf(remarks, serverPort, mode, password)) }
    }

    @Test
    fun batchAndBase64BatchAreStoredWithTheirFields() {
        checkBatch(import(links.joinToString("\n")))
        checkBatch(import(b64(links.joinToString("\n"))))
    }

    @Test
    fun invalidLineFailsAndTheRestImport() {
        val text = (links.take(3) + "vless://no-query@bad.example.com:1#x" + links.drop(3)).joinToString("\n")
        assertEquals(8, import(text).size)
    }

    @Test
    fun lockedLinkImportsOnlyForItsDevice() {
        val guid = ProfileImporter.importBatchConfig(links[1], "", true).first.single()
        val locked = ProfileImporter.makeLockedLink("device-A", guid)!!
        AppPrefs.prefs.putString("user_uuid_string", "device-B")
        assertEquals(Pair(emptyList<String>(), -1), ProfileImporter.importBatchConfig(locked, "", true))
        AppPrefs.prefs.putString("user_uuid_string", "device-A")
        val imported = import(locked).single()
        assertTrue(imported.isLocked)
        assertEquals("device-A", imported.deviceID)
    }

    @Test
    fun shareLinkOfStoredProfileImportsBackToTheSameFields() {
        val guids = ProfileImporter.importBatchConfig((links + "http://user:pass@hp.example.com:3128#hp1").joinToString("\n"), "", true).first
        for (guid in guids) {
            val link = ProfileImporter.getShareLink(guid, "")
            assertEquals(link, fields(AppPrefs.getProfile(guid)!!), fields(import(link).single()))
        }
    }
}
