/*
 * Holds a list of category records from a response, each carrying id, cid, name, status and appid
 * as strings.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class CategoryBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String cid;
        public String name;
        public String status;
        public String appid;
    }
}
