/*
 * Wraps a constant and reports its built-in primitive type, with kind recording which constructor
 * ran. The Object constructor gives kind 0, typed as boolean; the double constructor gives kind 1,
 * typed as double; the float constructor gives kind 2, typed as float. getType fetches the type
 * from the module's built-ins table and throws when the table yields null. toString adds a
 * conversion suffix for double and float values and defers to the base class for kind 0.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class NumericConstantValue extends ConstantValueBase {

    public final int kind;

    public NumericConstantValue(Object obj) {
        super(obj);
        kind = 0;
    }

    public NumericConstantValue(double d) {
        super(d);
        kind = 1;
    }

    public NumericConstantValue(float f) {
        super(f);
        kind = 2;
    }

    @Override
    public final TypeRef getType(ModuleDescriptor moduleDescriptor) {

        switch (kind) {

            case 0: {

                // The getClass calls act as null checks, so a null module or built-ins table
                // throws NullPointerException here.
                moduleDescriptor.getClass();
                BuiltInsTable builtIns = moduleDescriptor.w();
                builtIns.getClass();
                SimpleTypeRef type = builtIns.getPrimitiveType(PrimitiveKind.BOOLEAN);
                // A null type is reported with a per-branch code, and then throw null raises a
                // NullPointerException, so callers never receive null.
                if (type == null) {
                    BuiltInsTable.reportNull(64);
                    throw null;
                }
                return type;

            }

            case 1: {

                moduleDescriptor.getClass();
                BuiltInsTable builtIns = moduleDescriptor.w();
                builtIns.getClass();
                SimpleTypeRef type = builtIns.getPrimitiveType(PrimitiveKind.DOUBLE);
                if (type == null) {
                    BuiltInsTable.reportNull(62);
                    throw null;
                }
                return type;

            }

            // Covers kind 2, which only the float constructor sets.
            default: {

                moduleDescriptor.getClass();
                BuiltInsTable builtIns = moduleDescriptor.w();
                builtIns.getClass();
                SimpleTypeRef type = builtIns.getPrimitiveType(PrimitiveKind.FLOAT);
                if (type == null) {
                    BuiltInsTable.reportNull(61);
                    throw null;
                }
                return type;

            }

        }

    }

    @Override
    public String toString() {

        Object obj = this.value;

        switch (kind) {

            case 1: return ((Number) obj).doubleValue() + ".toDouble()";
            case 2: return ((Number) obj).floatValue() + ".toFloat()";
            default: return super.toString();

        }

    }

}
