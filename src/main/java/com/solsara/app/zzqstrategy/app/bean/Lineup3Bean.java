/*
 * Holds a list of entries, each pairing hero attribute strings and integer heroComp values with
 * one heroType string.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class Lineup3Bean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public List<String> heroAttr;
        public List<Integer> heroComp;
        public String heroType;
    }
}
