// Stand-in for the ProgressManager library (not served by Maven Central): hands the progress of a
// download to the listeners of its URL, on the main thread.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressInfo;

public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();
    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public void addResponseListener(String url, ProgressListener listener) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void notifyProgress(String url, ProgressInfo info) {
        onMain(url, listener -> listener.onProgress(info));
    }

    public void notifyError(String url, long id, Exception e) {
        onMain(url, listener -> listener.onError(id, e));
    }

    private void onMain(String url, java.util.function.Consumer<ProgressListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ProgressListener> list = listeners.get(url);
            if (list != null) {
                list.forEach(call);
            }
        });
    }
}
