/*
 * Answers lookups by fully qualified name over one list of package fragment descriptors, held by
 * reference as passed in. Each descriptor's r() is matched against the name through w21.b. a
 * returns the matches in a new list, c appends them to the caller's list, and b reports whether
 * none match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;

public final class PackageFragmentProviderImpl implements PackageFragmentProviderOptimized {
    public final ArrayList providers;

    public PackageFragmentProviderImpl(ArrayList arrayList) {
        this.providers = arrayList;
    }

    @Override
    public final Collection N(hs0 fqName, Function1 function1) {
        wd1 transform = wd1.w0;
        // Builds its result from the same providers list, with the wd1.w0 transform and an r00
        // built from fqName.
        return (Collection) ug2.M(new jo0(new ov2(new ReaderSource(1, this.providers), transform), true, new r00(fqName, 1)));
    }

    @Override
    public final List a(hs0 fqName) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (w21.b(((PackageFragmentDescriptor) next).r(), fqName)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean b(hs0 fqName) {
        ArrayList arrayList = this.providers;
        // Returns false at the first match; an empty list, or one with no match, gives true.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (w21.b(((PackageFragmentDescriptor) it.next()).r(), fqName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void c(hs0 fqName, ArrayList arrayList) {
        // Appends without clearing, so anything already in the caller's list stays ahead of the
        // matches.
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (w21.b(((PackageFragmentDescriptor) next).r(), fqName)) {
                arrayList.add(next);
            }
        }
    }
}
