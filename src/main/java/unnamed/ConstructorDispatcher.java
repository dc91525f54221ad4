/*
 * Gson object constructor that picks one of several ConstructorConstructor factories by an integer
 * variant and calls it with a stored string. Each instance is fixed to one factory at creation.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class ConstructorDispatcher implements ObjectConstructor {

    /**
     * Selects the factory in construct(); 0 to 4 map to distinct calls.
     */
    public final int variant;

    public final String arg;

    public ConstructorDispatcher(String str, int i) {
        this.variant = i;
        this.arg = str;
    }

    @Override
    public final Object construct() {
        switch (this.variant) {
            case 0:
                return ConstructorConstructor.o(this.arg);
            case 1:
                return ConstructorConstructor.n(this.arg);
            case 2:
                return ConstructorConstructor.k(this.arg);
            case 3:
                return ConstructorConstructor.q(this.arg);
            case 4:
                return ConstructorConstructor.d(this.arg);
            default:
                // Any other value, including negatives, falls through to u.
                return ConstructorConstructor.u(this.arg);
        }
    }
}
