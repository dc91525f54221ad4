/*
 * Implements many callback and type-system interfaces in one class whose static instances differ
 * only by kind, which toString and z read to choose their behaviour. Most type-system methods
 * forward to TypeSystemUtils, passing this where the helper needs the context back, so flexible,
 * captured, nullable and intersection types are all resolved through the same helpers. Several
 * methods build on each other: h0 and T split a type into its lower and upper bound, and g, l, u
 * and y0 compare or inspect those bounds. The static helpers build JVM member-signature sets, map
 * modality kinds and run JavaScript in a WebView, with callOmidBridge assembling a guarded script
 * and running it on the view's looper thread. Instances hold no state beyond the final kind field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzahv;
import com.google.android.gms.internal.consent_sdk.zzqp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.LocalClassifierTypeSettings;
import kotlin.reflect.jvm.internal.impl.types.NotNullTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker;

public final class TypeSystemBridge implements LocalClassifierTypeSettings, LookupTracker, PackagePartProvider, PlatformDependentDeclarationFilter, ErrorReporter, JavaSourceElementFactory, ClassicTypeSystemContext, SupertypeLoopChecker, TypeMappingConfiguration, TypeParameterResolver, zzahv, zzqp {
   /**
    * Each of these is built once in the static block with a kind equal to its suffix, and only
    * toString and z behave differently per kind.
    */
   public static final TypeSystemBridge INSTANCE_0;
   public static final TypeSystemBridge INSTANCE_1;
   public static final TypeSystemBridge INSTANCE_2;
   public static final TypeSystemBridge INSTANCE_3;
   public static final TypeSystemBridge INSTANCE_4;
   public static final CapabilityKey packageViewFactory;
   public static final TypeSystemBridge INSTANCE_5;
   public static final TypeSystemBridge INSTANCE_6;
   public static final TypeSystemBridge INSTANCE_8;
   public static final TypeSystemBridge INSTANCE_9;
   public static final TypeSystemBridge INSTANCE_11;
   public static final TypeSystemBridge INSTANCE_12;
   public static final TypeSystemBridge INSTANCE_13;
   public static final TypeSystemBridge INSTANCE_14;
   public static final TypeSystemBridge INSTANCE_15;
   public static final TypeSystemBridge INSTANCE_16;
   public static final TypeSystemBridge INSTANCE_17;
   public static final TypeSystemBridge INSTANCE_18;
   public static final TypeSystemBridge INSTANCE_19;
   public static final TypeSystemBridge INSTANCE_20;
   public static final TypeSystemBridge INSTANCE_21;
   public static final TypeSystemBridge INSTANCE_22;
   public static final TypeSystemBridge INSTANCE_23;
   public static final TypeSystemBridge INSTANCE_24;
   public static final TypeSystemBridge INSTANCE_25;
   public static final TypeSystemBridge INSTANCE_26;
   public static final TypeSystemBridge INSTANCE_27;
   public static final TypeSystemBridge INSTANCE_28;
   public static final TypeSystemBridge INSTANCE_29;
   // Selects which of the shared behaviours this instance provides
   public final int kind;

   static {
      INSTANCE_0 = new TypeSystemBridge(0);
      INSTANCE_1 = new TypeSystemBridge(1);
      INSTANCE_2 = new TypeSystemBridge(2);
      INSTANCE_3 = new TypeSystemBridge(3);
      INSTANCE_4 = new TypeSystemBridge(4);
      // The only static field that is not a TypeSystemBridge; it is created in the same static
      // block, so it exists as soon as the class is initialized.
      packageViewFactory = new CapabilityKey("PackageViewDescriptorFactory", false, 8);
      INSTANCE_5 = new TypeSystemBridge(5);
      INSTANCE_6 = new TypeSystemBridge(6);
      INSTANCE_8 = new TypeSystemBridge(8);
      INSTANCE_9 = new TypeSystemBridge(9);
      INSTANCE_11 = new TypeSystemBridge(11);
      INSTANCE_12 = new TypeSystemBridge(12);
      INSTANCE_13 = new TypeSystemBridge(13);
      INSTANCE_14 = new TypeSystemBridge(14);
      INSTANCE_15 = new TypeSystemBridge(15);
      INSTANCE_16 = new TypeSystemBridge(16);
      INSTANCE_17 = new TypeSystemBridge(17);
      INSTANCE_18 = new TypeSystemBridge(18);
      INSTANCE_19 = new TypeSystemBridge(19);
      INSTANCE_20 = new TypeSystemBridge(20);
      INSTANCE_21 = new TypeSystemBridge(21);
      INSTANCE_22 = new TypeSystemBridge(22);
      INSTANCE_23 = new TypeSystemBridge(23);
      INSTANCE_24 = new TypeSystemBridge(24);
      INSTANCE_25 = new TypeSystemBridge(25);
      INSTANCE_26 = new TypeSystemBridge(26);
      INSTANCE_27 = new TypeSystemBridge(27);
      INSTANCE_28 = new TypeSystemBridge(28);
      INSTANCE_29 = new TypeSystemBridge(29);
   }

   /**
    * Stores the selector only; with no other field, two instances with the same kind behave
    * identically.
    */
   public TypeSystemBridge(final int kind) {
      this.kind = kind;
   }

   /**
    * Joins the prefix to each value with a dot, keeping insertion order and dropping duplicates;
    * prefix "java/lang/Object" with "hashCode()I" gives "java/lang/Object.hashCode()I", and no
    * values give an empty set.
    */
   public static LinkedHashSet prefixedSet(final String prefix, final String... values) {
      LinkedHashSet result = new LinkedHashSet();
      int length = values.length;

      for(int i = 0; i < length; ++i) {
         result.add(prefix + "." + values[i]);
      }

      return result;
   }

   public static LinkedHashSet javaLangSet(final String name, final String... others) {
      // Prepends "java/lang/" to the class name, so javaLangSet("String", "length()I") yields
      // {"java/lang/String.length()I"}; the array copy only passes the varargs through.
      return prefixedSet("java/lang/".concat(name), Arrays.copyOf(others, others.length));
   }

   public static LinkedHashSet javaUtilSet(final String name, final String... others) {
      // Same as javaLangSet for classes under java/util/, so "List" with "size()I" gives
      // "java/util/List.size()I".
      return prefixedSet("java/util/".concat(name), Arrays.copyOf(others, others.length));
   }

   /**
    * Maps each modality kind to the flag of the same name; null or any unlisted kind falls back to
    * FINAL.
    */
   public static ModalityFlag modalityOf(final ModalityKind modality) {
      if (modality == null) {
         return ModalityFlag.FINAL;
      }

      switch (modality) {
         case FINAL:
            return ModalityFlag.FINAL;
         case OPEN:
            return ModalityFlag.OPEN;
         case ABSTRACT:
            return ModalityFlag.ABSTRACT;
         case SEALED:
            return ModalityFlag.SEALED;
         default:
            return ModalityFlag.FINAL;
      }
   }

   /**
    * Does nothing for a null view or a null or empty script; the outer catch keeps any other
    * exception from reaching the caller.
    */
   public static final void evaluateJs(WebView view, String js) {
      if (view != null && !TextUtils.isEmpty(js)) {
         try {
            try {
               view.evaluateJavascript(js, null);
            } catch (IllegalStateException e) {
               // Fall back to a javascript: URL when evaluation is not possible
               StringBuilder url = new StringBuilder(String.valueOf(js).length() + 12);
               // The 12 extra characters reserved above are exactly this prefix, so appending the
               // script never resizes the builder.
               url.append("javascript: ");
               url.append(js);
               view.loadUrl(url.toString());
            }
         } catch (Exception e) {
            e.getMessage();
         }
      }

   }

   /**
    * Builds one JVM constructor descriptor per argument string, in order, using each string
    * verbatim as the whole parameter list; "I" gives "<init>(I)V" and "Ljava/lang/String;" gives
    * "<init>(Ljava/lang/String;)V".
    */
   public static String[] constructorSignatures(final String... argumentTypes) {
      ArrayList signatures = new ArrayList(argumentTypes.length);
      int length = argumentTypes.length;

      for(int i = 0; i < length; ++i) {
         signatures.add("<init>(" + argumentTypes[i] + ")V");
      }

      return (String[])signatures.toArray(new String[0]);
   }

   @Override
   public TypeParameterMarker A(final TypeConstructorMarker constructor, final int index) {
      return TypeSystemUtils.getTypeParameterAt(constructor, index);
   }

   @Override
   public TypeNode B(final SimpleTypeMarker type1, final SimpleTypeMarker type2) {
      // Passes this as the context so the helper can call back into the other methods of this
      // class while computing the common supertype of the two types.
      return TypeSystemUtils.findCommonSupertype(this, type1, type2);
   }

   @Override
   public SimpleTypeNode C(final SupertypeEntry entry) {
      return TypeSystemUtils.asSimpleType(entry);
   }

   @Override
   public boolean D(final KotlinTypeMarker type) {
      return type instanceof NotNullTypeParameter;
   }

   /**
    * Returns the nullable version of a simple type; a non-simple type, or one for which
    * withNullability yields null, is returned unchanged.
    */
   public KotlinTypeMarker lowerToFlexible(KotlinTypeMarker type) {
      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      if (simpleType != null) {
         SimpleTypeNode nullableType = TypeSystemUtils.withNullability(simpleType, true);
         if (nullableType != null) {
            return nullableType;
         }
      }

      return type;
   }

   @Override
   public void E(final ClassDescriptor descriptor) {
   }

   @Override
   public boolean F(final RigidTypeMarker type) {
      return TypeSystemUtils.isSingleClassifier(TypeSystemUtils.getTypeConstructor(type));
   }

   public TypeCheckerPolicy createDefaultPolicy() {
      // Builds a policy with the first flag off and this as the type-system context; the remaining
      // arguments are passed as given.
      return TypeOps.createPolicy(false, this, null, 24);
   }

   @Override
   public boolean G(final TypeArgumentMarker argument) {
      return TypeSystemUtils.isStarProjection(argument);
   }

   /**
    * Strips one NotNullWrapper layer: the wrapped inner type when present, otherwise the input
    * itself cast to SimpleTypeMarker, which throws ClassCastException for a rigid type that is not
    * simple.
    */
   public SimpleTypeMarker unwrapSimpleType(final RigidTypeMarker type) {
      NotNullWrapper wrapper = TypeSystemUtils.asNotNullWrapper(type);
      if (wrapper != null) {
         SimpleTypeNode inner = wrapper.inner;
         if (inner != null) {
            return inner;
         }
      }

      return (SimpleTypeMarker)type;
   }

   @Override
   public FlexibleTypeNode H(final KotlinTypeMarker type) {
      return TypeSystemUtils.asFlexibleType(type);
   }

   /**
    * Builds a script that calls the named function only when window.omidBridge exists; for
    * function "setState" with params ("ready", null, 3) it is
    * if(window.omidBridge!==undefined){omidBridge.setState("ready",null,3)}. A null view does
    * nothing.
    */
   public void callOmidBridge(final WebView view, final String function, final Object... params) {
      if (view != null) {
         StringBuilder builder = new StringBuilder(128);
         builder.append("if(window.omidBridge!==undefined){omidBridge.");
         builder.append(function);
         builder.append("(");
         int length = params.length;

         for(int i = 0; i < length; ++i) {
            Object param = params[i];
            // null becomes the literal null, strings are quoted unless they start with a brace,
            // and other objects use their toString text.
            if (param == null) {
               builder.append("null");
            } else if (param instanceof String) {
               String text = param.toString();
               // JSON object literals are passed through unquoted
               if (text.startsWith("{")) {
                  builder.append(text);
               } else {
                  builder.append('"');
                  builder.append(text);
                  builder.append('"');
               }
            } else {
               builder.append(param);
            }

            builder.append(",");
         }

         // Removes the comma left after the last parameter before closing the call and the guard
         // block.
         if (length > 0) {
            builder.setLength(builder.length() - 1);
         }
         String js = builder.append(")}").toString();
         // getHandler returns null while the view is not attached to a window, so the main looper
         // is used instead.
         Handler handler = view.getHandler();
         if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
         }

         // On the handler's own thread the script runs at once; otherwise the view and script are
         // handed to a JsEvaluationTask posted to that handler.
         if (Looper.myLooper() == handler.getLooper()) {
            evaluateJs(view, js);
         } else {
            handler.post(new JsEvaluationTask(this, view, js));
         }
      }

   }

   @Override
   public VarianceKind I(final TypeParameterMarker parameter) {
      return TypeSystemUtils.getVariance(parameter);
   }

   @Override
   public JavaElementSource J(final JavaElement element) {
      // Accepts only JavaClassElement; any other JavaElement fails the cast with
      // ClassCastException.
      return new JavaElementSource((JavaClassElement)element);
   }

   @Override
   public CapturedTypeMarker K(final SimpleTypeNode type) {
      return TypeSystemUtils.captureType(this, type);
   }

   @Override
   public TypeConstructor L(final RigidTypeMarker type) {
      return TypeSystemUtils.getTypeConstructor(type);
   }

   @Override
   public void M(final CallableMemberDescriptor descriptor) {
      StringBuilder message = new StringBuilder("Cannot infer visibility for ");
      message.append(descriptor);
      throw new IllegalStateException(message.toString());
   }

   @Override
   public CapturedStatus N(final CapturedTypeMarker type) {
      return TypeSystemUtils.getCapturedStatus(type);
   }

   @Override
   public TypeNode O(final KotlinTypeMarker type) {
      return TypeSystemUtils.getNotNullable(type);
   }

   /**
    * Counts arguments by the list's concrete kind: a rigid type answers through its argument
    * count, a TypeArgumentList through its size, and any other kind yields 0.
    */
   @Override
   public int P(final TypeArgumentListMarker list) {
      if (list instanceof RigidTypeMarker) {
         return TypeSystemUtils.getArgumentCount((KotlinTypeMarker)list);
      } else if (list instanceof TypeArgumentList) {
         return ((TypeArgumentList)list).size();
      } else {
         StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(list);
         Class listClass = list.getClass();
         Appenders.appendClass(message, ReflectionHolder.registry.classOf(listClass));
         return 0;
      }
   }

   @Override
   public TypeProjection Q(final CapturedTypeConstructorMarker constructor) {
      return TypeSystemUtils.getTypeProjection(constructor);
   }

   /**
    * Does nothing for any type and constructor.
    */
   @Override
   public void R(final RigidTypeMarker type, final TypeConstructorMarker constructor) {
   }

   /**
    * Does nothing for any descriptor.
    */
   @Override
   public void S(final ClassDescriptor descriptor) {
   }

   /**
    * Returns the upper bound of a flexible type, or the type itself when simple; a type that is
    * neither makes requireNonNull throw NullPointerException. For a simple type this equals the
    * result of h0.
    */
   @Override
   public SimpleTypeNode T(final KotlinTypeMarker type) {
      FlexibleTypeNode flexibleType = TypeSystemUtils.asFlexibleType(type);
      if (flexibleType != null) {
         SimpleTypeNode upperBound = TypeSystemUtils.getUpperBoundIfFlexible(flexibleType);
         if (upperBound != null) {
            return upperBound;
         }
      }

      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      Objects.requireNonNull(simpleType);
      return simpleType;
   }

   @Override
   public TypeNode U(final CapturedTypeMarker type) {
      return TypeSystemUtils.getCapturedLowerBound(type);
   }

   @Override
   public boolean V(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isIntersection(constructor);
   }

   @Override
   public SimpleTypeNode W(final RigidTypeMarker type) {
      return TypeSystemUtils.withNullability(type, true);
   }

   @Override
   public SimpleTypeNode X(final RigidTypeMarker type) {
      return TypeSystemUtils.withNullability(type, false);
   }

   @Override
   public boolean Y(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isDenotable(constructor);
   }

   // Intersects the lower bounds; when any type is flexible the upper bounds are intersected too
   @Override
   public TypeNode Z(final ArrayList types) {
      // An empty list logs an error and returns null, and a single type is returned as is. For [A,
      // (B..B?)] the lower bounds are [A, B]; since one type is flexible, the upper bounds are
      // each type's upper bound, [A, B?], and the result combines the intersection of [A, B]
      // as lower bound with that of the upper bounds.
      int size = types.size();
      if (size != 0) {
         if (size != 1) {
            ArrayList lowerBounds = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
            Iterator iterator = types.iterator();
            boolean hasError = false;
            boolean hasFlexible = false;

            while(iterator.hasNext()) {
               TypeNode type = (TypeNode)iterator.next();
               // Errors are only noted here, so scanning continues and every element is still
               // checked for being simple or flexible before the error result is returned.
               hasError = hasError || Empty.isEmpty(type);

               SimpleTypeNode lowerBound;
               if (type instanceof SimpleTypeNode) {
                  lowerBound = (SimpleTypeNode)type;
               } else {
                  // Any type that is neither simple nor flexible ends the whole intersection with
                  // Assertions.fail and a null result.
                  if (!(type instanceof FlexibleTypeNode)) {
                     Assertions.fail();
                     return null;
                  }

                  lowerBound = ((FlexibleTypeNode)type).lowerBound;
                  hasFlexible = true;
               }

               lowerBounds.add(lowerBound);
            }

            if (hasError) {
               // The error type's text lists all the original types, not only the ones that
               // failed.
               return ErrorTypes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, new String[]{types.toString()});
            }

            IntersectionTypes intersection = IntersectionTypes.INSTANCE;
            // With only simple types the lower-bound intersection is the whole answer.
            if (!hasFlexible) {
               return intersection.intersect(lowerBounds);
            }

            ArrayList upperBounds = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
            Iterator typeIterator = types.iterator();

            while(typeIterator.hasNext()) {
               upperBounds.add(this.T((TypeNode)typeIterator.next()));
            }

            return FlexibleTypeFactory.combine(intersection.intersect(lowerBounds), intersection.intersect(upperBounds));
         }

         return (TypeNode)ListUtils.single(types);
      }

      AppLog.error("Expected some types");
      return null;
   }

   @Override
   public int a(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.getParameterCount(constructor);
   }

   @Override
   public SimpleTypeNode a0(final FlexibleTypeMarker type) {
      return TypeSystemUtils.getUpperBoundIfFlexible(type);
   }

   @Override
   public int b(final KotlinTypeMarker type) {
      return TypeSystemUtils.getArgumentCount(type);
   }

   @Override
   public SimpleTypeNode b0(final RigidTypeMarker type) {
      return TypeSystemUtils.getLowerBoundIfFlexible(type);
   }

   @Override
   public boolean c(final CapturedTypeMarker type) {
      return TypeSystemUtils.isStarProjectionCaptured(type);
   }

   @Override
   public TypeAnnotations c0(final KotlinTypeMarker type) {
      return TypeSystemUtils.getTypeAnnotations(type);
   }

   @Override
   public CapturedTypeMarker d(final RigidTypeMarker type) {
      // Unlike K, first strips a NotNullWrapper so capture works on the inner simple type.
      return TypeSystemUtils.captureType(this, this.unwrapSimpleType(type));
   }

   @Override
   public CaptureMode d0(final CapturedTypeMarker type) {
      return TypeSystemUtils.getCaptureStatus(type);
   }

   @Override
   public KotlinTypeMarker e(final KotlinTypeMarker type) {
      return TypeSystemUtils.makeDefinitelyNotNull(this, type);
   }

   @Override
   public void e0(final RigidTypeMarker type) {
      TypeSystemUtils.checkTypeCompatibility(type);
   }

   @Override
   public void f(final ClassDescriptor descriptor, final ArrayList unresolved) {
      StringBuilder message = new StringBuilder("Incomplete hierarchy for class ");
      message.append(descriptor.getName());
      message.append(", unresolved classes ");
      message.append(unresolved);
      throw new IllegalStateException(message.toString());
   }

   @Override
   public SimpleTypeNode f0(final FlexibleTypeMarker type) {
      return TypeSystemUtils.getUpperBoundIfFlexible(type);
   }

   @Override
   public boolean g(final KotlinTypeMarker type) {
      // True when the lower and upper bounds have different type constructors, as in a flexible
      // (A..B); a simple type is compared with itself and gives false.
      return !Equality.areEqual(TypeSystemUtils.getTypeConstructor(this.h0(type)), TypeSystemUtils.getTypeConstructor(this.T(type)));
   }

   @Override
   public TypeArgumentMarker g0(final KotlinTypeMarker type, final int index) {
      return TypeSystemUtils.getTypeArgument(type, index);
   }

   @Override
   public boolean h(final RigidTypeMarker type) {
      return TypeSystemUtils.asNotNullWrapper(type) != null;
   }

   @Override
   public SimpleTypeNode h0(final KotlinTypeMarker type) {
      // Mirror of T for the lower bound: a flexible type gives its lower bound, a simple type
      // itself, and anything else makes requireNonNull throw NullPointerException.
      FlexibleTypeNode flexibleType = TypeSystemUtils.asFlexibleType(type);
      if (flexibleType != null) {
         SimpleTypeNode lowerBound = TypeSystemUtils.getLowerBoundIfFlexible(flexibleType);
         if (lowerBound != null) {
            return lowerBound;
         }
      }

      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      Objects.requireNonNull(simpleType);
      return simpleType;
   }

   @Override
   public SimpleTypeNode i(final KotlinTypeMarker type) {
      return TypeSystemUtils.asSimpleType(type);
   }

   @Override
   public void i0(final String message) {
   }

   @Override
   public boolean j(final TypeParameterMarker parameter, final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isTypeParameterOf(parameter, constructor);
   }

   @Override
   public VarianceKind j0(final TypeArgumentMarker argument) {
      return TypeSystemUtils.getTypeArgumentVariance(argument);
   }

   @Override
   public boolean k(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isFinalClassifier(constructor);
   }

   @Override
   public void k0(final RigidTypeMarker type) {
      TypeSystemUtils.markNotNull(type);
   }

   @Override
   public boolean l(final TypeNode type) {
      // True when exactly one bound is marked nullable, as in (A..A?); a simple type gives false
      // because both sides are the same type.
      return TypeSystemUtils.isMarkedNullable(this.h0(type)) != TypeSystemUtils.isMarkedNullable(this.T(type));
   }

   @Override
   public boolean l0(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isDenotableType(constructor);
   }

   @Override
   public Set m(final RigidTypeMarker type) {
      return TypeSystemUtils.getUniqueSupertypes(this, type);
   }

   @Override
   public TypeParameterDescriptor m0(final TypeVariableTypeConstructorMarker constructor) {
      return TypeSystemUtils.getTypeParameterDescriptor(constructor);
   }

   @Override
   public TypeArgumentMarker n(final RigidTypeMarker type, final int index) {
      // Returns null for an out-of-range index; with two arguments, index 2 or -1 gives null while
      // 0 and 1 return the argument.
      if (index >= 0 && index < TypeSystemUtils.getArgumentCount(type)) {
         return TypeSystemUtils.getTypeArgument(type, index);
      }

      return null;
   }

   @Override
   public boolean n0(final KotlinTypeMarker type) {
      return TypeSystemUtils.isMarkedNullable(type);
   }

   @Override
   public boolean o(final CapturedTypeMarker capturedType) {
      // Only CapturedTypeImpl counts; any other captured type marker gives false.
      return capturedType instanceof CapturedTypeImpl;
   }

   @Override
   public boolean o0(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isSingleClassifier(constructor);
   }

   @Override
   public SimpleTypeNode p(final FlexibleTypeMarker type) {
      return TypeSystemUtils.getLowerBoundIfFlexible(type);
   }

   @Override
   public TypeParameterDescriptor p0(final JavaTypeParameter javaTypeParameter) {
      // Always returns null, so no Java type parameter is resolved through this instance.
      return null;
   }

   @Override
   public void q(final KotlinTypeMarker type) {
      // Calls asFlexibleType and drops the result; nothing is returned or stored.
      TypeSystemUtils.asFlexibleType(type);
   }

   @Override
   public boolean q0(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isIntegerLiteral(constructor);
   }

   @Override
   public TypeArgumentListMarker r(final RigidTypeMarker type) {
      return TypeSystemUtils.getArgumentList(type);
   }

   @Override
   public boolean r0(final RigidTypeMarker first, final RigidTypeMarker second) {
      return TypeSystemUtils.isEqualTypes(first, second);
   }

   @Override
   public Collection s(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.getSupertypesOf(constructor);
   }

   @Override
   public TypeNode s0(final TypeArgumentMarker argument) {
      return TypeSystemUtils.getTypeOfArgument(this, argument);
   }

   @Override
   public TypeArgumentMarker t(final TypeArgumentListMarker list, final int index) {
      // Dispatches like P but tests for SimpleTypeMarker; an element taken from a TypeArgumentList
      // must be non-null, and any other list kind returns null.
      if (list instanceof SimpleTypeMarker) {
         return TypeSystemUtils.getTypeArgument((KotlinTypeMarker)list, index);
      } else if (list instanceof TypeArgumentList) {
         Object argument = ((TypeArgumentList)list).get(index);
         Objects.requireNonNull(argument);
         return (TypeArgumentMarker)argument;
      } else {
         StringBuilder message = (new StringBuilder("unknown type argument list type: ")).append(list);
         Class listClass = list.getClass();
         Appenders.appendClass(message, ReflectionHolder.registry.classOf(listClass));
         return null;
      }
   }

   @Override
   public boolean t0(final RigidTypeMarker type) {
      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      // True when the type is simple and capturing its unwrapped form gives a captured type; a
      // non-simple type gives false without any capture.
      return (simpleType != null ? TypeSystemUtils.captureType(this, this.unwrapSimpleType(simpleType)) : null) != null;
   }

   @Override
   public String toString() {
      // Only kind 15 has a custom name; every other kind uses Object's default text.
      switch (this.kind) {
         case 15:
            return "NoDeclaredBrand";
         default:
            return super.toString();
      }
   }

   @Override
   public TypeConstructor u(final KotlinTypeMarker type) {
      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      // Uses the simple type's constructor directly and falls back to the lower bound otherwise,
      // so a flexible (A..B) reports the constructor of A.
      return TypeSystemUtils.getTypeConstructor(simpleType == null ? this.h0(type) : simpleType);
   }

   @Override
   public Collection u0(final TypeConstructor constructor, final Collection supertypes, final SupertypeFilter filter, final ErrorSite site) {
      // Returns the supertypes unchanged, ignoring the constructor, filter and site, so no
      // supertype loop is ever reported here.
      return supertypes;
   }

   @Override
   public boolean v(final TypeConstructorMarker constructor) {
      return TypeSystemUtils.isError(constructor);
   }

   @Override
   public boolean v0(final RigidTypeMarker type) {
      return TypeSystemUtils.isIntersection(TypeSystemUtils.getTypeConstructor(type));
   }

   @Override
   public TypeFeatures w(final RigidTypeMarker type) {
      return TypeSystemUtils.getTypeAttributes(this, type);
   }

   @Override
   public boolean w0(final TypeConstructorMarker first, final TypeConstructorMarker second) {
      return TypeSystemUtils.areEqualConstructors(first, second);
   }

   @Override
   public boolean x(final KotlinTypeMarker type) {
      SimpleTypeNode simpleType = TypeSystemUtils.asSimpleType(type);
      return (simpleType != null ? TypeSystemUtils.asNotNullWrapper(simpleType) : null) != null;
   }

   @Override
   public SimpleTypeNode x0(final FlexibleTypeMarker type) {
      return TypeSystemUtils.getLowerBoundIfFlexible(type);
   }

   @Override
   public boolean y(final RigidTypeMarker type) {
      return TypeSystemUtils.isStubType(type);
   }

   @Override
   public boolean y0(final RigidTypeMarker type) {
      // True for a final classifier unless the type is already definitely not-null; the
      // constructor comes from u, so a flexible type is judged by its lower bound.
      return TypeSystemUtils.isFinalClassifier(this.u(type)) && !TypeSystemUtils.isDefinitelyNotNull(type);
   }

   @Override
   public boolean z(final ClassDescriptor descriptor, final AnnotatedNode annotated) {
      // Kind 5 accepts every declaration; every other kind accepts only those whose annotations
      // lack Names.ANNOTATION.
      switch (this.kind) {
         case 5:
            return true;
         default:
            return !annotated.getAnnotations().hasAnnotation(Names.ANNOTATION);
      }
   }
}
