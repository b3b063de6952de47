/*
 * Adapts android.util.CloseGuard to CloseGuardContract: open, warnIfOpen and close each forward to
 * one guard created with the instance, so warnIfOpen reports only after open without a matching
 * close.
 */
package unnamed;

import android.util.CloseGuard;

public final class CloseGuardImpl implements CloseGuardContract {
    public final CloseGuard closeGuard = new CloseGuard();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void open(String closer) {
		closeGuard.open(closer);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void warnIfOpen() {
		closeGuard.warnIfOpen();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void close() {
		closeGuard.close();
	}
}
