/*
 * Represents a function reference bound to an optional receiver, described by its arity, owning
 * class, name and JVM signature, so references compare and hash by value. equals and hashCode read
 * the same seven fields, so equal references always get equal hashes.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

open class AdaptedCallableReference(
    final override val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    flags: Int,
) : FunctionBase<Any?>, Serializable {
    /**
     * Always false, so it never tells two references apart in equals or hashCode.
     */
    @JvmField
    val isTopLevel: Boolean = false

    @JvmField
    val flags: Int = flags shr 1

    final override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AdaptedCallableReference) {
                if (isTopLevel == other.isTopLevel && arity == other.arity && flags == other.flags &&
                    receiver == other.receiver && owner == other.owner && name == other.name &&
                    signature == other.signature
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = (receiver?.hashCode() ?: 0) * 31
        result = (owner.hashCode() + result) * 31
        result = (name.hashCode() + result) * 31
        result = (signature.hashCode() + result) * 31
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = (result + if (isTopLevel) 1231 else 1237) * 31 + arity
        return result * 31 + flags
    }

    final override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
