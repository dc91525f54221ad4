/*
 * Describes a pending future by its Completer's tag; when owner's reference returns null, the
 * Completer was collected, so the text warns that the future will fail soon.
 */
package unnamed;

public final class CompleterDescriber extends FutureDescriberBase {
    public final CompleterHolder owner;

    public CompleterDescriber(CompleterHolder owner) {
        this.owner = owner;
    }

    @Override // unnamed.FutureDescriberBase
    public final String pendingToString() {
        Completer completer = (Completer) this.owner.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
