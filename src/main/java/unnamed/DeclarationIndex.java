/*
 * Pairs a SourceLookup, fixed at construction, with two initially empty hash sets, names and
 * visited.
 */
package unnamed;

import java.util.HashSet;

public final class DeclarationIndex {
    public final HashSet names = new HashSet<>();
    public final HashSet visited = new HashSet<>();
    public final SourceLookup source;

    public DeclarationIndex(SourceLookup sourceLookup) {
        this.source = sourceLookup;
    }
}
