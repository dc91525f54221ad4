/*
 * Registers a Coil fetcher factory for FetchRequestData through the service-loader target, with
 * priority 2 and a FetcherLambda built with argument 4.
 */
package unnamed;

import coil3.util.FetcherServiceLoaderTarget;

import kotlin.reflect.KClass;

public final class FetcherFactoryTarget implements FetcherServiceLoaderTarget {
    @Override
    public final FetcherFactory factory() {
        return new FetcherFactory(new FetcherLambda(4));
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final KClass type() {
        return KClassResolver.instance.classOf(FetchRequestData.class);
    }
}
