package unnamed;

import dev.pribevia.v2box.ui.settings.dns.DNSActivity;

import kotlin.jvm.functions.Function0;

/** Makes a screen's view binding when its lazy binding is first read; kind 5 is DNSActivity's. */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public BindingFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ActivityDnsBinding.inflate(((DNSActivity) owner).getLayoutInflater());
    }
}
