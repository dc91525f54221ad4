/*
 * Holds one type argument of Kotlin metadata protobuf: a projection kind, a nested type message
 * and a type id. Each field has a presence bit in bitField0 (1, 2 and 4). The parsing constructor
 * reads tags until tag 0 or a field that cannot be skipped, sets the matching bits, merges a
 * repeated type field into the earlier one and keeps unknown data as raw bytes. writeTo and
 * getSerializedSize handle only fields whose bits are set, plus those raw bytes, and the size is
 * cached. isInitialized depends only on the nested type, when one is present.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type$ArgumentOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class TypeArgumentMessage extends GeneratedMessageLite implements ProtoBuf$Type$ArgumentOrBuilder {
    public static final TypeArgumentMessage DEFAULT_INSTANCE;
    public static final ProtoParser PARSER = new ProtoParser(23);
    public int bitField0;
    /**
     * Cached validity: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that it holds the total.
     */
    public int memoizedSerializedSize;
    public ProjectionKind projectionKind_;
    /**
     * Bytes of fields this message does not recognise, written back out unchanged by writeTo.
     */
    public final ProtoBytes unknownFields;
    public TypeMessage type_;
    public int typeId_;

    static {
        // The default instance has no presence bits set, so it writes only its unknown fields.
        TypeArgumentMessage defaultInstance = new TypeArgumentMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.projectionKind_ = ProjectionKind.INV;
        defaultInstance.type_ = TypeMessage.DEFAULT;
        defaultInstance.typeId_ = 0;
    }

    public TypeArgumentMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ProtoBytes.EMPTY;
    }

    /**
     * This constructor takes only the unknown fields from the builder.
     */
    public TypeArgumentMessage(TypeArgumentBuilder builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public TypeArgumentMessage(CodedInputStream input, ExtensionLookup extensionLookup) throws ProtoParseException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.projectionKind_ = ProjectionKind.INV;
        this.type_ = TypeMessage.DEFAULT;
        this.typeId_ = 0;
        // Unknown fields are collected in this byte output and become unknownFields when parsing
        // ends, whether it succeeded or failed.
        ByteStringOutput byteOutput = new ByteStringOutput(0);
        ProtoWriter output = ProtoWriter.newInstance(byteOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left by three, plus the wire type. 8 is field
                // 1 varint, 18 is field 2 length-delimited, 24 is field 3 varint, and 0 marks the
                // end of input.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag == 24) {
                                this.bitField0 |= 4;
                                // The varint is read with readEnum, which decodes it as an int32;
                                // writeTo writes it back as an int32.
                                this.typeId_ = input.readEnum();
                            } else if (!input.skipField(tag, output)) {
                                done = true;
                            }
                        } else {
                            TypeMessageBuilder typeBuilder = null;
                            // A second field 2 is merged into the type read before it, as protobuf
                            // does for embedded messages.
                            if ((this.bitField0 & 2) == 2) {
                                typeBuilder = TypeMessage.newBuilderFrom(this.type_);
                            }
                            TypeMessage parsedType = (TypeMessage) input.readMessage(TypeMessage.PARSER, extensionLookup);
                            this.type_ = parsedType;
                            if (typeBuilder != null) {
                                typeBuilder.mergeFrom(parsedType);
                                this.type_ = typeBuilder.buildPartial();
                            }
                            this.bitField0 |= 2;
                        }
                    } else {
                        int value = input.readEnum();
                        ProjectionKind kind = null;
                        // Wire values 0 to 3 map to IN, OUT, INV and STAR.
                        if (value == 0) {
                            kind = ProjectionKind.IN;
                        } else if (value == 1) {
                            kind = ProjectionKind.OUT;
                        } else if (value == 2) {
                            kind = ProjectionKind.INV;
                        } else if (value == 3) {
                            kind = ProjectionKind.STAR;
                        }
                        // Unknown enum values are kept as unknown fields.
                        if (kind == null) {
                            output.writeRawVarint(tag);
                            output.writeRawVarint(value);
                        } else {
                            this.bitField0 |= 1;
                            this.projectionKind_ = kind;
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (ProtoParseException e) {
            // The partly parsed message is attached to the exception, so a caller can see what was
            // read before the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            ProtoParseException parseException = new ProtoParseException(e2.getMessage());
            parseException.unfinishedMessage = this;
            throw parseException;
        } finally {
            try {
                // A flush error is ignored, so the inner finally still assigns unknownFields.
                output.flush();
            } catch (IOException unused) {
            } finally {
                this.unknownFields = byteOutput.toByteString();
            }
        }
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        TypeArgumentBuilder builder = TypeArgumentBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return TypeArgumentBuilder.create();
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        // Called only to fill the size cache; its result is not used.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // The enum is written by its wire number, not by its ordinal.
            writer.writeEnum(1, this.projectionKind_.number);
        }
        if ((this.bitField0 & 2) == 2) {
            writer.writeMessage(2, this.type_);
        }
        if ((this.bitField0 & 4) == 4) {
            writer.writeInt32(3, this.typeId_);
        }
        writer.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = ProtoWriter.computeEnumSize(1, this.projectionKind_.number);
        }
        if ((this.bitField0 & 2) == 2) {
            size += ProtoWriter.computeMessageSize(2, this.type_);
        }
        if ((this.bitField0 & 4) == 4) {
            size += ProtoWriter.computeInt32Size(3, this.typeId_);
        }
        // Example: with only the projection kind set, the size is 2 (one tag byte and one value
        // byte, since numbers 0 to 3 fit in one varint byte) plus the unknown bytes.
        int total = this.unknownFields.size() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // A message without a type field counts as initialized; otherwise the nested type decides.
        // Either answer is cached.
        if ((this.bitField0 & 2) != 2 || this.type_.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }
}
