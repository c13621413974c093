/*
 * Holds a byte array and two ints, and writes them as fields 1, 2 and 3 of a header-framed parcel;
 * BytesParcelCreator reads back the same ids.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class BytesParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<BytesParcel> CREATOR = new BytesParcelCreator();
    public final int count;
    public final int flags;
    public final byte[] data;

    /**
     * The arguments come in the order array, count, flags, which is the order BytesParcelCreator
     * uses.
     */
    public BytesParcel(byte[] bArr, int i, int flags) {
        this.count = i;
        this.flags = flags;
        this.data = bArr;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader takes the value beginHeader returned, so every field write must sit between
        // the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.count);
        ParcelWriter.writeInt(parcel, 2, this.flags);
        ParcelWriter.writeByteArray(parcel, 3, this.data);
        ParcelWriter.finishHeader(parcel, header);
    }
}
