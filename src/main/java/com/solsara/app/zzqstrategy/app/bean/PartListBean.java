/*
 * Groups PartInfoBean entries under heroType labels in datas, and unlike the response beans it
 * does not extend BaseBean.
 */
package com.solsara.app.zzqstrategy.app.bean;

import java.util.List;

public class PartListBean {

    public List<DataBean> datas;

    public static class DataBean {

        public String heroType;
        public List<PartInfoBean> values;
    }
}
