/*
 * Rebuilds a WatchfaceDetailsParcel by reading tagged fields until the end position from
 * readHeader: a boolean at id 1 and a string list at id 2.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import a6.ParcelReader;

public final class WatchfaceDetailsParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        boolean isWatchface = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the tag as the field id.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                }
            } else {
                isWatchface = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Skipped ids leave the defaults in place, so a frame with neither field gives a null list
        // and false.
        return new WatchfaceDetailsParcel(arrayList, isWatchface);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new WatchfaceDetailsParcel[i];
    }
}
