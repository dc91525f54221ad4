/*
 * Base for references to a one-argument Kotlin property. invoke(obj) forwards to get(obj),
 * getGetter comes from the reflected form cast to KProperty1, and reflect builds that reflected
 * form through ReflectionSupport.factory.property1.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyGetterRef extends PropertyReferenceBase implements KProperty1 {
    @Override
    public final KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final KCallable reflect() {
        return ReflectionSupport.factory.property1(this);
    }

    public PropertyGetterRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
