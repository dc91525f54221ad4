/*
 * Builds a list of types from a proto. When bit 1 of bitField is set, each type at index
 * firstNullable or later is rebuilt with bit 2 set and nullable true. Earlier types, and the whole
 * list when the bit is clear, are kept as they are. For example, with firstNullable 2 and four
 * types, indices 2 and 3 are rebuilt. getItem reads by index, and the no-argument constructor
 * gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ResolvedTypeTable {
   public List types;

   public ResolvedTypeTable(TypeTableProto proto) {
      proto.getClass();
      List list = proto.typeList;
      if ((proto.bitField & 1) == 1) {
         int firstNullable = proto.firstNullable;
         list.getClass();
         Iterable iterable = (Iterable)list;
         // The size only sets the starting capacity of the new list, with 10 passed as the
         // default.
         ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
         int index = 0;
         Iterator iterator = iterable.iterator();

         while(true) {
            // Reassigned on every pass, so after the loop the field below receives the new list,
            // not the proto's own list.
            list = result;
            if (!iterator.hasNext()) {
               break;
            }

            Object item = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after int wraparound, so this branch is reached only past
            // Integer.MAX_VALUE items.
            if (index < 0) {
               IndexChecks.throwIndexOverflow();
               throw null;
            }

            TypeProto type = (TypeProto)item;
            TypeProto resolved;
            // Types from firstNullable on are marked nullable
            if (index >= firstNullable) {
               TypeProtoBuilder builder = TypeProto.newBuilder(type);
               builder.bitField |= 2;
               builder.nullable = true;
               resolved = builder.build();
               // A rebuilt type that is not fully initialized stops construction with an exception
               // rather than being added.
               if (!resolved.isInitialized()) {
                  throw new IllegalStateWrapper();
               }
            } else {
               resolved = type;
            }

            result.add(resolved);
            index = nextIndex;
         }
      }

      list.getClass();
      this.types = list;
   }

   public ResolvedTypeTable() {
      this.types = Collections.EMPTY_LIST;
   }

   public TypeProto getItem(int index) {
      return (TypeProto)this.types.get(index);
   }
}
