/*
 * Protobuf builder for a VersionRequirementTable holding a list of requirements. mergeTable
 * appends another table's requirements, V0 parses a table from input and merges it, and
 * buildPartial hands the current list to a new table. build additionally calls checkInitialized on
 * the table. Bit 1 of bitField0_ records whether requirements_ is a mutable ArrayList owned by
 * this builder. While that bit is clear, the list may be shared with a built table and must be
 * copied before anything is added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class VersionRequirementTableBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d implements ProtoBuf$VersionRequirementTableOrBuilder {
    public int bitField0_;
    public List requirements_;

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        // The cast means merging any message type other than VersionRequirementTable fails with
        // ClassCastException.
        mergeTable((VersionRequirementTable) message);
        return this;
    }

    @Override
    public final MessageLite build() {
        VersionRequirementTable buildPartial = buildPartial();
        // checkInitialized runs on the finished table before it is returned, a step buildPartial
        // alone skips.
        buildPartial.checkInitialized();
        return buildPartial;
    }

    public final VersionRequirementTable buildPartial() {
        VersionRequirementTable versionRequirementTable = new VersionRequirementTable(this);
        // An owned list is wrapped read-only and the ownership bit cleared before the table shares
        // it, so a later merge copies again instead of altering the built table's list. For
        // example, bitField0_ 1 becomes 1 & -2 = 0.
        if ((this.bitField0_ & 1) == 1) {
            this.requirements_ = Collections.unmodifiableList(this.requirements_);
            this.bitField0_ &= -2;
        }
        versionRequirementTable.requirements_ = this.requirements_;
        return versionRequirementTable;
    }

    @Override
    public final Object clone() {
        // Snapshotting through buildPartial makes this builder's list shared and read-only as a
        // side effect. The clone starts out holding that same list until its next append copies
        // it.
        VersionRequirementTableBuilder versionRequirementTableBuilder = new VersionRequirementTableBuilder();
        versionRequirementTableBuilder.requirements_ = Collections.emptyList();
        versionRequirementTableBuilder.mergeTable(buildPartial());
        return versionRequirementTableBuilder;
    }

    public final void mergeTable(VersionRequirementTable versionRequirementTable) {
        // Merging the shared default instance changes nothing, not even X.
        if (versionRequirementTable != VersionRequirementTable.DEFAULT_INSTANCE) {
            if (!versionRequirementTable.requirements_.isEmpty()) {
                // An empty builder list adopts the other table's list without copying and is
                // marked not owned. For example, merging table A then table B copies A's list into
                // a new ArrayList before B's entries are added.
                if (this.requirements_.isEmpty()) {
                    this.requirements_ = versionRequirementTable.requirements_;
                    this.bitField0_ &= -2;
                } else {
                    // Only the first append after sharing copies the list. Later merges add
                    // straight into the owned ArrayList.
                    if ((this.bitField0_ & 1) != 1) {
                        this.requirements_ = new ArrayList(this.requirements_);
                        this.bitField0_ |= 1;
                    }
                    this.requirements_.addAll(versionRequirementTable.requirements_);
                }
            }
            // X is updated on every merge of a non-default table, including one with no
            // requirements.
            this.X = this.X.f(versionRequirementTable.X);
        }
    }

    @Override
    public final MessageLite.Builder V0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ProtoExtensionRegistry extensionRegistry) throws ProtoParseException {
        VersionRequirementTable versionRequirementTable = null;
        try {
            try {
                VersionRequirementTable versionRequirementTable2 = new VersionRequirementTable(input, extensionRegistry);
                mergeTable(versionRequirementTable2);
                return this;
            } catch (ProtoParseException e) {
                // A parse failure carries the partly read table, which the outer handler merges
                // before the exception propagates. Entries read before the error therefore stay in
                // the builder.
                versionRequirementTable = (VersionRequirementTable) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Failures without a partial table, such as one thrown from mergeTable itself, leave
            // this null, so nothing extra is merged.
            if (versionRequirementTable != null) {
                mergeTable(versionRequirementTable);
            }
            throw th;
        }
    }
}
