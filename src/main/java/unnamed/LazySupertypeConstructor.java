/*
 * Type constructor that supplies lazily computed type parameters and supertypes in one of two
 * modes fixed at construction: kind 0 serves a ProtoClassDescriptor and kind 1 a
 * JavaSourceClassDescriptor. Every override switches on kind and casts owner to the matching
 * descriptor. Neither constructor produces any other kind, and any other kind throws
 * RuntimeException. The parameter list sits in a NotNullLazyValue built from the owner's storage
 * manager and is read by d. g builds the supertype list and reports unresolvable supertypes
 * through the components' ErrorReporter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

public final class LazySupertypeConstructor extends ClassTypeConstructorBase {
   // 0: deserialized class, 1: Java class
   public final int kind;
   /**
    * The runtime type of owner always matches kind, because each constructor sets both together;
    * every cast in this class depends on that.
    */
   public final BaseClassDescriptor owner;
   /**
    * Holds the lazily computed type-parameter list that d reads through a().
    */
   public final NotNullLazyValue parameters;

   /**
    * Kind 0: the super call and the lazy parameter value share the storage manager of the
    * descriptor's ProtoComponents, and the computation is a jd0 bound to this descriptor.
    */
   public LazySupertypeConstructor(ProtoClassDescriptor descriptor) {
      super(((ProtoComponents) descriptor.context.components).storageManager);
      this.kind = 0;
      this.owner = descriptor;
      final ProtoClassContext context = descriptor.context;
      final LockingStorage storageManager = ((ProtoComponents) context.components).storageManager;
      final jd0 computeParameters = new jd0(descriptor, 5);
      this.parameters = new StoredLazyValue(storageManager, computeParameters);
   }

   /**
    * Kind 1: the parameter value comes from the storage manager's b method, applied to a cd1 bound
    * to this descriptor. It must be a NotNullLazyValue to fit the field.
    */
   public LazySupertypeConstructor(JavaSourceClassDescriptor descriptor) {
      super(((JavaComponents) descriptor.context.components).storageManager);
      this.kind = 1;
      this.owner = descriptor;
      final SessionsCallbackHolder context = descriptor.context;
      this.parameters = ((JavaComponents) context.components).storageManager.b(new cd1(descriptor, 2));
   }

   /**
    * Returns owner itself as the classifier, cast per kind. p_2 returns the same object typed as a
    * ClassDescriptor.
    */
   @Override
   public final ClassifierDescriptor b() {
      switch (this.kind) {
         case 0: {
            return (ProtoClassDescriptor) this.owner;
         }
         case 1: {
            return (JavaSourceClassDescriptor) this.owner;
         }
      }

      throw new RuntimeException();
   }

   /**
    * Both kinds share the lazy parameter list. Casting its value to List throws ClassCastException
    * if the computation yields anything else.
    */
   @Override
   public final List d() {
      switch (this.kind) {
         case 0:
         case 1: {
            return (List) this.parameters.a();
         }
      }

      throw new RuntimeException();
   }

   /**
    * Answers true for both valid kinds; only an invalid kind reaches the throw.
    */
   @Override
   public final boolean e() {
      switch (this.kind) {
         case 0:
         case 1: {
            return true;
         }
      }

      throw new RuntimeException();
   }

   /**
    * Kind 0 combines the declared supertypes with those from additionalPartsProvider and reports
    * missing classes. Kind 1 resolves and enhances the Java supertypes, drops some of them, and
    * appends extra ones. If nothing remains, kind 1 falls back to a single type taken from the
    * module.
    */
   @Override
   public final Collection g() {
      Collection collection = null;
      Object additionalSupertype = null;
      switch (this.kind) {
         case 0: {
            final ProtoClassDescriptor descriptor = (ProtoClassDescriptor) this.owner;
            final TypeListHolder classProto = descriptor.classProto;
            final ProtoClassContext context = descriptor.context;
            // Declared supertypes are read from classProto through the context's type table, and
            // each one is converted to a KotlinType by the type deserializer, keeping declaration
            // order.
            final Iterable protoSupertypes = (Iterable) HashUtils.supertypes(classProto, (ItemList) context.typeTable);
            final ArrayList declaredSupertypes = new ArrayList<>(CollectionSizes.sizeOrDefault(protoSupertypes, 10));
            for (SerializedType protoType : (Iterable<SerializedType>) protoSupertypes) {
               declaredSupertypes.add(((RoutingItemBinding) context.typeDeserializer).toKotlinType(protoType));
            }

            // Supertypes from additionalPartsProvider come after the declared ones. This combined
            // list is both checked for missing classes and returned.
            final ArrayList allSupertypes = CollectionUtils.plus(declaredSupertypes, (Iterable) ((ProtoComponents) context.components).additionalPartsProvider.getSupertypes(descriptor));
            final ArrayList missingClasses = new ArrayList<>();
            // A supertype whose constructor's classifier is a MissingClassDescriptor is collected,
            // so that a single report covers all of them.
            for (KotlinType supertype : (ArrayList<KotlinType>) allSupertypes) {
               final ClassifierDescriptor classifier = supertype.getConstructor().b();
               MissingClassDescriptor missing;
               if (classifier instanceof MissingClassDescriptor) {
                  missing = (MissingClassDescriptor) classifier;
               } else {
                  missing = null;
               }

               if (missing != null) {
                  missingClasses.add(missing);
               }
            }

            // The reporter is called only when at least one class is missing. It gets one name per
            // missing supertype, in supertype order, and duplicates are not merged.
            if (!missingClasses.isEmpty()) {
               final ErrorReporter errorReporter = ((ProtoComponents) context.components).errorReporter;
               final ArrayList missingNames = new ArrayList<>(CollectionSizes.sizeOrDefault(missingClasses, 10));
               final Iterator iterator = missingClasses.iterator();
               while (iterator.hasNext()) {
                  final BaseClassDescriptor missing = (MissingClassDescriptor) iterator.next();
                  final ClassId classId = DescriptorHelpers.classId(missing);
                  FqName fqName;
                  String internalName;
                  // If the ClassId, its FqName or the inner string is null, the missing class is
                  // reported by getName().asString() instead of its qualified name.
                  if (classId == null || (fqName = classId.asSingleFqName()) == null || (internalName = fqName.fqName.fqName) == null) {
                     internalName = missing.getName().asString();
                  }

                  missingNames.add(internalName);
               }

               errorReporter.c(descriptor, missingNames);
            }

            // Missing classes are reported but stay in the returned list.
            return (Collection) CollectionUtils.toList(allSupertypes);
         }
         case 1: {
            final JavaSourceClassDescriptor descriptor = (JavaSourceClassDescriptor) this.owner;
            final SessionsCallbackHolder context = descriptor.context;
            // The raw Java supertypes come from javaClass.a(); result is presized to their count.
            final Collection javaSupertypes = descriptor.javaClass.a();
            final ArrayList result = new ArrayList<>(javaSupertypes.size());
            final ArrayList incompleteTypes = new ArrayList<>(0);
            final ClassAnnotations annotations = descriptor.annotations;
            final FqName annotationName = JavaAnnotationNames.PURELY_IMPLEMENTS;
            // When the class carries the PURELY_IMPLEMENTS annotation, its argument value is read.
            // Only a StringConstant argument is used; any other value leaves purelyImplemented
            // null.
            final AnnotationDescriptor annotation = annotations.findAnnotation(annotationName);
            FqName purelyImplemented;
            parsed:
            {
               if (annotation != null) {
                  final Object argument = CollectionUtils.singleOrNull((Iterable) annotation.a().values());
                  ConstantValueBase constant;
                  if (argument instanceof StringConstant) {
                     constant = (StringConstant) argument;
                  } else {
                     constant = null;
                  }

                  if (constant != null) {
                     final String text = (String) constant.value;
                     if (text != null) {
                        // accept only a dotted sequence of Java identifiers
                        QualifiedNameState state = QualifiedNameState.BEGINNING;
                        int i = 0;
                        while (true) {
                           final int length = text.length();
                           final QualifiedNameState afterDot = QualifiedNameState.AFTER_DOT;
                           if (i < length) {
                              final char charAt = text.charAt(i);
                              // Ordinals 0 and 2 require a Java identifier start and then switch
                              // to MIDDLE. Ordinal 1 accepts identifier parts and turns a dot into
                              // AFTER_DOT. Any rejected character breaks out of the loop, which
                              // leaves the name unset.
                              final int ordinal = state.ordinal();
                              checked:
                              {
                                 if (ordinal != 0) {
                                    if (ordinal == 1) {
                                       if (charAt == '.') {
                                          state = afterDot;
                                          break checked;
                                       }

                                       if (!Character.isJavaIdentifierPart(charAt)) {
                                          break;
                                       }

                                       break checked;
                                    }

                                    if (ordinal != 2) {
                                       Errors.noBranchMatched();
                                       return collection;
                                    }
                                 }

                                 if (!Character.isJavaIdentifierStart(charAt)) {
                                    break;
                                 }

                                 state = QualifiedNameState.MIDDLE;
                              }

                              ++i;
                              continue;
                           }

                           // After the last character, the name is accepted unless it ended on a
                           // dot. For example, "a.b" passes, "a.b." fails, and "1a" fails on its
                           // first character.
                           if (state != afterDot) {
                              purelyImplemented = new FqName(text);
                              break parsed;
                           }

                           break;
                        }
                     }
                  }
               }

               // Every path that rejects the annotation text arrives here with no name.
               purelyImplemented = null;
            }

            // A parsed name is kept only if it is not root and lies inside
            // BuiltInNames.BUILT_INS_PACKAGE.
            if (purelyImplemented == null || purelyImplemented.fqName.isRoot() || !purelyImplemented.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
               purelyImplemented = null;
            }

            final ProjectionVariance invariant = ProjectionVariance.INVARIANT;
            KotlinType purelyImplementedType;
            resolved:
            {
               FqName implementedName;
               // Without a usable annotation name, PureImplementations.implementations is looked
               // up with this class's own qualified name. If there is no entry, there is no purely
               // implemented type.
               if (purelyImplemented == null) {
                  final LinkedHashMap entries = PureImplementations.entries;
                  final FqName classFqName = DescriptorHelpers.fqNameSafe(descriptor);
                  implementedName = (FqName) PureImplementations.implementations.get(classFqName);
                  if (implementedName == null) {
                     purelyImplementedType = null;
                     break resolved;
                  }
               } else {
                  implementedName = purelyImplemented;
               }

               final ModuleDescriptor module = ((JavaComponents) context.components).module;
               final int marker = DescriptorHelpers.MARKER;
               final FqNameUnsafe unsafeName = implementedName.fqName;
               unsafeName.isRoot();
               // The implemented class is looked up by its short name in the member scope of its
               // parent package within the module. Anything other than a ClassDescriptor,
               // including null, yields no type.
               final MemberScope scope = module.h2(implementedName.parent()).d0();
               final Name shortName = unsafeName.shortName();
               final ClassifierDescriptor classifier = ((ClassifierLookupScope) scope).findClassifier(shortName, LookupLocationKind.FROM_JAVA_LOADER);
               ClassDescriptor classDescriptor;
               if (classifier instanceof ClassDescriptor) {
                  classDescriptor = (ClassDescriptor) classifier;
               } else {
                  classDescriptor = null;
               }

               if (classDescriptor != null) {
                  // If the implemented class has as many type parameters as this class, this
                  // class's parameters are passed in order as invariant projections.
                  final int size = classDescriptor.Q().d().size();
                  final List typeParameters = descriptor.typeConstructor.d();
                  final int parameterCount = typeParameters.size();
                  ArrayList arguments;
                  if (parameterCount == size) {
                     final Iterable parameterIterable = (Iterable) typeParameters;
                     arguments = new ArrayList<>(CollectionSizes.sizeOrDefault(parameterIterable, 10));
                     final Iterator iterator = parameterIterable.iterator();
                     while (iterator.hasNext()) {
                        final ClassifierDescriptor parameter = (TypeParameterDescriptor) iterator.next();
                        arguments.add(new TypeArgumentProjection(parameter.i0(), invariant));
                     }

                     purelyImplementedType = SimpleTypeFactory.create(TypeAttributeSet.EMPTY, classDescriptor, arguments);
                  } else if (parameterCount != 1 || size <= 1 || purelyImplemented != null) {
                     purelyImplementedType = null;
                  } else {
                     // a single type parameter is repeated for every parameter of the implemented class
                     final TypeArgumentProjection projection = new TypeArgumentProjection(((TypeParameterDescriptor) CollectionUtils.single(typeParameters)).i0(), invariant);
                     // The loop adds the same projection once for each value the range yields from
                     // 1 to size.
                     final IntSequenceBase range = new IntStepRange(1, size, 1);
                     arguments = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
                     final Iterator iterator = range.iterator();
                     while (((IntStepIterator) iterator).hasNextValue) {
                        ((IntValueIterator) iterator).nextInt();
                        arguments.add(projection);
                     }

                     purelyImplementedType = SimpleTypeFactory.create(TypeAttributeSet.EMPTY, classDescriptor, arguments);
                  }
               } else {
                  purelyImplementedType = null;
               }
            }

            // Each Java supertype is resolved as a SUPERTYPE usage and then enhanced. A null
            // enhancement falls back to the resolved type.
            for (JavaClassifierType javaType : (Collection<JavaClassifierType>) javaSupertypes) {
               final KotlinType resolvedType = ((LogItemBinding) context.typeResolver).resolveType(javaType, FlowUtils.attributesFor(TypeUsageKind.SUPERTYPE, false, null, 7));
               final SupertypeEnhancer enhancer = ((JavaComponents) context.components).signatureEnhancement;
               KotlinType enhanced = enhancer.enhanceSuperType(new EnhancementContext(null, false, context, QualifierApplicability.TYPE_USE, true), resolvedType, EmptyItems.INSTANCE, null, false);
               if (enhanced == null) {
                  enhanced = resolvedType;
               }

               // Unresolvable supertypes are recorded for the report, but they still pass through
               // the filter below and can stay in the result.
               if (enhanced.getConstructor().b() instanceof MissingClassDescriptor) {
                  incompleteTypes.add(javaType);
               }

               // A supertype with the same constructor as the purely implemented type, or one that
               // isAnyType accepts, is skipped. The purely implemented type itself is appended
               // once at the end instead.
               if (Intrinsics.areEqual(enhanced.getConstructor(), purelyImplementedType != null ? purelyImplementedType.getConstructor() : null) || TypeChecks.isAnyType(enhanced)) {
                  continue;
               }

               result.add(enhanced);
            }

            // When additionalSupertypeClass is set, its i0 type is substituted using a mapping
            // from that class to this descriptor. The result is added after the Java supertypes.
            final ClassDescriptor additionalClass = descriptor.additionalSupertypeClass;
            if (additionalClass != null) {
               final TypeSubstitutionMap substitution = TypeParameterMapping.createMappedSubstitution(additionalClass, descriptor);
               additionalSupertype = new SubstitutingTypeMapper(substitution).substitute(additionalClass.i0(), invariant);
            }

            if (additionalSupertype != null) {
               result.add(additionalSupertype);
            }

            if (purelyImplementedType != null) {
               result.add(purelyImplementedType);
            }

            // Each incomplete supertype is reported by its i() value, one entry per supertype.
            if (!incompleteTypes.isEmpty()) {
               final ErrorReporter errorReporter = ((JavaComponents) context.components).errorReporter;
               final ArrayList incompleteNames = new ArrayList<>(CollectionSizes.sizeOrDefault(incompleteTypes, 10));
               for (JavaType type : (ArrayList<JavaType>) incompleteTypes) {
                  incompleteNames.add(((JavaClassifierType) type).i());
               }

               errorReporter.c(descriptor, incompleteNames);
            }

            // The final order is Java supertypes, then the additional supertype, then the purely
            // implemented type. An empty result is replaced by a one-element list built from the
            // module's Y().e().
            collection = (Collection) (!result.isEmpty() ? CollectionUtils.toList(result) : ListFactory.listOf(((JavaComponents) context.components).module.Y().e()));
            additionalSupertype = collection;
            return collection;
         }
      }

      throw new RuntimeException();
   }

   /**
    * Kind 0 uses LoopCheckers.EMPTY; kind 1 uses the supertype loop checker of its JavaComponents.
    */
   @Override
   public final SupertypeLoopChecker j() {
      switch (this.kind) {
         case 0: {
            return LoopCheckers.EMPTY;
         }
         case 1: {
            return ((JavaComponents) ((JavaSourceClassDescriptor) this.owner).context.components).supertypeLoopChecker;
         }
      }

      throw new RuntimeException();
   }

   @Override
   public final ClassDescriptor p_2() {
      switch (this.kind) {
         case 0: {
            return (ProtoClassDescriptor) this.owner;
         }
         case 1: {
            return (JavaSourceClassDescriptor) this.owner;
         }
      }

      throw new RuntimeException();
   }

   /**
    * Kind 0 returns the Name's raw name field, while kind 1 goes through asString.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
         case 0: {
            String name = ((ProtoClassDescriptor) this.owner).getName().name;
            return name;
         }
         case 1: {
            String name = ((JavaSourceClassDescriptor) this.owner).getName().asString();
            return name;
         }
      }

      throw new RuntimeException();
   }
}
