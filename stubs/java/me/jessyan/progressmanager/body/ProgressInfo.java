// Stand-in for the ProgressManager library (not served by Maven Central): the progress of one
// download, updated in place as bytes arrive.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private volatile long currentBytes;
    private volatile long contentLength;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public void setCurrentbytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setContentLength(long contentLength) {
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
        return contentLength > 0 && currentBytes >= contentLength;
    }
}
