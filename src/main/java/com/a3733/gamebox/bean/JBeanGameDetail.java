/*
 * Holds the parsed game detail response, whose data key becomes a DataBean. That DataBean gathers
 * the game itself, an evaluate value, a video section, an uploader section with that uploader's
 * games, a game list, a liked list, a question, a server entry, a collection flag and a coupon
 * section. Gson fills the nested VideoBean, Coupon, UpInfoBean and UpBean classes from their
 * @SerializedName keys. Every class here implements Serializable so the whole tree can go through
 * Java serialization, which also needs each referenced object to be serializable.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameDetail extends JBeanBase implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total comes from its own key and is not computed from list, so it may differ from
     * list.size(); list is null when its key is absent.
     */
    public static class VideoBean implements Serializable {

        @SerializedName("total")
        private int total;

        @SerializedName("list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One video entry; viewType holds the raw integer from view_type, and this class maps it
         * to nothing.
         */
        public static class ListBean implements Serializable {

            @SerializedName("game_id")
            private String gameId;

            @SerializedName("snapshot")
            private String snapshot;

            @SerializedName("title")
            private String title;

            @SerializedName("url")
            private String url;

            @SerializedName("view_type")
            private int viewType;

            public String getGameId() {
                return gameId;
            }

            public String getSnapshot() {
                return snapshot;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public int getViewType() {
                return viewType;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setSnapshot(String snapshot) {
                this.snapshot = snapshot;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }
        }
    }

    /**
     * Holds two parallel groups read from separate keys: count, take_count, list and sum, and the
     * s_-prefixed s_count, s_list and s_sum. Neither group is derived from the other.
     */
    public static class Coupon implements Serializable {

        @SerializedName("count")
        private int count;
        @SerializedName("take_count")
        private int takeCount;
        @SerializedName("list")
        private List<BeanCoupon> list;

        /**
         * sum stays as the text the server sent, so any arithmetic on it needs parsing first and
         * must handle null when the key is missing.
         */
        @SerializedName("sum")
        private String sum;

        public int getCount() {
            return count;
        }

        public List<BeanCoupon> getList() {
            return list;
        }

        public String getSum() {
            return sum;
        }

        public int getTakeCount() {
            return takeCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<BeanCoupon> list) {
            this.list = list;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        @SerializedName("s_count")
        private int sCount;
        @SerializedName("s_list")
        private List<BeanCoupon> sList;

        @SerializedName("s_sum")
        private String sSum;

        public int getsCount() {
            return sCount;
        }

        public List<BeanCoupon> getsList() {
            return sList;
        }

        public String getsSum() {
            return sSum;
        }

        public void setsCount(int sCount) {
            this.sCount = sCount;
        }

        public void setsList(List<BeanCoupon> sList) {
            this.sList = sList;
        }

        public void setsSum(String sSum) {
            this.sSum = sSum;
        }
    }


    /**
     * Profile of an uploader, reached through UpInfoBean.up; flags such as avatar_review and
     * is_focus arrive as ints, not booleans.
     */
    public static class UpBean implements Serializable {

        @SerializedName("user_from")
        private long userFrom;
        @SerializedName("user_id")
        private long userId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("desc")
        private String desc;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatar_review")
        private int avatarReview;
        @SerializedName("focus_count")
        private long focusCount;
        @SerializedName("fans_count")
        private long fansCount;
        /**
         * This is_focus is separate from UpInfoBean's own is_focus key: the two are parsed
         * independently, and nothing here keeps them in step.
         */
        @SerializedName("is_focus")
        private int isFocus;

        public long getUserFrom() {
            return userFrom;
        }

        public long getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDesc() {
            return desc;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatarReview() {
            return avatarReview;
        }

        public long getFocusCount() {
            return focusCount;
        }

        public long getFansCount() {
            return fansCount;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setUserFrom(long userFrom) {
            this.userFrom = userFrom;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarReview(int avatarReview) {
            this.avatarReview = avatarReview;
        }

        public void setFocusCount(long focusCount) {
            this.focusCount = focusCount;
        }

        public void setFansCount(long fansCount) {
            this.fansCount = fansCount;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }
    }
    /**
     * Reference fields (detail, video, upInfo, the lists, question, server, coupon) stay null when
     * their key is missing, while evaluate defaults to 0 and isCollection to false.
     */
    public static class DataBean implements Serializable {

        @SerializedName("detail")
        private BeanGame detail;

        @SerializedName("evaluate")
        private int evaluate;

        @SerializedName("video")
        private VideoBean video;

        /**
         * up_game_list and game_list are separate keys parsed into separate lists of BeanGame;
         * neither list is filtered or merged here.
         */
        @SerializedName("up_game_list")
        private List<BeanGame> upGameList;

        @SerializedName("up_info")
        private UpInfoBean upInfo;

        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("question")
        private BeanQuestionGame question;
        @SerializedName("liked")
        private List<BeanGame> liked;
        /**
         * The JSON key is service but the field is named server. The mapping rests on this
         * annotation, so renaming the field keeps parsing working, while changing the key string
         * stops it.
         */
        @SerializedName("service")
        private BeanServer server;
        @SerializedName("is_collection")
        private boolean isCollection;
        @SerializedName("coupon")
        private Coupon coupon;

        public BeanGame getDetail() {
            return detail;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public BeanQuestionGame getQuestion() {
            return question;
        }

        public List<BeanGame> getLiked() {
            return liked;
        }

        public BeanServer getServer() {
            return server;
        }

        public boolean isCollection() {
            return isCollection;
        }

        /**
         * Changes isCollection in this object only; nothing here writes the new value back
         * anywhere.
         */
        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        public void setDetail(BeanGame detail) {
            this.detail = detail;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public void setQuestion(BeanQuestionGame question) {
            this.question = question;
        }

        public void setLiked(List<BeanGame> liked) {
            this.liked = liked;
        }

        public void setServer(BeanServer server) {
            this.server = server;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<BeanGame> getUpGameList() {
            return upGameList;
        }

        public void setUpGameList(List<BeanGame> upGameList) {
            this.upGameList = upGameList;
        }

        public UpInfoBean getUpInfo() {
            return upInfo;
        }

        public void setUpInfo(UpInfoBean upInfo) {
            this.upInfo = upInfo;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }
    }
    /**
     * Wraps the uploader: is_focus at this level and the UpBean profile under up, which is null
     * when up is absent.
     */
    public static class UpInfoBean implements Serializable {

        @SerializedName("is_focus")
        private int isFocus;
        @SerializedName("up")
        private UpBean up;

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public UpBean getUp() {
            return up;
        }

        public void setUp(UpBean up) {
            this.up = up;
        }

    }
}
