/*
 * Identifies a class by a package name, a class path relative to that package, and a local flag,
 * and derives from them a dotted fully qualified name, a slash-separated path, and nested or outer
 * ids. All three fields are final, so each derived id is a new instance. Both equals and hashCode
 * cover all three fields.
 */
package unnamed;

public final class ClassId {
    public final FqName packageName;
    public final FqName relativeClassName;
    public final boolean isLocal;

    public ClassId(FqName packageName, FqName relativeClassName, boolean isLocal) {
        this.packageName = packageName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
        relativeClassName.name.isRoot();
    }

    public ClassId(FqName packageName, Name shortName) {
        this(packageName, NameConverter.toFqName(shortName), false);
    }

    /** Wraps a segment containing '/' in backticks. */
    public static final String escapeSegment(FqName segment) {
        String value = segment.name.value;
        if (StringUtils.contains(value, '/')) {
            return "`" + value + '`';
        }
        return value;
    }

    /**
     * With package a.b and relative C.D this yields a.b.C.D, while a root package returns the
     * relative name itself.
     */
    public final FqName asSingleFqName() {
        if (this.packageName.name.isRoot()) {
            return this.relativeClassName;
        }
        return new FqName(this.packageName.name.value + '.' + this.relativeClassName.name.value);
    }

    public final String getRelativePath() {
        if (this.packageName.name.isRoot()) {
            return escapeSegment(this.relativeClassName);
        }
        // Package a.b with relative C.D gives a/b/C.D: only the package dots become slashes, and
        // the relative part is backticked only if it contains '/'.
        return StringReplacer.replace(this.packageName.name.value, '.', '/') + '/' + escapeSegment(this.relativeClassName);
    }

    public final Name getShortClassName() {
        return this.relativeClassName.name.shortName();
    }

    public final ClassId createNestedClassId(Name name) {
        return new ClassId(this.packageName, this.relativeClassName.child(name), this.isLocal);
    }

    /**
     * A top-level class has a root parent, so it gets null here; isNestedClass applies the same
     * root test.
     */
    public final ClassId getOuterClassId() {
        FqName parent = this.relativeClassName.parent();
        if (!parent.name.isRoot()) {
            return new ClassId(this.packageName, parent, this.isLocal);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassId)) {
            return false;
        }
        ClassId classId = (ClassId) obj;
        if (!Intrinsics.areEqual(this.packageName, classId.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativeClassName, classId.relativeClassName)) {
            return false;
        }
        return this.isLocal == classId.isLocal;
    }

    public final boolean isNestedClass() {
        return !this.relativeClassName.parent().name.isRoot();
    }

    @Override
    public final int hashCode() {
        // Combines as (package*31 + relative)*31 + flag, over the same fields that equals
        // compares.
        int i = this.packageName.hashCode() * 31;
        int i1 = (this.relativeClassName.hashCode() + i) * 31;
        return Boolean.hashCode(this.isLocal) + i1;
    }

    @Override
    public final String toString() {
        boolean root = this.packageName.name.isRoot();
        String path = getRelativePath();
        // Root-package ids print with a leading slash, e.g. /C.D, while others print as their
        // relative path, e.g. a/b/C.D.
        return root ? "/".concat(path) : path;
    }
}
