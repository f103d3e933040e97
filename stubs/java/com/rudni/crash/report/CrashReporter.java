// Stand-in for the rudni crash reporter (source not available): appends the stack trace to a log file.
package com.rudni.crash.report;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter {

    public static void report(Context context, Throwable throwable) {
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            throwable.printStackTrace(out);
        } catch (IOException ignored) {
            // nowhere left to report to
        }
    }
}
