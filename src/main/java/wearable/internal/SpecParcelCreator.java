/*
 * Builds a DetailParcel from tagged fields: a string at id 1 and ints at ids 2 and 3, read until
 * the end position from readHeader.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class SpecParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        int i = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (fieldId == 2) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                // Other ids are skipped, and absent fields leave a null string or zero ints.
                ParcelReader.skipField(parcel, readInt);
            } else {
                second = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // The string goes last here although it is field 1, so the argument order differs from the
        // field order.
        return new DetailParcel(i, second, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DetailParcel[i];
    }
}
