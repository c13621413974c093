/*
 * Reads a CallbackInfoParcel from tagged fields: a binder at id 2, an IntentFilter array at id 3
 * and strings at ids 4 and 5. Each value goes into its own local until the position passes the end
 * returned by readHeader, and then all four are passed to the constructor.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class CallbackInfoParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        String str = null;
        IntentFilter[] intentFilterArr = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                iBinder = ParcelReader.readBinder(parcel, readInt);
            } else if (fieldId == 3) {
                intentFilterArr = (IntentFilter[]) ParcelReader.readTypedArray(parcel, readInt, IntentFilter.CREATOR);
            } else if (fieldId == 4) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (fieldId != 5) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str2 = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // The string from id 4 is passed before the one from id 5, so reordering these arguments
        // would swap them.
        return new CallbackInfoParcel(iBinder, intentFilterArr, str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CallbackInfoParcel[i];
    }
}
