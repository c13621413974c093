/*
 * Holds two ints and writes them as fields 2 and 3 of a header-framed parcel, which
 * PairParcelCreator reads back in the same roles.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class PairParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<PairParcel> CREATOR = new PairParcelCreator();
    public final int first;
    public final int second;

    /**
     * first is written as field 2 and second as field 3.
     */
    public PairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.first);
        ParcelWriter.writeInt(parcel, 3, this.second);
        ParcelWriter.finishHeader(parcel, header);
    }
}
