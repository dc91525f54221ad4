/*
 * Holds the suspended state of AdQualityRecorder.sendStoredData between resumptions: a saved
 * mutex, the last result and the label. On resume it stores the result, sets the label's sign bit,
 * and calls sendStoredData again with itself.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SendStoredDataContinuation extends ContinuationCallback {
    public Mutex L$0;
    public Object result;
    public int label;
    public final AdQualityRecorder this$0;

    public SendStoredDataContinuation(AdQualityRecorder adQualityRecorder, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.this$0 = adQualityRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdQualityRecorder.sendStoredData(this.this$0, this);
    }
}
