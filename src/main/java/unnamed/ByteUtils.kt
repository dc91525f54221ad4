package unnamed

object ByteUtils {
    /** A value equal for equal byte contents, for use as a map or set key. */
    @JvmStatic
    fun contentKey(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
