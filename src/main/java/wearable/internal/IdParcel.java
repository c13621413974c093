/*
 * Wraps one int id and writes it as field 2 of a header-framed parcel, which IdParcelCreator reads
 * back.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class IdParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<IdParcel> CREATOR = new IdParcelCreator();
    public final int id;

    public IdParcel(int i) {
        this.id = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the value beginHeader returned to close the frame.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.id);
        ParcelWriter.finishHeader(parcel, header);
    }
}
