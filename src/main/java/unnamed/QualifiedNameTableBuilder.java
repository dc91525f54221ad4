/*
 * Accumulates qualified-name lists from parsed or existing tables and freezes them into a
 * QualifiedNameTable. Bit 0 of bitField0 records whether items is a private mutable copy.
 * mergeFrom copies the list at most once before appending. buildPartial wraps the list as
 * unmodifiable and clears the bit, so later merges copy again instead of altering a built table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class QualifiedNameTableBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d implements ProtoBuf$QualifiedNameTableOrBuilder
{
    public int bitField0;
    public List items;

    @Override
    public final MessageLite.Builder V0(final kotlin.reflect.jvm.internal.impl.protobuf.b input, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        QualifiedNameTable unfinished = null;
        QualifiedNameTable parsed;
        try {
            try {
                parsed = new QualifiedNameTable(input, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException ex) {
                unfinished = (QualifiedNameTable) ex.unfinishedMessage;
                throw ex;
            }
        }
        catch (Throwable ex) {
            // Keep whatever was parsed before the failure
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
        final QualifiedNameTable partial = this.buildPartial();
        // An uninitialized table is never returned; the caller gets an exception instead.
        if (partial.isInitialized()) {
            return partial;
        }
        throw new IllegalStateWrapper();
    }

    @Override
    public final Object clone() {
        final QualifiedNameTableBuilder qualifiedNameTableBuilder = new QualifiedNameTableBuilder();
        // Starting from an empty list lets mergeFrom adopt the built list. buildPartial also
        // clears this builder's bit, so this builder's next append makes a copy.
        qualifiedNameTableBuilder.items = Collections.EMPTY_LIST;
        qualifiedNameTableBuilder.mergeFrom(this.buildPartial());
        return qualifiedNameTableBuilder;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(final kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        this.mergeFrom((QualifiedNameTable) message);
        return this;
    }
    
    public final QualifiedNameTable buildPartial() {
        final QualifiedNameTable table = new QualifiedNameTable(this);
        if ((this.bitField0 & 0x1) == 0x1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= 0xFFFFFFFE;
        }
        table.qualifiedNames = this.items;
        return table;
    }
    
    public final void mergeFrom(final QualifiedNameTable table) {
        if (table == QualifiedNameTable.defaultInstance) {
            return;
        }
        if (!table.qualifiedNames.isEmpty()) {
            // An empty builder shares the incoming list instead of copying it, leaving the bit
            // clear so that a later append copies before writing.
            if (this.items.isEmpty()) {
                this.items = table.qualifiedNames;
                this.bitField0 &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField0 & 0x1) != 0x1) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField0 |= 0x1;
                }
                this.items.addAll(table.qualifiedNames);
            }
        }
        this.X = this.X.f(table.unknownFields);
    }
}
