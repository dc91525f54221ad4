/*
 * Check on a function's value-parameter count that gives DescribedCheck a readable description:
 * kind 0 requires at least count parameters, and kind 1 requires exactly 2.
 */
package unnamed;

public final class ValueParameterCountCondition extends DescribedCheck {
    // 0: at least count parameters, otherwise exactly count parameters.
    public final int kind;
    public final int count;

    public ValueParameterCountCondition(int countAtLeast) {
        // The plural s is added only for counts above 1, so 1 gives "must have at least 1 value
        // parameter" and 3 ends in "value parameters".
        super(StringBuilders.of("must have at least ", countAtLeast, " value parameter").append(countAtLeast > 1 ? "s" : "").toString(), 1);
        this.kind = 0;
        this.count = countAtLeast;
    }

	public ValueParameterCountCondition() {
        super("must have exactly 2 value parameters", 1);
        this.kind = 1;
        this.count = 2;
    }

    @Override
    public final boolean check(FunctionInfo functionDescriptor) {
        if (this.kind == 0) {
            return functionDescriptor.getValueParameters().size() >= this.count;
        } else {
            return functionDescriptor.getValueParameters().size() == this.count;
        }
    }
}
