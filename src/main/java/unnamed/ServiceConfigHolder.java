package unnamed;

import androidx.work.Configuration;

/** The WorkManager configuration built from a ServiceConfigBuilder. */
public final class ServiceConfigHolder {
    public final Configuration configuration;

    public ServiceConfigHolder(ServiceConfigBuilder builder) {
        this.configuration = new Configuration.Builder().setDefaultProcessName(builder.getProcessName()).build();
    }
}
