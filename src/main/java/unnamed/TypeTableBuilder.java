/*
 * Builds a type table message that holds a list of types and the index of the first nullable type.
 * In the builder, bit 1 of bitField means typeList is a mutable copy owned by this builder, and
 * bit 2 means firstNullableTypeIndex was set. buildPartial maps bit 2 to bit 1 of the message.
 * Lists are copied on write, so a built message and this builder can share one list until the
 * builder appends again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class TypeTableBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d implements ProtoBuf$TypeTableOrBuilder {
    public int bitField;
    public List typeList;
    public int firstNullableTypeIndex;

    public static TypeTableBuilder create() {
        TypeTableBuilder builder = new TypeTableBuilder();
        builder.typeList = Collections.EMPTY_LIST;
        // -1 marks the index as unset, and the shared empty list stands until something is merged
        // in.
        builder.firstNullableTypeIndex = -1;
        return builder;
    }

    @Override
    public final MessageLite.Builder V0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionLookup extensionRegistry) throws ProtoParseException {
        TypeTableMessage unfinished = null;
        TypeTableMessage parsed;
        try {
            try {
                parsed = new TypeTableMessage(input, extensionRegistry);
            } catch (ProtoParseException ex) {
                // keep whatever was read before the failure
                unfinished = (TypeTableMessage) ex.unfinishedMessage;
                throw ex;
            }
        } catch (Throwable ex) {
            // Fields parsed before the failure are merged into this builder before the exception
            // is rethrown, so that partial data is kept.
            if (unfinished != null) {
                this.mergeFrom(unfinished);
            }
            throw ex;
        }
        this.mergeFrom(parsed);
        return this;
    }

    @Override
    public final MessageLite build() {
        TypeTableMessage result = buildPartial();
        // When result.f() is false the build fails with MessageNotInitializedException;
        // buildPartial itself skips this check.
        if (!result.f()) {
            throw new MessageNotInitializedException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        TypeTableBuilder builder = create();
        // buildPartial freezes this builder's list and clears its ownership bit. The clone and
        // this builder then share that list until either one appends and copies it.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        this.mergeFrom((TypeTableMessage) message);
        return this;
    }

    public final TypeTableMessage buildPartial() {
        TypeTableMessage result = new TypeTableMessage(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            // The list is made unmodifiable and its ownership bit cleared so the message can hold
            // it; the next append in mergeFrom copies it first.
            typeList = Collections.unmodifiableList(typeList);
            bitField &= -2;
        }

        result.typeList = typeList;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 1;
        }

        result.firstNullableTypeIndex = firstNullableTypeIndex;
        result.bitField = to_bitField;
        return result;
    }

    public final void mergeFrom(TypeTableMessage other) {
        if (other == TypeTableMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.typeList.isEmpty()) {
            // An empty list adopts the other's list without copying. Otherwise the list is copied
            // once, bit 1 is set and the other's types are appended; for example, [A] merged with
            // [B, C] gives [A, B, C].
            if (typeList.isEmpty()) {
                typeList = other.typeList;
                bitField &= -2;
            } else {
                if ((bitField & 1) != 1) {
                    typeList = new ArrayList(typeList);
                    bitField |= 1;
                }

                typeList.addAll(other.typeList);
            }
        }

        int otherBitField = other.bitField;
        // The index is overwritten only when the other message has it set.
        if ((otherBitField & 1) == 1) {
            int other_firstNullableTypeIndex = other.firstNullableTypeIndex;
            bitField |= 2;
            firstNullableTypeIndex = other_firstNullableTypeIndex;
        }

        X = this.X.f(other.X);
    }
}
