// Stand-in for the ProgressManager library (not served by Maven Central): hands the progress of a
// download to the listeners of its URL, on the main thread. Reports that arrive while one is
// still queued are merged into it, since the listeners read the info as it stands then.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressInfo;

public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();
    private final Set<ProgressInfo> queued = ConcurrentHashMap.newKeySet();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void addResponseListener(String url, ProgressListener listener) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void notifyProgress(String url, ProgressInfo info) {
        if (queued.add(info)) {
            post(() -> {
                queued.remove(info);
                listeners(url).forEach(listener -> listener.onProgress(info));
            });
        }
    }

    public void notifyError(String url, long id, Exception e) {
        post(() -> listeners(url).forEach(listener -> listener.onError(id, e)));
    }

    private List<ProgressListener> listeners(String url) {
        return listeners.getOrDefault(url, Collections.emptyList());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
