// Stand-in for the AriaAsyncTask library (outside code): work on a background thread with events before, during and after it.
package ariagp.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

/**
 * Initialize(ba, "Name"); Run(params) then raises, in order: Name_OnPreExecute on the main thread
 * (after the sub that called Run has returned), Name_DoInBackground(params) on a new thread (its
 * return value is the result), Name_OnProgressUpdate(int) on the main thread for each
 * PublishProgress, and Name_OnPostExecute(result) on the main thread. If DoInBackground throws, the
 * error is logged and the result is the error's text. A cancelled run raises no more events.
 * GetStatus(): PENDING 1 (not run yet), RUNNING 2 (from Run until the run ends or is cancelled),
 * FINISHED 3.
 */
public class AriaAsyncTask {
    public static final int PENDING = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;

    private BA ba;
    private String eventName;
    private volatile int status = PENDING;
    /** The thread of the current run; null when no run is going on. */
    private volatile Thread worker;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public int GetStatus() {
        return status;
    }

    public void Run(final Object[] params) {
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                final Thread self = Thread.currentThread();
                Object result;
                try {
                    result = ba.raiseEvent2(AriaAsyncTask.this, true, eventName + "_doinbackground", false, new Object[] {params});
                } catch (Throwable e) {
                    BA.LogInfo("AriaAsyncTask " + eventName + ": " + e);
                    result = String.valueOf(e);
                }
                final Object finalResult = result;
                BA.handler.post(new Runnable() {
                    public void run() {
                        if (worker != self) {
                            return;
                        }
                        worker = null;
                        status = FINISHED;
                        ba.raiseEvent2(AriaAsyncTask.this, false, eventName + "_onpostexecute", false, finalResult);
                    }
                });
            }
        }, "AriaAsyncTask " + eventName);
        thread.setDaemon(true);
        worker = thread;
        status = RUNNING;
        BA.handler.post(new Runnable() {
            public void run() {
                if (worker != thread) {
                    return;
                }
                ba.raiseEvent2(AriaAsyncTask.this, false, eventName + "_onpreexecute", false);
                thread.start();
            }
        });
    }

    /** Stops the current run: its later events are dropped and a Downloader in it stops. */
    public void Cancel(boolean mayInterruptIfRunning) {
        Thread running = worker;
        worker = null;
        if (running != null) {
            status = FINISHED;
            if (mayInterruptIfRunning) {
                running.interrupt();
            }
        }
    }

    /** Called from DoInBackground (the Downloader does): raises Name_OnProgressUpdate(progress). */
    public void PublishProgress(final int progress) {
        final Thread caller = Thread.currentThread();
        BA.handler.post(new Runnable() {
            public void run() {
                if (worker == caller) {
                    ba.raiseEvent2(AriaAsyncTask.this, false, eventName + "_onprogressupdate", false, progress);
                }
            }
        });
    }

    /** True when the calling thread is not (or no longer) this task's current run. */
    boolean isCancelled() {
        return worker != Thread.currentThread();
    }
}
