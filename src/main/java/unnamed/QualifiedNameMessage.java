/*
 * Protocol-buffer message with two int fields and an enum kind, parsed from a coded input and
 * written back in the same wire format. The parsing constructor reads tags until end of input,
 * storing known fields and setting hasBits bits 1, 2 and 4, while unrecognized fields and enum
 * numbers are copied into unknownFields so they survive re-serialization. a() computes and caches
 * the serialized size, d() writes the set fields followed by the unknown bytes, and f() caches
 * whether secondIndex is present. Builders come from QualifiedNameBuilder, which e() returns empty
 * and c() returns seeded with this message.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable$QualifiedNameOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class QualifiedNameMessage extends kotlin.reflect.jvm.internal.impl.protobuf.g implements ProtoBuf$QualifiedNameTable$QualifiedNameOrBuilder {
    public static final MessageParser PARSER = new MessageParser(20);
    public static final QualifiedNameMessage DEFAULT_INSTANCE = new QualifiedNameMessage();
    /**
     * Defaults to -1 and is written only when bit 1 of hasBits is set.
     */
    public int firstIndex;
    /**
     * Bit 1 marks firstIndex, bit 2 secondIndex and bit 4 kind; only fields whose bit is set are
     * sized and written.
     */
    public int hasBits;
    public QualifiedNameKind kind;
    /**
     * -1 means not yet checked, 0 false and 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed by a().
     */
    public int memoizedSerializedSize = -1;
    public int secondIndex;
    /**
     * Raw bytes of fields this message did not recognize, which d() writes out again unchanged.
     */
    public final ByteSequence unknownFields;

    static {
        DEFAULT_INSTANCE.firstIndex = -1;
        DEFAULT_INSTANCE.secondIndex = 0;
        DEFAULT_INSTANCE.kind = QualifiedNameKind.PACKAGE;
    }

    /**
     * Defaults are set first so that fields missing from the input keep them.
     */
    public QualifiedNameMessage(kotlin.reflect.jvm.internal.impl.protobuf.b input) {
        this.firstIndex = -1;
        this.secondIndex = 0;
        this.kind = QualifiedNameKind.PACKAGE;
        ByteOutput output = new ByteOutput(0);
        CodedOutput codedOutput = CodedOutput.newInstance(output, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number times 8 plus the wire type, so 8, 16 and 24 are
                    // varint fields 1, 2 and 3, and 0 marks the end of input.
                    int tag = input.n();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.hasBits |= 1;
                        this.firstIndex = input.k();
                    } else if (tag == 16) {
                        this.hasBits |= 2;
                        this.secondIndex = input.k();
                    } else if (tag == 24) {
                        int rawValue = input.k();
                        // Raw 0 maps to CLASS, 1 to PACKAGE and 2 to LOCAL; any other number, such
                        // as 7, is kept as tag and value in unknownFields, leaving kind and bit 4
                        // as they were.
                        QualifiedNameKind value = rawValue != 0 ? rawValue != 1 ? rawValue != 2 ? null : QualifiedNameKind.LOCAL : QualifiedNameKind.PACKAGE : QualifiedNameKind.CLASS;
                        if (value == null) {
                            codedOutput.writeRawVarint32(tag);
                            codedOutput.writeRawVarint32(rawValue);
                        } else {
                            this.hasBits |= 4;
                            this.kind = value;
                        }
                    } else if (!input.q(tag, codedOutput)) {
                        done = true;
                    }
                } catch (ProtoParseException e) {
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    ProtoParseException parseException = new ProtoParseException(e2.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                try {
                    codedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = output.toByteSequence();
                }
                throw sneakyThrow(th);
            }
        }
        try {
            codedOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = output.toByteSequence();
        }
    }

    @Override
    public final MessageLite.Builder e() {
        return QualifiedNameBuilder.create();
    }

    @Override
    public final MessageLite.Builder c() {
        QualifiedNameBuilder builderCreate = QualifiedNameBuilder.create();
        builderCreate.mergeQualifiedName(this);
        return builderCreate;
    }

    /**
     * For example, with firstIndex 3 and secondIndex 5 set and nothing else, each field costs one
     * tag byte and one value byte, giving a size of 4.
     */
    @Override
    public final int a() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = (this.hasBits & 1) == 1 ? CodedOutput.computeInt32Size(1, this.firstIndex) + 0 : 0;
        if ((this.hasBits & 2) == 2) {
            size2 += CodedOutput.computeInt32Size(2, this.secondIndex);
        }
        if ((this.hasBits & 4) == 4) {
            size2 += CodedOutput.computeEnumSize(3, this.kind.protoNumber);
        }
        int size3 = this.unknownFields.size() + size2;
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final void d(CodedOutput output) {
        a();
        if ((this.hasBits & 1) == 1) {
            output.writeInt32(1, this.firstIndex);
        }
        if ((this.hasBits & 2) == 2) {
            output.writeInt32(2, this.secondIndex);
        }
        if ((this.hasBits & 4) == 4) {
            output.writeEnum(3, this.kind.protoNumber);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean f() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only secondIndex is required; firstIndex and kind may be absent.
        if ((this.hasBits & 2) == 2) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    /**
     * Takes only the builder's X as unknown fields; the other fields keep their Java defaults
     * here, such as firstIndex 0 and kind null.
     */
    public QualifiedNameMessage(QualifiedNameBuilder builder) {
        this.unknownFields = builder.X;
    }

    /**
     * Used for DEFAULT_INSTANCE, whose field defaults are set in the static block.
     */
    public QualifiedNameMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
