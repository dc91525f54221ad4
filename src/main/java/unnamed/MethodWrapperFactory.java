/*
 * Shared function object that wraps each Method it is given in a new MethodWrapper; the base class
 * records arity 1, MethodWrapper as owner, and its constructor's name and JVM signature.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class MethodWrapperFactory extends FunctionReferenceBase implements Function1 {
    public static final MethodWrapperFactory INSTANCE = new MethodWrapperFactory(1, MethodWrapper.class, "<init>", "<init>(Ljava/lang/reflect/Method;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        Method method = (Method) obj;
        return new MethodWrapper(method);
    }

    public MethodWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
