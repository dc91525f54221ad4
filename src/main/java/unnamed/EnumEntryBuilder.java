/*
 * Accumulates enum entry fields and turns them into ProtoEnumEntry instances. Parsed input and
 * other entries both flow through mergeEntry. buildPartial snapshots the builder, and build also
 * requires the result to be initialized. The annotation list is shared with built entries until an
 * append forces the builder to copy it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntryOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class EnumEntryBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.e implements ProtoBuf$EnumEntryOrBuilder
{
    /**
     * Bit 1 marks name as set; bit 2 marks annotations as a mutable list owned only by this
     * builder.
     */
    public int bitField0;
    public int name;
    public List annotations;

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
    public final MessageLite.Builder mergeFrom(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        ProtoEnumEntry parsedEntry = null;
        try
        {
            parsedEntry = new ProtoEnumEntry(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
            // Merge whatever was parsed before the failure
            parsedEntry = (ProtoEnumEntry) e.unfinishedMessage;
            throw e;
        }
        finally
        {
            // Runs after success and after a parse failure alike; on failure the exception still
            // propagates once the partial entry is merged.
            if (parsedEntry != null)
            {
                mergeEntry(parsedEntry);
            }
        }
        return this;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
    public final MessageLite build() {
        ProtoEnumEntry result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new IllegalStateWrapper();
    }

    @Override
    public final Object clone() {
        EnumEntryBuilder result = new EnumEntryBuilder();
        // mergeEntry calls annotations.isEmpty(), so the list must be non-null before merging.
        result.annotations = Collections.EMPTY_LIST;
        result.mergeEntry(buildPartial());
        return result;
    }

    @Override // kotlin.reflect.jvm.internal.impl.protobuf.d
    public final kotlin.reflect.jvm.internal.impl.protobuf.d mergeFrom(kotlin.reflect.jvm.internal.impl.protobuf.g other) {
        mergeEntry((ProtoEnumEntry) other);
        return this;
    }


    public final ProtoEnumEntry buildPartial() {
        ProtoEnumEntry enumEntry = new ProtoEnumEntry(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;

        if ((from_bitField0 & 1) == 1) {
            to_bitField0 |= 1;
        }
        enumEntry.name = this.name;
        if ((from_bitField0 & 2) == 2) {
            // Freezes the list and clears bit 2, so a later merge copies it instead of mutating a
            // list the built entry now holds.
            annotations = Collections.unmodifiableList(annotations);
            this.bitField0 &= ~2;
        }
        enumEntry.annotations = annotations;
        enumEntry.bitField0 = to_bitField0;
        return enumEntry;
    }

    public final void mergeEntry(ProtoEnumEntry other) {
        if (other == ProtoEnumEntry.defaultInstance) {
            return;
        }
        if ((other.bitField0 & 1) == 1) {
            bitField0 |= 1;
            name = other.name;
        }

        if (!other.annotations.isEmpty()) {
            // An empty builder list adopts the other list as it is; clearing bit 2 marks that list
            // as shared.
            if (annotations.isEmpty()) {
                annotations = other.annotations;
                bitField0 = (bitField0 & ~2);
            } else {

                // Copies on the first append: with one shared annotation and two incoming, the
                // builder copies to an ArrayList, sets bit 2, and ends with three.
                if ((bitField0 & 2) != 2) {
                    annotations = new ArrayList(annotations);
                    bitField0 |= 2;
                }
                annotations.addAll(other.annotations);
            }
        }
        h(other);
        X = X.f(other.Y);
    }
}
