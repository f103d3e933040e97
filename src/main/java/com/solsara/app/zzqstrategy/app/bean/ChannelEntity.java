/*
 * Serializable holder for one channel's name, icon, cid, position and id, all public mutable
 * fields.
 */
package com.solsara.app.zzqstrategy.app.bean;

import java.io.Serializable;

public class ChannelEntity implements Serializable {
    public String name;
    public String icon;
    public String cid;
    public int pos;
    public String id;

    public ChannelEntity() {
    }
}
