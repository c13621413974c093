/*
 * Rebuilds a PairParcel by reading tagged fields up to the end returned by readHeader.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits of the tag as the id. Id 2 sets the first int,
            // id 3 sets the second, and any other id is skipped.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                second = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // A missing field leaves its int at 0.
        return new PairParcel(i, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PairParcel[i];
    }
}
