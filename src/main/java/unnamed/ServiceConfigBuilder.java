package unnamed;

/** Settings for the app's background work; processName is the process WorkManager runs in. */
public final class ServiceConfigBuilder {
    private String processName;

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }
}
