/*
 * Immutable set of five limits for an event store, with value-based equals, hashCode and toString
 * over all five fields. DEFAULT gives the stock values, and equal configs always hash alike
 * because both methods read the same fields.
 */
package unnamed;

public final class EventStoreConfig {
	/**
	 * Works out to batches of 200, a 10000 ms timeout, 81920 bytes per row, 10485760 bytes of
	 * storage and 604800000 ms of age. The 60L makes the age product long from that factor on.
	 */
	public static final EventStoreConfig DEFAULT =
			new EventStoreConfig(
					/* loadBatchSize */ 200,
					/* criticalSectionEnterTimeoutMs */ 10 * 1000,
					/* maxBlobByteSizePerRow */ 80 * 1024,
					/* maxStorageSizeInBytes */ 10 * 1024 * 1024,
					/* eventCleanUpAge */ 7 * 24 * 60L * 60 * 1000); // 7 days in milliseconds

	public final long maxStorageSizeInBytes;

	public final int loadBatchSize;

	public final int criticalSectionEnterTimeoutMs;

	public final long eventCleanUpAge;

	public final int maxBlobByteSizePerRow;

	/**
	 * Arguments arrive in a different order from the field declarations, and none is
	 * range-checked.
	 */
	public EventStoreConfig(
			int loadBatchSize,
			int criticalSectionEnterTimeoutMs,
			int maxBlobByteSizePerRow,
			long maxStorageSizeInBytes,
			long eventCleanUpAge) {
		this.maxStorageSizeInBytes = maxStorageSizeInBytes;
		this.loadBatchSize = loadBatchSize;
		this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
		this.eventCleanUpAge = eventCleanUpAge;
		this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof EventStoreConfig)) {
			return false;
		}
		EventStoreConfig that = (EventStoreConfig) o;
		return (this.maxStorageSizeInBytes == that.maxStorageSizeInBytes)
				&& (this.loadBatchSize == that.loadBatchSize)
				&& (this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs)
				&& (this.eventCleanUpAge == that.eventCleanUpAge)
				&& (this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow);
	}

	@Override
	public final int hashCode() {
		long value1 = this.maxStorageSizeInBytes;
		// Folds the long into an int by XORing its high 32 bits onto its low 32.
		int storageHash = (int) (value1 ^ value1 >>> 32);
		int result = (storageHash ^ 1000003) * 1000003;
		result = (result ^ this.loadBatchSize) * 1000003;
		result = (result ^ this.criticalSectionEnterTimeoutMs) * 1000003;
		long cleanUpAge = this.eventCleanUpAge;
		// The final field is XORed in after the last multiply, so it is not scaled by 1000003.
		return (result ^ (int) (cleanUpAge >>> 32 ^ cleanUpAge)) * 1000003 ^ this.maxBlobByteSizePerRow;
	}

	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder();
		result.append("EventStoreConfig{maxStorageSizeInBytes=");
		result.append(this.maxStorageSizeInBytes);
		result.append(", loadBatchSize=");
		result.append(this.loadBatchSize);
		result.append(", criticalSectionEnterTimeoutMs=");
		result.append(this.criticalSectionEnterTimeoutMs);
		result.append(", eventCleanUpAge=");
		result.append(this.eventCleanUpAge);
		result.append(", maxBlobByteSizePerRow=");
		result.append(this.maxBlobByteSizePerRow);
		result.append("}");
		return result.toString();
	}
}
