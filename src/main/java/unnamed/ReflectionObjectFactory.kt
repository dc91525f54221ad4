/*
 * Supplies the reflection objects for Kotlin class, package, function and property references.
 * Class and package lookups wrap the Java class in new reference objects. Function and property
 * lookups return the given reference unchanged, because each reference type already implements the
 * requested interface. Every member is open, so a subclass can substitute other implementations.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionObjectFactory {
    open fun reflectClass(clazz : Class<*>) : KClass<*> {
        return JavaClassReference(clazz)
    }

    open fun reflectFunction(function: BoundFunctionReference) : KFunction<*> {
        return function
    }

    open fun reflectDeclarations(clazz : Class<*>) : KDeclarationContainer {
        return JavaPackageReference(clazz)
    }

    open fun reflectMutableProperty1(mutableProperty1: MutableProperty1Reference) : KMutableProperty1<*, *> {
        return mutableProperty1
    }

    open fun reflectProperty0(property0: Property0Reference) : KProperty0<*> {
        return property0
    }

    open fun reflectProperty1(property1: Property1Reference) : KProperty1<*, *> {
        return property1
    }

    open fun reflectProperty2(property2: Property2Reference) : KProperty2<*, *, *> {
        return property2
    }

    open fun lambdaTypeName(base: LambdaBase) : String {
        return baseTypeName(base)
    }

    // Renders the first generic interface, without the "kotlin.jvm.functions." prefix
    open fun baseTypeName(base: FunctionBase<*>) : String {
        // Throws ArrayIndexOutOfBoundsException if the class implements no interface.
        val string = (base::class.java.genericInterfaces[0].toString())
        // 21 is the length of the prefix, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>"; any other name is returned whole.
        return string.takeIf { it.startsWith("kotlin.jvm.functions.") }
                ?.let { it.substring(21) } ?: string
    }
}
