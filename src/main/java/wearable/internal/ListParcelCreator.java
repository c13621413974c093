/*
 * Rebuilds a ListParcel by reading tagged fields up to the end from readHeader. It decodes the
 * list with CategoryParcel.CREATOR and the nested detail with DetailParcel.CREATOR.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import a6.ParcelReader;

public final class ListParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        DetailParcel detailParcel = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the tag as the field id that picks the branch
            // below.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    detailParcel = (DetailParcel) ParcelReader.readParcelable(parcel, readInt, DetailParcel.CREATOR);
                }
            } else {
                arrayList = ParcelReader.readTypedList(parcel, readInt, CategoryParcel.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Fields that are absent stay at their defaults, so the list and the detail may be null
        // and the int may be 0.
        return new ListParcel(i, arrayList, detailParcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ListParcel[i];
    }
}
