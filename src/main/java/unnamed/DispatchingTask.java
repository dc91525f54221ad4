/*
 * Works as one callable object whose behaviour is picked by an integer kind. invoke() switches on
 * that kind and casts the two stored operands to whatever that branch needs, mostly to build or
 * look up type descriptors, class and package descriptors, annotations and qualifiers. The same
 * object also serves as an HTTP/2 frame handler: kind 6 passes it to a frame reader, and the
 * handler callbacks always treat the second operand as the Connection that owns the streams. All
 * three fields are final, so one instance always runs the same branch on the same operands.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

import okhttp3.Headers;
import okhttp3.internal.http2.Http2Reader;

import okio.BufferedSource;

public final class DispatchingTask  implements Function0, Http2Reader.Handler {
    /**
     * Chooses the invoke() branch: 0 through 18 each have their own case, and any other value
     * falls to the default branch, which loads a single annotation.
     */
    public final int kind;
    public final Object first;
    /**
     * Frame-handler methods cast this to Connection, so an instance used as a reader handler must
     * have been built with the connection here.
     */
    public final Object second;

    /**
     * Operands are stored as given; the boolean argument is not kept in any field.
     */
    public DispatchingTask(int kind, Object first, Object second, boolean flag) {
	this.kind = kind;
	this.first = first;
	this.second = second;
    }

    @Override
    public Object invoke() {
	// Each case casts first and second to its own types, so a kind paired with operands of other
	// types fails with ClassCastException.
	switch (this.kind) {
	    // Builds a copy of the original type-alias constructor around the given class constructor,
	    // taking storage and source from the alias.
	    case 18 : {
		TypeAliasConstructor original = (TypeAliasConstructor) this.first;
		ClassConstructorDescriptor constructor = (ClassConstructorDescriptor) this.second;
		StorageManager storageManager = original.storageManager;
		TypeAliasDescriptor typeAlias = original.typeAlias;
		Annotations annotations = constructor.getAnnotations();
		int constructorKind = constructor.J();
		TypeAliasDescriptor alias = original.typeAlias;
		SourceElement source = alias.u();
		PackageScopeHolder created = new TypeAliasConstructor(storageManager, typeAlias, constructor, original, annotations, constructorKind, source);
		TypeSubstitution substitution;
		// When alias.f0() is null no substitution is built, and the case returns null with created
		// never initialized.
		if (alias.f0() == null) {
		    substitution = null;
		} else {
		    substitution = TypeSubstitution.create(alias.q1());
		}
		Object result = null;
		if (substitution != null) {
		    ReceiverParameter dispatchReceiver = null;
		    ReceiverParameterDescriptor receiver = constructor.F1();
		    if (receiver != null) {
			// The dispatch receiver stays null when the constructor has none; otherwise it is
			// rewritten through the substitution.
			dispatchReceiver = receiver.p(substitution);
		    }
		    List contextReceivers = constructor.Y1();
		    Iterable receivers = (Iterable) contextReceivers;
		    // The list ends up with one substituted receiver per context receiver, in the
		    // constructor's order; the size helper only sets the starting capacity.
		    ArrayList substituted = new ArrayList<>(CollectionSizes.sizeOrDefault(receivers, 10));
		    for (ReceiverParameterDescriptor contextReceiver : (Iterable<ReceiverParameterDescriptor>) receivers) {
			substituted.add(contextReceiver.p(substitution));
		    }
		    List aliasTypeParameters = alias.q0();
		    List typeParameters = original.typeParameters();
		    KotlinTypeRef returnType = original.returnType;
		    // Initialization happens only on this path, and it always marks the result FINAL.
		    created.initialize(null, dispatchReceiver, substituted, aliasTypeParameters, typeParameters, returnType, Modality.FINAL, alias.y());
		    result = created;
		}
		return result;
	    }
	    // Refines every supertype of the owner with the given refiner, keeping order; a null
	    // supertype list gives an empty result rather than an exception.
	    case 17 : {
		LazySupertypes owner = (LazySupertypes) this.first;
		TypeRefiner refiner = (TypeRefiner) this.second;
		List supertypes = (List) owner.supertypes.getValue();
		Iterable items = (Iterable) (supertypes != null ? supertypes : EmptyListRef.INSTANCE);
		ArrayList collection = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
		for (RefinableType type : (Iterable<RefinableType>) items) {
		    collection.add(type.refine(refiner));
		}
		return collection;
	    }
	    case 16 : {
		TypeRefiner refiner = (TypeRefiner) this.first;
		// Calls the holder's supplier on each invoke, with no caching in this branch, and returns
		// what it computes as a KotlinTypeRef.
		KotlinTypeMarker marker = (KotlinTypeMarker) ((LazyTypeHolder) this.second).supplier.compute();
		return (KotlinTypeRef) marker;
	    }
	    case 15 : {
		SessionsCallbackHolder context = (SessionsCallbackHolder) this.first;
		JavaPackageScope scope = (JavaPackageScope) this.second;
		((ResolverContext) context.components).javaClassFinder.i(scope.owner.fqName);
		return null;
	    }
	    case 14 : {
		JavaPackageProvider provider = (JavaPackageProvider) this.first;
		JavaPackage javaPackage = (JavaPackage) this.second;
		SessionsCallbackHolder context = provider.context;
		// Creates a fresh package object for each call, sharing the provider's context.
		return new LazyJavaPackage(context, javaPackage);
	    }
	    case 13 : {
		// Converts each type argument of the owner into a TypeArgument, in order, and returns the
		// shared empty list when there are none.
		ReflectType owner = (ReflectType) this.first;
		Function0 computeJavaType = (Function0) this.second;
		List result = EmptyListRef.INSTANCE;
		List arguments = owner.type.arguments();
		if (!arguments.isEmpty()) {
		    TypeCallback callback = new TypeCallback(owner, 1);
		    // One lazy value is shared by every argument supplier, so it is computed once per call
		    // rather than once per argument; PUBLICATION mode lets racing threads compute it, but
		    // only one result is published.
		    Lazy parameterizedTypes = Executors2.lazy(LazyMode.PUBLICATION, callback);
		    Iterable items = (Iterable) arguments;
		    ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
		    result = converted;
		    int index = 0;
		    for (Object item : items) {
			int next = index + 1;
			// index can only go negative after counting past Integer.MAX_VALUE, so this guards
			// against wraparound of the running position.
			if (index < 0) {
			    ArrayUtils.throwIndexOverflow();
			    throw null;
			}
			TypeProjection projection = (TypeProjection) item;
			TypeArgument value;
			// When projection.c() is true the argument becomes STAR and gets no type or supplier.
			if (projection.c()) {
			    value = TypeArgument.STAR;
			} else {
			    KotlinTypeRef type = projection.getType();
			    // A per-argument supplier exists only when a Java-type function was given; it
			    // keeps the argument's position so it can pick the matching entry from the shared
			    // lazy value.
			    ArgumentTypeSupplier supplier = computeJavaType == null ? null : new ArgumentTypeSupplier(owner, index, parameterizedTypes);
			    ReflectType argumentType = new ReflectType(type, supplier);
			    // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT. For example, arguments with
			    // ordinals [0, 2] give [INVARIANT, OUT] at indices 0 and 1; any other ordinal
			    // stops the conversion and returns null.
			    int ordinal = projection.a().ordinal();
			    if (ordinal == 0) {
				value = new TypeArgument(ArgumentVariance.INVARIANT, argumentType);
			    } else if (ordinal == 1) {
				value = new TypeArgument(ArgumentVariance.IN, argumentType);
			    } else if (ordinal == 2) {
				value = new TypeArgument(ArgumentVariance.OUT, argumentType);
			    } else {
				Logger2.noBranchMatched();
				return null;
			    }
			}
			converted.add(value);
			index = next;
		    }
		}
		return result;
	    }
	    case 12 : {
		// Resolves a single function or constructor of the container whose JVM signature equals
		// the reference's signature.
		FunctionReference reference = (FunctionReference) this.first;
		String name = (String) this.second;
		DeclarationContainer container = reference.container;
		String signature = reference.signature;
		Collection candidates;
		ArrayList matches;
		// The special name <init> selects constructors; every other name is looked up among the
		// container's functions with that name.
		if (name.equals("<init>")) {
		    candidates = (Collection) CollectionsHelper.toCollection((Iterable) container.constructorDescriptors());
		    matches = new ArrayList<>();
		    for (Object candidate : (Iterable) candidates) {
			ConstructorDescriptor constructor = (ConstructorDescriptor) candidate;
			String candidateSignature;
			if (constructor.H0()) {
			    ClassifierDescriptorWithTypeParameters owner = constructor.z();
			    if (InlineClassChecks.isInlineClass(owner)) {
				String jvmSignature = JvmSignatures.of(constructor).asString();
				// The signature must both start with constructor-impl and end with )V before it is
				// rewritten; anything else is reported as invalid.
				if (!StringChecks.startsWith(jvmSignature, "constructor-impl", false) || !StringChecks.endsWith(jvmSignature, ")V", false)) {
				    Failures.raise("Invalid signature of ", constructor, ": ", jvmSignature);
				    return null;
				}
				// Inline class constructors return the underlying class instead of void.
				String withoutReturn = StringEdits.removeSuffix(jvmSignature, "V");
				ClassifierDescriptorWithTypeParameters ownerClass = constructor.z();
				ClassIdentifier classId = ClassIds.classIdOf(ownerClass);
				// For example, constructor-impl(I)V loses its trailing V and gets the descriptor
				// built from the owning class's id appended, so the signature compared carries the
				// class as its return type.
				candidateSignature = withoutReturn.concat(TypeDescriptors.forClassName(classId.asString()));
			    } else {
				candidateSignature = JvmSignatures.of(constructor).asString();
			    }
			} else {
			    candidateSignature = JvmSignatures.of(constructor).asString();
			}
			if (ObjectUtils.equal(candidateSignature, signature)) {
			    matches.add(candidate);
			}
		    }
		} else {
		    candidates = container.functionsByName(NameResolver2.of(name));
		    matches = new ArrayList<>();
		    for (Object candidate : (Iterable) candidates) {
			if (ObjectUtils.equal(JvmSignatures.of((FunctionDescriptor) candidate).asString(), signature)) {
			    matches.add(candidate);
			}
		    }
		}
		// Zero matches and several matches both fail: the error lists up to all candidates, one
		// per line, or says no members were found when the candidate list is empty.
		if (matches.size() != 1) {
		    String members = CollectionsHelper.joinToString((Iterable) candidates, "\n", null, null, MultiFunction.DESCRIPTOR_TO_STRING, 30);
		    String message = Strings.builder("Function '", name, "' (JVM signature: ", signature, ") not resolved in ").append(container)
			    .append(':').append(members.length() == 0 ? " no members found" : "\n".concat(members))
			    .toString();
		    throw new NotSupportedError(message);
		}
		return (FunctionDescriptor) CollectionsHelper.single(matches);
	    }
	    case 11 : {
		// Builds a nested lazy Java class whose context copies every component of the owner's
		// context one field at a time.
		LazyJavaClass owner = (LazyJavaClass) this.first;
		ClassDescriptor classDescriptor = (ClassDescriptor) this.second;
		SessionsCallbackHolder context = owner.context;
		ResolverContext components = (ResolverContext) context.components;
		StorageManager storageManager = components.storageManager;
		JavaClassFinder javaClassFinder = components.javaClassFinder;
		KotlinClassFinder kotlinClassFinder = components.kotlinClassFinder;
		DeserializedResolver deserializedResolver = components.deserializedResolver;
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
		ReflectionTypeSet reflectionTypes = components.reflectionTypes;
		QualifierResolver qualifierResolver = components.qualifierResolver;
		SignatureEnhancer signatureEnhancement = components.signatureEnhancement;
		JavaClassesTracker javaClassesTracker = components.javaClassesTracker;
		JavaResolverSettings settings = components.settings;
		NewKotlinTypeChecker kotlinTypeChecker = components.kotlinTypeChecker;
		EnhancementState enhancementState = components.enhancementState;
		JavaModuleAnnotationsProvider moduleAnnotationsProvider = components.moduleAnnotationsProvider;
		// The arguments must stay in the constructor's parameter order, since many of them share
		// no type check that would catch a swap.
		ResolverContext copy = new ResolverContext(storageManager, javaClassFinder, kotlinClassFinder, deserializedResolver, signaturePropagator, errorReporter, propertyInitializerEvaluator, samConversionResolver, sourceElementFactory, moduleClassResolver, packagePartProvider, supertypeLoopChecker, lookupTracker, module, reflectionTypes, qualifierResolver, signatureEnhancement, javaClassesTracker, settings, kotlinTypeChecker, enhancementState, moduleAnnotationsProvider);
		TypeParameterResolver resolver = (TypeParameterResolver) context.typeParameterResolver;
		Lazy qualifiers = (Lazy) context.qualifiersLazy;
		// The child context reuses the parent's type-parameter resolver and its qualifier lazy
		// value, so qualifiers are still computed only once between them.
		SessionsCallbackHolder childContext = new SessionsCallbackHolder(copy, resolver, qualifiers);
		DeclarationDescriptor container = owner.containingDeclaration();
		JavaClass javaClass = owner.javaClass;
		return new LazyJavaClass(childContext, container, javaClass, classDescriptor);
	    }
	    case 10 : {
		LazyPackage lazyPackage = (LazyPackage) this.first;
		ModuleRef moduleRef = (ModuleRef) this.second;
		// Looks up the synthetic class id in the package's module and returns i0() of the class
		// found, with the module ref and context module wrapped as the lookup context.
		PackageRef module = lazyPackage.settings().module;
		ClassIdentifier classId = FunctionHolder.SYNTHETIC_CLASS_ID;
		PackageRef contextModule = lazyPackage.settings().module;
		return ContinuationSupport.findClass(module, classId, new SessionsCallbackHolder(moduleRef, contextModule)).i0();
	    }
	    case 9 : {
		BuiltInsSource holder = (BuiltInsHolder) this.first;
		ModuleRef moduleRef = (ModuleRef) this.second;
		PackageRef packageRef = holder.packageRef();
		// Callback kind 15 wraps the holder so the new package can reach back to it later.
		Callback callback = new Callback(15, holder);
		return new LazyPackage(packageRef, moduleRef, callback);
	    }
	    case 8 : {
		// Creates an abstract synthetic interface named SYNTHETIC_NAME, placed in the container
		// the holder's factory returns for its module, with one supertype taken from the module's
		// built-ins.
		FunctionHolder holder = (FunctionHolder) this.first;
		ModuleRef moduleRef = (ModuleRef) this.second;
		Function1 factory = holder.classFactory;
		PackageRef module = holder.module;
		DeclarationDescriptor container = (DeclarationDescriptor) factory.invoke(module);
		NameResolver2 name = FunctionHolder.SYNTHETIC_NAME;
		Collection supertypes = (Collection) ListFactory.listOf(module.builtIns.e());
		DeserializedClass created = new DeserializedClass(container, name, Modality.ABSTRACT, ClassKind.INTERFACE, supertypes, moduleRef);
		// The class gets a member scope that refers back to it, so initialize must run after
		// construction and before the class is returned.
		created.initialize(new MemberScope(moduleRef, created), EmptyValue.INSTANCE, null);
		return created;
	    }
	    case 7 : {
		SessionsCallbackHolder context = (SessionsCallbackHolder) this.first;
		ModuleResolution resolution = (ModuleResolution) this.second;
		// Looks up the resolution's fully qualified name through the context module and returns
		// i0() of the result.
		SimpleKotlinType type = ((ResolverContext) context.components).module.Y().j(resolution.fqName).i0();
		return type;
	    }
	    case 6 : {
		// Reads frames until the stream ends, with this object as the handler for each frame.
		FrameReader reader = (FrameReader) this.first;
		Connection connection = (Connection) this.second;
		// INTERNAL_ERROR stays in place when anything other than an IOException escapes, because
		// the finally block still closes the connection with these codes.
		ErrorCode connectionError = ErrorCode.INTERNAL_ERROR;
		ErrorCode streamError = ErrorCode.INTERNAL_ERROR;
		IOException failure = null;
		try {
		    // The first frame is read with the preface flag set; if it fails, the connection is
		    // closed with PROTOCOL_ERROR.
		    if (!reader.nextFrame(true, this)) {
			throw new IOException("Required SETTINGS preface not received");
		    }
		    while (reader.nextFrame(false, this)) {
		    }
		    // A clean end of input closes the connection with NO_ERROR and cancels any streams
		    // still open.
		    connectionError = ErrorCode.NO_ERROR;
		    streamError = ErrorCode.CANCEL;
		} catch (IOException e) {
		    failure = e;
		    connectionError = ErrorCode.PROTOCOL_ERROR;
		    streamError = ErrorCode.PROTOCOL_ERROR;
		} finally {
		    // Runs on every path, so the connection is always closed with the codes chosen above
		    // before the reader itself is closed.
		    connection.close(connectionError, streamError, failure);
		    Util.closeQuietly(reader);
		}
		return Unit.UnitValue;
	    }
	    case 5 : {
		CompactSet result = new CompactSet();
		// Rewrites each overridden descriptor of the holder with the substitution held in first
		// and collects the results into a set.
		for (FunctionDescriptor descriptor : (Collection<FunctionDescriptor>) ((PackageScopeHolder) this.second).overriddenDescriptors()) {
		    result.add(descriptor.p_2((TypeSubstitution) this.first));
		}
		return result;
	    }
	    case 4 : {
		ProtoBasedClass owner = (ProtoBasedClass) this.first;
		ProtoEnumEntry entry = (ProtoEnumEntry) this.second;
		// Loads the annotations of one enum entry through the owner's annotation loader and copies
		// them into a collection.
		return CollectionsHelper.toCollection((Iterable) ((DeserializerComponents) owner.context.components).annotationLoader.loadEnumEntryAnnotations(owner.protoContainer, entry));
	    }
	    case 3 : {
		SessionsCallbackHolder context = (SessionsCallbackHolder) this.first;
		Annotations annotations = (Annotations) this.second;
		// Extracts qualifiers from the given annotations, starting from the context's lazily
		// computed default qualifiers.
		return ((ResolverContext) context.components).qualifierResolver.extractQualifiers((TypeQualifiers) ((Lazy) context.qualifiersLazy).getValue(), annotations);
	    }
	    case 2 : {
		SessionsCallbackHolder context = (SessionsCallbackHolder) this.first;
		// Same as kind 3, but the annotations come from the class or package fragment in second.
		Annotations annotations = ((ClassOrPackageFragmentDescriptor) this.second).getAnnotations();
		return ((ResolverContext) context.components).qualifierResolver.extractQualifiers((TypeQualifiers) ((Lazy) context.qualifiersLazy).getValue(), annotations);
	    }
	    case 1 : {
		Class annotationClass = (Class) this.first;
		Map values = (Map) this.second;
		// Renders an annotation as @ followed by its canonical class name, then every map entry
		// joined with ", " inside parentheses; an empty map still yields ().
		StringBuilder sb = new StringBuilder();
		sb.append('@');
		sb.append(annotationClass.getCanonicalName());
		CollectionsHelper.joinTo(values.entrySet(), sb, ", ", "(", ")", MultiFunction.ENTRY_TO_STRING, 48);
		return sb.toString();
	    }
	    case 0 : {
		// Builds a simple type with no arguments over the holder's type constructor; its member
		// scope is computed lazily through a callback that points back at this object.
		TypeSubstitutor attributes = TypeSubstitutor.EMPTY;
		TypeConstructor constructor = ((TypeHolder) this.second).typeConstructor();
		List arguments = Collections.emptyList();
		Callback callback = new Callback(2, this);
		ScopeKey key = ModuleRef.DEFAULT;
		return TypeFactory.simpleType(attributes, arguments, new LazyScope(key, callback), constructor, false);
	    }
	    default : {
		// Loads one annotation from its protobuf form, using the name resolver of the owner's
		// context.
		ProtoAnnotationOwner owner = (ProtoAnnotationOwner) this.first;
		ProtoAnnotation proto = (ProtoAnnotation) this.second;
		ProtoContext context = (ProtoContext) owner.context;
		return ((DeserializerComponents) context.components).annotationLoader.loadAnnotation(proto, (NameResolver) context.nameResolver);
	    }
	}
    }

	/**
	 * Handles a DATA frame; length bytes must be taken from source on every path, because the next
	 * frame starts right after them.
	 */
	public void data(boolean inFinished,
			     int streamId,
			     BufferedSource source,
			     int length) throws EOFException {
		Connection connection = (Connection) second;
		// Even, non-zero stream ids belong to pushed streams.
		if (streamId != 0 && (streamId & 1) == 0) {
			Buffer2 buffer = new Buffer2();
			long byteCount = length;
			source.o1(byteCount);
			source.read(buffer, byteCount);
			TaskQueue.schedule(connection.pushQueue, connection.name + "[" + streamId + "] onData", 0L, new DataPushTask(connection, streamId, buffer, length, inFinished), 6);
			return;
		}
		Stream stream = connection.getStream(streamId);
		// For an unknown stream, the peer is reset with PROTOCOL_ERROR, the connection window is
		// still credited with the full length, and the payload is skipped.
		if (stream == null) {
			((Connection) second).writeSynReset(streamId, ErrorCode.PROTOCOL_ERROR);
			Connection connection2 = (Connection) second;
			long byteCount = length;
			connection2.updateConnectionFlowControl(byteCount);
			source.skip(byteCount);
			return;
		}
		FlowControl flowControl = stream.source;
		long byteCount = length;
		long remaining = byteCount;
		// Consumes the payload in pieces until nothing remains; each exit either reads, skips or
		// rejects every byte.
		while (true) {
			Stream owner = flowControl.stream;
			if (remaining <= 0L) {
				owner.connection.updateConnectionFlowControl(byteCount);
				Stream current = flowControl.stream;
				current.connection.flowControlListener.onWindowChanged(current.id);
				break;
			}
			boolean finished;
			boolean flowControlError;
			synchronized (owner) {
				finished = flowControl.finished;
				// For example, with 60000 bytes buffered, 10000 arriving and a maximum of 65535,
				// 70000 exceeds the limit, so the bytes are skipped and the stream is closed with
				// FLOW_CONTROL_ERROR.
				flowControlError = flowControl.readBuffer.size + remaining > flowControl.maxByteCount;
			}
			if (flowControlError) {
				source.skip(remaining);
				flowControl.stream.closeLater(ErrorCode.FLOW_CONTROL_ERROR);
				break;
			}
			if (!finished) {
				// Reading into the receive buffer happens outside the stream lock, so a slow
				// socket does not block readers of the stream.
				long read = source.read(flowControl.receiveBuffer, remaining);
				if (read == -1L) {
					throw new EOFException();
				}
				remaining -= read;
				Stream lockOwner = flowControl.stream;
				synchronized (lockOwner) {
					// Once the stream is closed, received bytes are dropped instead of buffered.
					if (flowControl.closed) {
						flowControl.receiveBuffer.clear();
					} else {
						Buffer2 readBuffer = flowControl.readBuffer;
						boolean wasEmpty = readBuffer.size == 0L;
						readBuffer.writeAll(flowControl.receiveBuffer);
						// Waiting readers are woken only when the buffer goes from empty to
						// non-empty, because nobody is waiting while data is already there.
						if (wasEmpty) {
							lockOwner.notifyAll();
						}
					}
					continue;
				}
			}
			// A stream that has already finished takes no more data, so the rest of the payload is
			// skipped.
			source.skip(remaining);
			break;
		}
		if (inFinished) {
			// An end-of-stream flag is delivered as an empty header block marked as finished.
			stream.receiveHeaders(Headers.EMPTY, true);
		}
	}

	/**
	 * Handles a header block: pushed streams go to the push queue, known streams get the headers,
	 * and unknown streams may be created.
	 */
	public void d(int streamId, List headerBlock, boolean inFinished) {
		Connection connection = (Connection) this.second;
		if (streamId != 0 && (streamId & 1) == 0) {
			TaskQueue.schedule(connection.pushQueue, connection.name + "[" + streamId + "] onHeaders", 0L, new PushTask(connection, streamId, headerBlock, inFinished), 6);
			return;
		}
		Stream stream;
		synchronized (connection) {
			stream = connection.getStream(streamId);
			if (stream == null) {
				// An unknown stream is ignored after shutdown, when its id is not above the last
				// accepted id (for example, 5 after 7 was accepted), or when its id has the same
				// parity as the ids this side assigns.
				if (connection.isShutdown) {
					return;
				}
				if (streamId <= connection.lastGoodStreamId) {
					return;
				}
				if (streamId % 2 == connection.nextStreamId % 2) {
					return;
				}
				Headers headers = HttpUtil.toHeaders(headerBlock);
				Stream newStream = new Stream(streamId, connection, false, inFinished, headers);
				// Recording the id and registering the stream under the connection lock keeps a
				// later frame for the same id from creating a second stream.
				connection.lastGoodStreamId = streamId;
				connection.streams.put(streamId, newStream);
				TaskQueue.schedule(connection.taskRunner.newQueue(), connection.name + "[" + streamId + "] onStream", 0L, new IndexedCallback(connection, 7, newStream), 6);
				return;
			}
		}
		// Headers for an existing stream are delivered after the connection lock is released.
		stream.receiveHeaders(HttpUtil.toHeaders(headerBlock), inFinished);
	}

	/**
	 * Handles a PING: acknowledgements update the connection's counters, and any other ping gets
	 * its reply scheduled on the writer queue.
	 */
	public void i(int payload1, int payload2, boolean ack) {
		Connection uy = (Connection) second;
		if (ack) {
			synchronized (uy) {
				// Acknowledged payloads 1 and 2 each count one pong of their kind, 3 wakes every
				// thread waiting on the connection, and any other value is ignored.
				if (payload1 == 1) {
					uy.intervalPongsReceived += 1L;
				} else if (payload1 == 2) {
					uy.degradedPongsReceived += 1L;
				} else if (payload1 == 3) {
					uy.notifyAll();
				}
			}
			return;
		}
		TaskQueue writerQueue = uy.writerQueue;
		String name = Strings.concat(new StringBuilder(), ((Connection) second).name, " ping");
		Connection connection = (Connection) second;
		// The reply carries both payloads back and is written by the writer queue rather than on
		// the reading thread.
		TaskQueue.schedule(writerQueue, name, 0L, new PingTask(connection, payload1, payload2), 6);
	}

	/**
	 * Handles a push request; a stream id that is already pending is reset with PROTOCOL_ERROR
	 * instead of being scheduled twice.
	 */
	public void j(int streamId, List requestHeaders) {
		Connection uy = (Connection) second;
		synchronized (uy) {
			if (uy.currentPushRequests.contains(streamId)) {
				uy.writeSynReset(streamId, ErrorCode.PROTOCOL_ERROR);
				return;
			}
			// The id is recorded under the connection lock before scheduling, so a duplicate
			// arriving later is caught by the check above.
			uy.currentPushRequests.add(streamId);
		}
		TaskQueue.schedule(uy.pushQueue, uy.name + "[" + streamId + "] onRequest", 0L, new PushTask(uy, streamId, requestHeaders, 0), 6);
	}

	/**
	 * Handles a stream reset; pushed streams are passed to the push queue, and all others are
	 * removed from the connection.
	 */
	public void k(int streamId, ErrorCode errorCode) {
		Connection uy = (Connection) second;
		if (streamId != 0 && (streamId & 1) == 0) {
			TaskQueue.schedule(uy.pushQueue, uy.name + "[" + streamId + "] onReset", 0L, new ResetPushTask(uy, streamId, errorCode), 6);
			return;
		}
		Stream bz = uy.removeStream(streamId);
		if (bz != null) {
			synchronized (bz) {
				// Only the first error code is kept, and notifyAll wakes any thread blocked on the
				// stream so it can see the reset.
				if (bz.getErrorCode() == null) {
					bz.errorCode = errorCode;
					bz.notifyAll();
				}
			}
		}
	}

    // Same as the other constructor, but receives the second value before the kind.
    public DispatchingTask(Object second, int kind, Object first) {
	this.kind = kind;
	this.second = second;
	this.first = first;
    }
}
