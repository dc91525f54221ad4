/*
 * Kotlin/JVM naming helpers: a static initializer registers two names and builds a class id, and
 * two methods derive a property getter name. Static state is ready once the class loads.
 */
package unnamed;

public abstract class JvmNames {
    public static final hs0 jvmFieldName = new hs0("kotlin.jvm.JvmField");
    public static final tx repeatableContainerClassId;

    static {
        ChannelCollector.register(jvmFieldName);
        ChannelCollector.register(new hs0("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
        repeatableContainerClassId = ChannelCollector.classIdOf("kotlin/jvm/internal/RepeatableContainer", false);
    }

    public static final String getterName(String str) {
        if (startsWithIsPrefix(str)) {
            return str;
        }
        // A name like "isOpen" is returned unchanged; any other name is capitalised and prefixed
        // with "get".
        return "get".concat(HashUtils.capitalize(str));
    }

    public static final boolean startsWithIsPrefix(String str) {
        // Exactly "is" is rejected by the length check. "island" fails because 'l' is lowercase,
        // while "isOpen" passes because 'O' is not.
        if (StringReplacer.startsWith(str, "is", false) && str.length() != 2) {
            char charAt = str.charAt(2);
            // True when the character after "is" is not a lowercase ASCII letter
            if (w21.e(97, charAt) > 0 || w21.e(charAt, 122) > 0) {
                return true;
            }
        }
        return false;
    }
}
