/*
 * Carries three boolean options as a safe-parcelable value, built directly or copied from a
 * SubConfig. writeToParcel writes them as fields 2, 3 and 4, each a four-byte int of 1 or 0,
 * between beginObject and finishObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlags extends SafeParcelableBase {
   /**
    * Creator the platform uses to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<BooleanFlags> CREATOR = new IndexedParcelCreator(19);
   public final boolean optionOne;
   public final boolean optionTwo;
   public final boolean optionThree;

   public BooleanFlags(boolean optionOne, boolean optionTwo, boolean optionThree) {
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.optionThree = optionThree;
   }

   /**
    * subConfig must be non-null; its three options are copied as values.
    */
   public BooleanFlags(SubConfig subConfig) {
      this(subConfig.optionOne, subConfig.optionTwo, subConfig.optionThree);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.optionOne?1:0);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.optionTwo?1:0);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.optionThree?1:0);
      ParcelWriter.finishObject(parcel, start);
   }
}
