/*
 * Wraps a single mode int, written as field 2 of a header-framed parcel that ModeParcelCreator
 * reads.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class ModeParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<ModeParcel> CREATOR = new ModeParcelCreator();
    public final int mode;

    public ModeParcel(int i) {
        this.mode = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is passed to finishHeader after the write to close the
        // frame.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.mode);
        ParcelWriter.finishHeader(parcel, header);
    }
}
