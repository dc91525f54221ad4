/*
 * A protocol-buffer-lite message whose single repeated field holds QualifiedName messages, with
 * any unrecognised bytes kept as unknown fields. The stream constructor parses tags until the end
 * of input, freezes the list, and records the unknown bytes. a() computes and caches the
 * serialized size, which d() needs before writing the entries and raw unknown bytes. f() caches
 * whether every entry is initialized, and c() and e() return builders, filled from this message or
 * empty.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class QualifiedNameTable extends kotlin.reflect.jvm.internal.impl.protobuf.g implements ProtoBuf$QualifiedNameTableOrBuilder {
   public static final ProtoParser PARSER = new ProtoParser(19);
   public static final QualifiedNameTable DEFAULT_INSTANCE;
   /**
    * -1 means not yet checked, 0 means not initialized, 1 means initialized.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * -1 means the size has not been computed yet.
    */
   public int memoizedSerializedSize = -1;
   public final ByteSequence unknownFields;
   /**
    * Starts as the shared empty list. It becomes a fresh ArrayList on the first entry and is
    * wrapped unmodifiable once parsing ends.
    */
   public List qualifiedNames;

   public QualifiedNameTable(kotlin.reflect.jvm.internal.impl.protobuf.b input, ExtensionLookup extensionRegistry) {
      try {
         this.qualifiedNames = Collections.EMPTY_LIST;
         ByteSequenceOutput unknownFieldSetBuilder = new ByteSequenceOutput(0);
         // Bytes for fields this message does not know are written through output into
         // unknownFieldSetBuilder.
         ProtoOutput output = ProtoOutput.newInstance(unknownFieldSetBuilder, 1);
         boolean mutable = false;
         boolean done = false;

         try {
            while (!done) {
               try {
                  // A tag of 0 marks the end of the input.
                  int tag = input.n();
                  if (tag != 0) {
                     // Field 1: repeated qualified name
                     if (tag == 10) {
                        if (!mutable) {
                           this.qualifiedNames = new ArrayList();
                           mutable = true;
                        }

                        this.qualifiedNames.add(input.g(QualifiedName.PARSER, extensionRegistry));
                     } else if (!input.q(tag, output)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (ProtoParseException e) {
                  // The partly filled message is attached to the exception before it propagates.
                  e.unfinishedMessage = this;
                  throw e;
               } catch (IOException e) {
                  ProtoParseException exception = new ProtoParseException(e.getMessage());
                  exception.unfinishedMessage = this;
                  throw exception;
               }
            }
         } finally {
            // This runs even when parsing throws, so a partial list is still frozen and the final
            // unknownFields field is always assigned.
            if (mutable) {
               this.qualifiedNames = Collections.unmodifiableList(this.qualifiedNames);
            }

            try {
               output.flush();
            } catch (IOException e) {
            } finally {
               this.unknownFields = unknownFieldSetBuilder.toByteSequence();
            }
         }
      } catch (Throwable thrown) {
         // Rethrows whatever was thrown unchanged, including checked exceptions the constructor
         // does not declare.
         throw sneakyRethrow(thrown);
      }
   }

   public QualifiedNameTable(QualifiedNameTableBuilder builder) {
      this.unknownFields = builder.unknownFields;
   }

   public QualifiedNameTable() {
      this.unknownFields = ByteSequence.EMPTY;
   }

   static {
      // The shared default instance has an empty list and no unknown bytes.
      QualifiedNameTable instance = new QualifiedNameTable();
      DEFAULT_INSTANCE = instance;
      instance.qualifiedNames = Collections.EMPTY_LIST;
   }

   @Override
   public final int a() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int total = 0;

         // Each entry is sized as a length-delimited message under field number 1. Unknown bytes
         // are added once, and the total is cached.
         for(int i = 0; i < this.qualifiedNames.size(); ++i) {
            total += ProtoOutput.computeMessageSize(1, (MessageLite)this.qualifiedNames.get(i));
         }

         return this.memoizedSerializedSize = this.unknownFields.size() + total;
      }
   }

   @Override
   public final MessageLite.Builder c() {
      QualifiedNameTableBuilder builder = new QualifiedNameTableBuilder();
      builder.qualifiedNames = Collections.EMPTY_LIST;
      // The builder starts from the shared empty list before merging this message's contents in.
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void d(ProtoOutput output) {
      // Computes and caches sizes before writing, so the length prefixes can be written.
      a();

      for(int i = 0; i < this.qualifiedNames.size(); ++i) {
         output.writeMessage(1, (MessageLite)this.qualifiedNames.get(i));
      }

      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final MessageLite.Builder e() {
      QualifiedNameTableBuilder builder = new QualifiedNameTableBuilder();
      builder.qualifiedNames = Collections.EMPTY_LIST;
      return builder;
   }

   @Override
   public final boolean f() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // One uninitialized entry marks the whole table as uninitialized, and that result is
         // cached just like a success.
         for(int i = 0; i < this.qualifiedNames.size(); ++i) {
            if (!((QualifiedName)this.qualifiedNames.get(i)).f()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
