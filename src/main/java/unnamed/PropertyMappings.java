/*
 * Builds, once at class load, a fixed table from built-in member names to the names they map to,
 * such as a map's keys to keySet or a char sequence's length to length. From that table it derives
 * reverseIndex, which lists the short source names under each target name, keys, the table's key
 * set, and keyNames, the distinct short names of those keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PropertyMappings {
    /**
     * Eleven entries, each keyed by a qualified member name with the mapped Identifier as value.
     */
    public static final Map propertyMap;
    public static final LinkedHashMap reverseIndex;
    public static final Set keys;
    public static final Set keyNames;

    static {
        propertyMap = kotlin.collections.a.M(new ClassPathEntry[]{
                new ClassPathEntry(BuiltinNames.enumType.child(Identifier.of("name")).toSafe(), PropertyNames.name),
                new ClassPathEntry(BuiltinNames.enumType.child(Identifier.of("ordinal")).toSafe(), Identifier.of("ordinal")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.collection, "size"), Identifier.of("size")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.map, "size"), Identifier.of("size")),
                new ClassPathEntry(BuiltinNames.charSequence.child(Identifier.of("length")).toSafe(), Identifier.of("length")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.map, "keys"), Identifier.of("keySet")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.map, "values"), Identifier.of("values")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.map, "entries"), Identifier.of("entrySet")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.firstSizedType, "size"), Identifier.of("length")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.secondSizedType, "size"), Identifier.of("length")),
                new ClassPathEntry(FutureUtils.childOf(BuiltinNames.thirdSizedType, "size"), Identifier.of("length"))});

        Iterable entries = propertyMap.entrySet();
        ArrayList shortNamePairs = new ArrayList<>(CollectionUtilsKt.sizeOrDefault(entries, 10));

        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Only the last name segment is kept, so the collection and map size entries both
            // become size.
            Identifier shortName = ((QualifiedName) entry.getKey()).unsafe.shortName();
            shortNamePairs.add(new ClassPathEntry(shortName, entry.getValue()));
        }

        // groups the original short names by the property name they map to
        LinkedHashMap grouped = new LinkedHashMap<>();
        // Groups by target name: size collects size twice, from collection and map, while length
        // collects length from the char sequence plus size three times from the sized types.
        for (ClassPathEntry pair : (ArrayList<ClassPathEntry>) shortNamePairs) {
            Identifier key = (Identifier) pair.second;
            Object value = grouped.get(key);
            if (value == null) {
                value = new ArrayList<>();
                grouped.put(key, value);
            }

            ((List) value).add((Identifier) pair.first);
        }

        LinkedHashMap result = new LinkedHashMap<>(kotlin.collections.a.L(grouped.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) grouped.entrySet()) {
            Object key = entry2.getKey();
            Iterable value = (Iterable) entry2.getValue();
            value.getClass();
            // Repeats are removed, so size maps to [size] and length to [length, size].
            result.put(key, IterableUtils.asList(IterableUtils.distinctValues(value)));
        }

        reverseIndex = result;
        Collection mappedNames = new LinkedHashSet<>();

        for (Map.Entry entry : (Set<Map.Entry>) propertyMap.entrySet()) {
            String baseName = ClassMapping.baseName;
            ClassIdentifier classId = ClassMapping.lookup(((QualifiedName) entry.getKey()).parent().unsafe);
            classId.getClass();
            mappedNames.add(classId.packageName().child((Identifier) entry.getValue()));
        }

        // A live view of propertyMap's keys, not a copy.
        keys = propertyMap.keySet();
        ArrayList keyShortNames = new ArrayList<>(CollectionUtilsKt.sizeOrDefault(keys, 10));
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            keyShortNames.add(((QualifiedName) iterator.next()).unsafe.shortName());
        }

        // From the table above these are name, ordinal, size, length, keys, values and entries.
        keyNames = IterableUtils.asSet(keyShortNames);
    }
}
