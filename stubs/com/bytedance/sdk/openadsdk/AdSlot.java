// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * What a splash load asks for: the ad position id and the sizes the ad may take.
 */
public class AdSlot {

    private final String mCodeId;
    private final float mExpressViewWidth;
    private final float mExpressViewHeight;
    private final int mImageWidth;
    private final int mImageHeight;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mExpressViewWidth = builder.mExpressViewWidth;
        mExpressViewHeight = builder.mExpressViewHeight;
        mImageWidth = builder.mImageWidth;
        mImageHeight = builder.mImageHeight;
    }

    public static class Builder {
        private String mCodeId;
        private float mExpressViewWidth;
        private float mExpressViewHeight;
        private int mImageWidth;
        private int mImageHeight;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        /**
         * Size in dp.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressViewWidth = width;
            mExpressViewHeight = height;
            return this;
        }

        /**
         * Size in px.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            mImageWidth = width;
            mImageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
