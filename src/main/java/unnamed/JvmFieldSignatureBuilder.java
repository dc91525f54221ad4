/*
 * Builder for a lite protobuf message with two optional int fields, name and desc, whose presence
 * is tracked as bits 1 and 2 of flags. Parsing, merging and cloning all go through
 * mergeFromMessage, which copies only the fields whose presence bit is set in the source.
 * buildPartial turns the builder state into a new FieldSignatureMessage, and build also calls
 * ensureInitialized on that result.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmFieldSignatureOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class JvmFieldSignatureBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d
        implements JvmProtoBuf$JvmFieldSignatureOrBuilder {
    /**
     * Bit 1 marks nameIndex as set, and bit 2 marks descIndex as set.
     */
    public int flags;
    public int nameIndex;
    public int descIndex;

    @Override
    public final MessageLite.Builder V0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        FieldSignatureMessage parsed = null;
        FieldSignatureMessage msg;
        try {
            try {
                FieldSignatureMessage.parser.getClass();
                msg = new FieldSignatureMessage(input);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsed = (FieldSignatureMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // On a parse error the partly read message is merged first, so fields decoded before
            // the failure stay in the builder while the exception propagates.
            if (parsed != null) {
                this.mergeFromMessage(parsed);
            }
            throw e;
        }
        this.mergeFromMessage(msg);
        return this;
    }

    @Override
    public final MessageLite build() {
        FieldSignatureMessage result = this.buildPartial();
        result.ensureInitialized();
        return result;
    }

    @Override
    public final Object clone() {
        JvmFieldSignatureBuilder copy = new JvmFieldSignatureBuilder();
        copy.mergeFromMessage(this.buildPartial());
        return copy;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g other) {
        this.mergeFromMessage((FieldSignatureMessage) other);
        return this;
    }

    public final FieldSignatureMessage buildPartial() {
        FieldSignatureMessage result = new FieldSignatureMessage(this);
        int from = this.flags;
        int to = 0;
        // Presence bits are copied one at a time, but both values are copied unconditionally. For
        // example, flags 2 gives bitField 2, and name still receives whatever nameIndex holds.
        if ((from & 1) == 1) {
            to |= 1;
        }
        result.name = this.nameIndex;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.desc = this.descIndex;
        result.bitField = to;
        return result;
    }

    public final void mergeFromMessage(FieldSignatureMessage other) {
        // Merging the default instance does nothing, including nothing with its unknown fields.
        if (other == FieldSignatureMessage.defaultInstance) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            int value = other.name;
            this.flags |= 1;
            this.nameIndex = value;
        }
        if ((other.bitField & 2) == 2) {
            int value = other.desc;
            this.flags |= 2;
            this.descIndex = value;
        }
        this.X = this.X.f(other.unknownFields);
    }
}
