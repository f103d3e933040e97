/*
 * Holds the name, type, quality and content text of one talent.
 */
package com.solsara.app.zzqstrategy.app.bean;

public class TalentCommonBean {
    public String talentName;//天赋名称
    public String talentType;//天赋类型
    public String talentQuality;//天赋品质
    public String talentContent;//天赋内容
}
