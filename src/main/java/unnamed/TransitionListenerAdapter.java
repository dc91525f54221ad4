package unnamed;

import androidx.transition.Transition$TransitionListener;

/**
 * Every listener callback is a no-op, so subclasses override only the callbacks they need.
 */
public abstract class TransitionListenerAdapter implements Transition$TransitionListener {
    @Override  // androidx.transition.Transition$TransitionListener
    public void f(androidx.transition.d transition) {
    }

    @Override  // androidx.transition.Transition$TransitionListener
    public void g() {
    }

    @Override  // androidx.transition.Transition$TransitionListener
    public void d(androidx.transition.d transition) {
    }

    @Override  // androidx.transition.Transition$TransitionListener
    public void b(androidx.transition.d transition) {
    }

    @Override  // androidx.transition.Transition$TransitionListener
    public void a() {
    }
}
