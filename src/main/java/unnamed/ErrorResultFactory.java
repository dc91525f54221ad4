/*
 * Builds a failed image result for a request, taking the image from the request's own factories
 * first and then from its defaults.
 */
package unnamed;

import coil3.Image;

import kotlin.jvm.functions.Function1;

public abstract class ErrorResultFactory {
    public static final FailedResult resolveErrorResult(LoadRequest request, Throwable th) {
        Image image;
        // A NullDataException tries request fallback, default fallback, request error and default
        // error, stopping at the first non-null. Other failures skip the fallback pair, and the
        // image may still end up null.
        if (th instanceof NullDataException) {
            Function1 function1 = request.fallbackFactory;
            RequestDefaults defaults = request.defaults;
            Image image2 = (Image) function1.invoke(request);
            if (image2 == null) {
                image2 = (Image) defaults.fallbackFactory.invoke(request);
            }
            if (image2 == null) {
                image2 = (Image) request.errorFactory.invoke(request);
                if (image2 == null) {
                    image2 = (Image) defaults.errorFactory.invoke(request);
                }
                image = image2;
            } else {
                image = image2;
            }
        } else {
            Image image3 = (Image) request.errorFactory.invoke(request);
            if (image3 == null) {
                image3 = (Image) request.defaults.errorFactory.invoke(request);
            }
            image = image3;
        }
        return new FailedResult(image, request, th);
    }
}
