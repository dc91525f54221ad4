/*
 * Concrete service handler that passes all eleven collaborators to ServiceHandlerBase and also
 * keeps its own reference to the StartupHandler.
 */
package unnamed;

public final class ServiceHandler extends ServiceHandlerBase {

    public ServiceHandler(
            ConnectionToggle conToggle,
            NodeSelector nodeSelect,
            ServiceManagerProvider serviceManagerProvider,
            TrafficUseCases trafficUseCases,
            TunBuilder tunBuilder,
            ProfileStore profileStore,
            ConfigGenerator configGenerator,
            CountryRefresher countryRefresh,
            ResourcesProvider resourcesProvider,
            SpeedTestReporter speedTestReport,
            StartupHandler handler
    ) {
        super(
                conToggle,
                nodeSelect,
                serviceManagerProvider,
                trafficUseCases,
                tunBuilder,
                profileStore,
                configGenerator,
                countryRefresh,
                resourcesProvider,
                speedTestReport,
                handler
        );
        // The same handler goes to the base class and is stored here as well, so start() can reach
        // it directly.
        this.handler = handler;
    }

    public final StartupHandler handler;

    /**
     * Starting does no work in this class; it only dispatches a START command to the stored
     * StartupHandler.
     */
    @Override
    public void start() {
        handler.dispatch(ServiceCommand.START);
    }
}
