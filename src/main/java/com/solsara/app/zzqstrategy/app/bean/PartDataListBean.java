/*
 * Models a response whose data splits PartInfoBean entries into two lists, occupation and race.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class PartDataListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public List<PartInfoBean> occupation;
        public List<PartInfoBean> race;
    }
}
