/*
 * Translates between Java enum constants and their proto counterparts using two caller-supplied
 * maps, one per direction. The maps are kept as given and are not checked against each other.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * Bidirectional mappings between enums and proto enums.
 */
public final class EnumMapper {
    public final Map protoByEnum;
    public final Map enumByProto;

    public EnumMapper(Map protoByEnum, Map enumByProto) {
        this.protoByEnum = protoByEnum;
        this.enumByProto = enumByProto;
    }

    public Enum toEnum(Object protoValue) throws GeneralSecurityException {
        // A value with no entry in the map is reported as a GeneralSecurityException instead of
        // being returned as null.
        Enum result = (Enum) enumByProto.get(protoValue);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + protoValue);
        }
        return result;
    }

    public Object toProto(Enum value) throws GeneralSecurityException {
        Object result = protoByEnum.get(value);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: " + value);
        }
        return result;
    }
}
