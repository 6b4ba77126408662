/*
 * Wraps a native director. The constructor creates the director and wraps its event dispatcher,
 * scene filter manager, system event dispatcher and logger. start launches it with the resource
 * path and records the render thread, and render runs one frame. Other threads hand work to the
 * render thread through addTask, whose three concurrent queues render drains in the order
 * immediate, keyed, deferred before drawing natively. render returns at once unless the native
 * side reports the director running.
 */
package com.dorviria.xeengine.xnative;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dorviria.xeengine.XELogger;
import lib.engine.log.AppLog;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class XEDirector {

    public RenderCallback renderCallback;
    public long nativeHandle;
    public Context appContext;
    public XELogger logger;
    /**
     * -1 matches no thread, since Java thread ids are positive, so isOnRenderThread stays false
     * until start succeeds.
     */
    public long renderThreadId = -1L;
    /**
     * Drained completely each frame, including tasks added while it is being drained.
     */
    public Queue<Runnable> immediateTasks = new ConcurrentLinkedQueue<>();
    /**
     * Runs after keyed tasks; the whole queue can be discarded in a busy frame, see render.
     */
    public Queue<Runnable> deferredTasks = new ConcurrentLinkedQueue<>();
    /**
     * Holds at most one pending task per key; a newer task under the same key replaces the older
     * one before it runs.
     */
    public Map<String, KeyedRunnable> keyedTasks = new ConcurrentHashMap<>();
    public String resourcePath;

    public XEWindow window;
    public XEEventDispatcher eventDispatcher;
    public XESceneFilterManager sceneFilterManager;
    public XESystemEventDispatcher systemEventDispatcher;

    public XEDirector(Context context, String tag) {
        appContext = context.getApplicationContext();
        nativeHandle = nativeCreateDirector();
        if (nativeHandle != 0) {
            nativeSetTag(nativeHandle, tag);
        }
        // Each subsystem wrapper is left null when its native getter returns a zero handle, so
        // users of these fields must check for null.
        long nativeEventDispatcherHandle = nativeGetEventDispatcher(nativeHandle);
        eventDispatcher = nativeEventDispatcherHandle == 0 ? null : new XEEventDispatcher(this, nativeEventDispatcherHandle);
        long nativeSceneFilterManagerHandle = nativeGetSceneFilterManager(nativeHandle);
        sceneFilterManager = nativeSceneFilterManagerHandle == 0 ? null : new XESceneFilterManager(this, nativeSceneFilterManagerHandle);
        long nativeSystemEventDispatcherHandle = nativeGetSystemEventDispatcher(nativeHandle);
        systemEventDispatcher = nativeSystemEventDispatcherHandle == 0 ? null : new XESystemEventDispatcher(nativeSystemEventDispatcherHandle);
        long nativeLoggerHandle = nativeGetLogger(nativeHandle);
        logger = nativeLoggerHandle == 0 ? null : new XELogger(nativeLoggerHandle);
    }

    /**
     * Works depth first, deleting children before their directory; the first failed delete stops
     * the walk and returns false, leaving the remaining entries in place.
     */
    public final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (String child : children) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public boolean isOnRenderThread() {
        return renderThreadId == Thread.currentThread().getId();
    }

    public boolean isRunning() {
        // Short-circuits so nativeIsRunning is never called with a zero handle.
        return nativeHandle != 0L && nativeIsRunning(nativeHandle);
    }

    // queue: 0 = keyed (latest task per key wins), 1 = immediate, 2 = deferred
    public void addTask(Runnable runnable, int queue) {
        // Any other queue value, and a plain Runnable passed with 0, is dropped without running.
        switch (queue) {
            case 1:
                immediateTasks.add(runnable);
                break;
            case 2:
                deferredTasks.add(runnable);
                break;
            case 0:
                if (runnable instanceof KeyedRunnable) {
                    KeyedRunnable keyed = ((KeyedRunnable) runnable);
                    keyedTasks.put(keyed.getKey(), keyed);
                }
                break;
        }
    }

    /**
     * A null id draws through nativeRender and any other id draws that scene; passing
     * withRendering false still runs the queued tasks and the callback.
     */
    public void render(String id, boolean withRendering) {
        if (!isRunning()) {
            return;
        }

        // A call from another thread is only logged, and the frame still runs.
        if (!isOnRenderThread()) {
            AppLog.log("Director::render 多线程调用rennder 程序就快崩了");
        }

        // Counted before draining, so the deferred cutoff below weighs the immediate tasks present
        // when the frame began.
        int immediateTaskCount = immediateTasks.size();
        while (!immediateTasks.isEmpty()) {
            Runnable runnable = immediateTasks.poll();
            if (runnable != null) {
                runnable.run();
            }
        }

        // Take each keyed task out as it is collected, so keyed tasks queued while these run wait
        // for the next frame.
        Queue<Runnable> keyedTaskList = new ArrayDeque<>();
        for (String key : keyedTasks.keySet()) {
            KeyedRunnable task = keyedTasks.remove(key);
            if (task != null) {
                keyedTaskList.add(task);
            }
        }
        while (!keyedTaskList.isEmpty()) {
            Runnable runnable = keyedTaskList.poll();
            if (runnable != null) {
                runnable.run();
            }
        }

        // Drop the deferred backlog when too many tasks have piled up
        if (immediateTaskCount + deferredTasks.size() > 100) {
            // For example, 60 immediate tasks at frame start plus 41 deferred gives 101, so all 41
            // deferred tasks are discarded unrun; 60 plus 40 is exactly 100, and all of them run.
            deferredTasks.clear();
        }
        // Deferred tasks added while this loop drains also run in this frame.
        while (!deferredTasks.isEmpty()) {
            Runnable runnable = deferredTasks.poll();
            if (runnable != null) {
                runnable.run();
            }
        }

        if (withRendering) {
            if (id == null) {
                nativeRender(nativeHandle);
            } else {
                nativeRenderScene(nativeHandle, id);
            }
        }

        // Fires once and is then cleared, so it must be set again for each frame it should
        // observe.
        if (renderCallback != null) {
            renderCallback.onRendered();
            renderCallback = null;
        }
    }

    public boolean start(int width, int height) {
        // Without a resource path nothing native starts and false is returned.
        if (TextUtils.isEmpty(resourcePath)) {
            return false;
        }
        String internalPath = resourcePath + "/internal";
        File f = new File(internalPath);
        // A leftover internal directory under the resource path is deleted before the native side
        // starts.
        if (f.isDirectory()) {
            AppLog.log("发现资源路径下有残留的internal将会删除");
            deleteRecursively(f);
        }

        boolean succeeded = false;
        AssetManager assetManager = appContext.getAssets();
        if (nativeHandle != 0) {
            succeeded = nativeRun(nativeHandle, assetManager, resourcePath, width, height);
        }
        if (succeeded) {
            // The thread that started the director becomes the one isOnRenderThread compares
            // against.
            renderThreadId = Thread.currentThread().getId();
        }
        return succeeded;
    }

    /**
     * A zero result leaves the director with no native state, so isRunning and start both return
     * false.
     */
    public final native long nativeCreateDirector();

    public final native boolean nativeRun(long handle, AssetManager assetManager,
                                          String resourcePath, int width, int height);

    public final native void nativeRender(long handle);

    public final native void nativeRenderScene(long handle, String id);

    public final native void nativeEnableClearColor(long handle, boolean enabled);

    public final native void nativeClearBackground(long handle);

    public final native void nativeResizeWindow(long handle, int width, int height);

    public final native void nativeEnd(long handle);

    public final native boolean nativeIsRunning(long handle);

    public final native void nativeSetTag(long handle, String tag);

    public final native long nativeGetWindow(long handle);

    public final native long nativeGetEventDispatcher(long handle);

    public final native long nativeGetSystemEventDispatcher(long handle);

    public final native long nativeGetSceneFilterManager(long handle);

    public final native long nativeGetLogger(long handle);

    public final native void nativeAddScriptEngine(long directorHandle, long scriptEngineHandle);

    public final native void nativeSendDataEvent(long directorHandle, String name, String data);

    /**
     * The task type for queue 0; getKey chooses the keyedTasks slot it fills or replaces.
     */
    public interface KeyedRunnable extends Runnable {
        String getKey();
    }

    /**
     * Invoked on the thread calling render, at the end of the first render call that finds the
     * director running after it is set.
     */
    public interface RenderCallback {
        void onRendered();
    }

}
