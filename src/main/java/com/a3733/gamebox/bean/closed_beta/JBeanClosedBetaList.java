/*
 * Gson target for the closed beta list reply: data is a list of entries, one per test. Each entry
 * links a game (its id, name and full game object) with its card list, coupon, privilege text,
 * member count and two status values. The nested CouponInfoBean holds the coupon sum and whether
 * it was taken. Any key the server leaves out yields null for objects and lists, 0 for ints and
 * false for booleans, so readers check values before use.
 */
package com.a3733.gamebox.bean.closed_beta;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/internal_test/getList`.
 */
public class JBeanClosedBetaList extends JBeanBase implements Serializable {

    /**
     * Null when the data key is absent.
     */
    private List<ClosedBetaBean> data;

    public List<ClosedBetaBean> getData() {
        return data;
    }

    public void setData(List<ClosedBetaBean> data) {
        this.data = data;
    }

    public static class ClosedBetaBean implements Serializable {

        /**
         * Java serialization of an entry also writes these cards and the game object, and fails
         * with NotSerializableException if a non-null one is not Serializable.
         */
        private List<BeanCard> cardsInfo;
        private CouponInfoBean couponInfo;
        /**
         * Read from game_id; it is a String, so a numeric id from the server arrives as text.
         */
        @SerializedName("game_id")
        private String gameId;
        private BeanGame gameInfo;
        private String gameName;
        private String id;
        /**
         * An int taken as sent; no range is checked here.
         */
        private int load;
        private String privilege;
        /**
         * 0 when absent, which looks the same as a sent 0.
         */
        private int testMemCount;
        /**
         * isTest reads this flag; false when absent.
         */
        private boolean test;

        public List<BeanCard> getCardsInfo() {
            return cardsInfo;
        }

        public void setCardsInfo(List<BeanCard> cardsInfo) {
            this.cardsInfo = cardsInfo;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfoBean couponInfo) {
            this.couponInfo = couponInfo;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public BeanGame getGameInfo() {
            return gameInfo;
        }

        public void setGameInfo(BeanGame gameInfo) {
            this.gameInfo = gameInfo;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLoad() {
            return load;
        }

        public void setLoad(int load) {
            this.load = load;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public int getTestMemCount() {
            return testMemCount;
        }

        public void setTestMemCount(int testMemCount) {
            this.testMemCount = testMemCount;
        }

        public boolean isTest() {
            return test;
        }

        public void setTest(boolean test) {
            this.test = test;
        }

        /**
         * The coupon of a closed beta: its sum and whether it was taken.
         */
        public static class CouponInfoBean implements Serializable {

            /**
             * The sum is kept as text, so convert it before adding or comparing amounts.
             */
            private String sum;
            private boolean take;

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public boolean isTake() {
                return take;
            }

            public void setTake(boolean take) {
                this.take = take;
            }
        }
    }
}
