package com.syvefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import gba.emulator.gameboyadvance.vba.free.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: starts MainActivity as the phone does, puts game files on the device's storage,
 * and waits for the EventBus deliveries the app hands work to. The activity is destroyed after
 * each test, so its fragments leave the shared EventBus.
 */
public abstract class AppCase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    public static final class Marker {
    }

    /** Collects what the app's event handlers threw; EventBus itself only logs it. */
    public static final class Failures {
        final List<Throwable> thrown = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    private final Failures failures = new Failures();

    public static final class Waiter {
        final CountDownLatch done = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onMarker(Marker marker) {
            done.countDown();
        }
    }

    /**
     * Waits until the BACKGROUND deliveries posted so far have run (they run in order, so a marker
     * posted after them runs last), then runs what they handed to the main looper.
     */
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

    /** Starts MainActivity; with inited, as a later run that shows the Games tab. */
    protected MainActivity start(boolean inited) {
        new PrefsStore(RuntimeEnvironment.getApplication(), "first").putBoolean("inited", inited);
        EventBus.getDefault().register(failures);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** The fragment the activity shows. */
    protected Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps a tab of the tab bar (0 Games, 1 Wiki, 2 More, 3 Settings) and returns what it shows. */
    protected Fragment tab(int index) {
        ((ViewGroup) activity.findViewById(R.id.ntb_horizontal)).getChildAt(index).performClick();
        settle();
        return shownFragment();
    }

    protected static File putGame(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @After
    public void finishActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
            EventBus.getDefault().unregister(failures);
        }
        if (!failures.thrown.isEmpty()) {
            throw new AssertionError("an event handler threw", failures.thrown.get(0));
        }
    }
}
