package app.topics;

/**
 * The request class for {@link TopicsProvider#fetchTopics}.
 */

public final class TopicsRequest
{

    public final boolean mShouldRecordObservation;

    public final String mAdsSdkName;

    /**
     * Mask 3 sets both default bits, so this yields an empty name and shouldRecordObservation
     * false. Builder() defaults the flag to true instead.
     */
    public TopicsRequest()
    {
        this(null, false, 3, null);
    }

    /**
     * Retrieve the Ads sdk name to be used in this request.
     *
     * @return an Ads sdk name.
     */

    public final String getAdsSdkName() {
        return mAdsSdkName;
    }

    /**
     * Retrieve whether the usage of Topics API in this request should be recorded
     * for the caller app, i.e. consider the caller app called the Topics API.
     *
     * @return true when Topics observation should be recorded.
     */

    public final boolean getShouldRecordObservation() {
        return mShouldRecordObservation;
    }

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        mAdsSdkName = adsSdkName;
        mShouldRecordObservation = shouldRecordObservation;
    }

    /**
     * Bits set in {@code defaultsMask} select the default value for the matching argument.
     */
    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
        // Bit 1 replaces adsSdkName with "", and bit 2 forces the flag to false. For example, mask
        // 2 keeps the given name but never records.
        this((defaultsMask & 1) != 0 ? "" : adsSdkName, (defaultsMask & 2) != 0 ? false : shouldRecordObservation);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TopicsRequest))
        {
            return false;
        }
        TopicsRequest other = (TopicsRequest) obj;
        // Equality covers exactly the two fields that hashCode combines, so equal requests hash
        // alike.
        return kotlin.jvm.internal.Intrinsics.areEqual(getAdsSdkName(), other.getAdsSdkName()) && getShouldRecordObservation() == other.getShouldRecordObservation();
    }

    @Override
    public int hashCode()
    {
        // For example, two requests that differ only in the flag still compare and hash
        // differently.
        return getAdsSdkName().hashCode() * 31 + Boolean.hashCode(getShouldRecordObservation());
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("GetTopicsRequest: adsSdkName=").append(mAdsSdkName).append(", shouldRecordObservation=").append(mShouldRecordObservation).toString();
    }


    public static final class Builder
    {

        public String mAdsSdkName;

        public boolean mShouldRecordObservation;

        /**
         * Build the request.
         *
         * @throws IllegalStateException when no Ads sdk name was set.
         */

        public final TopicsRequest build() {
            // This only rejects the empty name. Builder() starts with "", so setAdsSdkName must be
            // called before build.
            if (mAdsSdkName.length() <= 0) {
                throw new IllegalStateException("adsSdkName must be set");
            }
            return new TopicsRequest(mAdsSdkName, mShouldRecordObservation);
        }

        /**
         * Set the Ads sdk name to be used in this request.
         *
         *  @param adsSdkName the Ads sdk name.
         */


        public final Builder setAdsSdkName(String adsSdkName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
            mAdsSdkName = adsSdkName;
            return this;
        }

        /**
         * Set whether the usage of Topics API in this request should be recorded
         * for the caller app, i.e. consider the caller app called the Topics API.
         *
         * @param shouldRecordObservation whether Topics observation should be recorded.
         */

        public final Builder setShouldRecordObservation(boolean shouldRecordObservation) {
            mShouldRecordObservation = shouldRecordObservation;
            return this;
        }

        public Builder()
        {
            mAdsSdkName = "";
            // The flag defaults to true here, unlike the no-arg TopicsRequest constructor.
            mShouldRecordObservation = true;
        }
    }

}
