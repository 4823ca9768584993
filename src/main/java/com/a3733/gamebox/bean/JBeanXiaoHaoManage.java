/*
 * Models a list reply whose data holds list, each entry describing one game with its accounts:
 * ids, titles and images, a nickname, a pay sum, three int status codes, a status text, a count
 * and an h5 flag. Gson reads appId, mainTitle and paySum from snake_case keys and every other
 * field by its own name. The class holds values only; what each code means is not defined here.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/getGameList`, `api/xiaohao/manage`.
 */
public class JBeanXiaoHaoManage extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the reply has no list; the getter returns this list itself, not a copy.
         */
        private List<XiaoHaoManageBean> list;

        public List<XiaoHaoManageBean> getList() {
            return list;
        }

        public void setList(List<XiaoHaoManageBean> list) {
            this.list = list;
        }


        public static class XiaoHaoManageBean implements Serializable {

            /**
             * Held as a String read from app_id; compare it with equals, since == on strings
             * checks identity.
             */
            @SerializedName("app_id")
            private String appId;
            /**
             * A long, so a value such as 3000000000 that would overflow an int still parses.
             */
            private long createTime;
            private String gameIcon;
            /**
             * This id is a String, so a numeric id in JSON is kept as its text, such as 12
             * becoming "12".
             */
            private String id;
            @SerializedName("main_title")
            private String mainTitle;
            private String nickname;
            /**
             * Read from pay_sum and kept as a String, so it must be parsed before any arithmetic.
             */
            @SerializedName("pay_sum")
            private String paySum;
            /**
             * recycleStatus, sellStatus and status are separate int codes; a missing key leaves
             * each at 0, which callers cannot tell apart from a sent 0.
             */
            private int recycleStatus;
            private int sellStatus;
            /**
             * Text sent alongside sellStatus; nothing here keeps the two in step.
             */
            private String sellStatusStr;
            private int status;
            private String subtitle;
            private String title;
            private String titlepic;
            /**
             * An int count; a fractional number such as 2.5 fails the parse, while 2.0 is read as
             * 2.
             */
            private int xhCount;
            /**
             * Exposed as isH5 by bean convention; a missing key leaves false.
             */
            private boolean h5;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPaySum() {
                return paySum;
            }

            public void setPaySum(String paySum) {
                this.paySum = paySum;
            }

            public int getRecycleStatus() {
                return recycleStatus;
            }

            public void setRecycleStatus(int recycleStatus) {
                this.recycleStatus = recycleStatus;
            }

            public int getSellStatus() {
                return sellStatus;
            }

            public void setSellStatus(int sellStatus) {
                this.sellStatus = sellStatus;
            }

            public String getSellStatusStr() {
                return sellStatusStr;
            }

            public void setSellStatusStr(String sellStatusStr) {
                this.sellStatusStr = sellStatusStr;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }

            public int getXhCount() {
                return xhCount;
            }

            public void setXhCount(int xhCount) {
                this.xhCount = xhCount;
            }

            public boolean isH5() {
                return h5;
            }

            public void setH5(boolean h5) {
                this.h5 = h5;
            }
        }
    }
}
