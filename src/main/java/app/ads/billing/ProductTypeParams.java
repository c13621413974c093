package app.ads.billing;

/**
 * Holds the product type for a query.
 */
public final class ProductTypeParams {

    public final String productType;

    public ProductTypeParams(Builder builder) {
        this.productType = builder.productType;
    }

    /**
     * Builder for building a ProductTypeParams object.
     */
    public static final class Builder {

        public String productType;

        /**
         * Creates a ProductTypeParams object with the stored product type.
         *
         * <p>This will throw an IllegalArgumentException if the product type is not set.
         */
        public final ProductTypeParams build() {
            // Only null is rejected; an empty string passes and is forwarded as the product type.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            // The builder passes itself, so the built object takes the product type held at this
            // moment.
            return new ProductTypeParams(this);
        }

    }

}
