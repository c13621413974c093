/*
 * Rebuilds an IntParcel from tagged fields, reading until the end position returned by readHeader.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only field id 2, taken from the low 16 bits of the tag, sets the value. Other fields
            // are skipped, and if id 2 is absent the value stays 0.
            if ((65535 & readInt) != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new IntParcel(i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IntParcel[i];
    }
}
