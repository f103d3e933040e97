/*
 * Holds a list of hero entries, each with an icon, a name, an integer price and a list of type
 * strings.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class Lineup2Bean extends BaseBean {


    public List<DataBean> data;

    public static class DataBean {
        public String heroIcon;
        public String heroName;
        public int heroPrice;
        public List<String> heroType;
    }
}
