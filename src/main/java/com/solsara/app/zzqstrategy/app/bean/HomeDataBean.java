/*
 * Models the home feed response: data holds a news list, a slider list, an image style block and
 * strings such as newsC, lastNid, iUrl and nUrl. NewsBean and SliderBean each declare their own
 * nested category, image and source classes, so objects of one cannot be assigned to the other
 * even where fields match. SliderBean keeps download, like and view as long where NewsBean uses
 * int. Its source adds author_name, while NewsBean keeps author_name at item level. Only NewsBean
 * turns its pt timestamp into a display string.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.solsara.app.zzqstrategy.util.AppUtils;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.util.SPInfoUtil;

import java.util.List;

public class HomeDataBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String newsC;
        public List<NewsBean> news;
        public List<SliderBean> slider;
        public ImgStyleBean imgStyle;
        public String lastNid;
        public String iUrl;
        public String nUrl;

        public static class NewsBean {

            public String author_name;
            /**
             * Inside NewsBean this name resolves to the nested NewsBean.CategoryBean below, which
             * shadows the top-level CategoryBean in the same package.
             */
            public CategoryBean category;
            public int download;
            public int has_liked;
            public ImageBean image;
            public int like;
            public String nid;
            public long pt;
            public SourceBean source;
            public String title;
            public int type;
            public int view;
            public List<String> imgs;

            /**
             * Since pt is long, pt * 1000 is computed in long arithmetic and does not overflow
             * int. For example, pt 1,700,000,000 becomes 1,700,000,000,000, which is passed with
             * the current time to formatRelativeTime.
             */
            public String getReleaseTime() {
                return AppUtils.formatRelativeTime((pt * 1000), SPInfoUtil.getCurrentTimeMill());
            }

            public static class CategoryBean {

                public String cid;
                public String name;
            }

            public static class ImageBean {

                public int height;
                public String pid;
                public int width;
            }

            public static class SourceBean {

                public String name;
                public String url;
            }
        }

        public static class SliderBean {
            /**
             * This refers to SliderBean.CategoryBean, a separate class from NewsBean.CategoryBean
             * even though both hold cid and name.
             */
            public CategoryBean category;
            public long download;
            public int has_liked;
            public ImageBean image;
            public long like;
            public String nid;
            public long pt;
            public SourceBean source;
            public String title;
            public int type;
            public long view;
            public List<String> imgs;

            public static class CategoryBean {

                public String cid;
                public String name;
            }

            public static class ImageBean {

                public int height;
                public String pid;
                public int width;
            }

            public static class SourceBean {

                public String author_name;
                public String name;
                public String url;
            }
        }

        public static class ImgStyleBean{

            public String o;
            public String s;
            public String t;

        }
    }
}
