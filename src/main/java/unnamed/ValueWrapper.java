/*
 * Abstract wrapper that only passes its value on to BaseWrapper's constructor.
 */
package unnamed;

public abstract class ValueWrapper extends BaseWrapper {
    public ValueWrapper(Object obj) {
        super(obj);
    }
}
