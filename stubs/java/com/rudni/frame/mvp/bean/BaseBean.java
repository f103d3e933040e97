// Stand-in for the rudni framework (source not available): the answer every request parses into.
package com.rudni.frame.mvp.bean;

public class BaseBean {
    public int code;
    public String message;
}
