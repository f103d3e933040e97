/*
 * Plain data holder for one home list item with nested category, source and image holders;
 * getReleaseTime turns its pt stamp into relative text.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.solsara.app.zzqstrategy.util.AppUtils;
import com.rudni.frame.util.SPInfoUtil;

import java.util.List;

public class HomeCommonBean {
    public String title;
    public String nid;
    public String download_url;

    //发布时间
    public long pt;

    public int ad_type;

    //作者
    public String author_name;

    public int has_liked;
    public int type;
    public SourceBean source;
    public ImageBean image;
    public List<String> imgs;


    public CategoryBean category;
    public long download;
    public long like;
    public long view;

    /**
     * 发布日期
     */
    public String getReleaseTime() {
        // pt is multiplied by 1000, so it is read as seconds: pt 1,500,000,000 becomes
        // 1,500,000,000,000 ms before AppUtils.formatRelativeTime measures it against the
        // current-time value passed second.
        return AppUtils.formatRelativeTime(pt * 1000,
                SPInfoUtil.getCurrentTimeMill());
    }


    public static class CategoryBean {
        public String cid;
        public String name;
    }

    public static class SourceBean {
        public String name;
        public String url;
    }
    public static class ImageBean{
        public String pid;
        public int height;
        public int width;
    }
}
