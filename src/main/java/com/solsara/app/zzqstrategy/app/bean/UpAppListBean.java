/*
 * Models a response whose data carries a single long value, nextTime.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

public class UpAppListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public long nextTime;
    }
}
