/*
 * Lazily creates one RxBus on first request and returns that same instance to every later caller,
 * under a class-wide lock.
 */
package com.velnobex.peace.eventbus;

public class RxBusProvider {
    private static RxBus mBus = null;

    private RxBusProvider() {
    }

    public static synchronized RxBus getInstance() {
        if (mBus == null) {
            mBus = new RxBus();
        }
        return mBus;
    }
}
