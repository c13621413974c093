/*
 * Rebuilds an IntBoolParcel by looping over tagged fields until the end position from readHeader.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class IntBoolParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the tag as its id, so a tag of 0x00010003
            // selects the boolean at id 3.
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                // Ids other than 2 and 3 are skipped. A missing field leaves its value at 0 or
                // false.
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    enabled = ParcelReader.readBoolean(parcel, readInt);
                }
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new IntBoolParcel(i, enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IntBoolParcel[i];
    }
}
