/*
 * Wraps an account accessor binder, its account data, a version code and two flags as a
 * safe-parcelable value that can cross process boundaries. writeToParcel emits the five values as
 * numbered fields 1 to 5 between beginObject and finishObject. equals compares the account first
 * and then the accessor interfaces obtained from the two binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class AccountAccessorInfo extends SafeParcelableBase {
   /**
    * Creator the platform uses to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<AccountAccessorInfo> CREATOR = new IndexedCreator(25);
   public final int versionCode;
   public final IBinder accountAccessorBinder;
   public final AccountData account;
   public final boolean resolved;
   public final boolean forced;

   public AccountAccessorInfo(int versionCode, IBinder accountAccessorBinder, AccountData account, boolean resolved, boolean forced) {
      this.versionCode = versionCode;
      this.accountAccessorBinder = accountAccessorBinder;
      this.account = account;
      this.resolved = resolved;
      this.forced = forced;
   }

   /**
    * Only the account and the accessor take part; instances that differ only in versionCode,
    * resolved or forced are equal. This instance's account must be non-null, since it is
    * dereferenced without a check.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(this == other) {
         return true;
      } else if(!(other instanceof AccountAccessorInfo)) {
         return false;
      } else {
         AccountAccessorInfo info = (AccountAccessorInfo)other;
         if(!this.account.equals(info.account)) {
            return false;
         } else {
            IAccountAccessor accessor;
            IAccountAccessor otherAccessor;
            // A null binder maps to a null accessor, so two instances without binders reach
            // areEqual with two nulls.
            if(this.accountAccessorBinder == null) {
               accessor = null;
            } else {
               int marker = AccessorStub.MARKER;
               IBinder binder = this.accountAccessorBinder;
               // queryLocalInterface returns the in-process implementation when there is one;
               // otherwise the binder is wrapped in an InterfaceProxy with the same descriptor.
               IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
               if(localInterface instanceof IAccountAccessor) {
                  accessor = (IAccountAccessor)localInterface;
               } else {
                  accessor = new InterfaceProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
               }
            }

            if(info.accountAccessorBinder != null) {
               int marker = AccessorStub.MARKER;
               IBinder otherBinder = info.accountAccessorBinder;
               IInterface otherLocalInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
               if(otherLocalInterface instanceof IAccountAccessor) {
                  otherAccessor = (IAccountAccessor)otherLocalInterface;
               } else {
                  otherAccessor = new InterfaceProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
               }
            } else {
               otherAccessor = null;
            }

            // Both sides are converted the same way, so the verdict rests on
            // FlexibilityUtils.areEqual.
            return FlexibilityUtils.areEqual(accessor, otherAccessor);
         }
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel, 20293);
      // Each writeHeader pairs a field number with size 4, matching the single int written right
      // after it. Booleans go out as 1 or 0.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.versionCode);
      ParcelWriter.writeBinder(parcel, 2, this.accountAccessorBinder);
      ParcelWriter.writeParcelable(parcel, 3, this.account, flags);
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.resolved?1:0);
      ParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.forced?1:0);
      ParcelWriter.finishObject(parcel, start);
   }
}
