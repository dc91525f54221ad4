/*
 * Mutable builder for a qualified-name message in Kotlin's reflection protobuf metadata. It holds
 * a short-name id, a parent id and a kind, and bitField records which of the three are set, as
 * bits 1, 2 and 4. Messages are folded in through mergeQualifiedName, whether they are handed over
 * directly, parsed from input in X0, or copied in clone. buildPartial copies the fields and bits
 * into a new QualifiedNameMessage, and build also requires that message to pass its f() check.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable$QualifiedNameOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class QualifiedNameBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d implements ProtoBuf$QualifiedNameTable$QualifiedNameOrBuilder {
    public int bitField;
    public int shortNameId;
    public QualifiedNameKind kind;
    public int parentId;

    /**
     * Starts with shortNameId -1 and kind PACKAGE but with no bits set, so these defaults are not
     * marked present until a merge sets them.
     */
    public static QualifiedNameBuilder create() {
        QualifiedNameBuilder builder = new QualifiedNameBuilder();
        builder.shortNameId = -1;
        builder.kind = QualifiedNameKind.PACKAGE;
        return builder;
    }

    @Override
    public final Object clone() {
        QualifiedNameBuilder builder = create();
        // Only fields whose bits are set carry over to the copy; for example, a builder with
        // bitField 2 gives a clone with its parentId, shortNameId -1 and kind PACKAGE.
        builder.mergeQualifiedName(this.buildPartial());
        return builder;
    }

    @Override
    public final MessageLite build() {
        QualifiedNameMessage message = this.buildPartial();
        // Unlike buildPartial, build hands back the message only when its f() check passes, and
        // otherwise throws MessageNotInitializedException.
        if (message.f()) {
            return message;
        }
        throw new MessageNotInitializedException();
    }

    public final QualifiedNameMessage buildPartial() {
        QualifiedNameMessage message = new QualifiedNameMessage(this);
        int fromBits = this.bitField;
        // Each presence bit is copied separately; bitField 5 gives toBits 5, which marks the short
        // name and the kind as set but not the parent.
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }

        // Values are copied even when their bit is clear; the message's hasBits tells readers
        // which of them count.
        message.firstIndex = this.shortNameId;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }

        message.secondIndex = this.parentId;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }

        message.kind = this.kind;
        message.hasBits = toBits;
        return message;
    }

    @Override
    public final MessageLite.Builder X0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistry registry) throws ProtoParseException {
        QualifiedNameMessage unfinished = null;
        QualifiedNameMessage parsed;
        try {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                // The message's constructor does the parsing; on a ProtoParseException, the partly
                // read message is taken from the exception before it is rethrown.
                parsed = new QualifiedNameMessage(input);
            } catch (ProtoParseException e) {
                unfinished = (QualifiedNameMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable t) {
            // Keep whatever was read before parsing failed
            if (unfinished != null) {
                mergeQualifiedName(unfinished);
            }
            throw t;
        }

        mergeQualifiedName(parsed);
        return this;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        mergeQualifiedName((QualifiedNameMessage) message);
        return this;
    }

    public final void mergeQualifiedName(QualifiedNameMessage message) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (message == QualifiedNameMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = message.hasBits;
        if ((bits & 1) == 1) {
            int shortName = message.firstIndex;
            this.bitField |= 1;
            this.shortNameId = shortName;
        }

        if ((bits & 2) == 2) {
            int parent = message.secondIndex;
            this.bitField |= 2;
            this.parentId = parent;
        }

        if ((bits & 4) == 4) {
            QualifiedNameKind messageKind = message.kind;
            // A kind bit set alongside a null kind is rejected with NullPointerException before
            // the builder's kind bit is touched.
            if (messageKind == null) {
                throw new NullPointerException();
            }
            this.bitField |= 4;
            this.kind = messageKind;
        }

        // The builder's X is combined with the message's X on every merge, even when no field bits
        // are set.
        this.X = this.X.f(message.X);
    }
}
