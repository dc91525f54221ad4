/*
 * Extends the base built-ins setup with a customizer that is created lazily through the storage
 * manager. That one customizer object serves as both the additional-class-parts provider and the
 * platform-dependent declaration filter. The factory list from the superclass is extended with one
 * BuiltInsFragmentFactory, built on this loader's storage and its built-ins module.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

public final class JvmBuiltInsLoader extends BuiltInsBase {
    public static final KProperty[] delegatedProperties;
    public CustomizerSettings settings;
    public final NotNullLazyValue customizer;

    static {
        // The property reference names the delegated customizer property; getCustomizer passes it
        // to LazyValues.get together with the lazy value.
        PropertyRef property = new PropertyRef(JvmBuiltInsLoader.class, "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;", 0);
        delegatedProperties = new KProperty[]{PrimitiveTypes.factory.toProperty(property)};
    }

    public JvmBuiltInsLoader(StorageHost storageManager) {
        super(storageManager);
        // The computation captures this loader and the storage manager, and is wrapped in a
        // StoredLazyValue on that same manager, so the constructor does not build the customizer.
        DeferredCall computation = new DeferredCall(9, this, storageManager, false);
        this.customizer = new StoredLazyValue(storageManager, computation);
    }

    // The customizer is computed lazily on first access
    public final BuiltInsCustomizer getCustomizer() {
        KProperty kProperty = delegatedProperties[0];
        return (BuiltInsCustomizer) LazyValues.get(this.customizer, kProperty);
    }

    @Override
    public final AdditionalClassPartsProvider getAdditionalClassPartsProvider() {
        // Both overrides return the same lazily built customizer, so the first call to either one
        // triggers its computation.
        return getCustomizer();
    }

    @Override
    public final Iterable getFactories() {
        Iterable factories = super.getFactories();
        Object companion = BuiltInsFragmentFactory.Companion;
        BuiltInsModule module = getBuiltInsModule();
        // getClass() acts as a null check, so a null module throws NullPointerException here
        // rather than inside the factory.
        module.getClass();
        StorageHost storage = this.storage;
        // The extra factory is added to those from the superclass, so subclasses of the base keep
        // the inherited factories.
        return IterableUtils.plus(factories, new BuiltInsFragmentFactory(storage, module));
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return getCustomizer();
    }
}
