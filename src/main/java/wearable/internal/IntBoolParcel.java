/*
 * Pairs an int with a boolean and writes them as fields 2 and 3 of a header-framed parcel,
 * matching what IntBoolParcelCreator reads.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class IntBoolParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<IntBoolParcel> CREATOR = new IntBoolParcelCreator();
    public final int count;
    public final boolean enabled;

    public IntBoolParcel(int i, boolean enabled) {
        this.count = i;
        this.enabled = enabled;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The writes must sit between beginHeader and finishHeader, which uses the returned value
        // to close the frame.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.finishHeader(parcel, header);
    }
}
