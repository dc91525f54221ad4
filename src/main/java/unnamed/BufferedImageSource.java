/*
 * A coil ImageSource with two modes. In mode 0 it wraps a file path and opens it through the
 * ProxyDispatcher the first time source() is called, then caches the buffered adapter. In mode 1
 * it wraps a BufferedSource that is already open, plus ViewFinder metadata. Reads of the source or
 * file and close() all hold lock. After close(), source() and fileOrNull() throw
 * IllegalStateException("closed").
 */
package unnamed;

import coil3.decode.ImageSource;

import okio.BufferedSource;
import okio.Source;

public final class BufferedImageSource implements ImageSource {
    /**
     * A PathEntry in mode 0 and a ViewFinder in mode 1; the getters cast it back depending on
     * mode.
     */
    public final Object metadata;
    /**
     * Guards closed and bufferedSource, so an open and a close cannot overlap.
     */
    public final Object lock;
    public final ProxyDispatcher fileSystem;
    /**
     * In mode 0 it stays null until the first source() call; in mode 1 it is set by the
     * constructor.
     */
    public BufferedSource bufferedSource;
    public final int mode;
    /**
     * Set by close() and never reset.
     */
    public boolean closed;

    public BufferedImageSource(BufferedSource bufferedSource, ProxyDispatcher fileSystem, ViewFinder fileMetadata) {
        this.mode = 1;
        this.fileSystem = fileSystem;
        this.metadata = fileMetadata;
        this.lock = new Object();
        this.bufferedSource = bufferedSource;
    }


    public BufferedImageSource(ProxyDispatcher fileSystem, PathEntry file) {
        this.mode = 0;
        this.metadata = file;
        this.fileSystem = fileSystem;
        this.lock = new Object();
    }


    @Override
    public final BufferedSource source() {
        BufferedSourceAdapter buffered;
        switch (this.mode) {
            case 0: {
                Object object = this.lock;
                synchronized (object) {
                    boolean isClosed = this.closed;
                    if (!isClosed) {
                        buffered = (BufferedSourceAdapter)this.bufferedSource;
                        // Later calls return the cached adapter, so the file is opened at most
                        // once.
                        if (buffered != null) break;
                        ProxyDispatcher proxyDispatcher = this.fileSystem;
                        PathEntry path = (PathEntry)this.metadata;
                        // The file is opened while lock is held, so two threads racing here cannot
                        // open it twice.
                        Source source = proxyDispatcher.openSource(path);
                        source.getClass();
                        buffered = new BufferedSourceAdapter(source);
                        this.bufferedSource = buffered;
                        break;
                    }
                    IllegalStateException illegalStateException = new IllegalStateException("closed");
                    throw illegalStateException;
                }
            }
            // Mode 1 returns the source given to the constructor.
            default: {
                Object object = this.lock;
                synchronized (object) {
                    boolean isClosed = this.closed;
                    if (!isClosed) {
                        return this.bufferedSource;
                    }
                    IllegalStateException illegalStateException = new IllegalStateException("closed");
                    throw illegalStateException;
                }
            }
        }
        // Reached only through the mode-0 breaks.
        return buffered;
    }

    @Override
    public final PathEntry fileOrNull() {
        switch (this.mode) {
            case 0: {
                Object object = this.lock;
                synchronized (object) {
                    boolean isClosed = this.closed;
                    if (!isClosed) {
                        return (PathEntry)this.metadata;
                    }
                    IllegalStateException illegalStateException = new IllegalStateException("closed");
                    throw illegalStateException;
                }
            }
            default: {
                Object object = this.lock;
                synchronized (object) {
                    boolean isClosed = this.closed;
                    if (!isClosed) {
                        // Mode 1 has no backing file, but it still fails once closed.
                        return null;
                    }
                    IllegalStateException illegalStateException = new IllegalStateException("closed");
                    throw illegalStateException;
                }
            }
        }
    }

    @Override
    public final ViewFinder getMetadata() {
        ViewFinder viewFinder;
        switch (this.mode) {
            case 0: {
                // getMetadata takes no lock and still works after close.
                return null;
            }
            default: {
                viewFinder = (ViewFinder)this.metadata;
            }
        }
        return viewFinder;
    }

    @Override
    public final ProxyDispatcher getFileSystem() {
        switch (this.mode) {
            case 0: {
                return this.fileSystem;
            }
            default:
        }
        return this.fileSystem;
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0: {
                Object object = this.lock;
                synchronized (object) {
                    // closed is set before the source is closed, so later calls fail even if
                    // closing throws.
                    this.closed = true;
                    BufferedSourceAdapter bufferedSourceAdapter = (BufferedSourceAdapter)this.bufferedSource;
                    // If source() was never called, no file was opened and there is nothing to
                    // close.
                    if (bufferedSourceAdapter != null) {
                        try {
                            bufferedSourceAdapter.close();
                        }
                        catch (RuntimeException exception) {
                            // Runtime exceptions from close propagate; checked exceptions such as
                            // IOException are dropped.
                            throw exception;
                        }
                        catch (Exception exception) {}
                    }
                    return;
                }
            }
            default:
        }
        Object object = this.lock;
        synchronized (object) {
            this.closed = true;
            BufferedSource bufferedSource = this.bufferedSource;
            try {
                bufferedSource.close();
            }
            catch (RuntimeException exception) {
                throw exception;
            }
            catch (Exception exception) {}
            return;
        }
    }
}
