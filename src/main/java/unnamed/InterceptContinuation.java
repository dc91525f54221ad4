/*
 * Carries the state of the coil3 interceptor method across suspension: the fields keep the
 * request, chain, fetcher, decoder, options, data, index and scope between steps. invokeSuspend
 * stores the resumed value and re-enters that method with this object as its continuation.
 */
package unnamed;

import coil3.decode.Decoder;

public final class InterceptContinuation extends ContinuationCallback {
    public final coil3.intercept.c interceptor;
    public Object result;
    public int stateFlags;

    public ImageRequestState request;
    public InterceptChain chain;
    public FetchSource fetcher;
    public Decoder decoder;
    public DecodeOptions options;
    public Object data;
    public int index;
    public ComponentScope scope;

    public InterceptContinuation(coil3.intercept.c interceptor, ContinuationCallback callback) {
        super(callback);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateFlags before re-entering; every explicit argument is passed as
        // null, so the method must work from the values saved in these fields.
        this.stateFlags |= Integer.MIN_VALUE;
        return coil3.intercept.c.b(this.interceptor, null, null, null, null, null, null, this);
    }
}
