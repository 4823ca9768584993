package com.a3733.gamebox.bean.closed_beta;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/internal_test/getList`.
 */
public class JBeanClosedBetaList extends JBeanBase implements Serializable {

    private List<ClosedBetaBean> data;

    public List<ClosedBetaBean> getData() {
        return data;
    }

    public void setData(List<ClosedBetaBean> data) {
        this.data = data;
    }

    public static class ClosedBetaBean implements Serializable {

        private String cardsInfo;
        private CouponInfoBean couponInfo;
        @SerializedName("game_id")
        private String gameId;
        private BeanGame gameInfo;
        private String gameName;
        private String id;
        private String load;
        private String privilege;
        private String testMemCount;
        private boolean test;

        public String getCardsInfo() {
            return cardsInfo;
        }

        public void setCardsInfo(String cardsInfo) {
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

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public String getTestMemCount() {
            return testMemCount;
        }

        public void setTestMemCount(String testMemCount) {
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
