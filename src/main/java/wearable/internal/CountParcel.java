/*
 * Wraps a single int and writes it as field 2 of a header-framed parcel, which is the only id
 * CountParcelCreator reads.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class CountParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<CountParcel> CREATOR = new CountParcelCreator();
    public final int value;

    public CountParcel(int i) {
        this.value = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs this returned value to close the frame after the last field.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.value);
        ParcelWriter.finishHeader(parcel, header);
    }
}
