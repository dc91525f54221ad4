/*
 * Runs one measurement request, chosen by kind, against the host's proxy and hands the callback to
 * it. When the task is cancelled instead of run, the callback receives a null result, so a
 * cancelled task still answers it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdl;

public final class MeasurementCallbackTask extends MeasurementTask
{
    /**
     * Kinds 0 to 3 select getGmpAppId, generateEventId, getCachedAppInstanceId and
     * getCurrentScreenClass; any other value, such as 4 or -1, selects getCurrentScreenName.
     */
    public final int kind;
    public final EventCallback callback;
    public final MeasurementHost service;

    public MeasurementCallbackTask(MeasurementHost service, EventCallback callback, int kind)
    {
        super(service, true);
        this.kind = kind;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
            {
                // The proxy is read from the host when the task runs, not at construction, and is
                // checked for null before the request is issued.
                zzdl proxy = this.service.measurementProxy;
                Checks.checkNotNull(proxy);
                proxy.getGmpAppId(this.callback);
                break;
            }
            case 1:
            {
                zzdl proxy = this.service.measurementProxy;
                Checks.checkNotNull(proxy);
                proxy.generateEventId(this.callback);
                break;
            }
            case 2:
            {
                zzdl proxy = this.service.measurementProxy;
                Checks.checkNotNull(proxy);
                proxy.getCachedAppInstanceId(this.callback);
                break;
            }
            case 3:
            {
                zzdl proxy = this.service.measurementProxy;
                Checks.checkNotNull(proxy);
                proxy.getCurrentScreenClass(this.callback);
                break;
            }
            default:
            {
                zzdl proxy = this.service.measurementProxy;
                Checks.checkNotNull(proxy);
                proxy.getCurrentScreenName(this.callback);
                break;
            }
        }
    }

    @Override
    public final void cancel()
    {
        // Every kind answers the same way: the callback gets null in place of a value.
        switch (this.kind)
        {
            case 0:
                this.callback.onResult(null);
                break;
            case 1:
                this.callback.onResult(null);
                break;
            case 2:
                this.callback.onResult(null);
                break;
            case 3:
                this.callback.onResult(null);
                break;
            default:
                this.callback.onResult(null);
                break;
        }
    }
}
