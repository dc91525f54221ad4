/*
 * Sets up a camera target configuration in a new MutableConfig. It checks that any existing target
 * class is androidx.camera.core.c and then sets that class. It also gives the target a unique name
 * when none is present.
 */
package unnamed;

import androidx.camera.core.internal.TargetConfig;

import java.util.UUID;

public final class TargetConfigBuilder
implements TargetConfig.Builder {
    public final MutableConfig mutableConfig;

    public TargetConfigBuilder() {
        MutableConfig config = MutableConfig.create();
        this.mutableConfig = config;
        ConfigOption targetClassOption = TargetConfig.OPTION_TARGET_CLASS;
        Object targetClass = null;
        // retrieve throws IllegalArgumentException when the option is absent. Catching it lets a
        // missing option read as null.
        try {
            targetClass = config.retrieve(targetClassOption);
        }
        catch (IllegalArgumentException illegalArgumentException) {}
        Class cls = (Class)targetClass;
        // Only a missing target class or exactly androidx.camera.core.c passes this check.
        if (cls != null && !cls.equals(androidx.camera.core.c.class)) {
            DebugLog.fail("Invalid target class configuration for ", this, ": ", cls);
            throw null;
        }
        config = this.mutableConfig;
        config.insert(TargetConfig.OPTION_TARGET_CLASS, androidx.camera.core.c.class);
        ConfigOption targetNameOption = TargetConfig.OPTION_TARGET_NAME;
        Object targetName = null;
        try {
            targetName = config.retrieve(targetNameOption);
        }
        catch (IllegalArgumentException illegalArgumentException) {}
        if (targetName == null) {
            // The name is the canonical class name, a hyphen and a random UUID, so two builders
            // never share a default name.
            String name = androidx.camera.core.c.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.insert(TargetConfig.OPTION_TARGET_NAME, name);
        }
    }
}
