/*
 * Holds an int and a string and writes them as fields 2 and 3 of a header-framed parcel.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class NamedIntParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<NamedIntParcel> CREATOR = new NamedIntParcelCreator();
    public final int count;
    public final String name;

    /**
     * The string comes first in the constructor even though the int is written first, as field 2.
     */
    public NamedIntParcel(String str, int i) {
        this.count = i;
        this.name = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.finishHeader(parcel, header);
    }
}
