/*
 * Yields the child jobs attached to a job, one per suspension. Each yield puts the child in the
 * scope's nextValue, sets the scope's state to 3, stores this walker as the next step and returns
 * COROUTINE_SUSPENDED. The fields keep the list head and current node, so the walk continues at
 * step 2.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Incomplete

class ListNodeWalker(
    val job: ParentJob,
    continuation: Continuation<*>?
) : RestrictedSuspendBase(continuation), Function2<Any?, Any?, Any?> {

    var previous: ListHead? = null
    var current: ListNode? = null
    var outerIndex = 0
    var innerIndex = 0
    var step: Int = 0
    var scope: Any? = null

    override fun create(scopeValue: Any?, continuation: Continuation<*>): Continuation<*> {
        val walker = ListNodeWalker(job, continuation)
        walker.scope = scopeValue
        return walker
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as ScopeHolder, o1 as Continuation<*>) as ListNodeWalker).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(o0: Any?): Any? {
        val u0 = scope as ScopeHolder
        val t0 = step
        val h = SuspendMarker.COROUTINE_SUSPENDED
        val rx: ListHead
        val rm: ListNodeWalkerNode
        val r0: Int
        val s0: Int
        if (t0 == 0) {
            Default.throwOnFailure(o0)
            val o = job.state()
            when (o) {
                is ListNode -> {
                    val child = o.childJob
                    scope = null
                    step = 1
                    // hands the child job to the scope and suspends
                    u0.nextValue = child
                    u0.state = 3
                    u0.nextStep = this
                    return h
                }
                is Incomplete -> {
                    // An Incomplete state with no list ends the walk at once; otherwise the walk
                    // starts at the head's first node.
                    rx = o.b() ?: return UnitValue.INSTANCE
                    rm = rx.firstNode() as ListNodeWalkerNode
                    r0 = 0
                    s0 = 0
                }
                else -> {
                    return UnitValue.INSTANCE
                }
            }
        } else if (t0 == 1) {
            Default.throwOnFailure(o0)
            return UnitValue.INSTANCE
        } else {
            // Step 2 restores the saved head and the last yielded node, then continues from that
            // node's next.
            if (t0 == 2) {
                s0 = innerIndex
                r0 = outerIndex
                val last = current!!
                rx = previous!!
                Default.throwOnFailure(o0)
                rm = last.nextNode()
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        var node = rm
        // The loop stops on returning to the head and skips nodes that are not ListNode. For
        // example, head, A, B, head yields A's child and then B's before returning Unit.
        while (node != rx) {
            if (node is ListNode) {
                val listNode = node
                val child = listNode.childJob
                scope = u0
                previous = rx
                current = listNode
                outerIndex = r0
                innerIndex = s0
                step = 2
                u0.nextValue = child
                u0.state = 3
                u0.nextStep = this
                return h
            }
            node = node.nextNode()
        }
        return UnitValue.INSTANCE
    }

}
