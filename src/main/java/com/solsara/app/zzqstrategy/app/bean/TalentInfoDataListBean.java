/*
 * BaseBean response whose data splits talents into four lists, one per kind, each holding
 * TalentCommonBean entries.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class TalentInfoDataListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        //主动天赋
        public List<TalentCommonBean> zdtf;
        //专业天赋
        public List<TalentCommonBean> zytf;
        public List<TalentCommonBean> cptf;
        //通用天赋
        public List<TalentCommonBean> tytf;
    }
}
