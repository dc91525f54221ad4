package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerStorageTest {

    @Test
    fun firstSavedProfileIsSelectedAndRemovingItClearsSelectionAndList() {
        val first = ProfileItem.create(ConfigType.HYSTERIA2).apply { remarks = "a"; server = "127.0.0.1"; serverPort = "8443" }
        val firstId = ServerStorage.saveProfile("", first)
        val secondId = ServerStorage.saveProfile("", ProfileItem.create(ConfigType.VLESS).apply { remarks = "b" })

        assertEquals(first, ServerStorage.getProfile(firstId))
        assertEquals(firstId, ServerStorage.getSelectedServerId())
        assertEquals(listOf(secondId, firstId), ServerStorage.getAllProfileIds())

        ServerStorage.removeProfile(firstId)
        assertNull(ServerStorage.getSelectedServerId())
        assertNull(ServerStorage.getProfile(firstId))
        assertEquals(listOf(secondId), ServerStorage.getAllProfileIds())
    }
}
