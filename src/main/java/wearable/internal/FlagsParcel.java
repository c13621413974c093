/*
 * Holds an int and two booleans and writes them as fields 2, 3 and 4 of a header-framed parcel. No
 * field 1 is written.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class FlagsParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new FlagsParcelCreator();
    public final int count;
    public final boolean visible;
    public final boolean enabled;

    /**
     * The constructor takes enabled before visible, the same order as their ids 3 and 4.
     */
    public FlagsParcel(int i, boolean enabled, boolean visible) {
        this.count = i;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeBoolean(parcel, 4, this.visible);
        ParcelWriter.finishHeader(parcel, header);
    }
}
