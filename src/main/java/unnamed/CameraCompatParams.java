/*
 * A thin subclass that passes its value straight to the camera2 compat params base.
 */
package unnamed;

public final class CameraCompatParams extends androidx.camera.camera2.internal.compat.params.c {
   public CameraCompatParams(Object value) {
      super(value);
   }
}
