/*
 * Reply whose data is a top-level list of sub-accounts. Each entry has an id, a nickname and its
 * own list of BeanPlatform entries, all filled by Gson by field name.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/getXhList`.
 */
public class JBeanAccountSaleChooseXiaohaoList extends JBeanBase implements Serializable {

    /**
     * Null rather than empty when the reply has no data key.
     */
    private List<XiaohaoBean> data;

    public List<XiaohaoBean> getData() {
        return data;
    }

    public void setData(List<XiaohaoBean> data) {
        this.data = data;
    }

    public static class XiaohaoBean implements Serializable {

        private String id;
        private String nickname;
        /**
         * May be null for an entry that arrives without platforms.
         */
        private List<BeanPlatform> platforms;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<BeanPlatform> getPlatforms() {
            return platforms;
        }

        public void setPlatforms(List<BeanPlatform> platforms) {
            this.platforms = platforms;
        }
    }
}
