/*
 * Builds Android Topics API requests, choosing per instance between a custom request and the
 * inherited one according to the variant given at construction.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;

public final class AdsTopicsRequestBuilder extends TopicsRequestBuilder {
    public final int variant;
    public AdsTopicsRequestBuilder(Context context, int variant) {
        super(Errors2.topicsManager(context.getSystemService(Errors2.topicsServiceName())));
        this.variant = variant;
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsRequestParams params) {
        // Variant 1 sets a fixed ads SDK name and the caller's record-observation flag; 0 and any
        // other value fall back to the superclass builder.
        switch(variant) {
            case 1:
                params.getClass();
                GetTopicsRequest request = new GetTopicsRequest.Builder()
                        .setAdsSdkName("com.google.android.gms.ads")
                        .setShouldRecordObservation(params.recordObservation)
                        .build();
                request.getClass();
                return request;
            case 0:
            default:
                return super.buildRequest(params);
        }
    }
}
