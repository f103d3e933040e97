/*
 * Describes one hero: attribute strings, integer heroComp values, icon, name, integer price and a
 * heroType string.
 */
package com.solsara.app.zzqstrategy.app.bean;

import java.util.List;

public class PartInfoBean {

    public List<String> heroAttr;
    public List<Integer> heroComp;
    public String heroIcon;
    public String heroName;
    public int heroPrice;
    public String heroType;
}
