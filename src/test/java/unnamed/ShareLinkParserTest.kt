package unnamed

import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** masque://, dnstt:// and masterdns:// links through the importer (the registry's ShareLinkParser). */
@RunWith(RobolectricTestRunner::class)
class ShareLinkParserTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(ApplicationProvider.getApplicationContext(), dir.root.path, MMKVLogLevel.LevelInfo)
    }

    private fun import(link: String): ProfileItem =
        ProfileImporter.importBatchConfig(link, "", true).first.single().let { AppPrefs.getProfile(it)!! }

    @Test
    fun masqueLink() {
        val p = import("masque://c2VjcmV0@mq.example.com:8443?publickey=UFVC&alpn=h2&address=172.16.0.2%2F32&dns=1.1.1.1#mq%201")
        assertEquals(ConfigType.MASQUE, p.configType)
        assertEquals(listOf("mq 1", "mq.example.com", "8443", "c2VjcmV0", "UFVC", "172.16.0.2/32", "1.1.1.1", "h2", "tls"),
            listOf(p.remarks, p.server, p.serverPort, p.secretKey, p.publicKey, p.localAddress, p.remoteDNS, p.alpn, p.security))
    }

    @Test
    fun dnsttLinkWithDoublyEncodedRemarks() {
        val p = import("dnstt://pubkey@t.example.com:53?dns=9.9.9.9:53#dn%2520one")
        assertEquals(ConfigType.DNSTT, p.configType)
        assertEquals(listOf("dn one", "t.example.com", "53", "pubkey", "9.9.9.9:53"),
            listOf(p.remarks, p.server, p.serverPort, p.password, p.host))
    }

    @Test
    fun masterDnsLinkSurvivesExportAndImport() {
        val config = """{"domain":"t.example.com","key":"k1","method":2,"protocol":"SOCKS5","resolvers":["8.8.8.8","1.1.1.1"]}"""
        val guid = AppPrefs.saveProfile("", ProfileItem.create(ConfigType.MASTERDNS).apply {
            remarks = "md"; masterDnsConfig = config; server = "t.example.com"; serverPort = "53"
        })
        val link = ProfileImporter.getShareLink(guid, "")
        val p = import(link)
        val text = p.masterDnsConfig!!
        assertEquals(listOf("md", "t.example.com", "53"), listOf(p.remarks, p.server, p.serverPort))
        assertEquals(listOf("k1", "t.example.com"), listOf(MasterDnsParser.string(text, "key"), MasterDnsParser.domain(text)))
        assertEquals(listOf("8.8.8.8", "1.1.1.1"), MasterDnsParser.resolvers(text))
        assertEquals(listOf(false, false), listOf(text.contains("\"ps\""), text.contains("\"\"")))
    }
}
