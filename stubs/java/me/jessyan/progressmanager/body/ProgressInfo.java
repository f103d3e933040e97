// Stand-in for the ProgressManager library (not served by Maven Central).
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long id, long currentBytes, long contentLength) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    public long getId() {
        return id;
    }

    public long getContentLength() {
        return contentLength;
    }

    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return currentBytes >= contentLength;
    }
}
