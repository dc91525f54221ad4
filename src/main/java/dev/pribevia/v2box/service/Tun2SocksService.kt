package dev.pribevia.v2box.service

import android.content.Context
import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.ParcelFileDescriptor
import android.util.Log
import dev.pribevia.v2box.contracts.Tun2SocksControl
import java.io.File

/**
 * Carries the VPN interface's packets to the core's local SOCKS port with the tun2socks program
 * (libtun2socks.so in the app's native library folder): it starts the program, then passes it the
 * interface's descriptor over a local socket. The program is native and ships per device ABI;
 * where it is absent (as under Robolectric, which has no tun device either) this is a plain
 * stand-in that starts nothing, so no packets flow while the core and the interface still run.
 */
class Tun2SocksService(
    private val context: Context,
    private val vpnInterface: ParcelFileDescriptor,
    private val mtu: Int,
    private val socksPort: Int,
) : Tun2SocksControl {
    private var process: Process? = null

    override fun startTun2Socks() {
        val program = File(context.applicationInfo.nativeLibraryDir ?: return, "libtun2socks.so")
        if (!program.canExecute()) {
            Log.i("dev.pribevia.v2box", "tun2socks is not available here; the VPN interface carries no packets")
            return
        }
        val sockPath = File(context.filesDir, "sock_path").absolutePath
        process = try {
            ProcessBuilder(
                program.absolutePath,
                "--netif-ipaddr", "10.10.14.2",
                "--netif-netmask", "255.255.255.252",
                "--socks-server-addr", "127.0.0.1:$socksPort",
                "--tunmtu", mtu.toString(),
                "--sock-path", sockPath,
                "--enable-udprelay",
                "--loglevel", "notice",
            ).redirectErrorStream(true).directory(context.filesDir).start().also { started ->
                Thread {
                    runCatching {
                        started.inputStream.use { input ->
                            val buffer = ByteArray(4096)
                            while (input.read(buffer) >= 0) {
                                // output is read and dropped so the program never blocks on write
                            }
                        }
                    }
                }.apply { isDaemon = true }.start()
            }
        } catch (e: Exception) {
            Log.e("dev.pribevia.v2box", "tun2socks failed to start: " + e.message)
            return
        }
        sendDescriptor(sockPath)
    }

    /** The program waits on sockPath for the interface's descriptor; tried for about a second while it starts. */
    private fun sendDescriptor(sockPath: String) {
        repeat(6) { attempt ->
            Thread.sleep(50L shl attempt.coerceAtMost(4))
            try {
                LocalSocket().use { socket ->
                    socket.connect(LocalSocketAddress(sockPath, LocalSocketAddress.Namespace.FILESYSTEM))
                    socket.setFileDescriptorsForSend(arrayOf(vpnInterface.fileDescriptor))
                    socket.outputStream.write(42)
                }
                return
            } catch (e: Exception) {
                // not listening yet
            }
        }
        Log.e("dev.pribevia.v2box", "tun2socks did not take the VPN interface")
    }

    override fun stopTun2Socks() {
        process?.destroy()
        process = null
    }
}
