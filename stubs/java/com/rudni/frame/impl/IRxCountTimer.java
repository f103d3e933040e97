// Stand-in for the rudni framework (source not available).
package com.rudni.frame.impl;

public interface IRxCountTimer {
    void timerStart(long number);

    void timerEnd();
}
