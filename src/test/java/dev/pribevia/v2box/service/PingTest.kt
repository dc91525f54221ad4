package dev.pribevia.v2box.service

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.dto.TestServiceMessage
import dev.pribevia.v2box.dto.entities.ProfileItem
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.ConfigType
import unnamed.ServerListViewModel
import unnamed.ServerStorage

/** The Configs tab's delay test (ServerListViewModel.syncSubscriptions, as the tab's ping action calls it) through CoreTestService. */
@RunWith(RobolectricTestRunner::class)
class PingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val servers = mutableListOf<HttpServer>()

    /** A server on this machine that answers every request, the proxied test request included, after waitMs. */
    private fun server(waitMs: Long): Int {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            Thread.sleep(waitMs)
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        servers.add(server)
        return server.address.port
    }

    private fun closedPort() = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

    private fun save(remarks: String, port: Int) = ServerStorage.saveProfile("", ProfileItem(
        ConfigType.HTTP, remarks = remarks, server = "127.0.0.1", serverPort = port.toString(),
    ))

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun startPing(viewModel: ServerListViewModel): CoreTestService {
        ServerListViewModel.refreshState(viewModel)
        waitFor { viewModel.uiState.value.groups.flatMap { it.items }.size == 3 }
        ServerListViewModel.`syncSubscriptions$default`(viewModel, true, 2)
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(CoreTestService::class.java.name, started.component?.className)
        return Robolectric.buildService(CoreTestService::class.java, started).create().startCommand(0, 1).get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    @After
    fun stop() = servers.forEach { it.stop(0) }

    @Test
    fun delaysStoredAndListSorted() {
        val slow = save("slow", server(400))
        val closed = save("closed", closedPort())
        val fast = save("fast", server(0))
        AppPrefs.mmkv().putString("pref_delay_test_url", "http://127.0.0.1:${server(0)}/generate_204")
        val viewModel = ServerListViewModel(app)
        val service = startPing(viewModel)

        waitFor { viewModel.pendingRequestIds.isEmpty() && !viewModel.uiState.value.testAll }
        assertTrue(ServerStorage.getTrafficBytes(fast) in 1..399)
        assertTrue(ServerStorage.getTrafficBytes(slow) >= 400)
        assertEquals(-1L, ServerStorage.getTrafficBytes(closed))
        assertEquals(listOf(fast, slow, closed), viewModel.uiState.value.groups.flatMap { it.items }.map { it.guid })
        waitFor { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun key71StopsRun() {
        val port = server(1500)
        repeat(3) { save("s$it", port) }
        AppPrefs.mmkv().putString("pref_delay_test_url", "http://127.0.0.1:$port/generate_204")
        val viewModel = ServerListViewModel(app)
        val service = startPing(viewModel)
        val worker = service.workers.single()

        service.onStartCommand(Intent(app, CoreTestService::class.java).putExtra("content", TestServiceMessage(71)), 0, 2)
        idle()
        assertTrue(worker.job.isCancelled)
        assertTrue(service.workers.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(viewModel.pendingRequestIds.isEmpty())
    }

    @Test
    fun aStartWithNothingToTestLeavesARunningTestAlone() {
        val port = server(1500)
        repeat(3) { save("s$it", port) }
        AppPrefs.mmkv().putString("pref_delay_test_url", "http://127.0.0.1:$port/generate_204")
        val service = startPing(ServerListViewModel(app))
        val worker = service.workers.single()

        // a subscription that holds no servers
        service.onStartCommand(Intent(app, CoreTestService::class.java).putExtra("content", TestServiceMessage(7, "none")), 0, 2)
        assertFalse(shadowOf(service).isStoppedBySelf)
        assertFalse(worker.job.isCancelled)
        waitFor { shadowOf(service).isStoppedBySelf }
    }
}
