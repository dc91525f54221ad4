/*
 * Enumerates Kotlin's four unsigned types, each holding its class id parsed from a path, its short
 * name and the class id of its matching array type.
 */
package unnamed;

public enum UnsignedType {
    UBYTE(ClassIdParser.parse("kotlin/UByte", false)),
    USHORT(ClassIdParser.parse("kotlin/UShort", false)),
    UINT(ClassIdParser.parse("kotlin/UInt", false)),
    ULONG(ClassIdParser.parse("kotlin/ULong", false));

    public final ClassMetadata classId;
    public final Identifier shortName;
    public final ClassMetadata arrayClassId;

    UnsignedType(ClassMetadata classId) {
        this.classId = classId;
        Identifier name = classId.getShortName();
        this.shortName = name;
        // The array id keeps the package and appends "Array" to the short name, e.g. UInt gives
        // UIntArray.
        this.arrayClassId = new ClassMetadata(classId.packageName, Identifier.of(name.asString() + "Array"));
    }
}
