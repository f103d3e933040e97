/*
 * Models a login response: the uToken string and a nested UserBean whose uid, nickname and avatar
 * are all strings.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

public class LoginBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String uToken;
        public UserBean user;

        public static class UserBean {

            public String uid;
            public String nickname;
            public String avatar;
        }
    }
}
