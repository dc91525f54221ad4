/*
 * A mutable builder for the Kotlin metadata function message. It gathers scalars, nested messages
 * and repeated lists, and assembles them into a FunctionProto. mergeFunction copies the scalars
 * the other message has set, merges nested messages field by field, and appends repeated lists.
 * assembleFunction freezes the lists and remaps builder bits to the message's narrower bit layout.
 * build adds an initialization check, clone round-trips through assemble and merge, and V0 parses
 * a stream and merges it in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$FunctionOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class FunctionBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.e implements ProtoBuf$FunctionOrBuilder {
   /**
    * Holds presence bits for scalars and nested messages, plus ownership bits for lists. Examples:
    * 8 means receiverType is set, 4096 means returnType is set, and 32 means typeList is a private
    * ArrayList this builder may append to.
    */
   public int bitField0;
   public int flags;
   public int name;
   public TypeProto receiverType;
   public int receiverTypeId;
   public List typeList;
   public TypeProto returnTypeSource;
   public int returnTypeId;
   public List valueParameterList;
   public List typeParameterList;
   public List annotationList;
   public List versionRequirementList;
   public ReturnTypeProto returnType;
   public List contextReceiverList;
   public ContractProto contract;
   public List valueParameterAliasList;
   public List typeAliasList;
   public List extensionList;
   public int typeId;

   public final void mergeFunction(FunctionProto other) {
      // Merging the shared default instance changes nothing. This is a reference comparison.
      if (other == FunctionProto.DEFAULT_INSTANCE) {
         return;
      }

      if ((other.bitField0 & 1) == 1) {
         this.flags = other.flags;
         this.bitField0 |= 1;
      }

      if ((other.bitField0 & 2) == 2) {
         this.name = other.name;
         this.bitField0 |= 2;
      }

      if ((other.bitField0 & 4) == 4) {
         this.typeId = other.typeId;
         this.bitField0 |= 4;
      }

      if ((other.bitField0 & 8) == 8) {
         // A nested message is merged only when this builder already holds a non-default one.
         // Otherwise other's message is taken by reference.
         if ((this.bitField0 & 8) == 8 && this.receiverType != TypeProto.DEFAULT_INSTANCE) {
            TypeProtoBuilder builder = TypeProto.newBuilder(this.receiverType);
            builder.mergeFrom(other.receiverType);
            this.receiverType = builder.buildPartial();
         } else {
            this.receiverType = other.receiverType;
         }

         this.bitField0 |= 8;
      }

      if ((other.bitField0 & 16) == 16) {
         this.receiverTypeId = other.receiverTypeId;
         this.bitField0 |= 16;
      }

      // If this list is empty, other's list object is borrowed and bit 32 cleared. A later append
      // then copies it instead of writing into other's list.
      if (!other.typeList.isEmpty()) {
         if (this.typeList.isEmpty()) {
            this.typeList = other.typeList;
            this.bitField0 &= -33;
         } else {
            // The copy happens once per ownership. Example: borrowed [A] plus other's [B] is
            // copied to a new ArrayList [A], bit 32 is set, and it grows to [A, B].
            if ((this.bitField0 & 32) != 32) {
               this.typeList = new ArrayList(this.typeList);
               this.bitField0 |= 32;
            }

            this.typeList.addAll(other.typeList);
         }
      }

      // Message bit 32 maps to builder bit 64, because builder bit 32 is the typeList ownership
      // bit.
      if ((other.bitField0 & 32) == 32) {
         if ((this.bitField0 & 64) == 64 && this.returnTypeSource != TypeProto.DEFAULT_INSTANCE) {
            TypeProtoBuilder builder = TypeProto.newBuilder(this.returnTypeSource);
            builder.mergeFrom(other.returnTypeSource);
            this.returnTypeSource = builder.buildPartial();
         } else {
            this.returnTypeSource = other.returnTypeSource;
         }

         this.bitField0 |= 64;
      }

      // Message bit 64 maps to builder bit 128.
      if ((other.bitField0 & 64) == 64) {
         this.returnTypeId = other.returnTypeId;
         this.bitField0 |= 128;
      }

      // This follows the same borrow-or-copy rule as typeList, with ownership bit 256. The list
      // blocks below use bits 512, 1024 and 2048.
      if (!other.valueParameterList.isEmpty()) {
         if (this.valueParameterList.isEmpty()) {
            this.valueParameterList = other.valueParameterList;
            this.bitField0 &= -257;
         } else {
            if ((this.bitField0 & 256) != 256) {
               this.valueParameterList = new ArrayList(this.valueParameterList);
               this.bitField0 |= 256;
            }

            this.valueParameterList.addAll(other.valueParameterList);
         }
      }

      if (!other.typeParameterList.isEmpty()) {
         if (this.typeParameterList.isEmpty()) {
            this.typeParameterList = other.typeParameterList;
            this.bitField0 &= -513;
         } else {
            if ((this.bitField0 & 512) != 512) {
               this.typeParameterList = new ArrayList(this.typeParameterList);
               this.bitField0 |= 512;
            }

            this.typeParameterList.addAll(other.typeParameterList);
         }
      }

      if (!other.annotationList.isEmpty()) {
         if (this.annotationList.isEmpty()) {
            this.annotationList = other.annotationList;
            this.bitField0 &= -1025;
         } else {
            if ((this.bitField0 & 1024) != 1024) {
               this.annotationList = new ArrayList(this.annotationList);
               this.bitField0 |= 1024;
            }

            this.annotationList.addAll(other.annotationList);
         }
      }

      if (!other.versionRequirementList.isEmpty()) {
         if (this.versionRequirementList.isEmpty()) {
            this.versionRequirementList = other.versionRequirementList;
            this.bitField0 &= -2049;
         } else {
            if ((this.bitField0 & 2048) != 2048) {
               this.versionRequirementList = new ArrayList(this.versionRequirementList);
               this.bitField0 |= 2048;
            }

            this.versionRequirementList.addAll(other.versionRequirementList);
         }
      }

      // Message bit 128 maps to builder bit 4096.
      if ((other.bitField0 & 128) == 128) {
         if ((this.bitField0 & 4096) == 4096 && this.returnType != ReturnTypeProto.DEFAULT_INSTANCE) {
            ReturnTypeProtoBuilder builder = ReturnTypeProto.newBuilder(this.returnType);
            builder.mergeFrom(other.returnType);
            this.returnType = builder.buildPartial();
         } else {
            this.returnType = other.returnType;
         }

         this.bitField0 |= 4096;
      }

      if (!other.contextReceiverList.isEmpty()) {
         if (this.contextReceiverList.isEmpty()) {
            this.contextReceiverList = other.contextReceiverList;
            this.bitField0 &= -8193;
         } else {
            if ((this.bitField0 & 8192) != 8192) {
               this.contextReceiverList = new ArrayList(this.contextReceiverList);
               this.bitField0 |= 8192;
            }

            this.contextReceiverList.addAll(other.contextReceiverList);
         }
      }

      if ((other.bitField0 & 256) == 256) {
         if ((this.bitField0 & 16384) == 16384 && this.contract != ContractProto.DEFAULT_INSTANCE) {
            // The contract is rebuilt in a fresh builder whose effect list starts empty. The
            // existing contract is merged first and other's second, so other's set fields win.
            ContractProtoBuilder builder = new ContractProtoBuilder();
            builder.effectList = Collections.EMPTY_LIST;
            builder.mergeFrom(this.contract);
            builder.mergeFrom(other.contract);
            this.contract = builder.buildPartial();
         } else {
            this.contract = other.contract;
         }

         this.bitField0 |= 16384;
      }

      // Same borrow-or-copy rule, with ownership bits 32768, 65536 and 131072 for the three lists
      // below.
      if (!other.valueParameterAliasList.isEmpty()) {
         if (this.valueParameterAliasList.isEmpty()) {
            this.valueParameterAliasList = other.valueParameterAliasList;
            this.bitField0 &= -32769;
         } else {
            if ((this.bitField0 & 32768) != 32768) {
               this.valueParameterAliasList = new ArrayList(this.valueParameterAliasList);
               this.bitField0 |= 32768;
            }

            this.valueParameterAliasList.addAll(other.valueParameterAliasList);
         }
      }

      if (!other.typeAliasList.isEmpty()) {
         if (this.typeAliasList.isEmpty()) {
            this.typeAliasList = other.typeAliasList;
            this.bitField0 &= -65537;
         } else {
            if ((this.bitField0 & 65536) != 65536) {
               this.typeAliasList = new ArrayList(this.typeAliasList);
               this.bitField0 |= 65536;
            }

            this.typeAliasList.addAll(other.typeAliasList);
         }
      }

      if (!other.extensionList.isEmpty()) {
         if (this.extensionList.isEmpty()) {
            this.extensionList = other.extensionList;
            this.bitField0 &= -131073;
         } else {
            if ((this.bitField0 & 131072) != 131072) {
               this.extensionList = new ArrayList(this.extensionList);
               this.bitField0 |= 131072;
            }

            this.extensionList.addAll(other.extensionList);
         }
      }

      this.h(other);
      this.X = this.X.f(other.unknownFields);
   }

   /**
    * Produces a message from the current fields without the initialization check that build adds.
    * The builder stays usable afterwards.
    */
   public final FunctionProto assembleFunction() {
      FunctionProto result = new FunctionProto(this);
      int bits = this.bitField0;
      // the builder's presence bits are remapped to the message's bit layout
      int resultBits = 1;
      // The flags presence bit sits at 1 in both layouts, so resultBits starts at 1 and drops to 0
      // only when flags is unset.
      if ((bits & 1) != 1) {
         resultBits = 0;
      }

      result.flags = this.flags;
      if ((bits & 2) == 2) {
         resultBits |= 2;
      }

      result.name = this.name;
      if ((bits & 4) == 4) {
         resultBits |= 4;
      }

      result.typeId = this.typeId;
      if ((bits & 8) == 8) {
         resultBits |= 8;
      }

      result.receiverType = this.receiverType;
      if ((bits & 16) == 16) {
         resultBits |= 16;
      }

      result.receiverTypeId = this.receiverTypeId;
      // An owned list is wrapped unmodifiable and its ownership bit cleared. Builder and message
      // then share a frozen list, and the builder's next append copies it first.
      if ((bits & 32) == 32) {
         this.typeList = Collections.unmodifiableList(this.typeList);
         this.bitField0 &= -33;
      }

      result.typeList = this.typeList;
      // Builder bit 64 becomes message bit 32, the reverse of the mapping in mergeFunction.
      if ((bits & 64) == 64) {
         resultBits |= 32;
      }

      result.returnTypeSource = this.returnTypeSource;
      if ((bits & 128) == 128) {
         resultBits |= 64;
      }

      result.returnTypeId = this.returnTypeId;
      if ((this.bitField0 & 256) == 256) {
         this.valueParameterList = Collections.unmodifiableList(this.valueParameterList);
         this.bitField0 &= -257;
      }

      result.valueParameterList = this.valueParameterList;
      if ((this.bitField0 & 512) == 512) {
         this.typeParameterList = Collections.unmodifiableList(this.typeParameterList);
         this.bitField0 &= -513;
      }

      result.typeParameterList = this.typeParameterList;
      if ((this.bitField0 & 1024) == 1024) {
         this.annotationList = Collections.unmodifiableList(this.annotationList);
         this.bitField0 &= -1025;
      }

      result.annotationList = this.annotationList;
      if ((this.bitField0 & 2048) == 2048) {
         this.versionRequirementList = Collections.unmodifiableList(this.versionRequirementList);
         this.bitField0 &= -2049;
      }

      result.versionRequirementList = this.versionRequirementList;
      // Builder bit 4096 becomes message bit 128.
      if ((bits & 4096) == 4096) {
         resultBits |= 128;
      }

      result.returnType = this.returnType;
      if ((this.bitField0 & 8192) == 8192) {
         this.contextReceiverList = Collections.unmodifiableList(this.contextReceiverList);
         this.bitField0 &= -8193;
      }

      result.contextReceiverList = this.contextReceiverList;
      // Builder bit 16384 becomes message bit 256.
      if ((bits & 16384) == 16384) {
         resultBits |= 256;
      }

      result.contract = this.contract;
      if ((this.bitField0 & 32768) == 32768) {
         this.valueParameterAliasList = Collections.unmodifiableList(this.valueParameterAliasList);
         this.bitField0 &= -32769;
      }

      result.valueParameterAliasList = this.valueParameterAliasList;
      if ((this.bitField0 & 65536) == 65536) {
         this.typeAliasList = Collections.unmodifiableList(this.typeAliasList);
         this.bitField0 &= -65537;
      }

      result.typeAliasList = this.typeAliasList;
      if ((this.bitField0 & 131072) == 131072) {
         this.extensionList = Collections.unmodifiableList(this.extensionList);
         this.bitField0 &= -131073;
      }

      result.extensionList = this.extensionList;
      // List ownership bits never reach the message. Example: builder bits 1|8|4096 = 4105
      // assemble to message bits 1|8|128 = 137.
      result.bitField0 = resultBits;
      return result;
   }

   /**
    * flags and name start at 6 and every nested message starts at its default instance. All
    * presence bits are clear. Each list starts as the shared immutable EMPTY_LIST, which is only
    * ever replaced or copied, never appended to.
    */
   public static FunctionBuilder create() {
      FunctionBuilder builder = new FunctionBuilder();
      builder.flags = 6;
      builder.name = 6;
      TypeProto defaultType = builder.receiverType = TypeProto.DEFAULT_INSTANCE;
      List empty = Collections.EMPTY_LIST;
      builder.typeList = empty;
      builder.returnTypeSource = defaultType;
      builder.valueParameterList = empty;
      builder.typeParameterList = empty;
      builder.annotationList = empty;
      builder.versionRequirementList = empty;
      builder.returnType = ReturnTypeProto.DEFAULT_INSTANCE;
      builder.contextReceiverList = empty;
      builder.contract = ContractProto.DEFAULT_INSTANCE;
      builder.valueParameterAliasList = empty;
      builder.typeAliasList = empty;
      builder.extensionList = empty;
      return builder;
   }

   @Override
   public final Object clone() {
      // Assembling freezes this builder's owned lists, and the empty copy borrows them. Whichever
      // side appends next copies the list first.
      FunctionBuilder copy = create();
      copy.mergeFunction(this.assembleFunction());
      return copy;
   }

   @Override
   public final MessageLite build() {
      FunctionProto result = this.assembleFunction();
      // Throws IllegalStateWrapper when required content is missing. Callers that want a partial
      // message can use assembleFunction.
      if (!result.isInitialized()) {
         throw new IllegalStateWrapper();
      }
      return result;
   }

   @Override
   public final kotlin.reflect.jvm.internal.impl.protobuf.d g(kotlin.reflect.jvm.internal.impl.protobuf.g message) {
      this.mergeFunction((FunctionProto)message);
      return this;
   }

   @Override
   public final MessageLite.Builder V0(kotlin.reflect.jvm.internal.impl.protobuf.b input, ProtoExtensionRegistry registry) throws ProtoParseException {
      FunctionProto partial = null;
      FunctionProto parsed;
      try {
         try {
            parsed = new FunctionProto(input, registry);
         } catch (ProtoParseException e) {
            // keep whatever was read before the failure
            partial = (FunctionProto)e.unfinishedMessage;
            throw e;
         }
      } catch (Throwable e) {
         // partial stays null when the parse failed with anything other than ProtoParseException,
         // or when that exception carried no message.
         if (partial != null) {
            this.mergeFunction(partial);
         }

         throw e;
      }

      this.mergeFunction(parsed);
      return this;
   }
}
