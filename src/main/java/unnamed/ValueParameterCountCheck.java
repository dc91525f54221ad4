/*
 * Checks a function's value-parameter count through two shared instances: expectedCount 0 requires
 * no parameters, and any other value requires exactly one.
 */
package unnamed;

public final class ValueParameterCountCheck extends Checker {
    public static final ValueParameterCountCheck NO_VALUE_PARAMETERS = new ValueParameterCountCheck("must have no value parameters", 0);
    public static final ValueParameterCountCheck SINGLE_VALUE_PARAMETER = new ValueParameterCountCheck("must have a single value parameter", 1);
    public final int expectedCount;

    public ValueParameterCountCheck(String str, int i) {
        super(str, 1);
        this.expectedCount = i;
    }

    @Override
    public final boolean check(FunctionMember function) {
        switch (this.expectedCount) {
            case 0:
                return function.getValueParameters().isEmpty();
            // Any expectedCount other than 0 lands here, so an instance built with 2 would still
            // test for exactly one parameter.
            default:
                return function.getValueParameters().size() == 1;
        }
    }
}
