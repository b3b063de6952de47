/*
 * Writes start, end and status into a Parcel and reads them back through CREATOR in the same
 * order, so the byte form round-trips, for example through ParcelSerializer.fromBytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A sleep segment as the activity-recognition service delivers it: start and end in epoch ms. */
public final class SleepSegment implements Parcelable {
  public final long start;
  public final long end;
  public final int status;

  public SleepSegment(long start, long end, int status) {
    this.start = start;
    this.end = end;
    this.status = status;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(start);
    out.writeLong(end);
    out.writeInt(status);
  }

  public static final Creator<SleepSegment> CREATOR = new Creator<SleepSegment>() {
    @Override
    public SleepSegment createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads follow writeToParcel's order: start,
      // end, then status.
      return new SleepSegment(in.readLong(), in.readLong(), in.readInt());
    }

    @Override
    public SleepSegment[] newArray(int size) {
      return new SleepSegment[size];
    }
  };
}
