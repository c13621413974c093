/*
 * Chooses which component implementation to build from the platform SDK level, which is read once
 * by reflection into a static field. createComponent returns a LegacyComponent only when the level
 * is known and below 34. Otherwise, including when the level could not be read, it returns a
 * ModernComponent.
 */
package app.platform.compat;

import components.Component;
import components.LegacyComponent;
import modern.ModernComponent;
import provider.BaseProvider;

public class SdkAwareProvider extends BaseProvider {
    @Override
    public final Component createComponent() {
        boolean useModern;
        Integer sdk = SdkVersion.sdkInt;
        // A null level counts as modern: 33 gives legacy, while 34 or null gives modern.
        if (sdk != null && sdk.intValue() < 34) {
            useModern = false;
        } else {
            useModern = true;
        }
        if (useModern) {
            return new ModernComponent();
        }
        return new LegacyComponent();
    }

    public static final class SdkVersion {
        // SDK_INT read by reflection; null when it cannot be read or is not positive.
        public static final Integer sdkInt;

        static {
            Integer value;
            Integer result = null;
            try {
                Object raw = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (raw instanceof Integer) {
                    value = (Integer) raw;
                } else {
                    value = null;
                }
            } catch (Throwable ignored) {
                value = null;
            }
            if (value != null && value.intValue() > 0) {
                result = value;
            }
            sdkInt = result;
        }
    }
}
