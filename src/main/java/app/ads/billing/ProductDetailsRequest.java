package app.ads.billing;

/**
 * Product details request parameters.
 */
public final class ProductDetailsRequest {

    /**
     * Opaque parameter object built elsewhere; this class only carries it from the builder and
     * adds no checks.
     */
    public final billingsupport.ImmutableList params;

    public ProductDetailsRequest(Builder builder) {
        params = builder.params;
    }

    /**
     * Builder for constructing a ProductDetailsRequest object.
     */
    public static final class Builder {

        /**
         * Copied by reference into the request; changing this field after construction does not
         * affect an already built request.
         */
        public billingsupport.ImmutableList params;

    }

    /**
     * Product parameters.
     */
    public static final class ProductItem {

        /**
         * Both fields are copied straight from the builder with no null check, so either may be
         * null.
         */
        public final String productType;
        public final String productId;

        // Construct a ProductItem from a builder.
        public ProductItem(Builder builder) {
            this.productType = builder.productType;
            this.productId = builder.productId;
        }

        /**
         * Builder for building a ProductItem.
         */
        public static final class Builder {

            public String productId;
            public String productType;

        }

    }

}
