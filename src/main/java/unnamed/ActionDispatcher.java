/*
 * Turns each zzdin callback into one action object and hands it to submit, which comes from
 * AbstractDigestBase and is built from the given Set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdin;

import java.util.Set;

    public final class ActionDispatcher extends AbstractDigestBase implements zzdin {
        public ActionDispatcher(Set set) {
            super(set);
        }

        @Override
        public final void G(String str, String str2) {
            submit(new MultiModeAdapter(9, str, str2, false));
        }

        @Override
        public final void L(String str) {
            submit(new FinalizeAction(16));
        }

        @Override
        public final void c() {
            // c and e pass shared singleton actions, so these calls create no new object.
            submit(ResetAction.INSTANCE);
        }

        @Override
        public final void e() {
            submit(FinalizeAction.INSTANCE);
        }

        /**
         * t and x each wrap their string with a fixed int in a new action.
         */
        @Override
        public final void t(String str) {
            submit(new AppendAction(str, 2));
        }

        @Override
        public final void x(String str) {
            submit(new UpdateAction(str, 5));
        }
    }
