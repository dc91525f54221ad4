package dev.pribevia.v2box.ui

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppPrefs
import unnamed.ConfigType

@RunWith(RobolectricTestRunner::class)
class ServerActivityTest {

    // As the Configs tab's add popup starts it: the type's value and the local subscription
    private fun open(type: ConfigType? = null, guid: String? = null): ServerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ServerActivity::class.java)
        type?.let { intent.putExtra("createConfigType", it.value).putExtra("subscriptionId", "") }
        guid?.let { intent.putExtra("guid", it) }
        return Robolectric.buildActivity(ServerActivity::class.java, intent).setup().get()
    }

    private fun ServerActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun ServerActivity.choose(id: Int, value: String, array: Int) {
        findViewById<Spinner>(id)!!.setSelection(resources.getStringArray(array).indexOf(value))
        ShadowLooper.idleMainLooper()
    }

    private fun ServerActivity.save() = shadowOf(this).clickMenuItem(R.id.save_config)

    private fun saved(): ProfileItem = AppPrefs.getProfile(AppPrefs.mmkv().getString("last_mutated_guid"))

    @Test
    fun savesANewVmessServer() {
        val activity = open(ConfigType.VMESS)
        activity.type(R.id.et_remarks, "vm")
        activity.type(R.id.et_address, "vm.example.org")
        activity.type(R.id.et_port, "8443")
        activity.type(R.id.et_id, "b831381d-6324-4d53-ad4f-8cda48b30811")
        activity.choose(R.id.sp_security, "aes-128-gcm", R.array.vmess_securitys)
        activity.choose(R.id.sp_network, "ws", R.array.networks)
        activity.type(R.id.et_request_host, "cdn.example.org")
        activity.type(R.id.et_path, "/ray")
        activity.save()

        assertTrue(activity.isFinishing)
        val item = saved()
        assertEquals(ConfigType.VMESS, item.configType)
        assertEquals("vm", item.remarks)
        assertEquals("vm.example.org", item.server)
        assertEquals("8443", item.serverPort)
        assertEquals("b831381d-6324-4d53-ad4f-8cda48b30811", item.password)
        assertEquals("aes-128-gcm", item.method)
        assertEquals("ws", item.network)
        assertEquals("cdn.example.org", item.host)
        assertEquals("/ray", item.path)
    }

    @Test
    fun savesANewTrojanServerWithTls() {
        val activity = open(ConfigType.TROJAN)
        activity.type(R.id.et_remarks, "tj")
        activity.type(R.id.et_address, "tj.example.org")
        activity.type(R.id.et_id, "secret")
        activity.choose(R.id.sp_stream_security, "tls", R.array.streamsecuritys)
        activity.type(R.id.et_sni, "sni.example.org")
        activity.choose(R.id.sp_stream_fingerprint, "chrome", R.array.streamsecurity_utls)
        activity.save()

        val item = saved()
        assertEquals(ConfigType.TROJAN, item.configType)
        assertEquals("tj.example.org", item.server)
        assertEquals("443", item.serverPort)
        assertEquals("secret", item.password)
        assertEquals("tls", item.security)
        assertEquals("sni.example.org", item.sni)
        assertEquals("chrome", item.fingerPrint)
        assertEquals("tcp", item.network)
    }

    @Test
    fun editsAStoredServer() {
        val stored = ProfileItem.create(ConfigType.TROJAN).apply {
            remarks = "old"; server = "a.example.org"; serverPort = "443"; password = "pw"; security = "tls"; sni = "s.example.org"
        }
        val guid = AppPrefs.saveProfile("", stored)
        val activity = open(guid = guid)
        assertEquals("a.example.org", activity.findViewById<EditText>(R.id.et_address)!!.text.toString())
        assertEquals("s.example.org", activity.findViewById<EditText>(R.id.et_sni)!!.text.toString())

        activity.type(R.id.et_remarks, "new")
        activity.save()

        assertEquals(guid, AppPrefs.mmkv().getString("last_mutated_guid"))
        val item = AppPrefs.getProfile(guid)
        assertEquals("new", item.remarks)
        assertEquals("pw", item.password)
        assertEquals("s.example.org", item.sni)
    }

    @Test
    fun anEmptyAddressIsRefusedAndNothingStored() {
        val activity = open(ConfigType.VMESS)
        activity.type(R.id.et_remarks, "no address")
        activity.type(R.id.et_id, "b831381d-6324-4d53-ad4f-8cda48b30811")
        activity.save()

        assertEquals(activity.getString(R.string.server_lab_address), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(AppPrefs.getProfileIds().isEmpty())
    }

    @Test
    fun deletesAServerAfterConfirming() {
        AppPrefs.saveProfile("", ProfileItem.create(ConfigType.SOCKS).apply { remarks = "selected"; server = "a"; serverPort = "1" })
        val guid = AppPrefs.saveProfile("", ProfileItem.create(ConfigType.SOCKS).apply { remarks = "other"; server = "b"; serverPort = "2" })
        AppPrefs.mmkv().putBoolean("pref_confirm_remove", true)
        val activity = open(guid = guid)
        shadowOf(activity).clickMenuItem(R.id.del_config)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertNull(AppPrefs.getProfile(guid))
        assertEquals(1, AppPrefs.getProfileIds().size)
    }

    @Test
    fun theSshEditorMasksThePassword() {
        val password = open(ConfigType.SSH).getPasswordInput()
        assertTrue(password.transformationMethod is android.text.method.PasswordTransformationMethod)
    }

    @Test
    fun howToUseOpensTheHelpPage() {
        val activity = open(ConfigType.DNSTT)
        activity.findViewById<android.view.View>(R.id.linHowToUse)!!.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://code.example/dnstt-deploy", started.dataString)
    }
}
