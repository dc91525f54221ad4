/*
 * Immutable protobuf message for a constructor entry of Kotlin metadata: flags plus repeated value
 * parameters, type parameters, version requirements and context receiver types, along with
 * extensions and unknown fields. The stream constructor reads tagged fields until the input ends,
 * creates fresh lists only for fields actually present and freezes them afterwards. a() computes
 * and caches the wire size, d() writes fields in field-number order followed by extensions and
 * unknown bytes, and f() checks and caches whether every nested message is initialized.
 * ConstructorBuilder creates new instances and copies existing ones.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ConstructorOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class ConstructorProto extends ExtendableProtoMessage implements ProtoBuf$ConstructorOrBuilder {

   public static final ProtoMessageParser PARSER = new ProtoMessageParser(10);
   /**
    * Default instance returned by b(); its lists are the shared empty list, so it holds no
    * repeated values.
    */
   public static final ConstructorProto DEFAULT_INSTANCE = new ConstructorProto();
   /**
    * Presence bits: flags is written and sized only when bit 1 is set, so an unset value stays at
    * the default 6 without costing bytes.
    */
   public int bitField0;
   public int flags;
   public List valueParameter;
   public List versionRequirement;
   public List contextReceiverType;
   public List typeParameter;
   /**
    * Cached result of f(): -1 not yet computed, 0 false, 1 true.
    */
   public byte memoizedIsInitialized;
   /**
    * Cached result of a(); -1 means not yet computed.
    */
   public int memoizedSerializedSize;
   public final ImmutableBytes unknownFields;


   static {
      // The stream constructor restores this same default before parsing, so unparsed messages and
      // the default agree.
      DEFAULT_INSTANCE.flags = 6;
      List empty = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.valueParameter = empty;
      DEFAULT_INSTANCE.versionRequirement = empty;
      DEFAULT_INSTANCE.contextReceiverType = empty;
      DEFAULT_INSTANCE.typeParameter = empty;
   }

   public ConstructorProto(ConstructorBuilder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.unknownFields;
   }

   public ConstructorProto() {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ImmutableBytes.EMPTY;
   }

   public ConstructorProto(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionLookup extensions) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      try {
         this.flags = 6;
         List empty = Collections.EMPTY_LIST;
         this.valueParameter = empty;
         this.versionRequirement = empty;
         this.contextReceiverType = empty;
         this.typeParameter = empty;
         boolean done = false;
         // Unrecognized fields are copied here so they survive a later re-serialization.
         ImmutableBytesOutput unknownFieldsOutput = new ImmutableBytesOutput(0);
         CodedWriter unknownFieldsWriter = CodedWriter.newInstance(unknownFieldsOutput, 1);
         // Bits 2, 4, 8 and 16 record which of valueParameter, versionRequirement,
         // contextReceiverType and typeParameter were replaced by an ArrayList, so only those are
         // wrapped read-only in the finally block.
         int mutableBits = 0;
         try {
            // keeps the checked catch clauses below valid
            if(false) {
               throw (ProtoParseException)null;
            }

            while(!done) {
               int tag = input.n();
               // Tag 0 marks the end of input and ends the loop.
               if(tag != 0) {
                  // Tags are field number times 8 plus wire type; 8 is field 1 as a varint,
                  // holding flags.
                  if(tag == 8) {
                     this.bitField0 |= 1;
                     this.flags = input.k();
                     continue;
                  }

                  // 18 is field 2, length-delimited: one value parameter per occurrence, appended
                  // in stream order.
                  if(tag == 18) {
                     if((mutableBits & 2) != 2) {
                        this.valueParameter = new ArrayList();
                        mutableBits |= 2;
                     }

                     this.valueParameter.add(input.g(ValueParameterProto.PARSER, extensions));
                     continue;
                  }

                  // 26 is field 3, length-delimited: one type parameter message.
                  if(tag == 26) {
                     if((mutableBits & 16) != 16) {
                        this.typeParameter = new ArrayList();
                        mutableBits |= 16;
                     }

                     this.typeParameter.add(input.g(TypeParameterProto.PARSER, extensions));
                     continue;
                  }

                  // 248 is field 31 unpacked (31*8+0): a single version requirement integer.
                  if(tag == 248) {
                     if((mutableBits & 4) != 4) {
                        this.versionRequirement = new ArrayList();
                        mutableBits |= 4;
                     }

                     this.versionRequirement.add(Integer.valueOf(input.k()));
                     continue;
                  }

                  // 250 is field 31 packed (31*8+2): one length-prefixed block carrying many
                  // integers; the list is created only when the block is non-empty, and the saved
                  // oldLimit is handed back once the block is read.
                  if(tag == 250) {
                     int oldLimit = input.d(input.k());
                     if((mutableBits & 4) != 4 && input.b() > 0) {
                        this.versionRequirement = new ArrayList();
                        mutableBits |= 4;
                     }

                     while(input.b() > 0) {
                        this.versionRequirement.add(Integer.valueOf(input.k()));
                     }

                     input.c(oldLimit);
                     continue;
                  }

                  // 258 is field 32 (32*8+2): one context receiver type message.
                  if(tag == 258) {
                     if((mutableBits & 8) != 8) {
                        this.contextReceiverType = new ArrayList();
                        mutableBits |= 8;
                     }

                     this.contextReceiverType.add(input.g(ContextTypeProto.PARSER, extensions));
                     continue;
                  }

                  // A false return from parseUnknownField ends the loop just as end of input does.
                  if(this.parseUnknownField(input, unknownFieldsWriter, extensions, tag)) {
                     continue;
                  }
               }

               done = true;
            }
         } catch (ProtoParseException e) {
            // The partly parsed message travels with the exception so callers can inspect what was
            // read.
            e.unfinishedMessage = this;
            throw e;
         } catch (IOException e) {
            // I/O failures are rewrapped as ProtoParseException carrying the same partial message.
            ProtoParseException wrapped = new ProtoParseException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
         } finally {
            // Runs on success and failure alike, so even a partial message attached to an
            // exception has read-only lists.
            if((mutableBits & 2) == 2) {
               this.valueParameter = Collections.unmodifiableList(this.valueParameter);
            }

            if((mutableBits & 16) == 16) {
               this.typeParameter = Collections.unmodifiableList(this.typeParameter);
            }

            if((mutableBits & 4) == 4) {
               this.versionRequirement = Collections.unmodifiableList(this.versionRequirement);
            }

            if((mutableBits & 8) == 8) {
               this.contextReceiverType = Collections.unmodifiableList(this.contextReceiverType);
            }

            try {
               if(false) {
                  throw (IOException)null;
               }

               unknownFieldsWriter.flush();
            } catch (IOException e) {
               ;
            } finally {
               // Assigned in a finally so unknownFields is set even when flushing throws.
               this.unknownFields = unknownFieldsOutput.toImmutableBytes();
            }

            this.makeExtensionsImmutable();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int a() {
      // Computed once; the message is immutable, so the cached size stays valid.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         int result;
         // Mirrors d(): flags counts only when bit 1 is set.
         if((this.bitField0 & 1) == 1) {
            result = CodedWriter.computeInt32Size(1, this.flags);
         } else {
            result = 0;
         }

         for(int i = 0; i < this.valueParameter.size(); ++i) {
            result += CodedWriter.computeMessageSize(2, (MessageLite)this.valueParameter.get(i));
         }

         for(int i = 0; i < this.typeParameter.size(); ++i) {
            result += CodedWriter.computeMessageSize(3, (MessageLite)this.typeParameter.get(i));
         }

         int dataSize = 0;
         for(int i = 0; i < this.versionRequirement.size(); ++i) {
            dataSize += CodedWriter.computeInt32SizeNoTag((Integer)this.versionRequirement.get(i));
         }

         // Each unpacked field-31 entry needs a two-byte tag because 248 exceeds one varint byte;
         // e.g. versions 1 and 300 cost 1 + 2 data bytes plus 4 tag bytes, 7 in all.
         result = result + dataSize + this.versionRequirement.size() * 2;

         for(int i = 0; i < this.contextReceiverType.size(); ++i) {
            result += CodedWriter.computeMessageSize(32, (MessageLite)this.contextReceiverType.get(i));
         }

         // Extension and preserved unknown bytes come last, in the order d() writes them.
         result = result + this.extensionsSerializedSize() + this.unknownFields.size();
         this.memoizedSerializedSize = result;
         return result;
      }
   }

   @Override
   public final MessageLite b() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final MessageLite.Builder c() {
      ConstructorBuilder builder = ConstructorBuilder.create();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void d(CodedWriter output) {
      // Ensures memoizedSerializedSize is filled before any bytes are written.
      this.a();
      ExtensionWriter extensionWriter = new ExtensionWriter(this);
      if((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.flags);
      }

      int i;
      for(i = 0; i < this.valueParameter.size(); ++i) {
         output.writeMessage(2, (MessageLite)this.valueParameter.get(i));
      }

      for(i = 0; i < this.typeParameter.size(); ++i) {
         output.writeMessage(3, (MessageLite)this.typeParameter.get(i));
      }

      for(i = 0; i < this.versionRequirement.size(); ++i) {
         // Version requirements are always written unpacked, one tag per value, even when they
         // were read in packed form.
         output.writeInt32(31, (Integer)this.versionRequirement.get(i));
      }

      for(i = 0; i < this.contextReceiverType.size(); ++i) {
         output.writeMessage(32, (MessageLite)this.contextReceiverType.get(i));
      }

      // Extensions with field numbers below 19000 follow all regular fields.
      extensionWriter.writeUntil(19000, output);
      // Unknown fields captured while parsing are copied back unchanged, so a round trip keeps
      // them.
      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final MessageLite.Builder e() {
      return ConstructorBuilder.create();
   }

   @Override
   public final boolean f() {
      // Checked once; later calls return the cached verdict.
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
         return true;
      } else if(initialized == 0) {
         return false;
      } else {
         // Only nested messages and extensions can be incomplete; flags and version requirements
         // need no check.
         for(int i = 0; i < this.valueParameter.size(); ++i) {
            if(!((ValueParameterProto)this.valueParameter.get(i)).f()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.contextReceiverType.size(); ++i) {
            if(!((ContextTypeProto)this.contextReceiverType.get(i)).f()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.typeParameter.size(); ++i) {
            if(!((TypeParameterProto)this.typeParameter.get(i)).f()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if(!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
