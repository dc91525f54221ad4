/*
 * A single Function0 implementation whose invoke runs one of many deferred computations, chosen by
 * kind, over the two objects it captured. Each branch casts first and second to the types it
 * expects, so a kind must always be paired with matching objects, and a mismatch fails with
 * ClassCastException. The branches mostly build or look up Kotlin reflection descriptors and
 * types: creating simple types, rendering annotations, resolving type qualifiers, loading
 * deserialized annotations, finding a function by its JVM signature, converting type arguments
 * into projections, and copying type alias constructors. Nothing is cached here, so every invoke
 * recomputes its result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker;
import kotlin.reflect.jvm.internal.impl.load.java.JavaModuleAnnotationsProvider;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaPropertyInitializerEvaluator;
import kotlin.reflect.jvm.internal.impl.load.java.components.SignaturePropagator;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class MultiplexedFunction0 implements Function0 {
    /**
     * Kinds 0 to 17 have their own branches, and every other value goes to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is reversed compared with the other constructor: owner is stored as
     * second and obj as first.
     */
    public MultiplexedFunction0(DescriptorOwner owner, Object obj, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = obj;
    }

    public MultiplexedFunction0(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    // The kind selects which deferred computation this instance performs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // result starts as the shared empty list, which case 12 returns when there are no type
        // arguments and case 16 uses when the supertypes are null. index counts arguments in case
        // 12. value stays null on the fallback paths of cases 11 and 17.
        int selector = this.kind;
        List result = EmptyItems.INSTANCE;
        int index = 0;
        ReceiverDescriptorBase receiver = null;
        Object value = null;
        Object first = this.first;
        Object second = this.second;
        switch (selector) {
            case 0: {
                // Builds a non-nullable simple type with no arguments and empty attributes for the
                // class descriptor in second. Its member scope is built lazily over unlocked
                // storage by a KindedLambda of kind 2 that wraps this instance.
                TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
                TypeConstructor constructor = ((ClassDescriptorBase) second).typeConstructor();
                List arguments = Collections.EMPTY_LIST;
                KindedLambda scopeFactory = new KindedLambda(2, this);
                UnlockedStorage storage = LockBasedStorage.UNLOCKED;
                return Constants2.createSimpleType(attributes, arguments, new LazyScope(Objects.requireNonNull(storage), scopeFactory), constructor, false);
            }
            case 1: {
                // Renders the annotation as '@' plus the canonical class name, followed by the map
                // entries joined with ", " inside parentheses, each entry formatted by
                // ANNOTATION_ARGUMENT. For example, a class named a.B with one entry yields
                // "@a.B(" plus that rendered entry plus ")".
                Class annotationClass = (Class) first;
                Map values = (Map) second;
                StringBuilder builder = new StringBuilder();
                builder.append('@');
                builder.append(annotationClass.getCanonicalName());
                ListUtils.joinTo(values.entrySet(), builder, ", ", "(", ")", RenderLambdas.ANNOTATION_ARGUMENT, 48);
                return builder.toString();
            }
            case 2: {
                // Cases 2 and 3 both combine the context's default qualifiers, taken from its Lazy
                // and computed on first use, with a set of annotations. Case 2 reads those
                // annotations from a class or package fragment descriptor, and case 3 receives
                // them directly.
                ContextHolder context = (ContextHolder) first;
                Annotations annotations = ((ClassOrPackageFragmentDescriptor) second).getAnnotations();
                return ((ResolverComponents) context.components).qualifierResolver.resolve((TypeQualifiers) ((Lazy) context.qualifiers).getValue(), annotations);
            }
            case 3: {
                ContextHolder context = (ContextHolder) first;
                Annotations annotations = (Annotations) second;
                return ((ResolverComponents) context.components).qualifierResolver.resolve((TypeQualifiers) ((Lazy) context.qualifiers).getValue(), annotations);
            }
            case 4: {
                // Loads the annotations of the proto member inside the deserialized class's
                // container and copies them into a list.
                DeserializedClass deserializedClass = (DeserializedClass) first;
                CallableProto proto = (CallableProto) second;
                return ListUtils.toList((Iterable) ((AnnotationAndConstantLoader) ((DeserializationComponents) deserializedClass.context.components).annotationLoader).m(deserializedClass.container, proto));
            }
            case 5: {
                // Substitutes every overridden function with the Substitutor held in first and
                // collects the results.
                SmallSet set = new SmallSet();
                for (FunctionDescriptor descriptor : (Collection<FunctionDescriptor>) ((FunctionDescriptorBase) second).overridden()) {
                    set.add(descriptor.d_3((Substitutor) first));
                }
                return set;
            }
            case 6: {
                ContextHolder context = (ContextHolder) first;
                PrimitiveTypeRef typeRef = (PrimitiveTypeRef) second;
                // Looks up the built-in class for the primitive kind in the module's built-ins and
                // returns its default type.
                PlainType type = ((ResolverComponents) context.components).module.w().classFor(typeRef.kind).defaultType();
                return type;
            }
            case 7: {
                BuiltInClassFactory factory = (BuiltInClassFactory) first;
                LockBasedStorage storage = (LockBasedStorage) second;
                Function1 containerFactory = factory.containerFactory;
                ModuleImpl module = factory.module;
                // The container is produced by the factory's function applied to the module. The
                // synthetic class is an abstract interface named CLASS_NAME whose only supertype
                // is Any. It must be initialized with its member scope before it is returned.
                DeclarationDescriptor container = (DeclarationDescriptor) containerFactory.invoke(module);
                SymbolName name = BuiltInClassFactory.CLASS_NAME;
                Collection supertypes = (Collection) ClassLoaderScanner.listOf(module.builtIns.anyType());
                ModalityFlag modality = ModalityFlag.ABSTRACT;
                ClassCategory category = ClassCategory.INTERFACE;
                SyntheticClassDescriptor descriptor = new SyntheticClassDescriptor(container, name, modality, category, supertypes, storage);
                descriptor.initialize(new SyntheticMemberScope(storage, descriptor), NoItems.INSTANCE, null);
                return descriptor;
            }
            case 8: {
                BuiltInsBase owner = (JvmBuiltInsHolder) first;
                LockBasedStorage storage = (LockBasedStorage) second;
                ModuleImpl module = owner.module();
                // The ClassMapper gets its settings from a KindedLambda of kind 15 that wraps the
                // owner.
                KindedLambda settingsFactory = new KindedLambda(15, owner);
                return new ClassMapper(module, storage, settingsFactory);
            }
            case 9: {
                ClassMapper mapper = (ClassMapper) first;
                LockBasedStorage storage = (LockBasedStorage) second;
                // Finds the class CLASS_ID in the mapper's module and returns its default type.
                // The module is read twice, once for the lookup and once for the new
                // ContextHolder.
                ModuleImpl module = mapper.components().module;
                ClassIdentifier classId = BuiltInClassFactory.CLASS_ID;
                ModuleImpl ownerModule = mapper.components().module;
                return ClassLookup.findClass(module, classId, new ContextHolder(storage, ownerModule)).defaultType();
            }
            case 10: {
                LazyJavaClass javaClassDescriptor = (LazyJavaClass) first;
                ClassDescriptor additionalDescriptor = (ClassDescriptor) second;
                ContextHolder context = javaClassDescriptor.context;
                // Copies all twenty-two resolver components one by one into a new
                // ResolverComponents with identical values, then wraps it in a new ContextHolder
                // that keeps the same type parameter resolver and lazy qualifiers. The constructor
                // arguments must stay in the order its parameters are declared. The resulting
                // LazyJavaClass has the same container and Java class as the original and also
                // carries additionalDescriptor.
                ResolverComponents components = (ResolverComponents) context.components;
                StorageManager storageManager = components.storageManager;
                JavaClassFinder finder = components.finder;
                KotlinClassFinder kotlinClassFinder = components.kotlinClassFinder;
                DescriptorResolver descriptorResolver = components.descriptorResolver;
                SignaturePropagator signaturePropagator = components.signaturePropagator;
                ErrorReporter errorReporter = components.errorReporter;
                JavaPropertyInitializerEvaluator propertyInitializerEvaluator = components.propertyInitializerEvaluator;
                SamConversionResolver samConversionResolver = components.samConversionResolver;
                JavaSourceElementFactory sourceElementFactory = components.sourceElementFactory;
                ModuleClassResolver moduleClassResolver = components.moduleClassResolver;
                PackagePartProvider packagePartProvider = components.packagePartProvider;
                SupertypeLoopChecker supertypeLoopChecker = components.supertypeLoopChecker;
                LookupTracker lookupTracker = components.lookupTracker;
                ModuleDescriptor module = components.module;
                ReflectionTypesHolder reflectionTypes = components.reflectionTypes;
                QualifierResolver qualifierResolver = components.qualifierResolver;
                SignatureEnhancer signatureEnhancer = components.signatureEnhancer;
                JavaClassesTracker javaClassesTracker = components.javaClassesTracker;
                JavaResolverSettings settings = components.settings;
                NewKotlinTypeChecker kotlinTypeChecker = components.kotlinTypeChecker;
                EnhancementState enhancementState = components.enhancementState;
                JavaModuleAnnotationsProvider moduleAnnotationsProvider = components.moduleAnnotationsProvider;
                ResolverComponents copiedComponents = new ResolverComponents(storageManager, finder, kotlinClassFinder, descriptorResolver, signaturePropagator, errorReporter, propertyInitializerEvaluator, samConversionResolver, sourceElementFactory, moduleClassResolver, packagePartProvider, supertypeLoopChecker, lookupTracker, module, reflectionTypes, qualifierResolver, signatureEnhancer, javaClassesTracker, settings, kotlinTypeChecker, enhancementState, moduleAnnotationsProvider);
                TypeParameterResolver typeParameterResolver = (TypeParameterResolver) context.typeParameterResolver;
                Lazy qualifiers = (Lazy) context.qualifiers;
                ContextHolder copiedContext = new ContextHolder(copiedComponents, typeParameterResolver, qualifiers);
                DeclarationDescriptor container = javaClassDescriptor.containingDeclaration();
                JavaClass javaClass = javaClassDescriptor.javaClass;
                return new LazyJavaClass(copiedContext, container, javaClass, additionalDescriptor);
            }
            case 11: {
                // Finds the single function or constructor in container whose JVM signature equals
                // function.signature. Every candidate stays in candidates so that the error
                // message can list them all.
                ReflectedFunction function = (ReflectedFunction) first;
                String name = (String) second;
                DeclarationContainer container = function.container;
                String signature = function.signature;
                Collection candidates;
                ArrayList matches;
                // Constructors are requested by the JVM name "<init>". Every other name is looked
                // up through functionsNamed.
                if (name.equals("<init>")) {
                    candidates = (Collection) ListUtils.toList((Iterable) container.constructorDescriptors());
                    Iterable iterable = (Iterable) candidates;
                    matches = new ArrayList<>();
                    for (Object candidate : iterable) {
                        ConstructorDescriptor descriptor = (ConstructorDescriptor) candidate;
                        String jvmSignature;
                        // When J() is true and the constructed class is an inline class, the
                        // mapped signature must start with "constructor-impl" and end with ")V".
                        // The trailing V is then cut and the inline class suffix appended, so
                        // "constructor-impl(I)V" becomes "constructor-impl(I)" followed by that
                        // suffix. A signature of any other shape goes to failWith, and this branch
                        // returns null.
                        if (descriptor.J()) {
                            ClassifierDescriptorWithTypeParameters constructedClass = descriptor.i();
                            if (InlineClassChecks.isInlineClass(constructedClass)) {
                                String mappedSignature = SignatureMapper.mapSignature(descriptor).asString();
                                if (!StringChecks.startsWith(mappedSignature, "constructor-impl", false) || !StringChecks.endsWith(mappedSignature, ")V", false)) {
                                    ErrorHelper.failWith("Invalid signature of ", descriptor, ": ", mappedSignature);
                                    return value;
                                }
                                String withoutReturnType = StringOps.substringBeforeLast(mappedSignature, "V");
                                ClassifierDescriptorWithTypeParameters inlineClass = descriptor.i();
                                jvmSignature = withoutReturnType.concat(SignatureHelper.inlineClassSuffix(inlineClass));
                            } else {
                                jvmSignature = SignatureMapper.mapSignature(descriptor).asString();
                            }
                        } else {
                            jvmSignature = SignatureMapper.mapSignature(descriptor).asString();
                        }
                        if (RuntimeChecks.areEqual(jvmSignature, signature)) {
                            matches.add(candidate);
                        }
                    }
                } else {
                    candidates = container.functionsNamed(SymbolName.of(name));
                    Iterable iterable = (Iterable) candidates;
                    matches = new ArrayList<>();
                    for (Object candidate : iterable) {
                        if (RuntimeChecks.areEqual(SignatureMapper.mapSignature((FunctionDescriptor) candidate).asString(), signature)) {
                            matches.add(candidate);
                        }
                    }
                }
                // Zero matches and several matches are both errors. With name foo and signature
                // foo(I)V, the message starts "Function 'foo' (JVM signature: foo(I)V) not
                // resolved in ", then the container and ':', then the candidates one per line, or
                // " no members found" if the rendered list is empty.
                if (matches.size() != 1) {
                    String rendered = ListUtils.joinToString((Iterable) candidates, "\n", null, null, RenderLambdas.DESCRIPTOR, 30);
                    String message = TextBuilders.start("Function '", name, "' (JVM signature: ", signature, ") not resolved in ").append(container)
                            .append(':').append(rendered.length() == 0 ? " no members found" : "\n".concat(rendered)).toString();
                    throw new ReflectionError(message, 0);
                }
                value = (FunctionDescriptor) ListUtils.single(matches);
                return value;
            }
            case 12: {
                // Converts the Kotlin type's arguments into a list of TypeProjectionValue, one per
                // argument and in the same order.
                ReflectedType reflectedType = (ReflectedType) first;
                Function0 computeJavaType = (Function0) second;
                List arguments = reflectedType.type.arguments();
                if (!arguments.isEmpty()) {
                    // A single lazy Java type is created here and shared by every argument.
                    // Arguments get a Java type lambda only when computeJavaType is non-null.
                    TypeLambda javaTypeLambda = new TypeLambda(reflectedType, 1);
                    Lazy lazyJavaType = CommonUtils.lazyOf(InitMode.PUBLICATION, javaTypeLambda);
                    Iterable iterable = (Iterable) arguments;
                    int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                    ArrayList projections = new ArrayList<>(capacity);
                    result = projections;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow, that is past
                        // Integer.MAX_VALUE elements, and then the loop throws.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection projection = (TypeProjection) element;
                        TypeProjectionValue projectionValue;
                        // Star projections map to STAR and carry no type. Otherwise the argument
                        // type is wrapped in a ReflectedType that knows its position through
                        // index.
                        if (projection.c()) {
                            projectionValue = TypeProjectionValue.STAR;
                        } else {
                            SupertypeEntry type = projection.getType();
                            ArgumentTypeLambda argumentType = computeJavaType == null ? null : new ArgumentTypeLambda(reflectedType, index, lazyJavaType);
                            ReflectedType argument = new ReflectedType(type, argumentType);
                            // Variance ordinal 0 maps to INVARIANT, 1 to IN and 2 to OUT. Any
                            // other ordinal goes through Branches.noMatch and makes the whole call
                            // return null.
                            int ordinal = projection.a().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        Branches.noMatch();
                                        return null;
                                    }
                                    projectionValue = new TypeProjectionValue(VarianceKind.OUT, argument);
                                } else {
                                    projectionValue = new TypeProjectionValue(VarianceKind.IN, argument);
                                }
                            } else {
                                projectionValue = new TypeProjectionValue(VarianceKind.INVARIANT, argument);
                            }
                        }
                        projections.add(projectionValue);
                        index = nextIndex;
                    }
                }
                return result;
            }
            case 13: {
                PackageProvider provider = (PackageProvider) first;
                JavaPackage javaPackage = (JavaPackage) second;
                ContextHolder context = provider.context;
                // Creates a ResolvedPackage from the provider's context and the Java package.
                return new ResolvedPackage(context, javaPackage);
            }
            case 14: {
                ContextHolder context = (ContextHolder) first;
                JavaPackageScope scope = (JavaPackageScope) second;
                ((ResolverComponents) context.components).finder.a(scope.packageFragment.fqName);
                return null;
            }
            case 15: {
                // first is not used here. The holder's computation is evaluated on every call and
                // cast to SupertypeEntry.
                KotlinTypeMarker marker = (KotlinTypeMarker) ((LazyTypeHolder) second).computation.invoke();
                return (SupertypeEntry) marker;
            }
            case 16: {
                SupertypesHolder holder = (SupertypesHolder) first;
                TypeRefiner refiner = (TypeRefiner) second;
                // Refines each lazily computed supertype with the given refiner. A null supertype
                // list is treated as empty and gives an empty result.
                List supertypes = (List) holder.lazySupertypes.getValue();
                Iterable iterable = (Iterable) (supertypes != null ? supertypes : result);
                int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList refined = new ArrayList<>(capacity);
                for (UnwrappedType type : (Iterable<UnwrappedType>) iterable) {
                    refined.add(type.refine(refiner));
                }
                return refined;
            }
            case 17: {
                TypeAliasConstructor original = (TypeAliasConstructor) first;
                ClassConstructorDescriptor constructor = (ClassConstructorDescriptor) second;
                // Builds a copy of the type alias constructor for the underlying class
                // constructor. A callable kind of 0 throws NullPointerException.
                StorageManager storageManager = original.storageManager;
                TypeAliasDescriptor typeAlias = original.typeAlias;
                Annotations annotations = constructor.getAnnotations();
                int callableKind = constructor.p();
                if (callableKind == 0) {
                    throw null;
                }
                TypeAliasDescriptor aliasDescriptor = original.typeAlias;
                SourceElement source = aliasDescriptor.g();
                FunctionDescriptorBase copy = new TypeAliasConstructor(storageManager, typeAlias, constructor, original, annotations, callableKind, source);
                Substitutor substitutor;
                // A substitutor exists only when z() of the alias is non-null, and it is built
                // from c0(). Without one, value stays null and the call returns null.
                if (aliasDescriptor.z() == null) {
                    substitutor = null;
                } else {
                    substitutor = Substitutor.create(aliasDescriptor.c0());
                }
                if (substitutor != null) {
                    // The dispatch receiver, if present, and each context receiver are
                    // substituted. The copy is then initialized with the alias's type parameters,
                    // the original's value parameters and return type, FINAL modality and the
                    // alias's h(), and it replaces the receiver in value.
                    ReceiverParameterDescriptor dispatchReceiver = constructor.m0();
                    if (dispatchReceiver != null) {
                        receiver = dispatchReceiver.d(substitutor);
                        value = receiver;
                    }
                    List contextReceivers = constructor.z0();
                    Iterable iterable = (Iterable) contextReceivers;
                    int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                    ArrayList substitutedReceivers = new ArrayList<>(capacity);
                    for (ReceiverParameterDescriptor contextReceiver : (Iterable<ReceiverParameterDescriptor>) iterable) {
                        substitutedReceivers.add(contextReceiver.d(substitutor));
                    }
                    List typeParameters = aliasDescriptor.E();
                    List valueParameters = original.valueParameters();
                    SupertypeEntry returnType = original.returnType;
                    copy.initialize(null, receiver, substitutedReceivers, typeParameters, valueParameters, returnType, ModalityFlag.FINAL, aliasDescriptor.h());
                    value = copy;
                }
                return value;
            }
            default: {
                // Handles kind 18 and every value without a branch: it loads a value for the proto
                // message through the annotation loader's v, using the name resolver of the
                // holder's proto context.
                ContainerHolder holder = (ContainerHolder) first;
                ProtoMessage proto = (ProtoMessage) second;
                ProtoContext protoContext = (ProtoContext) holder.source;
                return ((AnnotationAndConstantLoader) ((DeserializationComponents) protoContext.components).annotationLoader).v(proto, (NameResolver) protoContext.nameResolver);
            }
        }
    }
}
