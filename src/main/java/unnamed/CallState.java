package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

/** The HTTP call a streaming job is running, and whether it was cancelled. */
public final class CallState {
    public volatile Call call;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
}
