/*
 * Holds zoom state for a camera: whether zoom is supported is decided once during construction,
 * the state holder is built with 0, and setZoomValue hands a value to such a holder through j or
 * k, as HashUtils.z() selects.
 */
package unnamed;

public final class CameraZoomController {
    public final boolean isZoomSupported;
    public final go1 zoomState;
    public final androidx.camera.camera2.internal.b camera;

    public final xg2 zoomControl;
    public boolean isZoomRequested;
    public boolean isZoomPending;
    public ResultContinuation zoomSubscription;

    public CameraZoomController(
            androidx.camera.camera2.internal.b camera, mr cameraControlInternal,
            xg2 zoomControl) {
        this.camera = camera;
        this.zoomControl = zoomControl;

        isZoomSupported = FlexibilityUtils.l(
                new gq(cameraControlInternal, 1));

        zoomState = new go1(0);
        // Runs after every final field is set, so ev2 receives a fully built controller.
        camera.j(new ev2(this));
    }

    public static void setZoomValue(go1 liveData, Integer value) {
        if (HashUtils.z()) {
            liveData.j(value);
        } else {
            liveData.k(value);
        }
    }

}
