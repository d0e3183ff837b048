package com.syvefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: waits until the EventBus BACKGROUND deliveries posted so far have run (they run in
 * order, so a marker posted after them runs last), then runs what they handed to the main looper.
 */
public final class Settle {
    public static final class Marker {
    }

    public static final class Waiter {
        final CountDownLatch done = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onMarker(Marker marker) {
            done.countDown();
        }
    }

    public static void settle() {
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Waiter waiter = new Waiter();
            EventBus.getDefault().register(waiter);
            EventBus.getDefault().post(new Marker());
            try {
                if (!waiter.done.await(10, TimeUnit.SECONDS)) {
                    throw new AssertionError("EventBus background deliveries did not finish");
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                EventBus.getDefault().unregister(waiter);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
