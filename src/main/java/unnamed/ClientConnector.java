/*
 * Serves several unrelated jobs through four shared, untyped fields. One path connects a Google
 * Play services client and, when the connection callback u fires, sends one request parcel and
 * then disconnects. Another path walks Kotlin type parameters and types to derive their
 * nullability, and collects type nodes depth-first. Which constructor built the instance decides
 * what client, state and lock hold, so each method works only on an instance from the matching
 * constructor. The flags started and inProgress gate update dispatch and keep the request from
 * being sent twice.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.e4;
import com.google.android.gms.internal.ads.zzdx;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

public final class ClientConnector implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {

    /**
     * Depending on the constructor this holds a ContextTask, GmsServiceClient, Annotated or
     * Context, and each method casts it to the type it expects.
     */
    public final Object client;
    public final Object state;
    /**
     * Acts as the monitor for u and disconnectAll only when the e4 constructor made it a plain
     * Object; other constructors store a handler, defaults or a listener here.
     */
    public final Object lock;
    public boolean started;
    /**
     * Set by u before it sends, so a later callback on the same instance skips the request.
     */
    public boolean inProgress;

    public ClientConnector(
            Context context,
            Looper looper,
            HandlerFactory scheduler
    ) {
        this.client = new ContextTask(context.getApplicationContext(), 13);
        // Two handlers come from the same factory, one on the given looper and one on the main
        // looper; dispatchUpdate later posts to both.
        this.state = scheduler.createHandler(looper, null);
        this.lock = scheduler.createHandler(Looper.getMainLooper(), null);
    }

    // Depth-first: adds the node, then the subtrees of its children.
    public static void collectTree(
            Object node,
            ArrayList out,
            IndexedFunction children
    ) {
        // The node is added before its children, so output is preorder, and a null child list
        // marks a leaf: root with children A (child C) and B yields [root, A, C, B].
        out.add(node);
        Iterable nested = (Iterable) children.invoke(node);
        if (nested != null) {
            for (Object child : nested) {
                collectTree(child, out, children);
            }
        }
    }

    // Derives a nullability from the upper bounds, or null when they give none.
    public static NullabilityStatus boundsNullability(TypeParameterMarker typeParameter) {
        if (!(typeParameter instanceof EnhanceableTypeParameter)) {
            return null;
        }
        List upperBounds = ((TypeParameterDescriptor) typeParameter).getUpperBounds();
        // An empty bound list leaves this true, so a parameter with no bounds also returns null.
        boolean allIgnorable = true;
        for (Object bound : upperBounds) {
            if (!TypeOps.isIgnorable((KotlinTypeMarker) bound)) {
                allIgnorable = false;
                break;
            }
        }
        if (allIgnorable) {
            return null;
        }
        List bounds;
        boolean anyQualified = false;
        // Bounds that already carry a nullability are used unchanged; otherwise each bound is
        // mapped, unmapped ones are dropped, and null is returned when none map.
        for (Object bound : upperBounds) {
            if (typeNullability((KotlinTypeMarker) bound) != null) {
                anyQualified = true;
                break;
            }
        }
        if (anyQualified) {
            bounds = upperBounds;
        } else {
            boolean anyMapped = false;
            for (Object bound : upperBounds) {
                if (TypeMapper.mapType((AnnotatedType) bound) != null) {
                    anyMapped = true;
                    break;
                }
            }
            if (!anyMapped) {
                return null;
            }
            ArrayList mapped = new ArrayList<>();
            for (Object bound : upperBounds) {
                AnnotatedType mappedType = TypeMapper.mapType((AnnotatedType) bound);
                if (mappedType != null) {
                    mapped.add(mappedType);
                }
            }
            bounds = mapped;
        }
        // One bound that is not nullable is enough for NOT_NULL, e.g. bounds [String?, Any] give
        // NOT_NULL.
        boolean allNullable = true;
        for (Object bound : bounds) {
            if (!TypeOps.isNullableType((KotlinTypeMarker) bound)) {
                allNullable = false;
                break;
            }
        }
        Nullability result = allNullable ? Nullability.NULLABLE : Nullability.NOT_NULL;
        // The flag compares references, so it is true exactly when the mapped list replaced the
        // declared bounds.
        return new NullabilityStatus(result, bounds != upperBounds);
    }

    /**
     * Returns NULLABLE if the lower bound admits null, NOT_NULL if the upper bound does not, and
     * null only when they disagree; a type without bounds checks the same plain type twice and
     * never gets null.
     */
    public static Nullability typeNullability(KotlinTypeMarker type) {
        BoundedType bounded = TypeOps.asBoundedType(type);
        PlainType lowerBound;
        if (bounded == null || (lowerBound = TypeOps.lowerBound(bounded)) == null) {
            lowerBound = TypeOps.asPlainType(type);
        }
        if (TypeOps.allowsNull(lowerBound)) {
            return Nullability.NULLABLE;
        }
        BoundedType boundedAgain = TypeOps.asBoundedType(type);
        PlainType upperBound;
        if (boundedAgain == null || (upperBound = TypeOps.upperBound(boundedAgain)) == null) {
            upperBound = TypeOps.asPlainType(type);
        }
        if (!TypeOps.allowsNull(upperBound)) {
            return Nullability.NOT_NULL;
        }
        return null;
    }

    public TypeSettings getSettings() {
        return ((ComponentSet) ((ResolutionContext) this.state).components).settings;
    }

    public ArrayList collectTypeUsages(KotlinTypeMarker type) {
        // Requires state to be a ResolutionContext, so only the Annotated constructor gives a
        // usable instance.
        TypeContext outerContext = (TypeContext) ((Lazy) ((ResolutionContext) this.state).lazyContext).getValue();
        TypeSettings settings = getSettings();
        // The root type's own annotations are merged into the context before the walk starts.
        TypeContext context = settings.withAnnotations(outerContext, ((AnnotatedType) type).getAnnotations());
        TypeNode rootStep = new TypeNode(type, context, null);
        IndexedFunction getChildren = new IndexedFunction(3, this);
        // The root node is added first, followed by its descendants in preorder through
        // collectTree.
        ArrayList result = new ArrayList<>(1);
        collectTree(rootStep, result, getChildren);
        return result;
    }

    public void setInProgress(boolean isInProgress) {
        // Repeating the current value does nothing, which avoids a duplicate dispatch.
        if (!(this.inProgress == isInProgress)) {
            this.inProgress = isInProgress;
            if (this.started) {
                this.dispatchUpdate(true, isInProgress);
            }
        }
    }

    public void disconnectAll() {
        // Disconnects only a live or pending connection, then flushes queued binder commands while
        // still holding the lock.
        synchronized (this.lock) {
            Connectable connection = (GmsServiceClient) this.client;
            if (connection.isConnected() || connection.isConnecting()) {
                connection.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

    public void dispatchUpdate(boolean started, boolean progress) {
        zzdx stateHandler = (zzdx) this.state;
        // With both flags true, one ConnectorTask goes to the state handler; otherwise a command
        // is posted on lock and the same command travels inside an UpdateDispatch on state.
        if (started && progress) {
            stateHandler.j(new ConnectorTask(0, this, started, progress));
            return;
        }
        ContextTask task = (ContextTask) this.client;
        IndexedRunnable command = new IndexedRunnable(29, task);
        ((zzdx) this.lock).l(command);
        stateHandler.j(new UpdateDispatch(this, command, started, progress));
    }

    @Override
    public void onConnectionFailed(ConnectionFailure result) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void u() {
        // Runs under the shared monitor, so concurrent callbacks cannot both pass the inProgress
        // check.
        synchronized (this.lock) {
            if (!this.inProgress) {
                this.inProgress = true;
                try {
                    BinderProxy proxy = (ServiceProxy) ((GmsServiceClient) this.client).getService();
                    ServiceRequest request = new ServiceRequest(1, ((e4) this.state).c());
                    Parcel parcel = proxy.obtainData();
                    ParcelWriter.write(parcel, request);
                    proxy.transact(parcel, 2);
                } catch (Exception e) {
                    // Failures are ignored; the connection is released below.
                } finally {
                    // The connection is released whether the send succeeds or throws.
                    this.disconnectAll();
                }
            }
        }
    }

    public ClientConnector(Context context, Looper looper, e4 source) {
        this.lock = new Object();
        this.started = false;
        this.inProgress = false;
        this.state = source;
        // This instance serves as both the connection callbacks and the failure listener for the
        // client.
        this.client = new GmsServiceClient(context, looper, this, this, 12800000);
    }

    public ClientConnector(Annotated annotated, boolean started, ResolutionContext context, QualifierDefaults defaults, boolean inProgress) {
        this.client = annotated;
        this.started = started;
        this.state = context;
        this.lock = defaults;
        this.inProgress = inProgress;
    }

    public ClientConnector(Context context, String name, ContextListener listener, boolean started, boolean inProgress) {
        this.client = context;
        this.state = name;
        this.lock = listener;
        this.started = started;
        this.inProgress = inProgress;
    }
}
