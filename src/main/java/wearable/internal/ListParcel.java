/*
 * Bundles an int, a list and a DetailParcel, and writes them as fields 1, 2 and 3 of a
 * header-framed parcel that ListParcelCreator reads back. The list is written as a typed list and
 * the detail as a nested parcelable.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import c0.ParcelWriter;

public final class ListParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<ListParcel> CREATOR = new ListParcelCreator();
    public final DetailParcel detail;
    public final List items;
    public final int count;

    public ListParcel(int i, ArrayList arrayList, DetailParcel detailParcel) {
        this.count = i;
        this.items = arrayList;
        this.detail = detailParcel;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.count);
        ParcelWriter.writeTypedList(parcel, 2, this.items);
        // The incoming write flags are passed on to the nested DetailParcel.
        ParcelWriter.writeParcelable(parcel, 3, this.detail, i);
        ParcelWriter.finishHeader(parcel, header);
    }
}
