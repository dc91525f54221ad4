/*
 * Resume state for ConnectionStore.connectSuspend: fields keep a connection, strings and ints;
 * invokeSuspend stores the resumed value in result, sets label's top bit keeping its low bits, and
 * re-calls connectSuspend with this object.
 */
package unnamed;

import androidx.room.PooledConnection;

public final class ConnectionContinuation extends BaseContinuation {
    public PooledConnection L$0;
    public String L$1;
    public String[] L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ConnectionStore this$0;

    public ConnectionContinuation(ConnectionStore connectionStore, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.this$0 = connectionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectionStore.connectSuspend(this.this$0, null, 0, this);
    }
}
