/*
 * Holds the builder state for a compiler-plugin data message: an integer code, a nested data
 * value, and a bit mask recording which of the two has been set. Input is either parsed from a
 * stream or another message, and both routes end in mergeFromData, which copies only the fields
 * whose presence bit is set. buildPartial turns the current state into a message without checks,
 * and build adds a completeness check on top of it.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$CompilerPluginDataOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class CompilerPluginDataBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.d
        implements ProtoBuf$CompilerPluginDataOrBuilder
{
    /**
     * Presence mask: bit 0x1 marks pluginCode as set and bit 0x2 marks pluginData as set;
     * mergeFromData sets the bits and buildPartial copies them.
     */
    public int bitField;
    public int pluginCode;
    public PluginData pluginData;

    /**
     * Parses a whole message from the input and merges it into this builder; on a parse error the
     * partially read message is merged first and the error is rethrown.
     */
    @Override
    public final MessageLite.Builder X0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionRegistry registry) throws InvalidMessageException {
        CompilerPluginData partial = null;
        CompilerPluginData parsed;
        try {
            try {
                CompilerPluginData.PARSER.getClass();
                parsed = new CompilerPluginData(input);
            } catch (InvalidMessageException e) {
                partial = (CompilerPluginData) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // Keeps whatever was parsed before the failure
            if (partial != null) {
                this.mergeFromData(partial);
            }
            throw e;
        }
        this.mergeFromData(parsed);
        return this;
    }

    @Override
    public final MessageLite build() {
        final CompilerPluginData partial = this.buildPartial();
        // Throws when f() on the built message returns false, so build never returns a message
        // that fails that check.
        if (!partial.f()) {
            throw new UninitializedException();
        }
        return partial;
    }

    @Override
    public final Object clone() {
        final CompilerPluginDataBuilder builder = new CompilerPluginDataBuilder();
        // pluginData is given a default value before merging, so the copy never has a null
        // pluginData even when bit 0x2 is clear.
        builder.pluginData = PluginDataDefaults.EMPTY;
        builder.mergeFromData(this.buildPartial());
        return builder;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
        this.mergeFromData((CompilerPluginData) message);
        return this;
    }

    /**
     * Copies both values whatever the mask says, and keeps only the two presence bits; for example
     * bitField 0x2 gives n = 0 and then n2 = 0x2, and 0x3 gives 0x3.
     */
    public final CompilerPluginData buildPartial() {
        final CompilerPluginData compilerPluginData = new CompilerPluginData(this);
        final int bitField = this.bitField;
        int n = 1;
        if ((bitField & 0x1) != 0x1) {
            n = 0;
        }
        compilerPluginData.pluginCode = this.pluginCode;
        final int n2 = (bitField & 0x2) == 0x2 ? n | 0x2 : n;
        compilerPluginData.pluginData = this.pluginData;
        compilerPluginData.bitField = n2;
        return compilerPluginData;
    }

    public final void mergeFromData(CompilerPluginData message) {
        // The shared default instance carries nothing to merge, so it is skipped outright.
        if (message == CompilerPluginData.DEFAULT_INSTANCE) {
            return;
        }
        final int messageBits = message.bitField;
        if ((messageBits & 0x1) == 0x1) {
            final int pluginCode = message.pluginCode;
            this.bitField = 0x1 | this.bitField;
            this.pluginCode = pluginCode;
        }
        if ((messageBits & 0x2) == 0x2) {
            final PluginData pluginData = message.pluginData;
            // A set pluginData must not be null; a null one throws before the mask or field is
            // changed.
            if (pluginData == null) {
                throw new NullPointerException();
            }
            this.bitField = 0x2 | this.bitField;
            this.pluginData = pluginData;
        }
        // Unknown or extra content carried in the message's X field is combined into this
        // builder's own X as well.
        this.X = this.X.f(message.X);
    }
}
