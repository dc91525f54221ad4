/*
 * Gathers unrelated static helpers in one companion object; the class itself holds no state, and
 * its one override is empty. One group reads type references out of proto-style messages, where a
 * flag bit says whether a value is stored inline or must be fetched from a TypeProtoTable by id. A
 * second group maps Kotlin inline and multi-field value classes to their Java classes, unbox-impl
 * methods and wrapped callers. The rest cover main-thread checks and posting, ASCII and snake-case
 * text conversion, word splitting, a seed-0 MurmurHash3 hash, span replacement, a reflective debug
 * dump of message objects, a scan of the leading boxes of an MP4 stream, and suspending until a
 * lifecycle has started. No helper writes the companion's fields, so the helpers can be called in
 * any order.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.internal.ads.zzaev
import com.google.android.gms.internal.ads.zzafa
import com.google.android.gms.internal.ads.zzagc
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParserException

public abstract class HashUtils: DFS.NodeHandler<Any?, Unit>, zzafa {

    /**
     * Empty override, so a call to c with any argument, including null, has no effect in this
     * class.
     */
    override fun c(proto: Any?) {
    }

    public companion object {

        public const val EMPTY_FLAG = 0

        @JvmField
        public val EMPTY_CONTINUATIONS: Array<Continuation<*>> = emptyArray<Continuation<*>>()

        @JvmField
        public val NULL_SENTINEL: Sentinel = Sentinel("NULL", 3)

        @JvmField
        public val UNINITIALIZED_SENTINEL: Sentinel = Sentinel("UNINITIALIZED", 3)

        /**
         * Read only by isCompatibleBrand, which scans it linearly for an exact match, so the order
         * of the entries does not matter.
         */
        @JvmField
        public val KNOWN_TYPES = intArrayOf(1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
                1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552,
                1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686)

        @JvmField
        public val CACHE: SizedCache = SizedCache(16)

        @JvmField
        public val POOL: ObjectPool = ObjectPool(17)

        /**Returns true if ASCII character at index is upper case. */
        @JvmStatic
        public fun isUpperAscii(i: Int, s: String): Boolean {
            // '[' is the character right after 'Z', so the test accepts exactly 'A' through 'Z'.
            // Other capitals, such as accented letters, give false. An index outside the string
            // throws.
            val c = s[i]
            return 'A' <= c && c < '['
        }

        @JvmStatic
        public fun typeOfFlagged(general: TypeProto, table: TypeProtoTable): TypeProto? {
            // Bit 8 means the expanded type is stored inline; otherwise bit 9 means it has to be
            // fetched from the table by expandedTypeId. If both bits are set, the inline value
            // wins because the when branches are checked in order. With neither bit set the result
            // is null. Example: flags 0x200 resolves to table.get(general.expandedTypeId).
            return when {
                general.flags and (1 shl 8) == 1 shl 8 -> general.expandedType
                general.flags and (1 shl 9) == 1 shl 9 -> table.get(general.expandedTypeId)
                else -> null
            }
        }

        @JvmStatic
        public fun decodeIndex(i: Int, str: String): Int {
            // Combines two adjacent chars as base-128 digits, with the first char as the high
            // digit. Example: chars with codes 1 and 5 give (1 shl 7) + 5 = 133. Both i and i + 1
            // must be valid indices.
            return (str[i].code shl 7) + str[i + 1].code
        }

        @JvmStatic
        public fun functionExpandedOrNull(function: FunctionProto, table: TypeProtoTable): TypeProto? {
            // Same inline-or-table pattern as typeOfFlagged, but on bits 5 and 6 of the function's
            // flags. Example: flags 0x20 returns function.expandedType, and 0x40 resolves
            // expandedTypeId through the table.
            return when {
                function.flags and (1 shl 5) == 1 shl 5 -> function.expandedType
                function.flags and (1 shl 6) == 1 shl 6 -> table.get(function.expandedTypeId)
                else -> null
            }
        }

        @JvmStatic
        public fun propertyExpandedOrNull(property: PropertyProto, table: TypeProtoTable): TypeProto? {
            // Uses bits 5 and 6 of the property's flags, checked in that order, with the same
            // inline-first rule as functionExpandedOrNull.
            return when {
                property.flags and (1 shl 5) == 1 shl 5 -> property.expandedType
                property.flags and (1 shl 6) == 1 shl 6 -> table.get(property.expandedTypeId)
                else -> null
            }
        }

        @JvmStatic
        public fun functionReturnType(function: FunctionProto, table: TypeProtoTable): TypeProto? {
            // Bit 3 selects the inline returnType and bit 4 the table lookup by returnTypeId. With
            // neither bit set, the absence is reported through Failures.illegalState, and null is
            // returned only if that call returns normally.
            when {
                function.flags and (1 shl 3) == 1 shl 3 -> return function.returnType
                function.flags and (1 shl 4) == 1 shl 4 -> return table.get(function.returnTypeId)
                else -> {
                    Failures.illegalState("No returnType in ProtoBuf.Function")
                    return null
                }
            }
        }

        @JvmStatic
        public fun propertyReturnType(property: PropertyProto, table: TypeProtoTable): TypeProto? {
            // Same bits 3 and 4 as functionReturnType, applied to the property's flags and fields.
            when {
                property.flags and (1 shl 3) == 1 shl 3 -> return property.returnType
                property.flags and (1 shl 4) == 1 shl 4 -> return table.get(property.returnTypeId)
                else -> {
                    Failures.illegalState("No returnType in ProtoBuf.Property")
                    return null
                }
            }
        }

        @JvmStatic
        public fun runOnMainThread(runnable: Runnable) {
            // Runs synchronously when the caller is already on the main looper's thread, so the
            // runnable has finished by the time this returns. From any other thread it is only
            // queued and runs later.
            if (isMainThread()) {
                runnable.run()
            } else {
                val handler: Handler = Handler(Looper.getMainLooper())
                // Handler.post returns false when the message cannot be queued, for example while
                // the main looper is exiting. That case is turned into a failed state check
                // instead of silently dropping the runnable.
                Assertions.checkState("Unable to post to main thread", handler.post(runnable))
            }
        }

        @JvmStatic
        public fun typeListFromHolder(dimensionHolder: TypeListHolder, table: TypeProtoTable): List<TypeProto> {
            // A non-empty inline typeList is returned as it is. Otherwise each id in typeIdList is
            // resolved through the table, in order. If both lists are empty, the result is an
            // empty list.
            return dimensionHolder.typeList.takeIf { it.isNotEmpty() }
                ?: dimensionHolder.typeIdList.mapTo(
                    ArrayList(CollectionUtils.collectionSizeOrDefault(dimensionHolder.typeIdList, 10))
                ) { index -> table.get(index) }
        }

        @JvmStatic
        public fun javaClassOfKotlinType(type: KotlinTypeRef): Class<*>? {
            // Only an inline class yields a Java class here, because getJavaClassOfDescriptor
            // returns null for everything else. A nullable inline type is rejected in the branch
            // below.
            return getJavaClassOfDescriptor(type.typeConstructor().classifier())?.let { javaClass ->
                if (ModuleChecks.isNullable(type)) {
                    val underlying = DescriptorChecks.underlyingType(type)
                    // A nullable inline type keeps its Java class only when its underlying type
                    // exists, is non-nullable and is not primitive. Any other nullable inline type
                    // gives null, so no unboxing is attempted for it.
                    if (underlying == null || ModuleChecks.isNullable(underlying) || BuiltInTypes.isPrimitiveType(underlying)) {
                        return null
                    }
                }
                javaClass
            }
        }

        @JvmStatic
        public fun getJavaClassOfDescriptor(descriptor: DeclarationDescriptor?): Class<*>? {
            // An inline class whose Java class cannot be resolved raises NotSupportedError with
            // its name and class id, instead of returning null.
            if (descriptor is ClassDescriptor && DescriptorChecks.isInlineClass(descriptor)) {
                return ClassMapping.toJavaClass(descriptor)
                    ?: throw NotSupportedError("Class object for the class " + descriptor.name + " cannot be found (classId="
                        + DescriptorNames.classId(descriptor) + ")")
            }
            // Every descriptor that is not an inline class, including null, ends up here.
            return null
        }

        /**Returns a copy of the string with all ASCII upper case converted into ASCII lower case. */
        @JvmStatic
        public fun toLowerAscii(s: String): String {
            // Only chars that isUpperAscii accepts are lowered, so non-ASCII letters stay as they
            // are. Example: "ÄBc" becomes "Äbc".
            val lowered = StringBuilder(s.length)
            for (i in 0 until s.length) {
                val c = s[i]
                lowered.append(if (isUpperAscii(i, s)) c.lowercaseChar() else c)
            }
            return lowered.toString()
        }

        @JvmStatic
        public fun valueParameterType(parameter: ValueParameterProto, table: TypeProtoTable): TypeProto? {
            // Bit 2 means the type is inline, and bit 3 means it is fetched from the table by
            // typeId. Neither bit is reported through Failures.illegalState, the same way as in
            // functionReturnType.
            when {
                parameter.flags and (1 shl 2) == 1 shl 2 -> return parameter.type
                parameter.flags and (1 shl 3) == 1 shl 3 -> return table.get(parameter.typeId)
                else -> {
                    Failures.illegalState("No type in ProtoBuf.ValueParameter")
                    return null
                }
            }
        }

        @JvmStatic
        public fun typeAliasUnderlying(alias: TypeAliasProto, table: TypeProtoTable): TypeProto? {
            // Reads the underlying type from bit 2 (inline) or bit 3 (table id); a missing value
            // is reported through Failures.illegalState.
            when {
                alias.flags and (1 shl 2) == 1 shl 2 -> return alias.underlyingType
                alias.flags and (1 shl 3) == 1 shl 3 -> return table.get(alias.underlyingTypeId)
                else -> {
                    Failures.illegalState("No underlyingType in ProtoBuf.TypeAlias")
                    return null
                }
            }
        }

        @JvmStatic
        public fun typeArgumentList(argument: TypeArgument, table: TypeProtoTable): List<TypeProto> {
            // Same inline-list-first rule as typeListFromHolder, applied to argumentList and
            // argumentIdList.
            return argument.argumentList.takeIf { it.isNotEmpty() }
                ?: argument.argumentIdList.mapTo(
                    ArrayList(CollectionUtils.collectionSizeOrDefault(argument.argumentIdList, 10))
                ) { argumentId -> table.get(argumentId) }
        }

        @JvmStatic
        public fun murmurHash3(value: String): Int {
            // The hash works on the UTF-8 bytes, so a non-ASCII char adds two to four bytes of
            // input. The hash starts from a seed of 0.
            val data = value.toByteArray(StandardCharsets.UTF_8)
            var h1 = 0
            val len = data.size
            // len4 is the number of whole 4-byte blocks. Example: 7 bytes give one block of bytes
            // 0 to 3, plus a tail of 3 bytes.
            val len4 = len shr 2
            for (i4 in 0 until len4) {
                val i = i4 shl 2
                // Each block is read little-endian. The lower three bytes are masked with 0xFF so
                // that sign extension of a negative byte cannot set higher bits.
                var k = (data[i].toInt() and 0xFF)
                k = k or (data[i + 1].toInt() and 0xFF shl 8)
                k = k or (data[i + 2].toInt() and 0xFF shl 16)
                // No mask is needed for the top byte: after shl 24, the sign-extended bits fall
                // outside the 32-bit Int.
                k = k or (data[i + 3].toInt() shl 24)
                k *= -862048943
                k = k shl 15 or (k ushr 17)
                k *= 461845907
                h1 = h1 xor k
                h1 = h1 shl 13 or (h1 ushr 19)
                h1 = h1 * 5 + -430675100
            }
            var k1 = 0
            // len and 3.inv() is the index of the first tail byte. For 7 bytes that is 4, so the
            // case 3 branch mixes bytes 6, 5 and 4. A length that is a multiple of 4 skips the
            // tail.
            when (len and 0x03) {
                3 -> {
                    k1 = k1 xor (data[(len and 3.inv()) + 2].toInt() and 0xff shl 16)
                    k1 = k1 xor (data[(len and 3.inv()) + 1].toInt() and 0xff shl 8)
                    k1 = k1 xor (data[len and 3.inv()].toInt() and 0xff)
                    k1 *= -862048943
                    k1 = k1 shl 15 or (k1 ushr 17)
                    k1 *= 461845907
                    h1 = h1 xor k1
                }
                2 -> {
                    k1 = k1 xor (data[(len and 3.inv()) + 1].toInt() and 0xff shl 8)
                    k1 = k1 xor (data[len and 3.inv()].toInt() and 0xff)
                    k1 *= -862048943
                    k1 = k1 shl 15 or (k1 ushr 17)
                    k1 *= 461845907
                    h1 = h1 xor k1
                }
                1 -> {
                    k1 = k1 xor (data[len and 3.inv()].toInt() and 0xff)
                    k1 *= -862048943
                    k1 = k1 shl 15 or (k1 ushr 17)
                    k1 *= 461845907
                    h1 = h1 xor k1
                }
            }
            // The length is mixed in before the final avalanche steps. Inputs that differ only by
            // trailing zero bytes therefore still hash differently.
            h1 = h1 xor len
            h1 = h1 xor (h1 ushr 16)
            h1 *= -2048144789
            h1 = h1 xor (h1 ushr 13)
            h1 *= -1028477387
            h1 = h1 xor (h1 ushr 16)
            return h1
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        public fun getUninterruptibly(future: Future<*>): Any? {
            // Retries get() after each interrupt instead of giving up. It only records the
            // interrupt so that the thread's flag can be restored once a result or failure is
            // available.
            var interrupted = false
            while (true) {
                val result = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    // Loops back into future.get(). The interrupt flag is left cleared until the
                    // wait is over, so the retry does not fail again straight away.
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        // Restores the interrupt before rethrowing, so an ExecutionException or
                        // other failure does not hide an interrupt that arrived during the wait.
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        @JvmStatic
        public fun setSpanUnique(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans also returns spans that only overlap the range. Only spans of the same
            // class with exactly the same start, end and exclusive-exclusive flags are removed, so
            // repeated calls replace the span instead of stacking duplicates.
            val spans = builder.getSpans(start, end, span.javaClass)
            for (oldSpan in spans) {
                if (builder.getSpanStart(oldSpan) == start && builder.getSpanEnd(oldSpan) == end
                    && builder.getSpanFlags(oldSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(oldSpan)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** Appends a readable dump of a message object, or of a single value, to [sb2], indented by [sb]. */
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        public fun debugDumpProto(s: String?, o: Any?, sb: StringBuffer, sb2: StringBuffer) {
            // A null value prints nothing, not even its name, so unset fields and null array
            // elements disappear from the dump.
            if (o == null) {
                return
            }

            if (o is ProtoMessage) {
                // Remembers the indent length so that it can be cut back after the nested block.
                // Each nested message adds two spaces.
                val pos = sb.length

                if (s != null) {
                    sb2.append(sb)
                    sb2.append(toSnakeCase(s))
                    sb2.append(" <\n")
                    sb.append("  ")
                }
                val c = o.javaClass
                // Public instance fields
                val fields = c.fields
                for (field in fields) {
                    val modifiers = field.modifiers
                    val fieldName = field.name

                    // Skips cachedSize, non-public and static fields, and any name that starts or
                    // ends with an underscore. Only public instance fields are printed.
                    val skip = "cachedSize" == fieldName || 0 == modifiers and Modifier.PUBLIC || 0 != modifiers and Modifier.STATIC ||
                            fieldName.startsWith("_") || fieldName.endsWith("_")

                    if (!skip) {
                        val clz = field.type
                        val value = field.get(o)
                        // Each element of a non-byte array is dumped as a separate entry under the
                        // field's name. A ByteArray is passed on whole and printed as one escaped
                        // string.
                        if (clz.isArray && clz.componentType != Byte::class.java) {
                            val len = if (value == null) 0 else java.lang.reflect.Array.getLength(value)
                            for (i in 0 until len) {
                                val element = java.lang.reflect.Array.get(value, i)
                                debugDumpProto(fieldName, element, sb, sb2)
                            }
                        } else {
                            debugDumpProto(fieldName, value, sb, sb2)
                        }
                    }
                }

                // Values exposed through has/get accessor pairs
                val methods = c.methods
                // Only a setter that has a matching public hasX and getX pair is used. The
                // getter's value is printed only while hasX returns true, so unset optional values
                // are left out.
                for (method in methods) {
                    val name = method.name
                    if (name.startsWith("set")) {
                        val subName = name.substring(3)

                        val hasMethod = try {
                            c.getMethod("has" + subName)
                        } catch (e: NoSuchMethodException) {
                            continue
                        }
                        if (hasMethod.invoke(o) as Boolean) {
                            val getMethod = try {
                                c.getMethod("get" + subName)
                            } catch (e: NoSuchMethodException) {
                                continue
                            }

                            debugDumpProto(subName, getMethod.invoke(o), sb, sb2)
                        }
                    }
                }

                // A top-level call with a null name prints no wrapper lines, so only the fields
                // appear.
                if (s != null) {
                    sb.setLength(pos)
                    sb2.append(sb)
                    sb2.append(">\n")
                }
            } else {
                // A value that is not a message needs a non-null name here; the !! throws for a
                // null name.
                val protoName = toSnakeCase(s!!)
                sb2.append(sb)
                sb2.append(protoName)
                sb2.append(": ")
                if (o is String) {
                    var text: String = o
                    // Strings longer than 200 chars are cut to 200 and marked with "[...]", unless
                    // they start with "http". Such strings are kept whole.
                    if (!text.startsWith("http") && text.length > 200) {
                        text = text.substring(0, 200) + "[...]"
                    }
                    val safeString = StringBuilder(text.length)
                    for (i in 0 until text.length) {
                        val c = text[i]
                        if (c >= ' ' && c <= '~' && c != '"' && c != '\'') {
                            safeString.append(c)
                        } else {
                            safeString.append(String.format("\\u%04x", c.code))
                        }
                    }
                    text = safeString.toString()
                    sb2.append("\"").append(text).append("\"")
                } else if (o is ByteArray) {
                    sb2.append('"')
                    for (b in o) {
                        val value = b.toInt() and 0xff
                        // Backslash (92) and double quote (34) get a leading backslash. Other
                        // bytes outside 32 to 126 become three-digit octal escapes. Example: byte
                        // 10 prints as \012.
                        if (value == 92 || value == 34) {
                            sb2.append('\\')
                        } else if (value < 32 || value >= 127) {
                            sb2.append(String.format("\\%03o", value))
                            continue
                        }
                        sb2.append(value.toChar())
                    }
                    sb2.append('"')
                } else {
                    sb2.append(o)
                }
                sb2.append("\n")
            }
        }

        @JvmStatic
        public fun splitWords(input: String?, allowApostrophesInsideWords: Boolean): Array<String>? {
            // Returns null only for null input. Text with no letters or digits gives an empty
            // array.
            if (input == null) {
                return null
            }

            val result = ArrayList<String>()
            var foundTokenCharacters = false
            var tokenCharactersStart = 0
            var i = 0

            // The array holds UTF-16 chars, not code points. Character.codePointAt combines a
            // surrogate pair, and charCount then moves i past both chars.
            val codePoints = input.toCharArray()

            while (i < input.length) {
                val codePoint = Character.codePointAt(codePoints, i)
                val charCount = Character.charCount(codePoint)
                if (Character.isLetter(codePoint)) {
                    val unicodeBlock = Character.UnicodeBlock.of(codePoint)
                    // A letter from one of these blocks or ranges becomes its own token. Any word
                    // collected so far is closed first. Example: "ab日本" gives "ab", "日" and "本".
                    if (unicodeBlock === Character.UnicodeBlock.BOPOMOFO ||
                        unicodeBlock === Character.UnicodeBlock.BOPOMOFO_EXTENDED ||
                        unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY ||
                        unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                        unicodeBlock === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                        unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                        unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                        unicodeBlock === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                        unicodeBlock === Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                        unicodeBlock === Character.UnicodeBlock.HANGUL_JAMO ||
                        unicodeBlock === Character.UnicodeBlock.HANGUL_SYLLABLES ||
                        unicodeBlock === Character.UnicodeBlock.HIRAGANA ||
                        unicodeBlock === Character.UnicodeBlock.KATAKANA ||
                        unicodeBlock === Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS ||
                        codePoint in 65382..65437 || codePoint in 65441..65500) {
                        // If a CJK-like language, add the token and stop accumulating characters.
                        if (foundTokenCharacters) {
                            result.add(String(codePoints, tokenCharactersStart, i - tokenCharactersStart))
                            foundTokenCharacters = false
                        }
                        result.add(String(codePoints, i, charCount))
                        i += charCount
                        continue
                    }
                }

                // Letters, digits and combining marks extend the current word. A word starts at
                // the first such char seen while no word is open.
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == Character.NON_SPACING_MARK.toInt() ||
                    Character.getType(codePoint) == Character.COMBINING_SPACING_MARK.toInt()) {
                    if (!foundTokenCharacters) {
                        foundTokenCharacters = true
                        tokenCharactersStart = i
                    }
                } else if (allowApostrophesInsideWords && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (!foundTokenCharacters) {
                        foundTokenCharacters = true
                        tokenCharactersStart = i
                    }
                } else if (foundTokenCharacters) {
                    result.add(String(codePoints, tokenCharactersStart, i - tokenCharactersStart))
                    foundTokenCharacters = false
                }
                i += charCount
            }

            // Closes a word that runs to the end of the input, which no separator has ended.
            if (foundTokenCharacters) {
                result.add(String(codePoints, tokenCharactersStart, i - tokenCharactersStart))
            }

            return result.toTypedArray()
        }

        /** Walks the leading boxes of an MP4 stream and reports whether its file type and fragmentation are acceptable. */
        @JvmStatic
        public fun parseMp4Boxes(
            input: zzaev,
            expectFragmented: Boolean,
            isQuickTime: Boolean
        ): zzagc? {
            val fileSize = input.s()
            // The scan covers at most the first 4096 bytes, or the whole input when input.s() is
            // not -1 and is no more than 4096. Example: a value of 1000 sets the limit to 1000.
            val searchLimit = if (fileSize != -1L && fileSize <= 4096L) fileSize else 4096L
            val bufferCapacity = ByteReader(64)
            var bytesToSearch = searchLimit.toInt()
            var isFragmented = false
            var bytesSearched = 0
            var foundGoodFileType = false
            while (bytesSearched < bytesToSearch) {
                // Reset buffer cursor.
                bufferCapacity.reset(8)
                // Reading each 8-byte header fails softly: if O returns false, the scan stops and
                // the flags gathered so far decide the result.
                if (!input.O(bufferCapacity.data, 0, 8, true)) {
                    break
                }
                var atomSize = bufferCapacity.readUnsignedInt()
                val atomType = bufferCapacity.readInt()
                var headerSize = 8
                // A size field of 1 means that a 64-bit size follows in the next 8 bytes. The
                // header then counts as 16 bytes, and the body skip below uses that.
                if (atomSize == 1L) {
                    // The extended atom size is contained in the next 8 bytes.
                    input.L(bufferCapacity.data, 8, 8)
                    headerSize = 16
                    bufferCapacity.setLimit(16)
                    atomSize = bufferCapacity.readLong()
                } else if (atomSize == 0L) {
                    // A size of 0 means the box runs to the end. Its size is rebuilt as input.s()
                    // − input.n() + 8 only when input.s() is not -1; otherwise it stays 0.
                    val endPosition = input.s()
                    if (endPosition != -1L) {
                        atomSize = endPosition - input.n() + 8L
                    }
                }

                // A size smaller than its header is invalid and ends the scan with an AtomBox
                // result. The one exception is that a single type with an 8-byte header is treated
                // as an empty box. Example: a size of 4 with an 8-byte header returns AtomBox.
                if (atomSize < headerSize.toLong()) {
                    if (atomType == 1718773093 && headerSize == 8) {
                        atomSize = 8L
                    } else {
                        return AtomBox(atomType, headerSize, atomSize)
                    }
                }
                bytesSearched += headerSize

                // This type is not skipped. Instead, its whole size is added to the search limit,
                // capped at the file size when that is known, so the headers of its children are
                // read next.
                if (atomType == 1836019574) {
                    bytesToSearch += atomSize.toInt()
                    if (fileSize != -1L && bytesToSearch > fileSize) {
                        bytesToSearch = fileSize.toInt()
                    }
                    continue
                }

                // The three types excluded here are also not skipped. The loop carries on with the
                // next header found inside them.
                if (atomType != 1953653099 && atomType != 1835297121 && atomType != 1835626086) {
                    // Either of these types proves that the stream is fragmented and ends the scan
                    // at once.
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true
                        break
                    }
                    if (atomType == 1835295092) {
                        foundGoodFileType = true
                    }
                    // A box of this type larger than 1,000,000 bytes ends the scan instead of
                    // being skipped.
                    if (atomType == 1937007212 && atomSize > 1000000L) {
                        break
                    }
                    // bytesSearched already includes the header. Example: with 8 bytes searched
                    // and a 24-byte box, 8 + 16 = 24 must stay below bytesToSearch, or the scan
                    // stops without skipping.
                    if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
                        break
                    }
                    val skipAmount = (atomSize - headerSize).toInt()
                    bytesSearched += skipAmount
                    // This type's body is read instead of skipped. A body shorter than 8 bytes
                    // cannot hold the first int plus the 4 bytes skipped after it, so AtomBox is
                    // returned.
                    if (atomType == 1718909296) {
                        if (skipAmount < 8) {
                            return AtomBox(1718909296, 8, skipAmount.toLong())
                        }
                        bufferCapacity.reset(skipAmount)
                        input.L(bufferCapacity.data, 0, skipAmount)
                        val majorBrand = bufferCapacity.readInt()
                        foundGoodFileType = isCompatibleBrand(majorBrand, isQuickTime) or foundGoodFileType
                        bufferCapacity.skipBytes(4)
                        // Each remaining 4 bytes of the body holds one more int to check, so
                        // leftover bytes beyond a multiple of 4 are ignored.
                        val compatibleBrandsCount: Int = bufferCapacity.bytesLeft() / 4
                        var compatibleBrands: IntArray? = null
                        // The extra ints are only read while no compatible value has been found,
                        // and reading stops at the first match. A failed check therefore keeps the
                        // full list.
                        if (!foundGoodFileType && compatibleBrandsCount > 0) {
                            compatibleBrands = IntArray(compatibleBrandsCount)
                            for (i in 0 until compatibleBrandsCount) {
                                compatibleBrands[i] = bufferCapacity.readInt()
                                if (isCompatibleBrand(compatibleBrands[i], isQuickTime)) {
                                    foundGoodFileType = true
                                    break
                                }
                            }
                        }
                        // When no value in the body is compatible, the scan ends and returns
                        // CacheConfig with the first int and the list that was read (null if the
                        // list was empty).
                        if (!foundGoodFileType) {
                            return CacheConfig(majorBrand, 13, compatibleBrands)
                        }
                    } else if (skipAmount != 0) {
                        input.J(skipAmount)
                    }
                }
            }
            // A scan that never met a compatible type returns EmptyResult.DEFAULT, whatever was
            // seen about fragmentation.
            if (!foundGoodFileType) {
                return EmptyResult.DEFAULT
            }
            if (expectFragmented != isFragmented) {
                // A null result means the type was compatible and the fragmentation matches
                // expectFragmented. A mismatch returns the BoxFlags value for what was actually
                // found.
                return if (isFragmented) BoxFlags.FRAGMENTED else BoxFlags.NOT_FRAGMENTED
            } else {
                return null
            }
        }

        @JvmStatic
        public fun newLinkedHashMapWithCapacity(expectedSize: Int): LinkedHashMap<Any?, Any?> {
            // Sizes the table so that expectedSize entries fit under the default 0.75 load factor
            // without a resize. Example: 12 gives 12 / 0.75 + 1 = 17, and 2 gives 3. Very large
            // sizes fall back to Int.MAX_VALUE instead of overflowing.
            return when {
                expectedSize < 3 -> LinkedHashMap(expectedSize + 1)
                expectedSize < 1073741824 -> LinkedHashMap((expectedSize / 0.75F + 1.0F).toInt())
                else -> LinkedHashMap(Int.MAX_VALUE)
            }
        }

        @JvmStatic
        public fun isCompatibleBrand(fourCc: Int, isQuickTime: Boolean): Boolean {
            // Compares only the upper 24 bits, so any last byte is accepted for this value. One
            // further value is accepted only when isQuickTime is true. Everything else must match
            // KNOWN_TYPES exactly.
            if (fourCc ushr 8 == 3368816) {
                return true
            }
            if (fourCc == 1751476579 && isQuickTime) {
                return true
            }
            for (knownType in KNOWN_TYPES) {
                if (knownType == fourCc) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        public fun toSnakeCase(name: String): String {
            // Lowers the first char and puts an underscore before each later upper-case char.
            // Example: "fooBar" becomes "foo_bar", and "URL" becomes "u_r_l". An empty name gives
            // "".
            val result = StringBuffer()
            for (i in 0 until name.length) {
                var c: Char = name[i]
                if (i != 0) {
                    if (Character.isUpperCase(c)) {
                        result.append('_')
                        c = Character.toLowerCase(c)
                    }
                } else {
                    c = Character.toLowerCase(c)
                }

                result.append(c)
            }

            return result.toString()
        }

        /** Suspends until [lifecycle] has reached at least the started state. */
        @JvmStatic
        public suspend fun whenStarted(lifecycle: LifecycleTracker) {
            // Returns without suspending when the state already compares at or above STARTED. Only
            // an earlier state registers an observer, and when the coroutine resumes depends on
            // StartedObserver.
            if (lifecycle.state >= LifecycleState.STARTED) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                // The observer is removed whether the suspension ends by resumption, by
                // cancellation or by failure, so no observer stays attached to the lifecycle.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        @JvmStatic
        public fun capitalize(s: String): String {
            // '{' is the char right after 'z', so only an ASCII lower-case first letter is raised.
            // Any other string, including an empty one, is returned as it is.
            if (s.length == 0) {
                return s
            }
            val first = s[0]
            if ('a' <= first && first < '{') {
                return StringBuilder(s.length).append(Character.toUpperCase(first)).append(s, 1, s.length).toString()
            }
            return s
        }

        @JvmStatic
        public fun <T> newProxy(c: Class<T>, handler: InvocationHandler?): T? {
            // A null handler gives null instead of a proxy. The proxy is defined in HashUtils'
            // class loader, and Proxy requires c to be an interface visible from that loader.
            return if (handler == null) null else
                c.cast(Proxy.newProxyInstance(HashUtils::class.java.classLoader, arrayOf<Class<*>>(c), handler))
        }

        @JvmStatic
        public fun checkMainThread() {
            // Fails the state check on any thread other than the main looper's.
            Assertions.checkState("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        public fun checkXmlType(value: TypedValue, expectedType: TypeValue?, actualType: TypeValue?, typeName: String, attribute: String): TypeValue? {
            // Types are compared by identity. A mismatch is reported only when an expected type is
            // given, and the message includes value.data. Otherwise the result is the expected
            // type, or the actual type when none is expected.
            if (expectedType != null && expectedType !== actualType) {
                throw XmlPullParserException(
                    TextBuilders.builderOf("Type is ", typeName, " but found ", attribute, ": ").append(value.data).toString()
                )
            }
            return expectedType ?: actualType
        }

        @JvmStatic
        public fun invokeUnboxIfInline(value: Any?, descriptor: CallableMemberDescriptor): Any? {
            var result = value
            // Underlying properties of inline classes are left as they are. For other members, the
            // value is unboxed reflectively only when the member's type maps to an inline Java
            // class.
            if (descriptor !is PropertyDescriptor || !DescriptorChecks.isUnderlyingProperty(descriptor)) {
                val type = typeOfDescriptor(descriptor)
                if (type != null) {
                    val javaClass = javaClassOfKotlinType(type)
                    if (javaClass != null) {
                        result = getUnboxMethod(javaClass, descriptor)!!.invoke(value)
                    }
                }
            }
            return result
        }

        @JvmStatic
        public fun typeArgsOfHolder(dimensionHolder: TypeListHolder, table: TypeProtoTable): List<TypeProto> {
            // Prefers typeArgs when it is non-empty; otherwise every id in typeArgIds is resolved
            // through the table.
            return dimensionHolder.typeArgs.takeIf { it.isNotEmpty() }
                ?: dimensionHolder.typeArgIds.mapTo(
                    ArrayList(CollectionUtils.collectionSizeOrDefault(dimensionHolder.typeArgIds, 10))
                ) { index -> table.get(index) }
        }

        @JvmStatic
        public fun functionTypeParams(function: FunctionProto, table: TypeProtoTable): List<TypeProto> {
            // Same fallback as typeArgsOfHolder, using paramList first and then paramIdList.
            return function.paramList.takeIf { it.isNotEmpty() }
                ?: function.paramIdList.mapTo(
                    ArrayList(CollectionUtils.collectionSizeOrDefault(function.paramIdList, 10))
                ) { paramId -> table.get(paramId) }
        }

        @JvmStatic
        public fun propertyTypeParams(property: PropertyProto, table: TypeProtoTable): List<TypeProto> {
            // Prefers the property's inline paramList; otherwise each id in paramIdList is
            // resolved through the table.
            return property.paramList.takeIf { it.isNotEmpty() }
                ?: property.paramIdList.mapTo(
                    ArrayList(CollectionUtils.collectionSizeOrDefault(property.paramIdList, 10))
                ) { paramId -> table.get(paramId) }
        }

        @JvmStatic
        public fun wrapCallerIfNeeded(caller: Caller<*>, descriptor: CallableMemberDescriptor, isDefault: Boolean): Caller<*> {
            // An underlying property getter is always wrapped. Any other descriptor is wrapped
            // only when an element of Y1() or I() has a multi-field value class type, when o0()'s
            // type is an inline class, or when the type from typeOfDescriptor is a multi-field
            // value class.
            if (!DescriptorChecks.isUnderlyingPropertyGetter(descriptor)) {
                val shouldWrap = descriptor.Y1().any { receiver ->
                    (receiver as ReceiverParameterDescriptor).type.typeConstructor().classifier()
                        ?.let { DescriptorChecks.isMultiFieldValueClass(it) } ?: false
                } || descriptor.I().any { parameter ->
                    (parameter as ValueParameterDescriptor).type.typeConstructor().classifier()
                        ?.let { DescriptorChecks.isMultiFieldValueClass(it) } ?: false
                } || (descriptor.o0()?.typeConstructor()?.classifier()?.let { DescriptorChecks.isInlineClass(it) } ?: false) ||
                    (typeOfDescriptor(descriptor)?.typeConstructor()?.classifier()?.let {
                        DescriptorChecks.isMultiFieldValueClass(it)
                    } ?: false)
                if (!shouldWrap) {
                    return caller
                }
            }

            return InlineCaller(caller, descriptor, isDefault)
        }

        @JvmStatic
        public fun typeAliasExpanded(alias: TypeAliasProto, table: TypeProtoTable): TypeProto? {
            // Reads the expanded type from bit 4 (inline) or bit 5 (table id), reporting a missing
            // value through Failures.illegalState.
            when {
                alias.flags and (1 shl 4) == 1 shl 4 -> return alias.expandedType
                alias.flags and (1 shl 5) == 1 shl 5 -> return table.get(alias.expandedTypeId)
                else -> {
                    Failures.illegalState("No expandedType in ProtoBuf.TypeAlias")
                    return null
                }
            }
        }

        @JvmStatic
        public fun findAnnotation(annotations: Annotations, name: QualifiedName): AnnotationDescriptor? {
            // Returns the first annotation whose r() equals name by Equality.areEqual, or null
            // when none matches, including for empty annotations.
            return annotations.firstOrNull { Equality.areEqual(it.r(), name) }
        }

        @JvmStatic
        public fun toExecutorDispatcher(executor: Executor): CoroutineDispatcherHolder {
            return ExecutorDispatcher(executor)
        }

        @JvmStatic
        public fun typeOfDescriptor(descriptor: CallableMemberDescriptor): KotlinTypeRef? {
            // Q1() takes priority, and its type is used when present. Otherwise, when F1() is
            // present, a constructor takes F1()'s type and other members take i0() of z_3(), but
            // only when z_3() is a ClassDescriptor.
            val vd = descriptor.Q1()
            val cd = descriptor.F1()
            return when {
                vd != null -> vd.type
                cd != null -> if (descriptor is ConstructorDescriptor) cd.type else (descriptor.z_3() as? ClassDescriptor)?.i0()
                else -> null
            }
        }

        @JvmStatic
        public fun getUnboxMethod(c: Class<*>, descriptor: CallableMemberDescriptor): Method? {
            try {
                // The method is looked up by its generated name "unbox-impl". If it is absent, the
                // failure goes to ErrorReporter.fail, and null is returned only if that call
                // returns.
                return c.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                ErrorReporter.fail("No unbox method found in inline class: ", c, " (calling ", descriptor)
                return null
            }
        }

        @JvmStatic
        public fun getUnboxMethods(type: KotlinTypeDelegate): ArrayList<Method>? {
            // Builds one method name per flattened path. Example: the paths "x" and "inner-y" look
            // up "unbox-impl-x" and "unbox-impl-inner-y", in the same order. Types that need no
            // flattening return null before any lookup.
            val paths = unboxedPaths(TypeConversions.toSimpleType(type)) ?: return null
            val unboxedNames = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(paths, 10))
            for (path in paths) {
                unboxedNames.add("unbox-impl-$path")
            }
            val descriptor = type.typeConstructor().classifier()
            val c: Class<*> = ClassMapping.toJavaClass(descriptor as ClassDescriptor)!!
            val methods = ArrayList<Method>(CollectionUtils.collectionSizeOrDefault(unboxedNames, 10))
            for (name in unboxedNames) {
                methods.add(c.getDeclaredMethod(name))
            }
            return methods
        }

        @JvmStatic
        public fun unboxedPaths(type: KotlinTypeDelegate): ArrayList<String>? {
            // Flattens the properties of a multi-field value class recursively. Example: property
            // "a" whose type flattens to "b" and "c" gives "a-b" and "a-c", and a plain property
            // "d" gives "d". Other types return null.
            if (DescriptorChecks.needsMultiFieldFlattening(type)) {
                val descriptor = type.typeConstructor().classifier() as ClassDescriptor
                @Suppress("UNUSED_VARIABLE")
                val marker = DescriptorNames.MARKER
                val representation = descriptor.u2() as? MultiFieldRepresentation
                val properties = representation!!.properties
                val result = ArrayList<String>()
                for (pair in properties) {
                    val propertyName = pair.first as Identifier
                    val paths = unboxedPaths(pair.second as KotlinTypeDelegate)
                    val transformedPaths: List<String> = if (paths != null) {
                        val prefixed = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(paths, 10))
                        for (path in paths) {
                            prefixed.add(propertyName.asString() + "-" + path)
                        }
                        prefixed
                    } else {
                        Lists.singletonList(propertyName.asString())
                    }
                    CollectionAppends.addAll(result, transformedPaths)
                }
                return result
            }

            return null
        }

        @JvmStatic
        public fun asSegment(value: Any?): SegmentNode? {
            // NotFoundMarker.VALUE marks an absent segment, which is reported through
            // Failures.illegalState. A stored null still casts and returns null.
            if (value !== NotFoundMarker.VALUE) {
                return value as SegmentNode?
            }
            Failures.illegalState("Does not contain segment")
            return null
        }

        /**
         * Tests only whether q(name) returns something non-null, without using the result.
         */
        @JvmStatic
        public fun hasAnnotation(
            annotations: Annotations,
            name: QualifiedName
        ): Boolean = annotations.q(name) != null

        @JvmStatic
        public fun isNotFoundMarker(obj: Any?): Boolean {
            // Compared by identity, so only the marker instance itself counts, not an equal
            // object.
            return obj === NotFoundMarker.VALUE
        }

        @JvmStatic
        public fun isMainThread(): Boolean {
            // Compares thread identity with the main looper's thread, so it works on any thread
            // without posting anything.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }
    }
}
