package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelSerializer {
  /** Reads back the object that the creator wrote into these bytes. */
  public static <T> T fromBytes(Parcelable.Creator<T> creator, byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      return creator.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
