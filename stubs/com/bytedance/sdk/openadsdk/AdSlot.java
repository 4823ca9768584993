// Stand-in for the Pangle (CSJ) ads SDK (not served): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String mCodeId;
    /**
     * These sizes are stored but no getter here returns them, unlike the Pangle AdSlot, which has
     * getters for its accepted express and image sizes.
     */
    private final float mExpressWidth;
    private final float mExpressHeight;
    private final int mImageWidth;
    private final int mImageHeight;
    private final int mAdCount;

    private AdSlot(Builder b) {
        mCodeId = b.mCodeId;
        mExpressWidth = b.mExpressWidth;
        mExpressHeight = b.mExpressHeight;
        mImageWidth = b.mImageWidth;
        mImageHeight = b.mImageHeight;
        mAdCount = b.mAdCount;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public static class Builder {
        private String mCodeId;
        private float mExpressWidth;
        private float mExpressHeight;
        private int mImageWidth;
        private int mImageHeight;
        private int mAdCount = 1;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        /** In dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressWidth = width;
            mExpressHeight = height;
            return this;
        }

        /** In px. */
        public Builder setImageAcceptedSize(int width, int height) {
            mImageWidth = width;
            mImageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            mAdCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
