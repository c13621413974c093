/*
 * Rebuilds a BytesParcel by reading tagged fields until it reaches the end position from
 * readHeader, storing each field by its id.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a6.ParcelReader;

public final class BytesParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        byte[] bArr = null;
        int flags = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the tag choose the field, so a tag of 0x00050003 casts to 3
            // and reads the byte array.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId == 2) {
                flags = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                bArr = ParcelReader.readByteArray(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new BytesParcel(bArr, i, flags);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BytesParcel[i];
    }
}
