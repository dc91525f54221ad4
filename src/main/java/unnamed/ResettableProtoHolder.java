/*
 * A ProtoHolder subclass with a no-argument constructor and one that passes another holder to the
 * base constructor.
 */
package unnamed;

public final class ResettableProtoHolder extends ProtoHolder {
   public ResettableProtoHolder() {
   }

   public ResettableProtoHolder(ProtoHolder source) {
      super(source);
   }
}
