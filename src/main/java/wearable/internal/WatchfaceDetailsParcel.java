/*
 * Holds a watch-face flag and a list of category strings and writes them as fields 1 and 2 of a
 * header-framed parcel. It also gives value equality, a matching hash and a readable text form
 * built from the same two fields.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import c0.ParcelWriter;

public final class WatchfaceDetailsParcel extends a6.ParcelableBase {
    public static final Parcelable.Creator<WatchfaceDetailsParcel> CREATOR = new WatchfaceDetailsParcelCreator();
    public final boolean isWatchface;
    public final List watchfaceCategories;

    public WatchfaceDetailsParcel(ArrayList arrayList, boolean isWatchface) {
        this.isWatchface = isWatchface;
        this.watchfaceCategories = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchfaceDetailsParcel.class != obj.getClass()) {
            return false;
        }
        WatchfaceDetailsParcel watchfaceDetailsParcel = (WatchfaceDetailsParcel) obj;
        // Equality needs the same flag and either the same list reference, which covers two nulls,
        // or lists equal by List.equals. A null list never equals a non-null one.
        return this.isWatchface == watchfaceDetailsParcel.isWatchface && (this.watchfaceCategories == watchfaceDetailsParcel.watchfaceCategories || (this.watchfaceCategories != null && this.watchfaceCategories.equals(watchfaceDetailsParcel.watchfaceCategories)));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode hashes the list with its own hashCode and treats a null list as 0, so
        // objects that are equal by equals share a hash.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isWatchface), this.watchfaceCategories});
    }

    @Override // java.lang.Object
    public final String toString() {
        List list = this.watchfaceCategories;
        // A null list prints as null through String.valueOf.
        return "AppWearDetailsParcelable{isWatchface=" + this.isWatchface + ", watchfaceCategories=" + String.valueOf(list) + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.isWatchface);
        ParcelWriter.writeStringList(parcel, 2, this.watchfaceCategories);
        ParcelWriter.finishHeader(parcel, header);
    }
}
