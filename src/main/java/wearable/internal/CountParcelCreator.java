/*
 * Rebuilds a CountParcel by scanning tagged fields up to the end position from readHeader.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class CountParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits as the field id. Only id 2 is read and
            // every other id is skipped. If id 2 never appears, the value stays 0.
            if ((65535 & readInt) != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new CountParcel(i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CountParcel[i];
    }
}
