/*
 * Exposes one receive channel as a flow. When capacity is -3, collection and produceIn use the
 * channel directly; for any other capacity they go through the superclass path, which relies on
 * produceTo to copy elements into a producer scope. Every collecting path returns either the
 * suspension marker or UnitValue.INSTANCE. create builds a copy that keeps the same channel and
 * takes a new context, capacity and overflow policy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelAsFlow extends ChannelSource {
    private volatile int consumed$volatile;
    public final ChannelRef channel;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    }

    public ChannelAsFlow(ChannelRef channel, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = channel;
    }

    @Override // ChannelSource
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.capacity;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Capacity -3 reads the channel directly with no intermediate producer; any other value
        // goes through super.collect.
        if (i == -3) {
            // The suspension marker is passed through so the caller suspends; any other result
            // becomes UnitValue.INSTANCE.
            return ChannelCollector.collect(collector, this.channel, false, continuation) == suspended ? suspended : UnitValue.INSTANCE;
        }
        return super.collect(collector, continuation) == suspended ? suspended : UnitValue.INSTANCE;
    }

    @Override // ChannelSource
    public final String describe() {
        return "channel=" + this.channel;
    }

    @Override // ChannelSource
    public final Object produceTo(ProducerScope producerScope, Continuation continuation) {
        // ProducerAdapter sends each element read from the channel into the producer scope, so it
        // reaches whoever consumes the produced channel.
        Object collect = ChannelCollector.collect(new ProducerAdapter(producerScope), this.channel, false, continuation);
        return collect == SuspendState.COROUTINE_SUSPENDED ? collect : UnitValue.INSTANCE;
    }

    @Override // ChannelSource
    public final ChannelSource create(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        // Every copy shares the same channel object; only the context, capacity and overflow
        // policy change.
        return new ChannelAsFlow(this.channel, context, capacity, onBufferOverflow);
    }

    @Override // ChannelSource
    public final ReceiveChannel produceIn(CoroutineScope coroutineScope) {
        // With capacity -3 the caller gets the original channel back, and no new producer is
        // started.
        if (this.capacity == -3) {
            return this.channel;
        }
        return super.produceIn(coroutineScope);
    }
}
