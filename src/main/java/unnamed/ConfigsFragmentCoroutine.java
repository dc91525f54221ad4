/*
 * Runs one of two short coroutine bodies for a ConfigsFragment, chosen by mode: mode 0 shows a
 * failure toast, and any other mode calls ConfigsModels.update on the fragment's configs model.
 * invoke builds a fresh copy through create, keeping the same fragment and mode, then calls its
 * invokeSuspend with Unit. The body therefore runs once for each invocation.
 */
package unnamed;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigsFragmentCoroutine extends CoroutineLambda implements Function2 {
    public final ConfigsFragment fragment;
    public final int mode;

    /**
     * Arity 2 matches Function2, whose arguments are a CoroutineScope and a Continuation.
     */
    public ConfigsFragmentCoroutine(ConfigsFragment configsFragment, Continuation continuation, int n) {
        super(2, continuation);
        this.mode = n;
        this.fragment = configsFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The copy gets mode 1 for any non-zero mode; invokeSuspend treats every non-zero mode the
        // same, so behavior does not change.
        switch (this.mode) {
            case 0: {
                return new ConfigsFragmentCoroutine(this.fragment, continuation, 0);
            }
            default: {
                return new ConfigsFragmentCoroutine(this.fragment, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (this.mode) {
            case 0: {
                ((ConfigsFragmentCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ConfigsFragmentCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        ConfigsFragment configsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ResultChecks.throwOnFailure(result);
                Toasts.show(configsFragment.requireContext(), dev.pribevia.v2box.R.string.toast_failure);
                return unit;
            default:
                ResultChecks.throwOnFailure(result);
                // The configs model is the only value taken from the fragment on this path; the
                // other arguments are fixed, and Unit is returned right after.
                ConfigsModels.update(configsFragment.getConfigsModel(), null, false, null, 25);
                return unit;
        }
    }
}
