package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class LatestImageAnalyzer extends ImageAnalyzerBase {
    public final Object lock = new Object();

    /** The latest received image, Null if no image has been received. */
    public ImageProxy latestImage;

    /**
     * The request whose image is currently being analyzed.
     *
     * @see #offerImage(ImageProxy)
     */
    public ImageRequest pendingRequest;

    public final Executor executor;

    /**
     * Creates a new instance with the given executor.
     */
    public LatestImageAnalyzer(Executor executor) {
        this.executor = executor;
    }

    /**
     * Stores the latest image.
     *
     * <p>The image analyzer will try to schedule an analysis on the image received when
     * no {@link ImageRequest} is pending. Otherwise the latest image will be kept until the
     * pending request is completed.
     */
    @Override
    public final void offerImage(ImageProxy image) {
        // All reads and writes of latestImage and pendingRequest happen under this lock.
        synchronized (lock) {
            // Once detached, every offered image is closed at once so none is held.
            if (!attached) {
                image.close();
                return;
            }

            if (pendingRequest != null) {
                // Only an image whose K0().c() value is strictly greater than the pending one's is
                // kept; equal or lower values are closed.
                if (image.K0().c() <= pendingRequest.image.K0().c()) {
                    // Drop this image since it is not newer than the image being processed.
                    image.close();
                    return;
                }
                // Close previous latest image.
                if (latestImage != null) {
                    latestImage.close();
                }

                latestImage = image;
                return;
            }

            // Start analyzing the latest image and send to analyzer
            ImageRequest request = new ImageRequest(image, this);
            // Set before analyze() so images arriving meanwhile take the waiting path above.
            pendingRequest = request;
            ListenableFuture<Void> future = analyze(request);
            future.addListener(
                    new FutureListener2(
                            future,
                            0,
                            new CallbackHolder(
                                    8,
                                    request)),
                    Executors2.defaultExecutor());
        }
    }

    @Override
    public final void clearLatest() {
        // The pending request is left untouched.
        synchronized (lock) {
            if (latestImage != null) {
                latestImage.close();
                latestImage = null;
            }
        }
    }

    /** Uses {@link ImageReaderProxy}'s {@link ImageReaderProxy#a()} method. */
    @Override
    public final ImageProxy acquireImage(ImageReaderProxy imageReader) {
        return imageReader.a();
    }
}
