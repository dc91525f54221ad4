/*
 * View holder whose item view comes from the given owner, which it also keeps.
 */
package unnamed;

public final class WrappedOwner extends ViewHolderBase {
    public final OwnerContext owner;

    public WrappedOwner(OwnerContext owner) {
        super(owner.getView());
        this.owner = owner;
    }
}
