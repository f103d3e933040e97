/*
 * BaseBean response whose data is one flat list of talents.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.util.List;

public class TalentInfoListBean extends BaseBean {

    public List<TalentCommonBean> data;
}
