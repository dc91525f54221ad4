/*
 * Mutable builder for a ConstructorProto: it gathers an int flags value and four repeated lists,
 * merges other messages into itself, and turns them into messages with buildPartial or build.
 * bitField0 tracks state: bit 1 records that flags was set, and bits 2, 4, 8 and 16 record that
 * the matching list is an ArrayList this builder owns and may append to. Lists taken from another
 * message are shared as they are until a later merge needs to append, and are copied at that
 * point. buildPartial wraps owned lists as unmodifiable and clears their bits, so later merges
 * copy again instead of changing a message already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ConstructorOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class ConstructorBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.e implements ProtoBuf$ConstructorOrBuilder {
    public int bitField0;
    public List contextReceiverType;
    /**
     * Starts at 6 from create and is copied into every built message, but the message marks it as
     * set only when bit 1 is on.
     */
    public int flags;
    public List typeParameter;
    public List valueParameter;
    public List versionRequirement;

    /**
     * Every list starts as the shared empty list, which is never written to, because a merge
     * either replaces an empty list or copies it before appending.
     */
    public static ConstructorBuilder create() {
        ConstructorBuilder constructor = new ConstructorBuilder();
        constructor.flags = 6;
        List empty = Collections.EMPTY_LIST;
        constructor.valueParameter = empty;
        constructor.versionRequirement = empty;
        constructor.contextReceiverType = empty;
        constructor.typeParameter = empty;
        return constructor;
    }


    /**
     * Parses a ConstructorProto from the input and merges it in. If parsing fails, whatever part
     * of the message was read before the error is still merged before the exception propagates, so
     * the builder can be left holding partial data.
     */
    @Override
    public final MessageLite.Builder X0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ProtoExtensionRegistry extensionRegistry) throws ProtoParseException {
        ConstructorProto parsedMessage = null;
        ConstructorProto constructor;
        try {
            try {
                ConstructorProto.PARSER.getClass();
                constructor = new ConstructorProto(input, extensionRegistry);
            } catch (ProtoParseException e) {
                parsedMessage = (ConstructorProto) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            throw th;
        }
        mergeFrom(constructor);
        return this;
    }

    /**
     * Returns the message only when its f() check passes and throws MissingFieldsException
     * otherwise; buildPartial skips this check.
     */
    @Override
    public final MessageLite build() {
        ConstructorProto result = buildPartial();
        if (result.f()) {
            return result;
        }
        throw new MissingFieldsException();
    }

    /**
     * Generic merge entry point; passing any message that is not a ConstructorProto fails the cast
     * with ClassCastException.
     */
    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g other) {
        mergeFrom((ConstructorProto) other);
        return this;
    }

    /**
     * Copies by building a partial message and merging it into a fresh builder, which as a side
     * effect freezes this builder's owned lists and clears their bits.
     */
    @Override
    public final Object clone() {
        ConstructorBuilder builderCreate = create();
        builderCreate.mergeFrom(buildPartial());
        return builderCreate;
    }

    /**
     * Only the flags bit carries into the message's bitField0, because the message's lists are
     * judged by emptiness, not by bits.
     */
    public final ConstructorProto buildPartial() {
        ConstructorProto constructor = new ConstructorProto(this);
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 1;
        }
        constructor.flags = this.flags;
        // Freezing an owned list and clearing its bit makes the next appending merge copy it
        // first, so the message's list never changes; for example bitField0 3 becomes 1.
        if ((this.bitField0 & 2) == 2) {
            this.valueParameter = Collections.unmodifiableList(this.valueParameter);
            this.bitField0 &= -3;
        }
        constructor.valueParameter = this.valueParameter;
        if ((this.bitField0 & 4) == 4) {
            this.versionRequirement = Collections.unmodifiableList(this.versionRequirement);
            this.bitField0 &= -5;
        }
        constructor.versionRequirement = this.versionRequirement;
        if ((this.bitField0 & 8) == 8) {
            this.contextReceiverType = Collections.unmodifiableList(this.contextReceiverType);
            this.bitField0 &= -9;
        }
        constructor.contextReceiverType = this.contextReceiverType;
        if ((this.bitField0 & 16) == 16) {
            this.typeParameter = Collections.unmodifiableList(this.typeParameter);
            this.bitField0 &= -17;
        }
        constructor.typeParameter = this.typeParameter;
        constructor.bitField0 = to_bitField0_;
        return constructor;
    }

    /**
     * Merging the default instance changes nothing.
     */
    public final void mergeFrom(ConstructorProto other) {
        if (other == ConstructorProto.DEFAULT_INSTANCE) {
            return;
        }
        // flags is overwritten, not combined, whenever the other message has it set.
        if ((other.bitField0 & 1) == 1) {
            int i = other.flags;
            this.bitField0 |= 1;
            this.flags = i;
        }
        // An empty local list is replaced by the other message's list itself and marked not owned;
        // a non-empty one is copied into an owned ArrayList once and then extended, so [a] merged
        // with [b, c] gives [a, b, c].
        if (!other.valueParameter.isEmpty()) {
            if (this.valueParameter.isEmpty()) {
                this.valueParameter = other.valueParameter;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    this.valueParameter = new ArrayList(this.valueParameter);
                    this.bitField0 |= 2;
                }
                this.valueParameter.addAll(other.valueParameter);
            }
        }
        if (!other.versionRequirement.isEmpty()) {
            if (this.versionRequirement.isEmpty()) {
                this.versionRequirement = other.versionRequirement;
                this.bitField0 &= -5;
            } else {
                if ((this.bitField0 & 4) != 4) {
                    this.versionRequirement = new ArrayList(this.versionRequirement);
                    this.bitField0 |= 4;
                }
                this.versionRequirement.addAll(other.versionRequirement);
            }
        }
        if (!other.contextReceiverType.isEmpty()) {
            if (this.contextReceiverType.isEmpty()) {
                this.contextReceiverType = other.contextReceiverType;
                this.bitField0 &= -9;
            } else {
                if ((this.bitField0 & 8) != 8) {
                    this.contextReceiverType = new ArrayList(this.contextReceiverType);
                    this.bitField0 |= 8;
                }
                this.contextReceiverType.addAll(other.contextReceiverType);
            }
        }
        if (!other.typeParameter.isEmpty()) {
            if (this.typeParameter.isEmpty()) {
                this.typeParameter = other.typeParameter;
                this.bitField0 &= -17;
            } else {
                if ((this.bitField0 & 16) != 16) {
                    this.typeParameter = new ArrayList(this.typeParameter);
                    this.bitField0 |= 16;
                }
                this.typeParameter.addAll(other.typeParameter);
            }
        }
        // Runs after the lists even when the other message has none; the other message's
        // unknownFields are concatenated after the current value of X.
        h(other);
        this.X = this.X.concat(other.unknownFields);
    }
}
