/*
 * Wraps a Java Class object to answer Kotlin-style questions about it: qualified and simple names,
 * instance checks, and identity. Names come from StringUtils lookups on the Java class name.
 * Array, local and anonymous classes are handled as special cases before the code falls back to
 * the Java names. Instance checks send function types to an arity test, using the FunctionN table
 * in the companion, and send all other types to Class.isInstance.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.KotlinGenericDeclaration

/**
 * Reflection of JVM classes.
 */
class ClassReference(val jClass: Class<*>) : KClass<Any>, ClassBasedDeclarationContainer, KotlinGenericDeclaration {
    /**
     * withIndex pairs each class with its list position, so Function0 maps to 0 and Function22
     * maps to 22; a lookup for any other class returns null.
     */
    companion object {
        /**
         * Maps each FunctionN class to its arity N.
         */
        @JvmField
        val functionClassIds: Map<Class<*>, Int> = listOf<Class<*>>(
            kotlin.jvm.functions.Function0::class.java,
            kotlin.jvm.functions.Function1::class.java,
            kotlin.jvm.functions.Function2::class.java,
            kotlin.jvm.functions.Function3::class.java,
            kotlin.jvm.functions.Function4::class.java,
            kotlin.jvm.functions.Function5::class.java,
            kotlin.jvm.functions.Function6::class.java,
            kotlin.jvm.functions.Function7::class.java,
            kotlin.jvm.functions.Function8::class.java,
            kotlin.jvm.functions.Function9::class.java,
            kotlin.jvm.functions.Function10::class.java,
            kotlin.jvm.functions.Function11::class.java,
            kotlin.jvm.functions.Function12::class.java,
            kotlin.jvm.functions.Function13::class.java,
            kotlin.jvm.functions.Function14::class.java,
            kotlin.jvm.functions.Function15::class.java,
            kotlin.jvm.functions.Function16::class.java,
            kotlin.jvm.functions.Function17::class.java,
            kotlin.jvm.functions.Function18::class.java,
            kotlin.jvm.functions.Function19::class.java,
            kotlin.jvm.functions.Function20::class.java,
            kotlin.jvm.functions.Function21::class.java,
            kotlin.jvm.functions.Function22::class.java,
        )
            .withIndex().associate { (i, c) -> c to i }
    }

    /**
     * Equality and hashCode both go through StringUtils.javaObjectType, so two references that map
     * to the same value there compare equal and also hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && StringUtils.javaObjectType(this) == StringUtils.javaObjectType(other)

    override fun hashCode(): Int = StringUtils.javaObjectType(this).hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

    override fun X(): String? = when {
        // Anonymous and local classes get null here rather than a name.
        jClass.isAnonymousClass || jClass.isLocalClass -> null
        jClass.isArray -> {
            val componentType = jClass.componentType
            // Only primitive component types get a specific name, built from the looked-up
            // component name plus Array; object arrays, or a failed lookup, give kotlin.Array.
            if (componentType.isPrimitive)
                StringUtils.kotlinQualifiedName(componentType.name)?.plus("Array")
                    ?: "kotlin.Array"
            else
                "kotlin.Array"
        }

        else -> StringUtils.kotlinQualifiedName(jClass.name) ?: jClass.canonicalName
    }

    override fun Y(): String? = when {
        jClass.isAnonymousClass -> null
        jClass.isLocalClass -> {
            val name = jClass.simpleName
            when {
                // For a local class, the prefix up to and including the enclosing method or
                // constructor name and '$' is cut off; if that text is not in the name, the whole
                // simple name is kept.
                jClass.enclosingMethod != null -> Strings.substringAfter(name, jClass.enclosingMethod.name + "$", name)
                jClass.enclosingConstructor != null -> Strings.substringAfter(name, jClass.enclosingConstructor.name + "$", name)
                else -> {
                    val indexAfterDollar = Strings.findChar(name, '$', 0, 6) + 1
                    // If findChar yields -1, indexAfterDollar becomes 0 and the whole name is
                    // kept.
                    if (indexAfterDollar == 0) name else name.substring(indexAfterDollar)
                }
            }
        }

        jClass.isArray -> {
            val componentType = jClass.componentType
            if (componentType.isPrimitive)
                StringUtils.kotlinSimpleName(componentType.name)?.plus("Array") ?: "Array"
            else
                "Array"
        }

        else -> StringUtils.kotlinSimpleName(jClass.name) ?: jClass.simpleName
    }

    override fun W(): Boolean = throw NotSupportedError()

    /**
     * A FunctionN class returns straight from the let block with the arity test. A primitive class
     * is swapped for the type given by javaObjectType, because Class.isInstance is false for every
     * value on a primitive class.
     */
    override fun Z(value: Any?): Boolean {
        val type = functionClassIds[jClass]?.let {
            return BoxingHelper.isFunctionOfArity(
                it,
                value
            )
        } ?: if (jClass.isPrimitive) {
            StringUtils.javaObjectType(PrimitiveTypes.instance.kotlinClass(jClass)) as Class<*>
        } else {
            jClass
        }

        return type.isInstance(value)
    }

    override fun a(): Class<*> = jClass
}
