package dev.pribevia.v2box.box

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class BoxUserModelTest {

    @Test
    fun storedTypeDecidesAdsAndPro() {
        val flags = listOf(1, 5, 6).map { type ->
            ServerStorage.getSettingsKv().encode("userType", type)
            val user = BoxUserModel.getUserFromDatabase()!!
            Triple(user.type, user.isRemoveAds, user.hasPro)
        }
        assertEquals(listOf(Triple(1, false, false), Triple(5, true, false), Triple(6, true, true)), flags)
    }
}
