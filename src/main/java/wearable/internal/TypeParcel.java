/*
 * Wraps one type int and writes it as field 2 of a header-framed parcel.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class TypeParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<TypeParcel> CREATOR = new TypeParcelCreator();
    public final int type;

    public TypeParcel(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the value beginHeader returns to close the frame around the single
        // write.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.type);
        ParcelWriter.finishHeader(parcel, header);
    }
}
