/*
 * Carries an int and four booleans, written as fields 1 to 5 of a header-framed parcel.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import c0.ParcelWriter;

public final class FiveFlagsParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<FiveFlagsParcel> CREATOR = new FiveFlagsParcelCreator();
    public final boolean third;
    public final boolean second;
    public final boolean fourth;
    public final boolean first;
    public final int count;

    /**
     * The parameters map in order to ids 2 to 5 as first, second, third and fourth, whatever order
     * the fields are declared in above.
     */
    public FiveFlagsParcel(int i, boolean first, boolean second, boolean third, boolean fourth) {
        this.count = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // All five writes must stay between beginHeader and finishHeader, which closes the frame
        // with the returned value.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.count);
        ParcelWriter.writeBoolean(parcel, 2, this.first);
        ParcelWriter.writeBoolean(parcel, 3, this.second);
        ParcelWriter.writeBoolean(parcel, 4, this.third);
        ParcelWriter.writeBoolean(parcel, 5, this.fourth);
        ParcelWriter.finishHeader(parcel, header);
    }
}
