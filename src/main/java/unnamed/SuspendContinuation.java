/*
 * Holds the state of a resumable call: invokeSuspend stores the resumed value in result, sets the
 * top bit of label and re-enters owner.execute with this object.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
	public Object result;
	public final SuspendFunction2 owner;
	public int label;
	public SuspendFunction2 delegate;

	public SuspendContinuation(SuspendFunction2 owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Only the sign bit is set, so the lower bits of label are left unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(this);
	}
}
