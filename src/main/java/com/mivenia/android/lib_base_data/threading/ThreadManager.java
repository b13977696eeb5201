package com.mivenia.android.lib_base_data.threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utility class to allow easy calls to do things in the background. Use inside of a component like an activity or fragment
 *
 * This class takes the LifecycleOwner to allow code to be aware of when it goes out of scope.
 */
public class ThreadManager {

    /**
     * One thread per available core; the unbounded queue makes extra tasks wait instead of being
     * rejected.
     */
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum sizes are equal and core threads do not time out by default, so keep-alive
     * does not shrink the pool.
     */
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    private static ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(
                    NUMBER_OF_CORES,
                    NUMBER_OF_CORES,
                    KEEP_ALIVE_TIME,
                    KEEP_ALIVE_TIME_UNIT,
                    workQueue
            );

    /**
     * Run something on a background thread
     * @param component an Activity or Fragment
     * @param producer the process to run on the background thread
     * @param consumer the process that will consume the information in the component at run time
     * @param <T> the type that the producer is producing and the consumer is consuming
     */
    public static <T> void doInBackground(LifecycleOwner component, Producer<T> producer, Consumer<T> consumer) {

        // Each call starts its own HandlerThread, named with a random UUID so names do not
        // collide.
        HandlerThread handlerThread = new HandlerThread(getThreaadIdentifier());
        handlerThread.start();
        // A weak reference lets the activity or fragment be collected while work is pending.
        WeakReference<LifecycleOwner> weakOwnerRef = new WeakReference<>(component);
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                @SuppressWarnings("unchecked")
                T arg = (T)msg.obj;
                LifecycleOwner _component = weakOwnerRef.get();
                // Producer and consumer both run on handlerThread, not the main thread. The
                // consumer runs only while the owner exists and is not destroyed; either way the
                // looper is stopped afterwards.
                if (_component != null && _component.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    consumer.consume(arg);
                }
                handlerThread.quitSafely();
            }
        };

        // The produced value travels back to the same handler as msg.obj.
        Runnable run = () -> {
            Message msg = new Message();
            msg.obj = producer.produce();
            handler.sendMessage(msg);
        };


        handler.post(run);
    }

    @SafeVarargs
    public static <T> void run(LifecycleOwner component, Runner<T> toRun, T ...elements) {
        WeakReference<LifecycleOwner> ref = new WeakReference<>(component);

        // The lifecycle is checked when the task starts, not when it is submitted, so a queued
        // task is skipped if its owner was destroyed meanwhile.
        threadPoolExecutor.execute(() -> {
            LifecycleOwner _component = ref.get();
            if (_component != null && _component.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                toRun.run(elements);
            }
        });
    }

    private static String getThreaadIdentifier() {
        return UUID.randomUUID().toString();
    }
}
