/*
 * Lazily exposes the classes of one Java package as a member scope; it contributes no functions
 * and no non-declared names, so every function query returns an empty collection or set. Class
 * lookups funnel through findClassDescriptor, which rejects empty or special names and screens the
 * name against the lazily computed classNames set when that set is known. It then hands a
 * ClassLookupRequest to the memoized classCache, so each class descriptor is built once.
 * getClassNames and getContributedDescriptors report the package's classes by name and by
 * descriptor respectively.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.DeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class LazyJavaPackageScope extends JavaMemberScopeBase {
    public final JavaPackage javaPackage;
    public final PackageFragmentNode containingDescriptor;
    /**
     * Lazily computed set of class names in the package; a null value means the names are not
     * known, and then lookups are not filtered by name.
     */
    public final NullableLazyValue classNames;
    /**
     * Memoized from ClassLookupRequest to a nullable ClassDescriptor, so a repeated request reuses
     * one result.
     */
    public final MemoizedFunctionToNullable classCache;

    public LazyJavaPackageScope(LazyResolveContext c, JavaPackage javaPackage, PackageFragmentNode containingDescriptor) {
        super(c, null);
        this.javaPackage = javaPackage;
        this.containingDescriptor = containingDescriptor;
        StorageManager storageManager = ((ResolverComponents) c.components).storageManager;
        this.classNames = storageManager.d(new MultiCaseThunk(15, c, this, false));
        this.classCache = storageManager.f(new MultiCaseFunction(this, 6, c));
    }

    @Override
    public final Collection getContributedFunctions(DescriptorName name, LookupSite location) {
        name.getClass();
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final Collection getContributedDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        // Only classifier or class kinds yield anything here; a filter asking just for, say,
        // functions gets an empty list.
        if (!kindFilter.accepts(KindFilter.CLASSIFIERS_MASK | KindFilter.CLASSES_MASK)) {
            return EmptyListValue.INSTANCE;
        }
        // allDescriptors comes from the base scope; only its ClassDescriptor entries whose names
        // pass nameFilter are kept, in iteration order.
        Iterable descriptors = (Iterable) allDescriptors.a();
        List result = new ArrayList();
        for (Object element : descriptors) {
            DeclarationDescriptor descriptor = (DeclarationDescriptor) element;
            if (descriptor instanceof ClassDescriptor) {
                DescriptorName name = ((ClassDescriptor) descriptor).getName();
                name.getClass();
                if (((Boolean) nameFilter.invoke(name)).booleanValue()) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(DescriptorName name, LookupLocation location) {
        name.getClass();
        location.getClass();
        return findClassDescriptor(name, null);
    }

    @Override
    public final Set getClassNames(KindFilter kindFilter, Function1 nameFilter) {
        kindFilter.getClass();
        if (!kindFilter.accepts(KindFilter.CLASSES_MASK)) {
            return EmptySetValue.INSTANCE;
        }
        // When the package's name list is known, it is turned into identifiers directly and
        // nameFilter is not applied to it.
        Set<String> namesFromJavaPackage = (Set<String>) this.classNames.a();
        if (namesFromJavaPackage != null) {
            Set result = new HashSet();
            Iterator it = namesFromJavaPackage.iterator();
            while (it.hasNext()) {
                result.add(DescriptorName.identifier((String) it.next()));
            }
            return result;
        }
        // Without a known name list, the package is asked for its classes through the filter
        Function1 filter = nameFilter == null ? NameFilters.ALWAYS_TRUE : nameFilter;
        // LinkedHashSet keeps the names in the order the package yields its classes.
        Set result = new LinkedHashSet();
        for (Object klass : (Iterable) this.javaPackage.j(filter)) {
            result.add(((JavaClass) klass).getName());
        }
        return result;
    }

    @Override
    public final Set getFunctionNames(KindFilter kindFilter, NamePredicate nameFilter) {
        kindFilter.getClass();
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final DeclaredMemberIndex getDeclaredMemberIndex() {
        return EmptyMemberIndex.INSTANCE;
    }

    /**
     * No-op: this scope adds no functions beyond what the package declares.
     */
    @Override
    public final void computeNonDeclaredFunctions(LinkedHashSet functions, DescriptorName name) {
        name.getClass();
    }

    @Override
    public final Set getNonDeclaredNames(KindFilter kindFilter) {
        kindFilter.getClass();
        return EmptySetValue.INSTANCE;
    }

    @Override
    public final DeclarationDescriptor getOwnerDescriptor() {
        return this.containingDescriptor;
    }

    /**
     * Returns null for an empty or special name. A non-null javaClass skips the name-set check, as
     * does an unknown set; otherwise a name absent from the set, such as "Foo" when the set holds
     * only "Bar", returns null without touching classCache.
     */
    public final ClassDescriptor findClassDescriptor(DescriptorName name, JavaClass javaClass) {
        DescriptorName identifierPattern = NameConstants.DEFAULT;
        name.getClass();
        String identifier = name.asString();
        identifier.getClass();
        if (identifier.length() > 0 && !name.special) {
            Set knownClassNamesInPackage = (Set) this.classNames.a();
            if (javaClass != null || knownClassNamesInPackage == null || knownClassNamesInPackage.contains(name.asString())) {
                return (ClassDescriptor) this.classCache.invoke(new ClassLookupRequest(name, javaClass));
            }
        }
        return null;
    }

    /**
     * The configuration is only null-checked through getClass; the result is always
     * VersionInfo.DEFAULT.
     */
    public final VersionInfo getDefaultOwner() {
        ((ResolverComponents) this.context.components).descriptorResolver.getComponents().configuration.getClass();
        return VersionInfo.DEFAULT;
    }
}
